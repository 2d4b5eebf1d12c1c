/*
 * Base for handlers that act on one MetricBatch; subclasses read event inside handle().
 */
package app.im.handler;

import app.proto.messages.MetricBatch;

/** Handler of a server event that only triggers an action. */
public abstract class ActionHandler {
    protected final MetricBatch event;

    public ActionHandler(MetricBatch event) {
        this.event = event;
    }

    public abstract void handle();
}
