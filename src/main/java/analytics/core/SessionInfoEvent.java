/*
 * Session event of type DYNAMIC_SESSION_INFO carrying a SessionInfoPayload built from the fixed
 * VERSION string.
 */
package analytics.core;

public final class SessionInfoEvent extends SessionEventBase {

    public static final String VERSION = "14010000";

    public SessionInfoEvent(SessionContext sessionContext) {
        super(sessionContext);
    }

    /**
     * Each call builds a new event and dispatches it at once through the shared EventDispatcher
     * instance.
     */
    public static void register() {
        SessionInfoEvent event = new SessionInfoEvent(new SessionInfoPayload(VERSION));
        EventDispatcher.getInstance().dispatch(event);
    }

    @Override
    public final SessionEventType getEventType() {
        return SessionEventType.DYNAMIC_SESSION_INFO;
    }
}
