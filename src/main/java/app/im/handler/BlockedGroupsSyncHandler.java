/*
 * Handles its action by requesting the blocked groups list from JMessageClient, passing null as
 * the only argument.
 */
package app.im.handler;

import cn.jpush.im.android.api.JMessageClient;

import app.proto.messages.MetricBatch;

public class BlockedGroupsSyncHandler extends ActionHandler
{
    public BlockedGroupsSyncHandler(final MetricBatch event) {
        super(event);
    }
    
    @Override
    public final void handle() {
        JMessageClient.getBlockedGroupsList(null);
    }
}
