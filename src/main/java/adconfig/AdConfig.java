/*
 * Holds the ad unit id that the ad loaders request ads for.
 */
package adconfig;

public class AdConfig {
    public final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
