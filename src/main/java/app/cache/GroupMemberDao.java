/*
 * Caches each group's member list in its own SQLite table, named from the group id, and reads and
 * writes it through CacheDao. The batch upsert and the owner transfer run as
 * CacheDao.runInTransaction tasks, where a failed row write throws JMessageException out of the
 * task. Each read first checks tableExists, then hands its cursor to a reader helper that builds
 * GroupMember objects, a uid set or a single uid and closes the cursor. Several reads and
 * updateMembers first check ConfigGate.isEnabled and return null, false or 0 when it is off.
 * Column names, SQL fragments, log tags and gate keys all come from the strings array decoded at
 * class load.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.jpush.im.android.api.model.GroupMemberInfo;

import app.cache.schema.GroupTables;
import app.cache.model.GroupMember;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import app.common.log.Logger;
import app.core.storage.sqlite.Emitter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class GroupMemberDao {
	/**
	 * Writes the five member columns that readMember reads back; the same strings indices must
	 * stay paired in both methods. keepSilence is stored as a Boolean, and readMember treats it as
	 * true only when the stored integer is 1.
	 */
	public static ContentValues toContentValues(GroupMember groupMember) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(strings[2], Long.valueOf(groupMember.getUid()));
		contentValues.put(strings[1], Integer.valueOf(groupMember.getMemberType()));
		contentValues.put(strings[4], Boolean.valueOf(groupMember.isKeepSilence()));
		contentValues.put(strings[0], groupMember.getNickName());
		contentValues.put(strings[3], Long.valueOf(groupMember.getJoinTime()));
		return contentValues;
	}

	/**
	 * Each group gets a separate table: group 1001 maps to the strings[28] prefix followed by
	 * "1001".
	 */
	public static String tableNameFor(long groupId) {
		return new StringBuilder(strings[28]).append(groupId).toString();
	}

	/**
	 * A null or empty name returns false before any query runs. Otherwise the lookup counts as a
	 * hit when its cursor has at least one row. A null cursor returns false without a close.
	 */
	public static boolean tableExists(String tableName) {
		if (TextUtils.isEmpty(tableName)) {
			return false;
		}
		boolean exists = false;
		Cursor cursor = CacheDao.rawQuery(new StringBuilder(strings[24]).append(tableName).append("").toString(), null);
		if (cursor != null && cursor.getCount() > 0) {
			exists = true;
		} else if (cursor == null) {
			return exists;
		}
		cursor.close();
		return exists;
	}

	public static boolean isTableReady(String tableName) {
		return tableExists(tableName);
	}

	/**
	 * The drop runs only when the table exists, so calling this for a group that was never cached
	 * does nothing.
	 */
	public static void deleteTable(long groupId) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			CacheDao.execSql(new StringBuilder(strings[7]).append(tableName).toString());
		}
	}

	/**
	 * Inserts or updates each member by uid inside one transaction. A null collection makes the
	 * task return null, which becomes false. The table is created only when it is missing and
	 * members is non-empty, so an empty collection creates no table and still yields true.
	 */
	public static boolean saveMembers(final long groupId, final Collection<GroupMember> members) {
		Boolean bool = (Boolean) CacheDao.runInTransaction(new CacheDao.CacheTask() {
			@Override
			public final Object execute(Emitter emitter) throws JMessageException {
				if (members == null) {
					return null;
				}
				String tableName = GroupMemberDao.tableNameFor(groupId);
				if (!GroupMemberDao.isTableReady(tableName) && !members.isEmpty()) {
					CacheDao.execSql(GroupTables.createTableSql(tableName));
				}
				for (GroupMember groupMember : members) {
					ContentValues contentValues = GroupMemberDao.toContentValues(groupMember);
					// Looking up the uid first makes an existing row be updated instead of
					// inserted again; a uid that appears twice in members is inserted once and
					// then updated.
					if (!GroupMemberDao.isMember(groupMember.getUid(), tableName)) {
						// An insert result of zero or below counts as a failure and aborts the
						// task with memberStrings[1] as the message.
						if (CacheDao.insert(tableName, contentValues, 4) <= 0) {
							throw new JMessageException(memberStrings[1]);
						}
					} else if (!CacheDao.updateRow(tableName, contentValues, MessageParser.equalsClause(memberStrings[0]), new String[]{String.valueOf(groupMember.getUid())})) {
						throw new JMessageException(memberStrings[1]);
					}
				}
				return Boolean.TRUE;
			}

			// These are the clause column and error message for this task, decoded with a key of
			// their own.
			public static final String[] memberStrings = decodeAll(new int[]{124, 27, 80, 82, 109}, "", "");

		});
		// A null transaction result, as when members is null, is reported as false.
		if (bool == null) {
			return false;
		}
		return bool.booleanValue();
	}

	/**
	 * Writes the same values to every listed uid in a single update through an IN clause. A null
	 * or empty uid list only logs and returns false. A disabled gate or a missing table also
	 * returns false without writing.
	 */
	public static boolean updateMembers(long groupId, Collection<Long> uids, ContentValues contentValues) {
		if (uids == null || uids.isEmpty()) {
			Logger.info(strings[9], strings[21]);
			return false;
		} else if (!ConfigGate.isEnabled(strings[23])) {
			return false;
		} else {
			String tableName = tableNameFor(groupId);
			if (tableExists(tableName)) {
				return CacheDao.updateRow(tableName, contentValues, MessageParser.inClause(strings[2], uids), null);
			}
			Logger.warn(strings[9], strings[22]);
			return false;
		}
	}

	/**
	 * Only the nickname column of the one matching uid row is changed.
	 */
	public static boolean updateNickName(long groupId, long uid, String nickName) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			ContentValues contentValues = new ContentValues();
			contentValues.put(strings[0], nickName);
			return CacheDao.updateRow(tableName, contentValues, MessageParser.equalsClause(strings[2]), new String[]{String.valueOf(uid)});
		}
		Logger.warn(strings[9], strings[13]);
		return false;
	}

	/**
	 * Reads the first row of the strings[5] query with the strings[8] suffix and reports true when
	 * column strings[6] holds 0. A missing table, a null cursor or no rows gives false.
	 */
	public static boolean isActive(long groupId) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			Cursor cursor = CacheDao.rawQuery(new StringBuilder(strings[5]).append(tableName).append(strings[8]).toString(), null);
			if (cursor != null && cursor.getCount() > 0) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getInt(cursor.getColumnIndex(strings[6])) == 0;
					}
				} finally {
					cursor.close();
				}
			} else if (cursor == null) {
				return false;
			} else {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Reads the same strings[6] column as isActive, but from the query without the suffix. A
	 * stored 2 gives true here and false in isActive, and a 0 gives the reverse.
	 */
	public static boolean isSilenced(long groupId) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			Cursor cursor = CacheDao.rawQuery(new StringBuilder(strings[5]).append(tableName).toString(), null);
			if (cursor != null && cursor.getCount() > 0) {
				try {
					if (cursor.moveToNext()) {
						return cursor.getInt(cursor.getColumnIndex(strings[6])) > 0;
					}
				} finally {
					cursor.close();
				}
			} else if (cursor == null) {
				return false;
			} else {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * Null means the gate is off or no table exists. An empty set means the table exists but has
	 * no rows, so callers can tell the two cases apart.
	 */
	public static Set<Long> getMemberUids(long groupId) {
		if (!ConfigGate.isEnabled(strings[16])) {
			return null;
		}
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return readUids(CacheDao.rawQuery(new StringBuilder(strings[15]).append(tableName).toString(), null));
		}
		Logger.warn(strings[9], strings[14]);
		return null;
	}

	/**
	 * Deletes every row but keeps the table, unlike deleteTable, which drops it.
	 */
	public static boolean clearMembers(long groupId) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return CacheDao.delete(tableName, null, null);
		}
		Logger.error(strings[9], strings[30]);
		return false;
	}

	public static boolean removeMembers(long groupId, Collection<Long> uids) {
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return CacheDao.delete(tableName, MessageParser.inClause(strings[2], uids), null);
		}
		Logger.error(strings[9], strings[10]);
		return false;
	}

	/**
	 * Promotes the new owner first. The previous owner is demoted only when the promotion changed
	 * a row and previousOwnerUid is above 0; with previousOwnerUid 0, only the promotion runs. The
	 * result is the outcome of the last update that ran, so a failed demotion returns false even
	 * though the promotion already ran.
	 */
	public static boolean transferOwner(final long groupId, final long previousOwnerUid, final long newOwnerUid) {
		Boolean bool = (Boolean) CacheDao.runInTransaction(new CacheDao.CacheTask() {
			@Override
			public final Object execute(Emitter emitter) throws JMessageException {
				String tableName = GroupMemberDao.tableNameFor(groupId);
				if (GroupMemberDao.isTableReady(tableName)) {
					boolean updated;
					ContentValues contentValues = new ContentValues();
					contentValues.put(ownerStrings[3], Integer.valueOf(GroupMemberInfo.Type.group_owner.getValue()));
					boolean ownerUpdated = CacheDao.updateRow(tableName, contentValues, ownerStrings[1], new String[]{String.valueOf(newOwnerUid)});
					if (!ownerUpdated || previousOwnerUid <= 0) {
						updated = ownerUpdated;
					} else {
						// The values object is reused, so it is cleared so that the demotion
						// writes only the type column.
						contentValues.clear();
						contentValues.put(ownerStrings[3], Integer.valueOf(GroupMemberInfo.Type.group_member.getValue()));
						updated = CacheDao.updateRow(tableName, contentValues, ownerStrings[1], new String[]{String.valueOf(previousOwnerUid)});
					}
					return Boolean.valueOf(updated);
				}
				Logger.error(ownerStrings[2], ownerStrings[0]);
				return Boolean.FALSE;
			}

			public static final String[] ownerStrings = decodeAll(new int[]{17, 10, 74, 92, 61}, "", "", "", "");

		});
		if (bool == null) {
			return false;
		}
		return bool.booleanValue();
	}

	/**
	 * Returns the first uid whose type equals group_owner's value, which is bound as the selection
	 * argument. A result of 0 covers three cases: the gate is off, the table is missing, or no
	 * owner row exists.
	 */
	public static long getOwnerUid(long groupId) {
		if (!ConfigGate.isEnabled(strings[25])) {
			return 0;
		}
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return readFirstUid(CacheDao.rawQuery(new StringBuilder(strings[15]).append(tableName).append(strings[27]).toString(), new String[]{String.valueOf(GroupMemberInfo.Type.group_owner.getValue())}));
		}
		Logger.warn(strings[9], strings[26]);
		return 0;
	}

	/**
	 * Returns members keyed by uid in cursor order, or null when the gate is off or the table is
	 * missing.
	 */
	public static Map<Long, GroupMember> queryMembers(long groupId) {
		if (!ConfigGate.isEnabled(strings[12])) {
			return null;
		}
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return readMembers(groupId, CacheDao.query(tableName, null, null, null, null, null));
		}
		Logger.warn(strings[9], strings[11]);
		return null;
	}

	/**
	 * Expects the table to exist; saveMembers creates it before its loop calls this. The cursor is
	 * closed on both the found and the not-found paths.
	 */
	public static boolean isMember(long uid, String tableName) {
		boolean found = true;
		Cursor query = CacheDao.query(tableName, new String[]{strings[29]}, MessageParser.equalsClause(strings[2]), new String[]{String.valueOf(uid)}, null, null);
		if (query == null || query.getCount() <= 0) {
			if (query != null) {
				query.close();
			}
			return false;
		}
		query.close();
		return found;
	}

	/**
	 * Null covers three cases: the gate is off, the table is missing, or no row has this uid.
	 */
	public static GroupMember queryMember(long groupId, long uid) {
		if (!ConfigGate.isEnabled(strings[17])) {
			return null;
		}
		String tableName = tableNameFor(groupId);
		if (tableExists(tableName)) {
			return readFirstMember(groupId, CacheDao.rawQuery(new StringBuilder(strings[20]).append(tableName).append(strings[19]).toString(), new String[]{String.valueOf(uid)}));
		}
		Logger.warn(strings[9], strings[18]);
		return null;
	}

	/**
	 * Always returns a non-null map and closes any non-null cursor. A later row with the same uid
	 * overwrites an earlier one.
	 */
	public static Map<Long, GroupMember> readMembers(long groupId, Cursor cursor) {
		Map<Long, GroupMember> linkedHashMap = new LinkedHashMap();
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor == null) {
				return linkedHashMap;
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					GroupMember readMember = readMember(groupId, cursor);
					linkedHashMap.put(Long.valueOf(readMember.getUid()), readMember);
				}
			} finally {
				cursor.close();
			}
			return linkedHashMap;
		}
		cursor.close();
		return linkedHashMap;
	}

	/**
	 * Reads the row the cursor is already on, without moving or closing it. The group id is not
	 * stored in the row, so it is taken from the argument.
	 */
	public static GroupMember readMember(long groupId, Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		long uid = cursor.getLong(cursor.getColumnIndex(strings[2]));
		long joinTime = cursor.getLong(cursor.getColumnIndex(strings[3]));
		GroupMember groupMember = new GroupMember(uid, joinTime);
		int memberType = cursor.getInt(cursor.getColumnIndex(strings[1]));
		boolean keepSilence = cursor.getInt(cursor.getColumnIndex(strings[4])) == 1;
		String string = cursor.getString(cursor.getColumnIndex(strings[0]));
		groupMember.setMemberType(memberType);
		groupMember.setKeepSilence(keepSilence);
		groupMember.setNickName(string);
		groupMember.setGroupId(groupId);
		return groupMember;
	}

	/**
	 * The set keeps cursor order, and repeated uids collapse into one entry.
	 */
	public static Set<Long> readUids(Cursor cursor) {
		Set<Long> linkedHashSet = new LinkedHashSet();
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor == null) {
				return linkedHashSet;
			}
		} else {
			try {
				while (cursor.moveToNext()) {
					linkedHashSet.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex(strings[2]))));
				}
			} finally {
				cursor.close();
			}
			return linkedHashSet;
		}
		cursor.close();
		return linkedHashSet;
	}

	/**
	 * A null cursor, or one with no rows, gives 0; only the first row is read.
	 */
	public static long readFirstUid(Cursor cursor) {
		long uid = 0;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor == null) {
				return 0;
			}
			cursor.close();
		} else {
			try {
				if (cursor.moveToNext()) {
					uid = cursor.getLong(cursor.getColumnIndex(strings[2]));
				}
			} finally {
				cursor.close();
			}
		}
		return uid;
	}

	/**
	 * Returns null for a null cursor or one with no rows; otherwise it maps the first row.
	 */
	public static GroupMember readFirstMember(long groupId, Cursor cursor) {
		GroupMember groupMember = null;
		if (cursor == null || cursor.getCount() <= 0) {
			if (cursor == null) {
				return groupMember;
			}
			cursor.close();
		} else {
			try {
				if (cursor.moveToNext()) {
					groupMember = readMember(groupId, cursor);
				}
			} finally {
				cursor.close();
			}
		}
		return groupMember;
	}

	/**
	 * Every method reads these entries by index, so inserting or reordering entries shifts the
	 * meaning of each lookup.
	 */
	public static final String[] strings = decodeAll(new int[]{69, 103, 112, 14, 13},
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"");

	// Strings are stored XOR-encoded with a repeating five-value key and decoded once at class load.
	private static String[] decodeAll(int[] key, String... encoded) {
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for (int position = 0; position < chars.length; position++) {
				// The key index wraps every five characters, so position 7 uses key[2]; the key
				// therefore needs at least five entries.
				chars[position] = (char) (chars[position] ^ key[position % 5]);
			}
			// Interning makes equal decoded values share one String instance.
			decoded[index] = new String(chars).intern();
		}
		return decoded;
	}
}
