/*
 * The event carrying an app state that AppStateSource publishes.
 */
package analytics.core;

public final class AppStateEvent {
    public final AppState state;

    public AppStateEvent(AppState state) {
        this.state = state;
    }
}
