/*
 * Runs chat-message sends one at a time on a dedicated background thread, keeping a per-key queue
 * of pending tasks in insertion order. A caller hands a message to send(), which either joins an
 * existing queue for the same key or opens a new one. If nothing is running, send() posts that
 * queue's first task to the thread's handler. A SendTask uploads media if needed, then sends to a
 * single user, group or chat room. Failure or cancellation goes through fail() into finish(),
 * which reports the result, drops the key and posts the next queue's first task. The queue map and
 * the current task are shared state, touched only from synchronized methods.
 */
package app.message.send;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import app.common.log.Logger;
import app.sdk.common.util.CancelSignal;
import app.cache.manager.ConversationManager;
import im.client.core.upload.MediaUploader;
import app.cache.MessageStore;
import app.cache.model.CacheEntry;
import app.cache.model.ChatMessage;
import app.cache.model.UserTargetInfo;
import app.cache.manager.UserInfoManager;
import im.client.core.protocol.MessageUploader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageSender extends HandlerThread {
    /**
     * Seven-slot text table filled by the static block below; slot 6 names the sender thread and
     * the others supply log and result texts.
     */
    public static final String[] strings;
    public static final String TAG = MessageSender.class.getSimpleName();
    /**
     * Lazily created by getInstance(); stays null until the first call.
     */
    public static MessageSender instance = null;

    private static final int MSG_SEND = 1;

    // 解码混淆的字符串常量
    static {
        String[] decoded = new String[7];
        String encoded = "";
        int state = -1;
        int index = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            boolean xorNext = length <= 1;
            while (true) {
                if (xorNext) {
                    chars[position] = (char) (chars[position] ^ "xtsKO".charAt(position % 5));
                    position++;
                    xorNext = false;
                    continue;
                }
                if (length <= position) {
                    break;
                }
                xorNext = true;
            }
            String value = new String(chars).intern();
            // Each pass writes one slot and moves on: state -1 fills slot 0, states 0 to 4 fill
            // slots 1 to 5, and state 5 fills slot 6. The array is published to strings only after
            // that last slot is written.
            switch (state) {
                case 0:
                    decoded[index] = value;
                    encoded = "";
                    state = 1;
                    index = 2;
                    continue decode;
                case 1:
                    decoded[index] = value;
                    encoded = "";
                    state = 2;
                    index = 3;
                    continue decode;
                case 2:
                    decoded[index] = value;
                    encoded = "";
                    state = 3;
                    index = 4;
                    continue decode;
                case 3:
                    decoded[index] = value;
                    encoded = "";
                    state = 4;
                    index = 5;
                    continue decode;
                case 4:
                    decoded[index] = value;
                    index = 6;
                    encoded = "";
                    state = 5;
                    continue decode;
                case 5:
                    decoded[index] = value;
                    strings = decoded;
                    break decode;
                default:
                    decoded[index] = value;
                    encoded = "";
                    state = 0;
                    index = 1;
                    continue decode;
            }
        }
    }

    /**
     * Each instance starts its own looper thread, so the singleton accessor is the path that keeps
     * it to one sender.
     */
    public MessageSender() {
        super(strings[6]);
        // start() must come before getLooper(): HandlerThread.getLooper() returns null for a
        // thread that was never started. Once started, it blocks until the looper exists, so the
        // handler is bound to this thread.
        start();
        handler = new SendHandler(getLooper());
    }

    /**
     * Synchronized so that two first callers cannot each build a sender with its own thread.
     */
    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    // 在发送线程上执行发送任务
    public static final class SendHandler extends Handler {
        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only MSG_SEND carries a SendTask in obj; other codes are ignored, so uploadAndSend
            // always runs on the sender thread.
            if (msg.what == MSG_SEND) {
                SendTask task = (SendTask) msg.obj;
                task.uploadAndSend();
            }
        }
    }

    public Handler handler;
    /**
     * Keyed by MessageParser.buildKey(message). A LinkedHashMap keeps insertion order, so finish()
     * starts the oldest waiting key next. Only a list's first task is run; the others in the list
     * receive its state when it finishes.
     */
    public Map<String, List<SendTask>> queues = new LinkedHashMap<String, List<SendTask>>();
    /**
     * The task whose send is in flight, or null when idle. send() starts work only when this is
     * null, so at most one task is posted at a time through send() and finish().
     */
    public SendTask current = null;

    public static String getTag() {
        return TAG;
    }

    /**
     * One send attempt for one message, bound to the sender that must be told through finish()
     * when the attempt fails or is cancelled.
     */
    public static final class SendTask {
        public static final String[] strings;
        public final ChatMessage message;
        public final MessageSendingOptions options;
        public MessageSender sender;
        /**
         * Computed once at construction, so cancel() compares against the key the message had when
         * it was queued.
         */
        public final String key;

        // 供上传与发送流程查询任务是否已取消
        public volatile boolean cancelled = false;
        /**
         * Handed to the upload and protocol calls so they can poll the volatile flag that cancel()
         * sets from another thread.
         */
        public CancelSignal cancelCheck = new CancelSignal() {
            @Override
            public final boolean isCancelled() {
                return cancelled;
            }
        };

        public SendTask(ChatMessage message, MessageSendingOptions options, MessageSender sender) {
            this.message = message;
            this.options = options;
            this.sender = sender;
            this.key = MessageParser.buildKey(message);
        }

        /**
         * A task cancelled before it reaches the thread fails at once with 871327, which fail()
         * records as send_cancelled rather than send_fail.
         */
        public final void uploadAndSend() {
            if (cancelled) {
                fail(871327, strings[3]);
                return;
            }
            // Text and other plain content return early and skip the upload step. Null content
            // keeps this flag false and so goes through the upload path.
            boolean isFileUploaded = false;
            MessageContent content = message.getContent();
            if (content instanceof MediaContent) {
                isFileUploaded = ((MediaContent) content).isFileUploaded();
            } else if (content instanceof CompoundContent) {
                isFileUploaded = ((CompoundContent)content).isUploadFinished();
            } else if (content != null){ // 非媒体且非复合的内容无需上传，直接发送
                sendMessage();
                return;
            }

            if (!isFileUploaded) {
                // Upload is asynchronous: the send continues from the callback, and a non-zero
                // upload code ends the task through fail().
                MediaUploader.upload(message, new BasicCallback(false) {
                    @Override
                    public final void gotResult(int responseCode, String responseDesc) {
                        if (responseCode == 0) {
                            sendMessage();
                        } else {
                            fail(responseCode, responseDesc);
                        }
                    }
                }, cancelCheck);
            } else { // 已经上传过了
                // Already-uploaded media reports full progress before sending, so listeners still
                // see progress reach 1.0.
                ConfigGate.notifyProgress(message.getTargetID(), message.getTargetAppKey(), message.getId(), 1.0);
                sendMessage();
            }
        }

        /**
         * Marks the cached copy as send_cancelled for 871327 and send_fail for any other code,
         * then hands control back to the sender. If no cache entry exists, only a log line is
         * written, but finish() is still called so the queue keeps moving.
         */
        public final void fail(final int responseCode, final String responseDesc) {
            ConversationManager manager = ConversationManager.getInstance();
            CacheEntry cache = manager.getEntry(message.getTargetType(),
                    message.getTargetID(), message.getTargetAppKey());
            if (cache != null) {
                cache.updateMessageStatus(message, responseCode == 871327 ? MessageStatus.send_cancelled : MessageStatus.send_fail);
            } else {
                Logger.info(getTag(), strings[4]);
            }
            sender.finish(responseCode, responseDesc);
        }

        /**
         * Checks the cancel flag again, because cancel() may have set it while the upload was
         * running. Then it picks the route from the conversation type.
         */
        public final void sendMessage() {
            if (cancelled) {
                fail(871327, strings[3]);
                return;
            }
            final ConversationType type = message.getTargetType();
            if (type == ConversationType.single) {
                final UserTargetInfo info = (UserTargetInfo) message.getTargetInfo();
                if (info != null) {
                    final String userName = info.getUserName();
                    // The user name and app key are first resolved to numeric user IDs
                    // asynchronously, and the message goes to the first ID returned.
                    UserInfoManager.getUserIds(userName, info.getAppKey(), new UserInfoManager.UserIdsCallback() {
                        public static final String[] logParts;

                        static {
                            String[] decoded = new String[2];
                            String encoded = "";
                            int state = -1;
                            int index = 0;
                            decode:
                            while (true) {
                                char[] chars = encoded.toCharArray();
                                int length = chars.length;
                                int position = 0;
                                boolean xorNext = length <= 1;
                                while (true) {
                                    if (xorNext) {
                                        chars[position] = (char) (chars[position] ^ "!\007\177Y\003".charAt(position % 5));
                                        position++;
                                        xorNext = false;
                                        continue;
                                    }
                                    if (length <= position) {
                                        break;
                                    }
                                    xorNext = true;
                                }
                                String value = new String(chars).intern();
                                // Two-slot version of the same fill: the first pass writes slot 0,
                                // the second writes slot 1 and publishes logParts.
                                if (state != 0) {
                                    decoded[index] = value;
                                    state = 0;
                                    index = 1;
                                    encoded = "";
                                    continue decode;
                                }
                                decoded[index] = value;
                                logParts = decoded;
                                break decode;
                            }
                        }

                        @Override
                        public final void gotResult(int responseCode, String responseDesc,
                                              List<Long> userIDs) {
                            if (responseCode == 0) {
                                // Log line reads logParts[1], then the user name, then
                                // logParts[0], then the ID list.
                                Logger.debug(getTag(), new StringBuilder(logParts[1])
                                        .append(userName).append(logParts[0]).append(userIDs).toString());
                                long singleTargetUID = userIDs.get(0);
                                MessageUploader.UploadResult result = MessageUploader
                                        .sendSingle(singleTargetUID, message, options, ConfigGate.getConfig(),
                                                cancelCheck);
                                // Only a non-zero result is routed here to fail(); a zero result
                                // does not call fail() or finish() from this method.
                                if (result.getCode() != 0) {
                                    fail(result.getCode(), result.getDescription());
                                }
                            } else {
                                fail(responseCode, responseDesc);
                            }
                        }
                    });
                } else {
                    Logger.warn(getTag(), strings[2]);
                    // A single chat with no target info is reported with 871301, the same code
                    // used below for a target ID that is not a number.
                    fail(871301, strings[0]);
                }
            } else if (type == ConversationType.group) {
                long groupId;
                try {
                    // Group and chat-room targets are numeric IDs stored as text. For example,
                    // "12345" parses to 12345L, while "abc" throws and ends the task with 871301.
                    groupId = Long.parseLong(message.getTargetID());
                } catch (NumberFormatException e) {
                    Logger.error(getTag(), strings[1]);
                    fail(871301, strings[0]);
                    return;
                }

                MessageUploader.UploadResult result = MessageUploader
                        .sendGroup(groupId, options, message, ConfigGate.getConfig(), cancelCheck);
                if (result.getCode() != 0) {
                    fail(result.getCode(), result.getDescription());
                }
            } else if (type == ConversationType.chatroom) {
                long roomId;
                try {
                    roomId = Long.parseLong(message.getTargetID());
                } catch (NumberFormatException e) {
                    Logger.error(getTag(), strings[1]);
                    fail(871301, strings[0]);
                    return;
                }

                MessageUploader.UploadResult result = MessageUploader
                        .sendChatroom(roomId, message, ConfigGate.getConfig(), cancelCheck);
                if (result.getCode() != 0) {
                    fail(result.getCode(), result.getDescription());
                }
            }
        }

        // 解码混淆的字符串常量
        static {
            String[] decoded = new String[5];
            String encoded = "";
            int state = -1;
            int index = 0;
            decode:
            while (true) {
                char[] chars = encoded.toCharArray();
                int length = chars.length;
                int position = 0;
                boolean xorNext = length <= 1;
                while (true) {
                    if (xorNext) {
                        chars[position] = (char) (chars[position] ^ "[;\tX\"".charAt(position % 5));
                        position++;
                        xorNext = false;
                        continue;
                    }
                    if (length <= position) {
                        break;
                    }
                    xorNext = true;
                }
                String value = new String(chars).intern();
                // Same slot-by-slot fill for five entries: state -1 fills slot 0, states 0 to 2
                // fill slots 1 to 3, and state 3 fills slot 4 and publishes.
                switch (state) {
                    case 0:
                        decoded[index] = value;
                        encoded = "";
                        state = 1;
                        index = 2;
                        continue decode;
                    case 1:
                        decoded[index] = value;
                        encoded = "";
                        state = 2;
                        index = 3;
                        continue decode;
                    case 2:
                        decoded[index] = value;
                        index = 4;
                        encoded = "";
                        state = 3;
                        continue decode;
                    case 3:
                        decoded[index] = value;
                        strings = decoded;
                        break decode;
                    default:
                        decoded[index] = value;
                        encoded = "";
                        state = 0;
                        index = 1;
                        continue decode;
                }
            }
        }
    }

    /**
     * Synchronized with finish(), cancel() and clear(), so queue changes made here and from the
     * sender thread or callbacks never interleave.
     */
    public final synchronized void send(
            ChatMessage message,
            MessageSendingOptions options) {

        ContentType type = message.getContentType();
        // Event notifications, prompts and unknown content are refused with 871324 before any
        // queue or cache is touched.
        if (type == ContentType.eventNotification || type == ContentType.prompt || type == ContentType.unknown) {
            // 这些类型的消息不允许发送
            ConfigGate.notifySendResult(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), 871324, strings[3]);
            return;
        }

        ConversationManager manager = ConversationManager.getInstance();
        CacheEntry cache = manager.getEntry(message.getTargetType(),
                message.getTargetID(), message.getTargetAppKey());
        ChatMessage cache_msg = null;
        if (cache != null) {
            cache_msg = (ChatMessage)cache.getMessage(message.getId());
        }
        // The caller's object takes the cached copy's state, so the status checked below matches
        // the cache and not a stale caller copy.
        if (cache_msg != null) {
            message.copyStateFrom(cache_msg);
        }
        String key = MessageParser.buildKey(message);
        List<SendTask> queue = null;
        // If a queue already exists for this key, the message is appended instead of starting a
        // second send.
        if (queues.containsKey(key)) {
            Logger.debug(TAG, new StringBuilder(strings[2])
                    .append(key).toString());
            queue = queues.get(key);
            boolean found = false;
            // check queue first
            for (SendTask x : queue) {
                // Identity comparison: the same object passed twice is queued once, but a distinct
                // object with an equal key is added again.
                if (x.message == message) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                queue.add(new SendTask(message, options, this));
            }
        } else {
            MessageStatus status = message.getStatus();
            // Only created, failed, cancelled or in-progress messages may start a new queue; any
            // other status is refused with 871325.
            if (status == MessageStatus.created
                    || status == MessageStatus.send_fail
                    || status== MessageStatus.send_cancelled
                    || status == MessageStatus.send_going) {
                Logger.debug(TAG, new StringBuilder(strings[4]).append(System.currentTimeMillis()).toString());
                // The stored copy and the cached copy are both moved to sending before the task is
                // queued, so observers see the state change right away.
                MessageStore.markSending(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId());
                if (cache != null) {
                    cache.updateMessageStatus(message, MessageStatus.send_going);
                }
                queue = new ArrayList<SendTask>();
                SendTask task = new SendTask(message, options, this);
                queue.add(task);
                queues.put(key, queue);
                // When another task is running, this queue just waits in the map until finish()
                // reaches it in insertion order.
                if (current == null) {
                    current = task;
                    Message msg = Message.obtain(handler, MSG_SEND, task);
                    msg.sendToTarget();
                }
            } else {
                Logger.warn(TAG, new StringBuilder(strings[0])
                        .append(status).toString());
                ConfigGate.notifySendResult(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), 871325, strings[1]);
            }
        }
    }

    /**
     * When a task was running, every task queued under its key receives the finished message's
     * state, and one result is reported under the finished message's ID. With no current task, it
     * only starts the next queue.
     */
    public final synchronized void finish(int responseCode, String responseDesc) {
        if (current != null) {
            ChatMessage message = current.message;
            String key = MessageParser.buildKey(message);
            // Tasks sharing the key never run on their own; this copy is how they learn the
            // outcome.
            final List<SendTask> ofTasksSame = queues.get(key);
            if (ofTasksSame != null) {
                for (SendTask task : ofTasksSame) {
                    task.message.copyStateFrom(message);
                }
            }
            ConfigGate.notifySendResult(message.getTargetID(), message.getTargetAppKey(), message.getTargetType(), message.getId(), responseCode, responseDesc);
            // The key is removed before the next entry is chosen, so a finished queue is never
            // picked again.
            queues.remove(key);
        }
        current = null;
        // Starts the first task of the oldest remaining key. For example, with keys A then B
        // queued and A finished, B's first task is posted.
        if (!queues.isEmpty()) {
            Map.Entry<String, List<SendTask>> next = queues.entrySet()
                    .iterator().next();
            current = next.getValue().get(0);
            Message msg = Message.obtain(handler, MSG_SEND, current);
            msg.sendToTarget();
        }
    }

    /**
     * A running task cannot be stopped directly: only its volatile flag is set, and the upload,
     * send or next check turns that into fail(871327) and finish(). A key that is not queued is
     * left alone.
     */
    public final synchronized void cancel(ChatMessage message) {
        String key = MessageParser.buildKey(message);
        if (current != null && current.key.equals(key)) {
            current.cancelled = true;
            return;
        }
        // A waiting key is removed at once, so finish() will never start it.
        if (queues.containsKey(key)) {
            List<SendTask> queue = queues.remove(key);
            ChatMessage first = queue.get(0).message;
            ConversationManager manager = ConversationManager.getInstance();
            CacheEntry cache = manager.getEntry(first.getTargetType(),
                    first.getTargetID(), first.getTargetAppKey());
            if (cache != null) {
                // Only the first message's cache entry is updated, but every queued message object
                // is marked cancelled below.
                cache.updateMessageStatus(first, MessageStatus.send_cancelled);
            }
            for (SendTask task : queue) {
                task.message.updateStatus(MessageStatus.send_cancelled);
            }
            // One 871327 result is reported for the whole key, under the first message's ID.
            ConfigGate.notifySendResult(first.getTargetID(), first.getTargetAppKey(), first.getTargetType(), first.getId(), 871327, strings[5]);
        }
    }

    /** Hands a message that arrived (or an event message) to the event bus and the notification bar when its code is 0. */
    public static void dispatch(int responseCode, String responseDesc, cn.jpush.im.android.api.model.Message message) {
        // Both the event bus and the notification bar are skipped when the code is non-zero or the
        // message is null. In that case the code and description are logged, for example "871301 "
        // followed by the description.
        if (responseCode == 0 && message != null) {
            core.event.EventBus.getInstance().post(message);
            ConfigGate.showNotification(message);
        } else {
            Logger.warn(TAG, new StringBuilder(String.valueOf(responseCode)).append(' ').append(responseDesc).toString());
        }
    }

    /** A received chat-room message from its wire form. */
    public final ChatMessage build(app.proto.messages.Sample2 entry, boolean haveRead, boolean notify, int flag) {
        // Built as a received message, passing the entry's end time before its start time, with a
        // zero id value and no extra object.
        ChatMessage message = app.cache.proto.convert.MessageFactory.createMessage(entry.getPayload().h(),
                cn.jpush.im.android.api.enums.MessageDirect.receive, entry.getEndMillis(), entry.getStartMillis(),
                flag, 0L, null, haveRead);
        // The target type is set to chatroom before prepare(), so preparation sees the chat-room
        // type.
        message.setTargetType(ConversationType.chatroom);
        message.prepare();
        return message;
    }

    /**
     * Drops every queued key and forgets the current task without reporting any result. A task
     * still in flight that later reaches finish() finds current null, so it reports nothing.
     */
    public final synchronized void clear() {
        queues.clear();
        current = null;
    }
}
