package app.policy;

/**
 * Decides whether the user sees no ads.
 */
public interface AdPolicy {
    boolean isAdFree();
}
