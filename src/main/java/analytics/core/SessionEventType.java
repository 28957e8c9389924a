/*
 * The kinds of session event: session id or dynamic session info.
 */
package analytics.core;

public enum SessionEventType {
    SESSION_ID,
    DYNAMIC_SESSION_INFO
}
