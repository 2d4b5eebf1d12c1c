/*
 * Turns a MetricBatch's sample ids into user names through the user cache, then hands the list to
 * the subclass's handleEvent. handle is final, so every subclass gets the same lookup.
 */
package app.im.handler;

import app.cache.manager.UserInfoManager;
import app.cache.model.UserTargetInfo;
import app.proto.messages.MetricBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler of a server event about users: handle() looks up the names of the event's target
 * users (their uid where the cache has none) and passes them to handleEvent.
 */
public abstract class EventHandler {
    protected final MetricBatch event;

    public EventHandler(MetricBatch event) {
        this.event = event;
    }

    public final void handle() {
        List<String> names = new ArrayList<>();
        for (Long uid : event.getSampleIdsList()) {
            UserTargetInfo user = UserInfoManager.getInstance().getUser(uid);
            // A uid with no cached user, or a user with no name, becomes its number as text (42
            // gives "42"), so there is one name per id, in order.
            names.add(user != null && user.getUserName() != null ? user.getUserName() : String.valueOf(uid));
        }
        handleEvent(names);
    }

    public abstract void handleEvent(List<String> userNames);
}
