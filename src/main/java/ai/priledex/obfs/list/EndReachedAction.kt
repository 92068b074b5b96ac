package ai.priledex.obfs.list

/**
 * Run when the chat list reaches its end.
 */
interface EndReachedAction : () -> Unit
