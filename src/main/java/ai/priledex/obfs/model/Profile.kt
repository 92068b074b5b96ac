package ai.priledex.obfs.model

/** The chat widget's configuration as the server gives it. */
data class Profile(val whitelabel: Boolean, val widgetStatus: ChannelState) {
    /** The widget's state as the chat screen reads it. */
    val status: ServiceStatus get() = ServiceStatus.valueOf(widgetStatus.name)

    /** The chat screen reads the white-label flag under this name: a white-label widget hides the logo. */
    val isConnected: Boolean get() = whitelabel
}
