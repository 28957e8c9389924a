/*
 * Session event of type SESSION_ID; create packs the session id, start count, start time and
 * sampled flag into a SessionIdPayload and wraps it.
 */
package analytics.core;

public final class SessionIdEvent extends SessionEventBase {

    public SessionIdEvent(SessionContext sessionContext) {
        super(sessionContext);
    }

    public static SessionIdEvent create(long sessionId, long startCount, long startTime, int isSampled) {
        SessionIdPayload payload = new SessionIdPayload(sessionId, startCount, startTime, isSampled);
        return new SessionIdEvent(payload);
    }

    @Override
    public final SessionEventType getEventType() {
        return SessionEventType.SESSION_ID;
    }
}
