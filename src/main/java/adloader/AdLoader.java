package adloader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adconfig.AdConfig;

/**
 * Builds the requests of the adapter's ad unit and keeps the query generated for each
 * placement, which a load needs.
 */
public class AdLoader {
    public final AdConfig config;
    public final Map<String, QueryInfo> queryInfos = new ConcurrentHashMap<>();

    public AdLoader(AdConfig config) {
        this.config = config;
    }

    public AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }
}
