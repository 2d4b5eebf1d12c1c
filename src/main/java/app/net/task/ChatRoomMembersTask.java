/*
 * Fetches chat-room messages by id and reports them through ChatRoomMessageEvent posts and the
 * request callback. The inherited run calls checkLogin, which posts the id list as JSON to the
 * chat-room URL and returns the response; RetryableTask.onResult then routes a 2xx response to
 * onBytes and other outcomes to onError. onBytes parses the bytes into records and converts each
 * record on DbTask into a shared list. It waits up to 30 seconds for all records before calling
 * the callback once.
 */
package app.net.task;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;

import app.account.session.CurrentUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import g.b.f.a.b.h_2;
import app.core.common.task.DbTask;
import core.event.EventBus;
import app.common.log.Logger;
import app.common.json.ContentParser;
import app.sdk.http.api.response.ApiException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.NetworkException;
import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.message.send.MessageSender;
import app.cache.model.ChatMessage;
import app.proto.messages.Record2;
import app.proto.messages.Record2List;
import app.proto.messages.Sample2;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChatRoomMembersTask extends RetryableTask {
    public static final String[] QUERY_STRINGS = {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
    };

    /** The request body: the ids of the messages asked for. */
    public UserIdList query;

    public ChatRoomMembersTask(long appkey, Collection<Long> message,
                               RequestCallback<List<ChatMessage>> callback, boolean async) {
        super(callback, async);
        CurrentUser.ensureLoaded();
        String type = QUERY_STRINGS[9];
        // The appkey is passed as UserIdList's first argument, which that constructor does not
        // store, so the request body carries only the ids.
        this.query = new UserIdList(String.valueOf(appkey), message);
    }

    // string constants are stored XOR-masked with a five-step key
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 61;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    // same masking as decode, with the key used for the event tag
    private static String decodeEventTag(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 44;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }


    @Override
    public ApiResponse checkLogin() throws Exception {
        // The parent returns a synthetic 401 when there is no session id; passing it on lets
        // shouldRetry log in and rerun instead of posting without a session.
        ApiResponse result = super.checkLogin();
        if (null != result) {
            return result;
        }
        String url = buildUrl();
        if (url != null) {
            // The signature pairs the current user id with the current session id, so it reflects
            // a session saved by a login that ran after this task was built.
            String signature = MessageParser.buildBody(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getSessionId());
            try {
                Logger.d(QUERY_STRINGS[1], QUERY_STRINGS[8] + ContentParser.serialize(query));
                // An ApiException still yields its response, so onResult sees the server's status
                // code rather than the null it gets for a network failure.
                result = api.postWithSession(url, ContentParser.serialize(query), signature);
            } catch (ApiException e) {
                result = e.getResponse();
            } catch (NetworkException e) {
                // a network failure leaves the result null
            }
        } else {
            Logger.d(QUERY_STRINGS[1], QUERY_STRINGS[7]);
        }
        return result;
    }

    /**
     * Tag carried by every ChatRoomMessageEvent this task posts.
     */
    private final static String EVENT_TAG = decodeEventTag("");

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Reached from RetryableTask.onResult for non-2xx responses, exhausted retries and
        // cancellation, and forwards the code and message to the caller.
        ConfigGate.notifyCallback(callback, code, msg);
    }

    @Override
    public void onBytes(final byte[] data) {
        super.onBytes(data);
        // The code stays 871315 unless every record finishes in time, so a timeout, a h_2 failure
        // and an interrupt all report it.
        int code = 871315;
        String msg = QUERY_STRINGS[5];
        // Synchronized because each record's callable adds to this list from a DbTask worker.
        final List<ChatMessage> messages = Collections.synchronizedList(new ArrayList<ChatMessage>());
        try {
            Record2List raw = Record2List.parseFrom(data);
            final List<Record2> list = raw.getRecords();
            // There is one count per record. An empty record list gives a count of zero, so the
            // wait returns at once and the callback gets code 0 with an empty list.
            final CountDownLatch latch = new CountDownLatch(list.size());
            for (final Record2 record : list) {
                DbTask.fire(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        for (Sample2 entry : record.getEntriesList()) {
                            ChatMessage msg = MessageSender.getInstance().build(entry, false, false, 0);
                            messages.add(msg);
                        }
                        // Each callable sorts the whole shared list and posts a copy, so events
                        // are cumulative: with records of 3 and 2 entries, the last event to be
                        // posted holds all 5 messages.
                        Collections.sort(messages, new ConfigGate.MessageComparator());
                        ChatRoomMessageEvent event = new ChatRoomMessageEvent(0, EVENT_TAG, new ArrayList<ChatMessage>(messages));
                        EventBus.getDefault().post(event);
                        // The countdown is the callable's last step, so if build throws, the count
                        // never reaches zero and the 30-second timeout path is taken.
                        latch.countDown();
                        return null;
                    }
                });
            }
            // The boolean from await is not used; the remaining count decides. On a timeout the
            // callback gets the messages gathered so far, and callables still running may post
            // further events afterwards.
            latch.await(30, TimeUnit.SECONDS);
            if (0 != latch.getCount()) {
                Logger.w(QUERY_STRINGS[1], QUERY_STRINGS[4]);
                ConfigGate.notifyCallback(callback, code, msg, messages);
                return;
            }
            Logger.d(QUERY_STRINGS[1], QUERY_STRINGS[3] + data.length);
            code = 0;

        } catch (h_2 e) {
            // A h_2 failure leaves the list empty, so the callback gets 871315 with no messages.
            Logger.e(QUERY_STRINGS[1], QUERY_STRINGS[6]);
            msg = QUERY_STRINGS[2];
            e.printStackTrace();
        } catch (InterruptedException e) {
            // An interrupt reports 871315 with whatever messages were already added.
            msg = QUERY_STRINGS[2];
            e.printStackTrace();
        }
        ConfigGate.notifyCallback(callback, code, msg, messages);
    }

    public final String buildUrl() {
        return CacheConfig.chatRoomBaseUrl
                + QUERY_STRINGS[0];
    }

    public class UserIdList {
        @Expose
        @SerializedName("msgid")
        public Collection<Long> userIds;

        public UserIdList(String type, Collection<Long> message) {
            // The caller's collection is held as is, so changes made to it before checkLogin
            // serializes the body appear in the request.
            userIds = message;
        }
    }
}
