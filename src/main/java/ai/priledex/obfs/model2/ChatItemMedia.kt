package ai.priledex.obfs.model2

// The base constructor receives the url but does not store it; subclasses expose it.
sealed class ChatItemMedia(url: String) {
    /**
     * Each subtype's url is a data-class property, so it takes part in equality.
     */
    internal abstract val url: String

    internal data class Image(override val url: String) : ChatItemMedia(url)

    internal data class Video(override val url: String) : ChatItemMedia(url)
}
