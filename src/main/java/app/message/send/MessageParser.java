/*
 * Builds strings for the cache and network code: SQL where clauses with ? placeholders or inlined
 * ids, a per-conversation queue key, an MD5 hex digest, and the Base64 forms used as login body
 * and Basic authorization. The SQL helpers only join text, so column names go into the clause
 * exactly as given.
 */
package app.message.send;

import android.util.Base64;

import app.cache.model.ChatMessage;
import app.common.json.ContentParser;
import app.net.task.GroupEventMessage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

/** SQL selections, queue keys and the encodings of the REST calls. */
public final class MessageParser {
    private MessageParser() {
    }

    /** "a=? and b=?": the values go in as selection arguments. */
    public static String buildSelection(String... columns) {
        // Example: ("uid", "appkey") gives "uid=? and appkey=?"; no columns give an empty string.
        StringBuilder sb = new StringBuilder();
        for (String column : columns) {
            if (sb.length() > 0) {
                sb.append(" and ");
            }
            sb.append(column).append("=?");
        }
        return sb.toString();
    }

    public static String buildWhere(String... columns) {
        return buildSelection(columns);
    }

    public static String equalsClause(String column) {
        return buildSelection(column);
    }

    /** "col in (1,2)" of numeric ids (callers give no selection arguments); empty without ids. */
    public static String buildInSelection(String column, Collection<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(column).append(" in (");
        boolean first = true;
        for (Long id : ids) {
            if (!first) {
                sb.append(',');
            }
            // A long prints only as digits and an optional minus sign, so no quoting is needed,
            // and a null element throws NullPointerException. Example: column "id" with [3, 7]
            // gives "id in (3,7)".
            sb.append(id.longValue());
            first = false;
        }
        return sb.append(')').toString();
    }

    public static String inClause(String column, Collection<Long> ids) {
        return buildInSelection(column, ids);
    }

    /** The send queue of a message: one per conversation. */
    public static String buildKey(ChatMessage message) {
        // Two messages share a queue only when target type, target id and app key all match.
        return message.getTargetType() + ":" + message.getTargetID() + ":" + message.getTargetAppKey();
    }

    /** MD5 of the text, in hex (how credentials travel). */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads with leading zeros, so a digest with a leading zero byte still gives 32
            // hex digits. BigInteger(1, …) reads the digest as positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** "uid:secret" in Base64: the login body and the chat-room query's signature. */
    public static String buildBody(String uid, String secret) {
        // NO_WRAP keeps the Base64 on one line, as a header value requires.
        return Base64.encodeToString((uid + ":" + secret).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** HTTP Basic authorization of uid and credential. */
    public static String buildAuth(String uid, String credential) {
        return "Basic " + buildBody(uid, credential);
    }

    public static GroupEventMessage parseGroupEvent(String json) {
        return ContentParser.fromJson(json, GroupEventMessage.class);
    }
}
