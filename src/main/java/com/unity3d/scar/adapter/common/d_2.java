package com.unity3d.scar.adapter.common;

/**
 * The error handler that the ad SDK hands the adapter.
 */
public interface d_2 {
    void handleError(b_2 error);
}
