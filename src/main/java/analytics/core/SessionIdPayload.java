/*
 * An immutable session payload: the session's id, its start count and start time, and a sampling
 * flag kept as an int.
 */
package analytics.core;

public final class SessionIdPayload implements SessionContext {
    public final long sessionId;

    public final long startCount;

    public final long startTime;

    public final int isSampled;

    public SessionIdPayload(long sessionId, long startCount, long startTime, int isSampled) {
        this.sessionId = sessionId;
        this.startCount = startCount;
        this.startTime = startTime;
        this.isSampled = isSampled;
    }
}
