package analytics.core;

/**
 * What a session event carries.
 */
public interface SessionContext {
}
