/*
 * Stores and reads chat messages in per-conversation SQLite tables, where each targetAppKey
 * argument is the table name handed to CacheDao. Writes flatten a ChatMessage into column values
 * through toContentValues. Reads go from a cursor through fillMessages or queryFirstMessage into
 * buildMessage and parseMessage, which rebuild a ChatMessage from the current row and attach the
 * target and conversation type. Most operations first call isTableAvailable and, when it fails,
 * log a warning and return false, null, 0 or the list unchanged. Column names, SQL fragments and
 * log texts come from the string arrays filled by decode when the class loads, and the async
 * variants chain the availability check before the write.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.Message;

import app.core.common.task.DbCallback;
import app.core.common.task.DbTask;
import app.common.log.Logger;
import app.common.json.ContentParser;
import app.account.session.CurrentUser;
import app.core.storage.sqlite.Emitter;
import com.google.gson.reflect.TypeToken;
import app.cache.schema.ContactIndex;
import app.cache.model.ChatMessage;
import app.cache.proto.convert.MessageFactory;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import app.proto.messages.TimedCountMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息数据相关的增删改查
 */
public final class MessageStore {

    /**
     * Decoded once when the class loads and shared by every method; each index is used as a column
     * name, an SQL fragment or a log text, so reordering entries changes which column a method
     * reads or writes.
     */
    public static final String[] strings = decode(new String[]{
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
    }, new int[]{100, 49, 16, 91, 78});

    // saveReceiptsAsync 中后台任务使用的字符串
    private static final String[] saveStrings = decode(new String[]{
            "", "", "", ""
    }, new int[]{110, 103, 35, 116, 63});

    // updateMessageAsync 中回调使用的字符串
    private static final String[] updateStrings = decode(new String[]{
            "", "", ""
    }, new int[]{99, 31, 7, 85, 113});

    // updateReceiptStatus 中后台任务使用的字符串
    private static final String[] receiptStrings = decode(new String[]{
            "", "", "", "", "", "", ""
    }, new int[]{74, 77, 108, 46, 100});

