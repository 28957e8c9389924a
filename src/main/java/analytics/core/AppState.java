/*
 * The two states the app can be in: foreground or background.
 */
package analytics.core;

public enum AppState {
    FOREGROUND,
    BACKGROUND
}
