package analytics.core;

import consent.ConsentValue;

public final class ConsentProvider extends DataProvider<ConsentValue> {

    public ConsentValue consent = null;

    public ConsentProvider() {
        super("ConsentProvider");
    }

    public final void setConsent(ConsentValue consent2) {
        // Stored before notifying, so observers reading the field see the new value.
        consent = consent2;
        notifyObservers(consent2);
    }
}
