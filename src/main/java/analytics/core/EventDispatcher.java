/*
 * A single shared dispatcher: dispatch hands each session event to every registered observer
 * synchronously, on the caller's thread.
 */
package analytics.core;

/**
 * Delivers session events to its registered observers.
 */
public final class EventDispatcher extends DataProvider<SessionEventBase> {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public EventDispatcher() {
        super("EventDispatcher");
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(SessionEventBase event) {
        notifyObservers(event);
    }
}
