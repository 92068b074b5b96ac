package ai.priledex

/**
 * Lets the host app open a url itself; returning false leaves it to the sdk.
 */
fun interface PriledexUrlHandler {
    fun handleUrl(url: String, source: PriledexUrlActionSource): Boolean
}
