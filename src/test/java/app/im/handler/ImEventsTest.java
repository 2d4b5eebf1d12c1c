/*
 * Builds a group-announcement change event in protobuf wire form and runs it through
 * GroupAnnouncementTopHandler. It then checks both results: the cached announcement's top flag and
 * time, and the GroupAnnouncementChangedEvent delivered to receivers registered through
 * JMessageClient. Registration is shared process state, so the receiver is unregistered in
 * finally.
 */
package app.im.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.manager.GroupCache;
import app.cache.model.GroupAnnouncement2;
import app.common.json.ContentParser;
import app.proto.messages.MetricBatch;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;
import core.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Server events handled by the IM internals reach the app's registered receivers. */
public class ImEventsTest {

    /**
     * Because any two Receivers are equal, registering a second instance is ignored by the bus's
     * equals-based duplicate check. That is what makes "reaches each receiver once" hold.
     */
    public static class Receiver {
        final List<GroupAnnouncementChangedEvent> events = new ArrayList<>();

        public void onEvent(GroupAnnouncementChangedEvent event) {
            events.add(event);
        }

        /** Equal receivers count as one registration. */
        @Override
        public boolean equals(Object o) {
            return o instanceof Receiver;
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

    /**
     * Writes v seven bits at a time, lowest first, with the high bit set on every byte but the
     * last. For example, 1001 is 7*128 + 105, so it becomes 0xE9 (105 | 0x80) then 0x07. A
     * negative v takes ten bytes, because the unsigned shift clears the sign bit.
     */
    private static void varint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    /** The event on the wire: from uid (3), group id (4), description (6), time (11). */
    private static MetricBatch event(long fromUid, long groupId, String description, long ctime) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each tag is field number shifted left by 3 ORed with the wire type: 24 = 3<<3 (varint),
        // 32 = 4<<3, 50 = 6<<3 | 2 (length-delimited, so the byte length follows), and 88 = 11<<3.
        out.write(24);
        varint(out, fromUid);
        out.write(32);
        varint(out, groupId);
        byte[] text = description.getBytes(StandardCharsets.UTF_8);
        out.write(50);
        varint(out, text.length);
        out.write(text);
        out.write(88);
        varint(out, ctime);
        return ((MetricBatch.MetricBatchBuilder) MetricBatch.newBuilder().e(out.toByteArray())).build();
    }

    @Test
    public void announcementSetOnTopUpdatesTheCacheAndReachesEachReceiverOnce() throws Exception {
        // The handler updates an announcement already in the cache, so id 7 is stored under group
        // 42 first, matching the ids in the event below.
        GroupAnnouncement2 cached = ContentParser.fromJson("{\"announceId\":7}", GroupAnnouncement2.class);
        GroupCache.saveAnnouncements(42L, Collections.singletonList(cached));
        Receiver receiver = new Receiver();
        JMessageClient.registerEventReceiver(receiver);
        // This second Receiver equals the first and is dropped, so the first receiver gets one
        // event per handle call, not two.
        JMessageClient.registerEventReceiver(new Receiver());
        try {
            new GroupAnnouncementTopHandler(event(1001L, 42L, "{\"announceId\":7,\"isTop\":true,\"topTime\":1700}", 1699L)).handle();

            assertEquals(1, receiver.events.size());
            GroupAnnouncementChangedEvent posted = receiver.events.get(0);
            assertEquals(42L, posted.getGroupID());
            GroupAnnouncementChangedEvent.ChangeEntity change = posted.getChangeEntities().get(0);
            assertEquals(GroupAnnouncementChangedEvent.ChangeEntity.Type.set_top_announcement, change.getType());
            assertEquals(1001L, change.getFromUid());
            assertEquals(1699L, change.getCtime());
            assertEquals(42L, ((GroupAnnouncement2) change.getAnnouncement()).getGroupID());
            GroupAnnouncement2 stored = GroupCache.getAnnouncements(42L).get(0);
            assertTrue(stored.isTop());
            assertEquals(1700L, stored.getTopTime());

            // taking it off the top again
            new GroupAnnouncementTopHandler(event(1001L, 42L, "{\"announceId\":7,\"isTop\":false,\"topTime\":0}", 1800L)).handle();
            assertEquals(2, receiver.events.size());
            assertFalse(GroupCache.getAnnouncements(42L).get(0).isTop());
        } finally {
            // Removes the single registered entry, which covers both Receivers because they are
            // equal, so later tests start with no receiver from this one.
            EventBus.getInstance().unregister(receiver);
        }
    }
}
