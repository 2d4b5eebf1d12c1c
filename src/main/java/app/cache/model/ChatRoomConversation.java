package app.cache.model;

/** A chat-room conversation: kept in memory only, it has no message table. */
public class ChatRoomConversation extends CacheEntry {
}
