/*
 * A user's CCPA choice, opted out or not, held as one immutable value.
 */
package analytics.core;

public final class CcpaConsent {
    public enum CcpaConsentValue {
        OPTED_OUT,
        NOT_OPTED_OUT
    }

    public final CcpaConsentValue value;

    public CcpaConsent(CcpaConsentValue value) {
        this.value = value;
    }
}
