package com.unity3d.scar.adapter.common;

/**
 * The error handler that the ad SDK hands the adapter.
 */
public interface AdsErrorHandler {
    void handleError(GMAAdsError error);
}
