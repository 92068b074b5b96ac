/*
 * Lifecycle hooks in which start and stop only forward to onStart and onStop.
 */
package ai.priledex.obfs.events;

public interface ListenerCallbacks {
    void onStart();

    void onStop();

    default void start() {
        onStart();
    }

    default void stop() {
        onStop();
    }
}
