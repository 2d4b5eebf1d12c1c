package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import app.account.session.CurrentUser;
import app.cache.manager.ConversationManager;
import app.cache.manager.GroupCache;
import app.cache.manager.UserInfoManager;
import app.cache.model.CacheEntry;
import app.cache.model.ChatMessage;
import app.cache.model.ChatRoomConversation;
import app.cache.model.GroupDetail;
import app.cache.schema.ContactIndex;
import app.cache.schema.GroupIndex;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import app.common.event.EventPoster;
import app.common.log.Logger;
import app.core.common.task.DbTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话表访问层
 */
public final class ConversationStore {
    public static final Object lock = new Object();

    public static boolean updateExtra(ConversationType conversationType, String targetId, String targetAppKey, String extra) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[0], extra);
        return updateRow(conversationType, targetId, targetAppKey, contentValues);
    }

    public static DbTask<Boolean> updateAvatar(ConversationType conversationType, String targetId, String targetAppKey, String avatar) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[2], avatar);
        return updateConversation(conversationType, targetId, targetAppKey, contentValues);
    }

    public static DbTask<Boolean> updateConversation(ConversationType type, String targetId, String appKey, ContentValues contentValues) {
        if (!ConfigGate.check(strings[27])) {
            return DbTask.forValue(false);
        }
        if (targetId == null) {
            Logger.warn(strings[14], strings[28] + type + strings[20] + targetId);
            return DbTask.forValue(false);
        }
        return CacheDao.updateObservable(strings[13], contentValues, keyColumns(type), buildWhereArgs(type, targetId, appKey));
    }

    public static DbTask<Boolean> updateTitle(ConversationType type, String targetId, String appKey, String displayName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[10], displayName);
        return updateConversation(type, targetId, appKey, contentValues);
    }

    public static DbTask<Boolean> updateLatestMessage(ConversationType type, String targetId, String appKey, Message message) {
        ContentValues contentValues = new ContentValues();
        if (message != null) {
            contentValues.put(strings[3], message.getContentType().toString());
            String content = "";
            if (ContentType.text == message.getContentType()) {
                content = ((TextContent) message.getContent()).getText();
            } else if (ContentType.prompt == message.getContentType()) {
                content = ((PromptContent) message.getContent()).getPromptText();
            }
            contentValues.put(strings[11], content);
            contentValues.put(strings[5], message.getCreateTime());
        } else {
            contentValues.put(strings[3], ContentType.text.toString());
            contentValues.put(strings[11], "");
        }
        return updateConversation(type, targetId, appKey, contentValues);
    }

    public static boolean updateRow(ConversationType type, String targetId, String appKey, ContentValues contentValues) {
        if (!ConfigGate.check(strings[23])) {
            return false;
        }
        if (targetId == null) {
            Logger.warn(strings[14], strings[21] + type + strings[20] + targetId);
            return false;
        }
        Logger.debug(strings[14], strings[22] + contentValues);
        return CacheDao.updateRow(strings[13], contentValues, keyColumns(type), buildWhereArgs(type, targetId, appKey));
    }

    public static int getUnreadCount(ConversationType conversationType, String targetId, String targetAppKey) {
        return readUnreadCount(CacheDao.query(strings[13], new String[]{strings[4]}, keyColumns(conversationType), buildWhereArgs(conversationType, targetId, targetAppKey), null, null));
    }

    public static DbTask<Boolean> clearUnreadCount(ConversationType conversationType, String targetId, String targetAppKey) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[4], 0);
        return updateConversation(conversationType, targetId, targetAppKey, contentValues);
    }

    public static boolean deleteConversation(ConversationType type, String targetId, String targetAppKey, String targetTable) {
        if (type == null || targetId == null) {
            Logger.warn(strings[14], strings[43] + type + strings[20] + targetId + strings[42] + targetAppKey);
            return false;
        }
        boolean state = CacheDao.delete(strings[13], keyColumns(type), buildWhereArgs(type, targetId, targetAppKey));
        if (state) {
            MessageStore.dropTable(targetTable);
            EventPoster.post(CacheConfig.context, String.valueOf(SessionIdProvider.getSessionId()), type.toString(), targetId, targetAppKey);
        }
        return state;
    }

    /**
     * 获取或创建会话
     */
    public static CacheEntry findOrCreate(ConversationType type, String targetId, String targetAppKey) {
        return saveConversation(type, targetId, targetAppKey, null, ConfigGate.currentTimeMillis(), true);
    }

    /**
     * 获取会话，不存在时创建并写入数据库
     *
     * @param isNormal true 时异步写入数据库，false 时同步写入
     */
    public static CacheEntry saveConversation(ConversationType type, String targetId, String targetAppKey, String latestMessage, long latestMsgDate, boolean isNormal) {
        if (!ConfigGate.checkWithCallback(strings[38], null)) {
            return null;
        }
        if ((type != null && !TextUtils.isEmpty(targetId))) {
            if ((type == ConversationType.group) || (type == ConversationType.chatroom)) {
                try {
                    Long.parseLong(targetId);
                } catch (NumberFormatException e) {
                    Logger.error(strings[14], strings[33], e);
                    return null;
                }
            }
            if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = CurrentUser.getAppKey();
            }
        } else {
            Logger.info(strings[14], strings[32] + type + strings[15] + targetId);
            return null;
        }

        synchronized (lock) {
            CacheEntry conversation = ConversationManager.getInstance().getConversation(type, targetId, targetAppKey);
            if (conversation == null) {
                if ((ConversationType.single == type) || (ConversationType.group == type)) {
                    conversation = new CacheEntry();
                    conversation.setType(type);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(latestMsgDate);
                    conversation.setTargetAppKey(targetAppKey);

                    String tip = hashTargetId(conversation.getTargetId(), conversation.getTargetAppKey());
                    String conversationTV = hashTargetId(conversation.getTargetId(), conversation.getTargetAppKey());
                    conversation.setMsgTableName(strings[36] + tip);
                    conversation.setKeyTableName(strings[35] + conversationTV);
                    //给每个会话增加key
                    Logger.debug(strings[14], strings[29] + conversation.getKeyTableName());
                    //创建索引
                    CacheDao.execSql(ContactIndex.createSql(conversation.getMsgTableName()));
                    CacheDao.execSql(GroupIndex.createSql(conversation.getKeyTableName()));
                } else if (ConversationType.chatroom == type) {
                    conversation = new ChatRoomConversation();
                    conversation.setType(type);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(latestMsgDate);
                }
                applyDisplayInfo(conversation, latestMessage);
                if (isNormal) {
                    upsertAsync(conversation);
                } else {
                    ContentValues contentValues = toContentValues(conversation);
                    ConversationType conversationType = conversation.getType();
                    String conversationTargetId = conversation.getTargetId();
                    String conversationAppKey = conversation.getTargetAppKey();
                    boolean exists;
                    if (ConfigGate.check(strings[30])) {
                        if (conversationType != null && conversationTargetId != null) {
                            exists = countWhere(keyColumns(conversationType), buildWhereArgs(conversationType, conversationTargetId, conversationAppKey)) > 0;
                        } else {
                            Logger.warn(strings[14], strings[37] + conversationType + strings[15] + conversationTargetId + strings[18] + conversationAppKey);
                            exists = false;
                        }
                    } else {
                        exists = false;
                    }
                    if (exists) {
                        CacheDao.updateRow(strings[13], contentValues, strings[40], new String[]{conversation.getId()});
                    } else {
                        CacheDao.insert(strings[13], contentValues, 4);
                    }
                }
            }
            return conversation;
        }

    }

    private static void upsertAsync(final CacheEntry conversation) {
        final ContentValues contentValues = toContentValues(conversation);

        ConversationType type = conversation.getType();
        String targetId = conversation.getTargetId();
        String targetAppKey = conversation.getTargetAppKey();
        DbTask<Boolean> task;
        if (!ConfigGate.check(strings[31])) {
            task = DbTask.forValue(false);
        } else if (type != null && targetId != null) {
            String conversationCols = keyColumns(type);
            String[] args = buildWhereArgs(type, targetId, targetAppKey);
            task = CacheDao.queryObservable(strings[34] + (TextUtils.isEmpty(conversationCols) ? "" : strings[41] + conversationCols), args)
                    .map(new CursorMapper())
                    .map(new CountLogFunc());

        } else {

            Logger.warn(strings[14], strings[39] + type + strings[15] + targetId + strings[18] + targetAppKey);
            task = DbTask.forValue(false);
        }
        task.then(new UpsertFunc(contentValues, conversation));

    }

    //构造条件
    public static String keyColumns(ConversationType type) {
        String keyClause;
        if ((ConversationType.group == type) || (ConversationType.chatroom == type)) {
            keyClause = MessageParser.buildWhere(strings[1], strings[8]);
        } else {
            keyClause = MessageParser.buildWhere(strings[1], strings[8], strings[7]);
        }

        return keyClause;
    }

    public static int readCount(Cursor cursor) {
        return readIntColumn(cursor);
    }

    //构造键
    public static String hashTargetId(String targetId, String appKey) {
        Logger.debug(strings[14], strings[26] + targetId + strings[24] + appKey);
        Logger.debug(strings[14], strings[25] + String.valueOf(Math.abs((targetId + appKey).hashCode())));
        return String.valueOf(Math.abs((targetId + appKey).hashCode()));
    }

    public static List<String> listTargetIds() {
        return readColumnStrings(CacheDao.query(strings[13], new String[]{strings[12]}, null, null, null, null));
    }

    public static <T extends Conversation> List<T> readAllInto(Cursor cursor, List<T> conversations) {
        if ((cursor == null) || (cursor.getCount() <= 0)) {
            if (cursor != null) {
                cursor.close();
            }
            return conversations;
        }

        try {
            while (cursor.moveToNext()) {
                conversations.add((T) readConversation(cursor));
            }
        } finally {
            cursor.close();
        }

        return conversations;
    }

    public static <T extends Conversation> List<T> loadAllConversations(List<T> conversations) {
        return readAllInto(CacheDao.query(strings[13], null, null, null, strings[19], null), conversations);
    }

    public static CacheEntry queryConversation(ConversationType type, String targetId, String targetAppKey) {
        if (type == null || targetId == null) {
            Logger.warn(strings[14], strings[16] + type + strings[15] + targetId + strings[18] + targetAppKey);
            return null;
        }
        String conversationCols = keyColumns(type);
        String[] conversationArgs = buildWhereArgs(type, targetId, targetAppKey);
        if (!ConfigGate.check(strings[17])) {
            return null;
        }
        Cursor cursor = CacheDao.query(strings[13], null, conversationCols, conversationArgs, strings[19], null);
        return readFirstConversation(cursor);
    }

    public static ContentValues toContentValues(CacheEntry conversation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(strings[9], conversation.getId());

        contentValues.put(strings[1], conversation.getType().toString());
        contentValues.put(strings[8], conversation.getTargetId());

        contentValues.put(strings[4], conversation.getUnReadMsgCnt());
        contentValues.put(strings[12], conversation.getMsgTableName());
        contentValues.put(strings[10], conversation.getTitle());
        contentValues.put(strings[7], conversation.getTargetAppKey());
        contentValues.put(strings[6], conversation.getUpdateTime());
        contentValues.put(strings[0], conversation.getExtra());
        File avatarFile = conversation.getAvatarFile();
        if (avatarFile != null && avatarFile.exists()) {
            contentValues.put(strings[2], avatarFile.getAbsolutePath());
        }
        ChatMessage latestMessage = (ChatMessage) conversation.getLatestMessage();
        if (latestMessage != null) {
            contentValues.put(strings[3], latestMessage.getContentType().toString());

            if (latestMessage.getContentType().compareTo(ContentType.text) == 0) {
                TextContent textMessage = (TextContent) latestMessage.getContent();
                contentValues.put(strings[11], textMessage.getText());

            } else {
                contentValues.put(strings[11], "");
            }

            contentValues.put(strings[5], latestMessage.getCreateTime());
        } else {
            contentValues.put(strings[3], ContentType.text.toString());
            contentValues.put(strings[11], "");
            contentValues.put(strings[5], conversation.getLastMsgDate());
        }

        return contentValues;
    }

    //从游标读取会话
    public static CacheEntry readConversation(Cursor cursor) {
        CacheEntry conversation = null;
        if (cursor == null) {
            return null;
        }


        String conversationDir = null;

        String targetId = cursor.getString(cursor.getColumnIndex(strings[8]));
        ConversationType targetType = ConversationType.valueOf(cursor.getString(cursor.getColumnIndex(strings[1])));

        if ((targetType == ConversationType.single) || (targetType == ConversationType.group)) {
            conversation = new CacheEntry();
        } else if (targetType == ConversationType.chatroom) {
            conversation = new ChatRoomConversation();
            conversationDir = cursor.getString(cursor.getColumnIndex(strings[10]));
        }

        conversation.setId(cursor.getString(cursor.getColumnIndex(strings[9])));
        conversation.setTargetId(targetId);
        conversation.setType(targetType);
        conversation.setLatestType(ContentType.valueOf(cursor.getString(cursor.getColumnIndex(strings[3]))));
        conversation.setLatestText(cursor.getString(cursor.getColumnIndex(strings[11])));
        conversation.setLastMsgDate(cursor.getLong(cursor.getColumnIndex(strings[5])));
        conversation.setUnReadMsgCnt(cursor.getInt(cursor.getColumnIndex(strings[4])));
        conversation.setMsgTableName(cursor.getString(cursor.getColumnIndex(strings[12])));

        conversation.setExtra(cursor.getString(cursor.getColumnIndex(strings[0])));
        String targetAppKey = cursor.getString(cursor.getColumnIndex(strings[7]));
        if ((TextUtils.isEmpty(targetAppKey)) && (targetType == ConversationType.single)) {
            CurrentUser.getAppKey();
            conversation.setTargetAppKey(CurrentUser.getAppKey());
            // Rows without a stored targetAppKey get the current app key written back
            if (ConfigGate.check(strings[57])) {
                if (targetId != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(strings[7], CurrentUser.getAppKey());
                    CacheDao.updateObservable(strings[13], contentValues, MessageParser.buildWhere(strings[1], strings[8]), new String[]{targetType.toString(), targetId});
                } else {
                    Logger.warn(strings[14], strings[56]);
                    DbTask.forValue(false);
                }
            } else {
                DbTask.forValue(false);
            }

        } else {
            conversation.setTargetAppKey(targetAppKey);
        }

        applyDisplayInfo(conversation, conversationDir);

        String tv = hashTargetId(conversation.getTargetId(), conversation.getTargetAppKey());
        conversation.setKeyTableName(strings[35] + tv);
        conversation.setUpdateTime(cursor.getLong(cursor.getColumnIndex(strings[6])));
        Logger.debug(strings[14], strings[55] + conversation.getKeyTableName());
        Logger.debug(strings[14], strings[58] + conversation);
        return conversation;
    }

    public static void applyDisplayInfo(CacheEntry cache, String displayName) {
        ConversationType type = cache.getType();
        String targetId = cache.getTargetId();
        String targetAppKey = cache.getTargetAppKey();
        File file = null;
        if (ConversationType.single == type) {
            UserInfo info = UserInfoManager.getInstance().getUserInfo(targetId, targetAppKey);
            if (info != null) {
                file = info.getAvatarFile();
                if (!TextUtils.isEmpty(displayName)) {
                    Logger.debug(strings[14], strings[46] + displayName);
                    cache.setTitle(displayName);
                } else if (!TextUtils.isEmpty(info.getNotename())) {
                    Logger.debug(strings[14], strings[44] + info.getNotename());
                    displayName = info.getNotename();
                    cache.setTitle(displayName);
                } else if (TextUtils.isEmpty(info.getNickname())) {
                    Logger.debug(strings[14], strings[45]);
                    cache.setTitle(targetId);
                } else {
                    Logger.debug(strings[14], strings[51] + info.getNickname());
                    displayName = info.getNickname();
                    cache.setTitle(displayName);
                }
            } else {
                if (!TextUtils.isEmpty(displayName)) {
                    Logger.debug(strings[14], strings[46] + displayName);
                    cache.setTitle(displayName);
                } else {
                    Logger.debug(strings[14], strings[50]);
                    cache.setTitle(targetId);
                }
            }
        } else if (ConversationType.group == type) {
            long groupId = Long.parseLong(cache.getTargetId());
            GroupDetail groupDetail = GroupCache.getInstance().getGroupInfo(groupId);
            if (groupDetail != null) {
                file = groupDetail.getAvatarFile();
            }
            if (!TextUtils.isEmpty(displayName)) {
                Logger.debug(strings[14], strings[46] + displayName);
                cache.setTitle(displayName);
            } else if ((groupDetail != null) && !TextUtils.isEmpty(groupDetail.getGroupName())) {
                Logger.debug(strings[14], strings[48] + groupDetail.getGroupName());
                displayName = String.valueOf(groupDetail.getGroupName());
                cache.setTitle(displayName);
            } else if (groupDetail == null) {
                Logger.debug(strings[14], strings[52]);
                cache.setTitle(targetId);
            } else {
                Logger.debug(strings[14], strings[47]);
                displayName = groupDetail.buildGroupTitle(displayName);
                cache.setTitle(displayName);
            }
        } else if (ConversationType.chatroom == type) {
            if (TextUtils.isEmpty(displayName)) {
                cache.setTitle(targetId);
            } else {
                Logger.debug(strings[14], strings[46] + displayName);
                cache.setTitle(displayName);
            }
        }
        if (file != null && file.exists()) {
            Logger.debug(strings[14], strings[49] + file.getAbsolutePath());
            cache.setAvatarPath(file.getAbsolutePath());
        }

    }

    public static CacheEntry readFirstConversation(Cursor cursor) {
        if ((cursor == null) || (cursor.getCount() <= 0)) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        CacheEntry conversation = null;
        try {
            if (cursor.moveToFirst()) {
                conversation = readConversation(cursor);
            }
        } finally {
            cursor.close();
        }
        return conversation;
    }

    public static int readUnreadCount(Cursor cursor) {
        int unreadCount = 0;

        if ((cursor == null) || (cursor.getCount() <= 0)) {
            if (cursor != null) {
                cursor.close();
            }
            return unreadCount;
        }

        try {
            while (cursor.moveToNext()) {
                unreadCount = cursor.getInt(cursor.getColumnIndex(strings[4]));
            }
        } finally {
            cursor.close();
        }

        return unreadCount;
    }

    public static int readIntColumn(Cursor cursor) {
        int iRet = 0;

        if ((cursor != null) && (cursor.getCount() > 0)) {
            try {
                while (cursor.moveToNext()) {
                    iRet = cursor.getInt(cursor.getColumnIndex(strings[53]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        Logger.debug(strings[14], strings[54] + iRet);
        return iRet;
    }

    public static List<String> readColumnStrings(Cursor cursor) {
        List<String> list = new ArrayList<String>();
        if ((cursor == null) || (cursor.getCount() <= 0)) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(strings[12])));
            }
        } finally {
            cursor.close();
        }

        return list;
    }


    public static int countWhere(String expr, String[] args) {
        String sql = strings[34];
        if (!TextUtils.isEmpty(expr)) {
            sql += strings[41] + expr;
        }
        Cursor cursor = CacheDao.rawQuery(sql, args);
        return readIntColumn(cursor);
    }

    public static String[] buildWhereArgs(ConversationType type, String targetId, String appKey) {
        String[] args;
        if ((ConversationType.group == type) || (ConversationType.chatroom == type)) {
            args = new String[]{type.toString(), targetId};
        } else {
            args = new String[]{type.toString(), targetId, appKey};
        }
        return args;
    }


    public static final String[] strings;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 7;
                        break;
                    case 3:
                        key = 32;
                        break;
                    default:
                        key = 115;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }


    private static class CountLogFunc implements DbDefs.DbFunc<Integer, Boolean> {
        @Override
        public Boolean apply(Integer count) {
            Logger.debug(strings[14], strings[55] + count);
            return count > 0;
        }
    }

    private static class CursorMapper implements DbDefs.DbFunc<Cursor, Integer> {
        public Integer apply(Cursor cursor) {
            return ConversationStore.readCount(cursor);
        }
    }

    private static class UpsertFunc implements DbDefs.DbFunc<Boolean, Boolean> {
        private final ContentValues values;
        private final CacheEntry conversation;

        public UpsertFunc(ContentValues values, CacheEntry conversation) {
            this.values = values;
            this.conversation = conversation;
        }

        @Override
        public Boolean apply(Boolean exists) {
            if (exists) {
                String[] args = {this.conversation.getId()};
                return CacheDao.updateRow(strings[13], this.values, strings[40], args);
            } else {
                return CacheDao.insert(strings[13], this.values, 4) > 0;
            }

        }
    }
}
