/*
 * Applies an announcement top-state change carried by an event. The label text is parsed into an
 * announcement, its top flag and top time are written to GroupCache, and a one-entry
 * set_top_announcement change is posted on the event bus.
 */
package app.im.handler;

import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;

import app.cache.model.GroupAnnouncement2;
import app.proto.messages.MetricBatch;
import app.cache.manager.GroupCache;
import core.event.EventBus;
import app.common.json.ContentParser;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementTopHandler extends EventHandler
{
    public GroupAnnouncementTopHandler(final MetricBatch event) {
        super(event);
    }
    
    @Override
    public final void handleEvent(final List<String> list) {
        final GroupAnnouncement2 groupAnnouncement2;
        // The JSON comes from the label's h() text. The event's getDuration value then overrides
        // any group id in it, so the cache update and the posted event use the same group.
        groupAnnouncement2 = ContentParser.fromJson(this.event.getLabel().h(), GroupAnnouncement2.class);
        groupAnnouncement2.setGroupID(this.event.getDuration());
        GroupCache.getInstance();
        GroupCache.updateAnnouncementTop(groupAnnouncement2.getGroupID(), groupAnnouncement2.getAnnounceID(), groupAnnouncement2.isTop(), groupAnnouncement2.getTopTime());
        final List<GroupAnnouncementChangedEvent.ChangeEntity> changes;
        changes = new ArrayList<>();
        // getEndTime and getMinTime of the event fill the change entity's first and last
        // arguments.
        changes.add(new GroupAnnouncementChangedEvent.ChangeEntity(this.event.getEndTime(), GroupAnnouncementChangedEvent.ChangeEntity.Type.set_top_announcement, groupAnnouncement2, this.event.getMinTime()));
        final GroupAnnouncementChangedEvent groupAnnouncementChangedEvent = new GroupAnnouncementChangedEvent(this.event.getDuration(), changes);
        EventBus.getInstance().post(groupAnnouncementChangedEvent);
    }
}
