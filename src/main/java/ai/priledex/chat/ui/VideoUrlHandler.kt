/*
 * Passes a video URL from a chat message to the view model as a VideoApp event. trySend never
 * suspends, so an event the channel can't take is not delivered.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.model2.ChatItem.ChatMessage

class VideoUrlHandler(private val fragment: ChatFragment) : (ChatMessage, String) -> Unit {
    override fun invoke(message: ChatMessage, videoUrl: String) {
        with(fragment.viewModel) {
            chatEvents.trySend(ChatViewModel.ChatEvent.VideoApp(videoUrl))
        }
    }
}
