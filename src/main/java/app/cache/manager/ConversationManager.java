/*
 * Caches conversation entries in a map and falls back to ConversationStore's table on a miss. The
 * map key is the type and target plus, for single chats only, the app key. Title and avatar
 * updates change the cached entry and the table together, but only for conversations that can be
 * found. The map is guarded by its own lock, which is held only around map access and never around
 * the table.
 */
package app.cache.manager;

import android.content.ContentValues;

import app.account.session.CurrentUser;
import app.cache.ConversationStore;
import app.cache.model.CacheEntry;

import cn.jpush.im.android.api.enums.ConversationType;

import java.util.HashMap;
import java.util.Map;

/** The conversations in use, kept in memory over ConversationStore's table. */
public final class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final Map<String, CacheEntry> entries = new HashMap<>();

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * The app key counts only for single conversations. So group 42 maps to one key whatever app
     * key is passed, while two single-chat users of the same name in different app keys stay
     * apart.
     */
    private static String key(ConversationType type, String targetId, String appKey) {
        return type + ":" + targetId + ":" + (type == ConversationType.single ? appKey : "");
    }

    /** The conversation from memory, else from the table; null when there is none. */
    public CacheEntry getConversation(ConversationType type, String targetId, String appKey) {
        // A null type or target never reaches the key or the table.
        if (type == null || targetId == null) {
            return null;
        }
        String key = key(type, targetId, appKey);
        synchronized (entries) {
            CacheEntry entry = entries.get(key);
            if (entry != null) {
                return entry;
            }
        }
        // A chatroom lookup always yields null here, because the table is skipped and nothing in
        // this class puts a chatroom in the map.
        CacheEntry entry = type == ConversationType.chatroom ? null : ConversationStore.queryConversation(type, targetId, appKey);
        // Misses are not cached, so a later call reads the table again.
        if (entry != null) {
            synchronized (entries) {
                entries.put(key, entry);
            }
        }
        return entry;
    }

    public CacheEntry getEntry(ConversationType type, String targetId, String appKey) {
        return getConversation(type, targetId, appKey);
    }

    public CacheEntry getGroupConversation(long groupId) {
        return getConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    public CacheEntry createGroupConversation(long groupId) {
        CacheEntry entry = ConversationStore.findOrCreate(ConversationType.group, String.valueOf(groupId), CurrentUser.getAppKey());
        if (entry != null) {
            synchronized (entries) {
                // Stored under the empty app key, which matches the key getGroupConversation
                // builds.
                entries.put(key(ConversationType.group, String.valueOf(groupId), ""), entry);
            }
        }
        return entry;
    }

    public void updateTitle(ConversationType type, String targetId, String appKey, String title) {
        CacheEntry entry = getConversation(type, targetId, appKey);
        if (entry != null) {
            entry.setTitle(title);
            ConversationStore.updateTitle(type, targetId, appKey, title);
        }
    }

    public void updateAvatar(ConversationType type, String targetId, String appKey, String path) {
        CacheEntry entry = getConversation(type, targetId, appKey);
        if (entry != null) {
            entry.setAvatarPath(path);
            ConversationStore.updateAvatar(type, targetId, appKey, path);
        }
    }

    /** A user's profile changed: the single conversation with the user takes the new name. */
    public void updateUserInfo(String userName, String appKey, ContentValues values) {
        CacheEntry entry = getConversation(ConversationType.single, userName, appKey);
        if (entry != null) {
            ConversationStore.applyDisplayInfo(entry, null);
        }
    }
}
