/*
 * Turns a do-not-sell flag into a CCPA consent pushed to observers: true becomes OPTED_OUT, false
 * NOT_OPTED_OUT.
 */
package analytics.core;

public final class CcpaProvider extends DataProvider<CcpaConsent> {
    public CcpaProvider() {
        super("CcpaProvider");
    }

    public final void setDoNotSell(boolean doNotSell) {
        notifyObservers(new CcpaConsent(doNotSell ? CcpaConsent.CcpaConsentValue.OPTED_OUT : CcpaConsent.CcpaConsentValue.NOT_OPTED_OUT));
    }
}
