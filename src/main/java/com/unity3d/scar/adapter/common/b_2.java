package com.unity3d.scar.adapter.common;

import ads.AdRequest2;

/**
 * Defines utility methods to convert adDetails and errors into GMA SCAR compatible error codes.
 */

public class b_2 extends l_2 {
    /**
     * Arguments go to the parent unchanged; the factories below pass placement id, query id, then
     * details.
     */
    public b_2(c_2 code, Object... args) {
        super(code, null, args);
    }

    public b_2(c_2 code, String details, Object... args) {
        super(code, details, args);
    }

    public static b_2 a(AdRequest2 adRequest) {
        String details =
                String.format("Cannot show ad that is not loaded for placement %s", adRequest.getPlacementId());
        // The details text is both the message and the last argument.
        return new b_2(
                c_2.AD_NOT_LOADED_ERROR, details, adRequest.getPlacementId(), adRequest.getQueryId(), details);
    }

    public static b_2 b(String details) {
        return new b_2(c_2.SCAR_UNSUPPORTED, details);
    }

    public static b_2 c(AdRequest2 adRequest, String details) {
        return new b_2(
                c_2.INTERNAL_LOAD_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    public static b_2 d(AdRequest2 adRequest, String details) {
        return new b_2(
                c_2.INTERNAL_SHOW_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    /**
     * Signal errors carry no placement or query id, only the details.
     */
    public static b_2 e(String details) {
        return new b_2(c_2.INTERNAL_SIGNALS_ERROR, details, details);
    }

    public static b_2 f(String placementId, String queryId, String details) {
        return new b_2(c_2.NO_AD_ERROR, details, placementId, queryId, details);
    }

    public static b_2 g(AdRequest2 adRequest) {
        String details =
                String.format("Missing queryInfoMetadata for ad %s", adRequest.getPlacementId());
        return new b_2(
                c_2.QUERY_NOT_FOUND_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    @Override
    public String getDomain() {
        // Every error built by this class reports the "GMA" domain.
        return "GMA";
    }
}
