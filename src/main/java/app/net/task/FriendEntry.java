/*
 * One friend's profile; ConfigGate.EntryComparator sorts entries by it.
 */
package app.net.task;

import app.cache.model.UserTargetInfo;

/** One entry of the friend-list reply: the friend's profile. */
public class FriendEntry {
    public UserTargetInfo user;
}
