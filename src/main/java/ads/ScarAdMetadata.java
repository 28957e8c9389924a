package ads;

/**
 * One ad to load: its placement, the query it answers and the ad string that is loaded.
 */
public class ScarAdMetadata {
    public final String placementId;
    public final String queryId;
    public final String adString;

    public ScarAdMetadata(String placementId, String queryId, String adString) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getQueryId() {
        return queryId;
    }

    /** Loaded ads are kept under this key: the placement id. */
    public String getKey() {
        return placementId;
    }

    public String getAdString() {
        return adString;
    }
}
