/*
 * Keeps the latest consent value in a public field and pushes each new value, null included, to
 * registered observers.
 */
package analytics.core;

import consent.ConsentValue;

public final class ConsentProvider extends DataProvider<ConsentValue> {

    public ConsentValue consent = null;

    public ConsentProvider() {
        super("ConsentProvider");
    }

    public final void setConsent(ConsentValue consent) {
        this.consent = consent;
        notifyObservers(consent);
    }
}