    // 逐字符与五位密钥循环异或，还原被混淆的字符串
    private static String[] decode(String[] encoded, int[] key) {
        // The output array has one slot per input string, so the decoded indices match the encoded
        // ones.
        String[] result = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // Each character is XORed with the key entry at its position modulo 5, so the
                // five-entry key repeats; for j = 7 the key index is 2. Applying the same key
                // twice returns the input.
                chars[j] = (char) (chars[j] ^ key[j % 5]);
            }
            // Interning lets equal decoded strings share one instance from the string pool.
            result[i] = new String(chars).intern();
        }
        return result;
    }

    /**
     * Returns the strings[13] column of the first row whose strings[22] column equals serverId, or
     * 0 when the cursor is null or empty; saveMessage and saveReceiptsAsync read 0 as "no stored
     * row".
     */
    public static int queryIdByServerId(long serverId, String targetAppKey) {
        int messageId = 0;

        Cursor cursor = CacheDao.query(targetAppKey, new String[]{MessageStore.strings[13]},
                            MessageParser.buildSelection(MessageStore.strings[22]), new String[]{String.valueOf(serverId)},
                            null, null);

        if (cursor != null && cursor.getCount() > 0) {
            // With a count above zero, the first moveToNext moves from before the first row onto
            // the first row.
            cursor.moveToNext();
            messageId = cursor.getInt(cursor.getColumnIndex(MessageStore.strings[13]));
        }
        // The cursor is closed on both the empty and the found path.
        if (cursor != null) {
            cursor.close();
        }
        return messageId;
    }

    /**
     * 用于把 ChatMessage 对象转化成 ContentValues

     */
    public static ContentValues toContentValues(ChatMessage msg) {
        // The keys written here are the columns that parseMessage reads back, so a column added on
        // one side must be added on the other.
        ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[24], msg.getFromName());
        cv.put(MessageStore.strings[26], msg.getFromID());
        cv.put(MessageStore.strings[20], msg.getDirect().toString());

        // The at-list is stored as JSON text, and parseMessage reads it back with a TypeToken of
        // List<Long>.
        cv.put(MessageStore.strings[23], ContentParser.toJson(msg.getAtList()));

        // Custom content is cast to CustomContent so that its own toJson is used; every other type
        // goes through MessageContent.toJson.
        if (ContentType.custom == msg.getContentType()) {
            cv.put(MessageStore.strings[4], ((CustomContent) msg.getContent()).toJson());
        } else {
            cv.put(MessageStore.strings[4], msg.getContent().toJson());
        }

        // Enum values are stored by name, so parseMessage can turn them back with valueOf.
        cv.put(MessageStore.strings[3], msg.getContentType().toString());
        cv.put(MessageStore.strings[5], msg.getStatus().toString());
        cv.put(MessageStore.strings[11], msg.getCreateTime());
        cv.put(MessageStore.strings[28], msg.getFromAppKey());
        cv.put(MessageStore.strings[22], msg.getServerMessageId());
        cv.put(MessageStore.strings[29], msg.extra);
        // The flag is stored as an int and the read state as 1 or 0; parseMessage reads both back
        // with getInt.
        cv.put(MessageStore.strings[19], msg.getFlag().intValue());
        cv.put(MessageStore.strings[25], msg.haveRead() ? 1 : 0);
        cv.put(MessageStore.strings[27], msg.getUnreceiptCnt());
        cv.put(MessageStore.strings[21], msg.getUnreceiptMtime());

        return cv;
    }

    /**
     * Builds a message from the first row only and closes the cursor on every path; a null or
     * empty cursor, or a failed moveToFirst, gives null.
     */
    public static ChatMessage readFirstMessage(Cursor cursor, String targetAppKey, final Object target, final ConversationType targetType) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    return buildMessage(targetAppKey, cursor, target, targetType);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Deletes the rows whose strings[13] column equals id and returns CacheDao.delete's result, or
     * false after a warning when the table is missing.
     */
    public static Boolean deleteMessageById(int id, String targetAppKey) {
        if (isTableAvailable(targetAppKey)) {
            return CacheDao.delete(targetAppKey,
                    MessageParser.buildSelection(MessageStore.strings[13]),
                    new String[]{String.valueOf(id)});
        }

        Logger.warn(MessageStore.strings[1], MessageStore.strings[32]);
        return false;
    }

    /**
     * Common write path for updateContent, updateStatus, updateCreateTime, updateServerId and
     * markSending; the row is matched on the strings[13] column.
     */
    public static Boolean updateMessageById(String targetAppKey, int id, ContentValues cv) {
        if (isTableAvailable(targetAppKey)) {
            return CacheDao.updateRow(targetAppKey, cv,
                    MessageParser.buildSelection(MessageStore.strings[13]),
                    new String[]{String.valueOf(id)});
        }
        Logger.warn(MessageStore.strings[1], MessageStore.strings[12]);
        return false;
    }

    /**
     * Same as updateMessageById but matches on the strings[22] column; updateUnreceiptCount and
     * updateByServerId go through here.
     */
    public static Boolean updateMessageByServerId(String targetAppKey, long serverId, ContentValues cv) {
        if (isTableAvailable(targetAppKey)) {
            return CacheDao.updateRow(targetAppKey, cv,
                    MessageParser.buildSelection(MessageStore.strings[22]),
                    new String[]{String.valueOf(serverId)});
        }
        Logger.warn(MessageStore.strings[1], MessageStore.strings[12]);
        return false;
    }

    /**
     * Passes limit as begin and beforeId as end to queryMessages; with limit 20 and beforeId 500
     * the SQL ends strings[37], strings[40], 500, strings[41], 20.
     */
    public static <T extends Message> List<T> getMessagesPage(ArrayList<T> results, int limit, int beforeId, final Object target, final ConversationType targetType, String targetAppKey) throws SQLiteException {

        queryMessages(results, MessageStore.strings[37], limit, beforeId, target, targetType, targetAppKey);

        return results;
    }

    /**
     * The statement is strings[17] followed by the table name, run directly through execSql;
     * nothing is returned, so callers cannot see whether rows were removed.
     */
    public static void clearMessages(String targetAppKey) {
        if (isTableAvailable(targetAppKey)) {
            String sql = new StringBuilder(MessageStore.strings[17]).append(targetAppKey).toString();
            CacheDao.execSql(sql);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[16]);
        }
    }

    /**
     * Returns true only for a non-null cursor with at least one row, and closes the cursor in
     * every case, so callers must not read from it afterwards.
     */
    public static boolean hasRows(Cursor cursor) {
        boolean result = false;

        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        } else {
            result = true;

            cursor.close();

        }
        return result;
    }


    /**
     * Content JSON and content type are written in one update, so a later parseMessage reads a
     * type that matches the JSON.
     */
    public static boolean updateContent(String targetAppKey, int id, MessageContent c) {
        ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[4], c.toJson());
        cv.put(MessageStore.strings[3], String.valueOf(c.getContentType()));
        return updateMessageById(targetAppKey, id, cv);
    }

    public static boolean updateStatus(String targetAppKey, int id, MessageStatus status) {
        ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[5], status.toString());
        return updateMessageById(targetAppKey, id, cv);
    }


    /**
     * Returns 0 when the table is missing, no row matches serverId, or moveToNext fails;
     * updateUnreceiptCount compares against this, so 0 lets any positive time through.
     */
    public static long getUnreceiptMtime(long serverId, String targetAppKey) {
        long result = 0;
        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.query(targetAppKey, new String[]{MessageStore.strings[21]},
                    MessageParser.buildSelection(MessageStore.strings[22]),
                    new String[]{String.valueOf(serverId)},
                    null, null);
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                try {
                    if (cursor.moveToNext()) {
                        result = cursor.getLong(cursor.getColumnIndex(MessageStore.strings[21]));
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        // Logs the server id with the time found, including 0 for the miss cases.
        Logger.debug(MessageStore.strings[1], new StringBuilder(MessageStore.strings[38]).append(serverId).append(MessageStore.strings[39]).append(result).toString());
        return result;
    }


    /**
     * Synchronous form used inside background tasks such as saveReceiptsAsync.
     */
    public static Boolean isTableReady(final String targetAppKey) {
        return isTableAvailable(targetAppKey);
    }

    /**
     * An empty key yields a completed false task with no query; otherwise the raw query runs as a
     * task and the continuation turns its cursor into a boolean.
     */
    public static DbTask<Boolean> isTableReadyAsync(final String targetAppKey) {
        if (TextUtils.isEmpty(targetAppKey)) {
            return DbTask.forResult(false);
        }
        return CacheDao.queryObservable(MessageStore.strings[31] + targetAppKey + "", null)
                .continueWith(new DbCallback() {

                    @Override
                    public Object then(
                            DbTask task)
                            throws Exception {

                        // isCursorNotEmpty closes the cursor, so the continuation releases it as
                        // well.
                        return isCursorNotEmpty((Cursor) task.getResult());  // 判断游标中是否有数据
                    }
                });
    }

    /**
     * A null or empty key is false without touching the database; otherwise the query is
     * strings[31] plus the table name, and any returned row counts as the table existing.
     */
    public static Boolean isTableAvailable(String targetAppKey) {
        if (TextUtils.isEmpty(targetAppKey)) {
            return false;
        }
        String sql = new StringBuilder(MessageStore.strings[31]).append(targetAppKey).append("").toString();
        return hasRows(CacheDao.rawQuery(sql, null));
    }

    public static int getMessageId(long serverId, String targetAppKey) {
        return queryIdByServerId(serverId, targetAppKey);
    }

    public static ContentValues getContentValues(ChatMessage msg) {
        return toContentValues(msg);
    }

    /**
     * Runs in the background and returns true once every message has a local id. It returns false
     * without writing when the table is missing or receipt differs from
     * SessionIdProvider.getUserId().
     */
    public static DbTask<Boolean> saveReceiptsAsync(final long receipt, final Collection<ChatMessage> messages, final String targetAppKey) {
        return CacheDao.runInBackground(new CacheDao.CacheTask() {

            @Override
            public Object execute(Emitter emitter) throws JMessageException {
                if (isTableReady(targetAppKey)) {
                    if (receipt != SessionIdProvider.getUserId()) {
                        Logger.error(saveStrings[3], saveStrings[1]);
                        return false;
                    }
                    for (ChatMessage msg : messages) {
                        ContentValues contentValues = getContentValues(msg);
                        // A message already stored under its server id keeps that row's id and the
                        // row is not rewritten.
                        int id = getMessageId(msg.getServerMessageId(), targetAppKey);
                        long rowId = id;
                        if (id == 0) {
                            rowId = CacheDao.insert(targetAppKey, contentValues, 4);
                            // An insert result of 0 or less throws, which ends the loop; rows
                            // inserted for earlier messages stay in the table.
                            if (rowId <= 0) {
                                throw new JMessageException(saveStrings[0]);
                            }
                        }
                        // The row id is narrowed to int for setId, so ids beyond the int range
                        // would wrap.
                        msg.setId((int) rowId);
                    }
                    return true;
                } else {
                    Logger.warn(saveStrings[3], saveStrings[2]);
                    return false;
                }
            }
        });
    }

    /**
     * Returns the local row id it assigned or found, or 0 when no table could be used; an existing
     * row with the same server id is returned as is, not updated.
     */
    public static Long saveMessage(ChatMessage msg, String targetAppKey) {
        ContentValues cv = toContentValues(msg);

        long rowId = 0;
        // The table is created only when a conversation record exists for the message's target;
        // without one nothing is stored and 0 is returned.
        if (!isTableAvailable(targetAppKey) && ConversationStore.queryConversation(msg.getTargetType(),
                msg.getTargetID(), msg.getTargetAppKey()) != null) {
            CacheDao.execSql(ContactIndex.createTableSql(targetAppKey));
        }
        // Checked again because the create statement above may have just made the table.
        if (isTableAvailable(targetAppKey)) {
            int id = 0;
            // A server id of 0 skips the lookup, so such messages always get a new row instead of
            // matching other rows that also hold 0.
            if (0 != msg.getServerMessageId()) {
                id = queryIdByServerId(msg.getServerMessageId(), targetAppKey);
            }
            if (id != 0) {
                rowId = id;
            } else {
                rowId = CacheDao.insert(targetAppKey, cv, 4);
            }
            msg.setId((int) rowId);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[36]);
        }
        return rowId;
    }

    public static List<Long> getCreateTimes(int limit, String targetAppKey) {
        List<Long> result = new ArrayList<>();
        if (isTableAvailable(targetAppKey)) {
            // The SQL is strings[7], the table name, strings[9] and the limit, run as a raw query;
            // each row contributes its strings[11] column.
            StringBuilder sql = new StringBuilder(MessageStore.strings[7]);
            sql.append(targetAppKey).append(MessageStore.strings[9]).append(limit);
            Cursor cursor = CacheDao.rawQuery(sql.toString(), null);
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                try {
                    while (cursor.moveToNext()) {
                        result.add(cursor.getLong(cursor.getColumnIndex(MessageStore.strings[11])));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Logs the limit, table and collected times; the list is empty when the table is missing
        // or no rows came back.
        Logger.debug(MessageStore.strings[1], new StringBuilder(MessageStore.strings[8]).append(limit).append(MessageStore.strings[6]).append(targetAppKey).append(MessageStore.strings[10]).append(result).toString());
        return result;
    }

    /**
     * Appends one built message per row, in cursor order, to the list it was given and returns
     * that same list; the cursor is always closed.
     */
    public static <T extends Message> List<T> fillMessages(Cursor cursor, List<T> res, String targetAppKey, final Object target, final ConversationType targetType) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return res;
        }
        try {
            while (cursor.moveToNext()) {
                ((List) res).add(buildMessage(targetAppKey, cursor, target, targetType));
            }
        } finally {
            cursor.close();
        }

        return res;
    }

    /**
     * Unlike getMessagesPage, begin and end go to queryMessages in their own order, with the
     * strings[30] fragment.
     */
    public static <T extends Message> List<T> getMessagesInRange(ArrayList<T> result, int begin, int end, final Object target, final ConversationType targetType, String targetAppKey) throws SQLiteException {

        queryMessages(result,MessageStore.strings[30], begin,end,  target, targetType, targetAppKey);

        return result;
    }

    /**
     * Reads every row ordered by strings[2] into messages; a missing table leaves the list
     * untouched.
     */
    public static <T extends Message> List<T> getAllMessages(ArrayList<T> messages, final Object target, final ConversationType targetType, String targetAppKey) {
        List<T> result = messages;
        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.query(targetAppKey, null, null, null, MessageStore.strings[2], null);
            fillMessages(cursor, result, targetAppKey, target, targetType);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[0]);
        }

        return result;
    }

    /**
     * The strings parameter shadows the static field, so the field is reached as
     * MessageStore.strings. The SQL is strings[43], table, strings[42], the fragment, strings[40],
     * end, strings[41], begin.
     */
    public static <T extends Message> List<T> queryMessages(ArrayList<T> results, String strings, int begin, int end,final Object target, final ConversationType targetType, String targetAppKey) {

        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.rawQuery(new StringBuilder(MessageStore.strings[43]).append(targetAppKey).append(MessageStore.strings[42]).append(strings).append(MessageStore.strings[40]).append(end).append(MessageStore.strings[41]).append(begin).toString(), null);
            fillMessages(cursor, results, targetAppKey, target, targetType);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[44]);
        }
        return results;
    }

    /**
     * Keys are server ids. Each key found in the table has its value replaced by the stored
     * strings[27] count, and keys with no row keep the value the caller put in.
     */
    public static void fillUnreceiptCounts(Map<Long, Integer> receiptResult, String targetAppKey) {
        Logger.debug(MessageStore.strings[1], new StringBuilder(MessageStore.strings[45]).append(targetAppKey).append(MessageStore.strings[47]).append(receiptResult).toString());
        // An empty map returns before any query, so buildInSelection is never called with no ids.
        if (receiptResult.isEmpty()) {
            return;
        }
        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.query(targetAppKey, new String[]{MessageStore.strings[22], MessageStore.strings[27]}, MessageParser.buildInSelection(MessageStore.strings[22], receiptResult.keySet()), null, null, null);
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                try {
                    while (cursor.moveToNext()) {
                        receiptResult.put(cursor.getLong(cursor.getColumnIndex(MessageStore.strings[22])), cursor.getInt(cursor.getColumnIndex(MessageStore.strings[27])));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        Logger.debug(MessageStore.strings[1], new StringBuilder(MessageStore.strings[46]).append(receiptResult).toString());
    }

    public static boolean isCursorNotEmpty(Cursor cursor) {
        return hasRows(cursor);
    }

    /**
     * Only the strings[11] column changes; the row is matched by local id.
     */
    public static boolean updateCreateTime(String targetAppKey, int id, long time) {
        ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[11], time);
        return updateMessageById(targetAppKey, id, cv);
    }

    /**
     * The update runs only after isTableReadyAsync completes with true. continueWithTask makes the
     * returned task finish with the update task's own result rather than with that task.
     */
    public static DbTask<Boolean> updateMessageAsync(final String targetAppKey, final int id, final ContentValues cv) {
        DbTask<Boolean> task = isTableReadyAsync(targetAppKey)
                .continueWithTask(new DbCallback() {

                    @Override
                    public Object then(DbTask task)
                            throws Exception {

                        if ((boolean) task.getResult()) {
                            // The row is matched on updateStrings[0], which is a separate decoded
                            // array from strings.
                            return CacheDao.updateObservable(targetAppKey, cv,
                                    MessageParser.buildSelection(updateStrings[0]),
                                    new String[]{String.valueOf(id)});
                        }
                        Logger.warn(updateStrings[2], updateStrings[1]);
                        return DbTask.forResult(false);
                    }
                });

        return task;
    }

    /**
     * Stores the server id so that later lookups by server id find this row.
     */
    public static boolean updateServerId(String targetAppKey, int id, Long serverId) {
        ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[22], serverId);
        return updateMessageById(targetAppKey, id, cv);
    }

    /**
     * Writes only the content JSON; the content type column is left unchanged.
     */
    public static DbTask<Boolean> updateContentAsync(final String targetAppKey, int id, MessageContent c) {
        final ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[4], c.toJson());

        DbTask<Boolean> observable = updateMessageAsync(targetAppKey, id, cv);

        return observable;
    }

    /**
     * Stores the status by enum name, which parseMessage reads back with valueOf.
     */
    public static DbTask<Boolean> updateStatusAsync(final String targetAppKey, int id, final MessageStatus status) {
        final ContentValues cv = new ContentValues();
        cv.put(MessageStore.strings[5], status.toString());

        DbTask<Boolean> observable = updateMessageAsync(targetAppKey, id, cv);
        return observable;
    }


    /**
     * Writes only when the incoming time is newer than the stored one: with a stored 1000, an
     * incoming 900 returns false with no write, while 1200 writes both count and time.
     */
    public static boolean updateUnreceiptCount(String targetAppKey, long serverId, int unreceiptCnt, long unreceiptMtime) {
        if (unreceiptMtime > getUnreceiptMtime(serverId, targetAppKey)) {
            ContentValues cv = new ContentValues();
            cv.put(MessageStore.strings[27], unreceiptCnt);
            cv.put(MessageStore.strings[21], unreceiptMtime);
            return updateMessageByServerId(targetAppKey, serverId, cv);
        }
        return false;
    }

    /**
     * Runs in the background. It returns an event entry for each receipt whose count is lower than
     * the stored unreceipt count and writes that count and duration to the row keyed by the
     * receipt's timestamp.
     */
    public static DbTask<List<MessageReceiptStatusChangeEvent.MessageReceiptMeta>> updateReceiptStatus(final String targetAppKey, final Collection<TimedCountMessage> mTimeReceipt) {
        return CacheDao.runInBackground(new CacheDao.CacheTask() {

            @Override
            public Object execute(Emitter emitter) throws JMessageException {
                final Map<Long, Integer> newReceiptMap = new HashMap<>();
                for (TimedCountMessage timedCountMessage : mTimeReceipt) {
                    // Every timestamp is seeded with 0, so a timestamp with no stored row keeps 0
                    // and a non-negative count never passes the test below.
                    newReceiptMap.put(timedCountMessage.getTimestamp(), 0);
                }
                fillUnreceiptCounts(newReceiptMap, targetAppKey);
                List result = new ArrayList<>();
                // One ContentValues is reused; both keys are rewritten on each pass, so no value
                // from an earlier receipt carries over.
                ContentValues contentValues = new ContentValues();
                for (TimedCountMessage timedCountMessage : mTimeReceipt) {
                    Logger.debug(receiptStrings[0], new StringBuilder(receiptStrings[4]).append(timedCountMessage.getTimestamp()).append(receiptStrings[5]).append(timedCountMessage.getDuration()).append(receiptStrings[3]).append(timedCountMessage.getCount()).append(receiptStrings[2]).append(newReceiptMap.get(timedCountMessage.getTimestamp())).toString());
                    // The lookup never returns null, because the first loop put every timestamp in
                    // the map. With a stored count of 5, an incoming 3 is written and reported,
                    // while an incoming 5 is skipped.
                    if (timedCountMessage.getCount() < ((Integer) newReceiptMap.get(timedCountMessage.getTimestamp())).intValue()) {
                        contentValues.put(receiptStrings[1], Integer.valueOf(timedCountMessage.getCount()));
                        contentValues.put(receiptStrings[6], Long.valueOf(timedCountMessage.getDuration()));
                        updateByServerId(targetAppKey, timedCountMessage.getTimestamp(), contentValues);
                        result.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(timedCountMessage.getTimestamp(), timedCountMessage.getCount(), timedCountMessage.getDuration()));
                    }
                }
                return result;
            }
        });
    }

    /**
     * Matches on the strings[13] column and builds the first row in strings[2] order; null when
     * the table is missing or nothing matches.
     */
    public static ChatMessage getMessageById(int id, final Object target, final ConversationType targetType, String targetAppKey) {
        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.query(targetAppKey, null, MessageParser.buildSelection(MessageStore.strings[13]), new String[]{String.valueOf(id)}, MessageStore.strings[2], null);
            return queryFirstMessage(cursor, targetAppKey, target, targetType);
        }
        Logger.warn(MessageStore.strings[1], MessageStore.strings[18]);
        return null;
    }

    /**
     * Same as getMessageById but matches on the strings[22] column.
     */
    public static ChatMessage getMessageByServerId(long serverId, final Object target, final ConversationType targetType, String targetAppKey) {
        if (isTableAvailable(targetAppKey)) {
            Cursor cursor = CacheDao.query(targetAppKey, null, MessageParser.buildSelection(MessageStore.strings[22]), new String[]{String.valueOf(serverId)}, MessageStore.strings[2], null);
            return queryFirstMessage(cursor, targetAppKey, target, targetType);
        }
        Logger.warn(MessageStore.strings[1], MessageStore.strings[18]);
        return null;
    }

    /**
     * Builds the first row and closes the cursor on every path, giving null for a null or empty
     * cursor.
     */
    public static ChatMessage queryFirstMessage(Cursor cursor, String targetAppKey, final Object target, final ConversationType targetType) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst()) {
                    return buildMessage(targetAppKey, cursor, target, targetType);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Reads rows ordered by strings[15] and builds only the first; a missing table logs a warning
     * and returns null.
     */
    public static ChatMessage getLatestMessage(final Object target, final ConversationType targetType, String targetAppKey) {
        ChatMessage result;
        if (isTableAvailable(targetAppKey)) {
            result = readFirstMessage(CacheDao.query(targetAppKey, null, null,
                    null, MessageStore.strings[15], ""), targetAppKey, target, targetType);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[14]);
            return null;
        }
        return result;
    }

    /**
     * Turns the current cursor row into a ChatMessage without moving the cursor. Rows whose
     * content type name is not a known enum value are rebuilt by MessageFactory from the
     * strings[29] column, and all other rows by parsing the stored content JSON. It can also start
     * async writes that repair the row.
     */
    public static ChatMessage parseMessage(String targetAppKey, Cursor cursor) {

        if (cursor == null) {
            return null;
        }

        String contentTypeStr = cursor.getString(cursor.getColumnIndex(MessageStore.strings[3]));
        long createTime = cursor.getLong(cursor.getColumnIndex(MessageStore.strings[11]));
        long serverId = cursor.getLong(cursor.getColumnIndex(MessageStore.strings[22]));
        int msgId = cursor.getInt(cursor.getColumnIndex(MessageStore.strings[13]));

        ContentType contentType;
        try {
            // valueOf throws IllegalArgumentException for a name not in the enum, and that case is
            // mapped to unknown.
            contentType = ContentType.valueOf(contentTypeStr);
        } catch (IllegalArgumentException e) {
            contentType = ContentType.unknown;
        }

        ChatMessage message = null;

        if (contentType == ContentType.unknown) {
            Logger.info(MessageStore.strings[1], MessageStore.strings[33]);
            String extra = cursor.getString(cursor.getColumnIndex(MessageStore.strings[29]));
            MessageDirect direct = MessageDirect.valueOf(cursor.getString(cursor.getColumnIndex(MessageStore.strings[20])));
            // If the factory returns null, the block below is skipped and the method returns null.
            message = MessageFactory.createMessage(extra, direct, createTime, serverId, 0, 0L, null, false);
        } else {
            message = new ChatMessage();
            message.setContent(MessageContent.fromJson(cursor.getString(cursor.getColumnIndex(MessageStore.strings[4])), contentType));
            message.setContentType(contentType);
            message.setContentTypeName(contentTypeStr);
            message.setCreateTime(createTime);
            message.setServerMessageId(serverId);
        }

        if (message != null) {
            message.prepare();
            message.setId(msgId);
            message.setFromName(cursor.getString(cursor.getColumnIndex(MessageStore.strings[24])));
            message.setFromID(cursor.getString(cursor.getColumnIndex(MessageStore.strings[26])));
            message.setDirect(MessageDirect.valueOf(cursor.getString(cursor.getColumnIndex(MessageStore.strings[20]))));
            message.setStatus(MessageStatus.valueOf(cursor.getString(cursor.getColumnIndex(MessageStore.strings[5]))));
            message.setFlag(cursor.getInt(cursor.getColumnIndex(MessageStore.strings[19])));
            message.setHaveRead(cursor.getInt(cursor.getColumnIndex(MessageStore.strings[25])));
            message.setUnreceiptCnt(cursor.getInt(cursor.getColumnIndex(MessageStore.strings[27])));
            message.setUnreceiptMtime(cursor.getLong(cursor.getColumnIndex(MessageStore.strings[21])));
            List<Long> atlist = ContentParser.fromJson(cursor.getString(cursor.getColumnIndex(MessageStore.strings[23])), new TypeToken<List<Long>>() {

            });
            message.setAtList(atlist);
            String appKey = cursor.getString(cursor.getColumnIndex(MessageStore.strings[28]));
            // A row with no stored app key takes the current user's key in memory. The write-back
            // to the row only happens when ConfigGate enables strings[34].
            if (TextUtils.isEmpty(appKey)) {
                message.setFromAppKey(CurrentUser.getAppKey());
                int id = message.getId();
                if (ConfigGate.isEnabled(MessageStore.strings[34])) {
                    ContentValues cv = new ContentValues();
                    cv.put(MessageStore.strings[28], CurrentUser.getAppKey());
                    // The task is not kept or awaited, so parseMessage returns before the write
                    // finishes.
                    isTableReadyAsync(targetAppKey).continueWithTask(new UpdateFromAppKey(targetAppKey, cv, id));
                } else {
                    DbTask.forResult(false);
                }
            } else {
                message.setFromAppKey(appKey);
            }

            // If the stored type was unknown but the factory produced a known type, the type and
            // content are written back asynchronously, so the next read takes the normal parsing
            // path.
            if (contentType == ContentType.unknown && message.getContentType() != ContentType.unknown) {
                int id = message.getId();
                ContentType successContentType = message.getContentType();
                ContentValues cv = new ContentValues();
                cv.put(MessageStore.strings[3], successContentType.toString());
                updateMessageAsync(targetAppKey, id, cv);

                MessageContent successContent = message.getContent();
                updateContentAsync(targetAppKey, message.getId(), successContent);
            }
        }
        return message;
    }

    /**
     * Adds the target and conversation type, which no table column holds, to the parsed message; a
     * null cursor gives null.
     */
    public static ChatMessage buildMessage(String targetAppKey, Cursor cursor, final Object target, final ConversationType targetType) {
        ChatMessage message = parseMessage(targetAppKey,cursor);
        if (message == null) {
            return null;
        }
        message.setTargetInfo(target);
        message.setTargetType(targetType);

        return message;
    }

    /**
     * Does nothing for a null or empty name, and IF EXISTS makes a missing table a no-op.
     */
    public static void dropTable(String table) {
        if (!TextUtils.isEmpty(table)) {
            CacheDao.execSql("DROP TABLE IF EXISTS " + table);
        }
    }

    /** Marks a message of a conversation as being sent. */
    public static void markSending(String targetId, String appKey, ConversationType type, int id) {
        // The conversation's message table name is needed for the update. Nothing happens when the
        // conversation or its table name is missing, and the update result is ignored.
        app.cache.model.CacheEntry conversation = app.cache.manager.ConversationManager.getInstance().getConversation(type, targetId, appKey);
        if (conversation != null && conversation.getMsgTableName() != null) {
            updateStatus(conversation.getMsgTableName(), id, MessageStatus.send_going);
        }
    }

    /**
     * A null selection deletes every row and leaves the table itself in place.
     */
    public static Boolean deleteAllMessages(String targetAppKey) {
        if (isTableAvailable(targetAppKey)) {
            return CacheDao.delete(targetAppKey, null, null);
        } else {
            Logger.warn(MessageStore.strings[1], MessageStore.strings[35]);
            return false;
        }
    }

    /**
     * Delegates unchanged to updateMessageByServerId; updateReceiptStatus writes through this.
     */
    public static Boolean updateByServerId(String targetAppKey, long serverId, ContentValues cv) {
        return updateMessageByServerId(targetAppKey, serverId, cv);
    }

    /**
     * Continuation used by parseMessage to write the current app key into one message row once the
     * table check task completes.
     */
    static class UpdateFromAppKey implements DbCallback {
        private String targetAppKey;
        private ContentValues cv;
        private int messageId;

        public UpdateFromAppKey(final String targetAppKey, final ContentValues contentValues, int mid) {
            this.targetAppKey = targetAppKey;
            this.cv = contentValues;
            messageId = mid;
        }

        @Override
        public Object then(final DbTask task) throws Exception {

            // The update matches on the strings[13] column and runs only when the preceding task
            // returned true; otherwise a completed false task is returned.
            if ((boolean) task.getResult()) {
                return CacheDao.updateObservable(targetAppKey, cv,
                        MessageParser.buildSelection(MessageStore.strings[13]),
                        new String[]{String.valueOf(messageId)});
            }
            Logger.warn(MessageStore.strings[2], MessageStore.strings[1]);
            return DbTask.forResult(false);
        }
    }
}
