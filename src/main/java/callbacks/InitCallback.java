/*
 * Initialization outcome callback; implementers may skip onInitFailed, which defaults to nothing.
 */
package callbacks;

public interface InitCallback {
    void onInitSuccess();

    default void onInitFailed() {
    }
}
