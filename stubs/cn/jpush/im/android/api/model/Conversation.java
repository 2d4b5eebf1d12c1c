/* Stand-in for the IM SDK's public conversation; the internals' app.cache.model.CacheEntry extends it. */
package cn.jpush.im.android.api.model;

public abstract class Conversation {
}
