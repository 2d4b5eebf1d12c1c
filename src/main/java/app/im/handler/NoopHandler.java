/*
 * Accepts an event and performs no work when its handle method runs.
 */
package app.im.handler;

import app.proto.messages.MetricBatch;

public final class NoopHandler extends ActionHandler
{
    public NoopHandler(final MetricBatch event) {
        super(event);
    }
    
    @Override
    public final void handle() {
    }
}
