/*
 * Supplies the kotlinx.coroutines I/O and main dispatchers, reading each once in the constructor.
 */
package ai.priledex.obfs.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {

    public final CoroutineDispatcher io;
    public final MainCoroutineDispatcher main;

    @Override
    public final MainCoroutineDispatcher getMain() {
        return main;
    }

    @Override
    public final CoroutineDispatcher getIo() {
        return io;
    }

    /**
     * The fields are final and set only here, so each getter returns the same dispatcher for the
     * life of the instance.
     */
    public DefaultDispatcherProvider() {
        io = Dispatchers.getIO();
        main = Dispatchers.getMain();
        Dispatchers.getDefault();
    }
}
