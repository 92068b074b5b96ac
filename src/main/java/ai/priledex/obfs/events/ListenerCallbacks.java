package ai.priledex.obfs.events;

/**
 * Paired lifecycle hooks that take no arguments and return nothing.
 */
public interface ListenerCallbacks {
    void onStart();

    void onStop();
}
