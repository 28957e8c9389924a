/*
 * Callback a loader invokes once its ad has finished loading.
 */
package adrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
