/*
 * A session payload holding only a version string.
 */
package analytics.core;

public final class SessionInfoPayload implements SessionContext {
    public final String version;

    public SessionInfoPayload(String version) {
        this.version = version;
    }
}
