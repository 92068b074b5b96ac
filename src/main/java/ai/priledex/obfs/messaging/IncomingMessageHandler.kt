/*
 * Resets the controller's typing indicator for every incoming message. Only for TypingOn does it
 * then pass the indicator and a TypingTimeout to ChannelFlows.launch, and after that it saves the
 * message to the store on the provider's dispatcher.
 */
package ai.priledex.obfs.messaging

import ai.priledex.obfs.util.ChannelFlows
import ai.priledex.obfs.model.Message
import kotlinx.coroutines.withContext

class IncomingMessageHandler(private val controller: ChatController) : suspend (Message) -> Unit {

    override suspend fun invoke(message: Message) {
        controller.typingIndicator.reset()
        if (message is Message.TypingOn) {
            ChannelFlows.launch(controller.typingIndicator, TypingTimeout(controller))
        }
        withContext(controller.dispatcherProvider.dispatcher()) {
            controller.store.saveItem(message)
        }
    }
}
