package consent;

/**
 * A user's consent, as ConsentProvider stores and publishes it.
 */
public final class ConsentValue {
}
