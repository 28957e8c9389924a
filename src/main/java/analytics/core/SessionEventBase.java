/*
 * A session event: its payload, plus a type that each subclass names so observers can tell events
 * apart.
 */
package analytics.core;

public abstract class SessionEventBase {
    public final SessionContext sessionContext;

    public SessionEventBase(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public abstract SessionEventType getEventType();
}
