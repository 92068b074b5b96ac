/*
 * Declares the I/O and main coroutine dispatchers. Every default method is an alias that forwards
 * to one of the two abstract getters, so implementers supply only those two.
 */
package ai.priledex.obfs.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public interface DispatcherProvider {

  CoroutineDispatcher getIo();

  MainCoroutineDispatcher getMain();

  default CoroutineDispatcher getIoDispatcher() {
    return getIo();
  }

  default MainCoroutineDispatcher getMainDispatcher() {
    return getMain();
  }

  /** The dispatcher for storage work: the I/O one. */
  default CoroutineDispatcher dispatcher() {
    return getIo();
  }
}
