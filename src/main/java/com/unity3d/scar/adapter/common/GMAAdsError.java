/*
 * Wraps each adapter failure as an AdsError whose domain is "GMA", holding a GMAEvent code, a
 * details message and arguments. The factory methods build one kind each. Those tied to an ad pass
 * the placement id, the query id and then the details as arguments, so the details text appears
 * both as the message and as the last argument. Callers hand the result to
 * AdsErrorHandler.handleError, as ScarAdapterBase.show does with noAdError.
 */
package com.unity3d.scar.adapter.common;

import ads.ScarAdMetadata;

/**
 * Defines utility methods to convert adDetails and errors into GMA SCAR compatible error codes.
 */

public class GMAAdsError extends AdsError {
    /**
     * With this overload the details field is left null.
     */
    public GMAAdsError(GMAEvent code, Object... args) {
        super(code, null, args);
    }

    public GMAAdsError(GMAEvent code, String details, Object... args) {
        super(code, details, args);
    }

    /**
     * For example, placement "p1" gives the details "Cannot show ad that is not loaded for
     * placement p1" and the args {"p1", its query id, that text}.
     */
    public static GMAAdsError adNotLoadedError(ScarAdMetadata adRequest) {
        String details =
                String.format("Cannot show ad that is not loaded for placement %s", adRequest.getPlacementId());
        return new GMAAdsError(
                GMAEvent.AD_NOT_LOADED_ERROR, details, adRequest.getPlacementId(), adRequest.getQueryId(), details);
    }

    public static GMAAdsError scarUnsupportedError(String details) {
        return new GMAAdsError(GMAEvent.SCAR_UNSUPPORTED, details);
    }

    /**
     * Reads both ids from adRequest, so a null adRequest throws NullPointerException here.
     */
    public static GMAAdsError internalLoadError(ScarAdMetadata adRequest, String details) {
        return new GMAAdsError(
                GMAEvent.INTERNAL_LOAD_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    public static GMAAdsError internalShowError(ScarAdMetadata adRequest, String details) {
        return new GMAAdsError(
                GMAEvent.INTERNAL_SHOW_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    /**
     * The details are passed twice, once as the message and once as the only argument.
     */
    public static GMAAdsError internalSignalsError(String details) {
        return new GMAAdsError(GMAEvent.INTERNAL_SIGNALS_ERROR, details, details);
    }

    /**
     * Takes the ids directly, for callers that have no ScarAdMetadata, such as
     * ScarAdapterBase.show.
     */
    public static GMAAdsError noAdError(String placementId, String queryId, String details) {
        return new GMAAdsError(GMAEvent.NO_AD_ERROR, details, placementId, queryId, details);
    }

    /**
     * The message names only the placement, though both ids go into the args.
     */
    public static GMAAdsError queryNotFoundError(ScarAdMetadata adRequest) {
        String details =
                String.format("Missing queryInfoMetadata for ad %s", adRequest.getPlacementId());
        return new GMAAdsError(
                GMAEvent.QUERY_NOT_FOUND_ERROR,
                details,
                adRequest.getPlacementId(),
                adRequest.getQueryId(),
                details);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
