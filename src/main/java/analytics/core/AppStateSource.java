package analytics.core;

/**
 * Publishes the app's going to the foreground or the background.
 */
public class AppStateSource extends DataProvider<AppStateEvent> {
    public AppStateSource() {
        super("AppStateSource");
    }
}
