/* Stand-in for the IM SDK's public group; the internals' app.cache.model.GroupDetail extends it. */
package cn.jpush.im.android.api.model;

public abstract class GroupInfo {
}
