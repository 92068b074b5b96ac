package ai.priledex.view

/**
 * Told whether an image is loading.
 */
interface LoadingCallback : (Boolean) -> Unit
