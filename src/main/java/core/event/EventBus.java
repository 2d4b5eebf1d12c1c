/*
 * Keeps one process-wide list of receivers and delivers each posted event by reflection to their
 * public one-argument onEvent methods. register and unregister change the list under the instance
 * lock. post copies the list under that lock and then calls handlers outside it, on the caller's
 * thread. A handler may therefore register or unregister while an event is being delivered, and
 * the change takes effect from the next post. getInstance and getDefault return the same object.
 */
package core.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The IM side's event bus. Receivers are registered once (a receiver equal to one already
 * registered is ignored); a posted event reaches every public {@code onEvent(X)} of a receiver
 * whose parameter type accepts it, on the posting thread.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * Guarded by this instance's lock. Duplicates are judged with equals, so two distinct objects
     * that compare equal count as one receiver.
     */
    private final List<Object> receivers = new ArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public synchronized void register(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<Object> targets;
        // The copy lets handlers change the registration list during delivery without a
        // ConcurrentModificationException, and keeps the lock released while user code runs.
        synchronized (this) {
            targets = new ArrayList<>(receivers);
        }
        for (Object receiver : targets) {
            // getMethods returns public methods, including inherited ones. There is no break after
            // a match, so a receiver with several onEvent overloads that accept the event, such as
            // onEvent(Object) and onEvent(String) for a String, has each of them called.
            for (Method m : receiver.getClass().getMethods()) {
                if (m.getName().equals("onEvent") && m.getParameterCount() == 1
                        && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // The handler's own exception is rethrown unwrapped when it is unchecked,
                        // so callers see the original type. The first exception stops delivery to
                        // any remaining methods and receivers.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        }
    }
}
