/*
 * Holds the conversation's message list in one StateFlow and carries out the SessionStore
 * operations on it. Each suspend operation runs inside runLocked: it copies the current list,
 * changes the copy, and publishes it through emitMessages as a new ConversationState, so
 * collectors of stateFlow see each change as one whole list. Messages are looked up by key,
 * falling back to defaultKey, or by fileId for downloads. If a lookup finds nothing or a cast
 * fails, the error is caught and logged, and the state stays as it was. Four operations hand their
 * work to separate classes that receive this repository and run as the locked block.
 */
package ai.priledex.messages

import ai.priledex.PriledexLogger
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.messaging.withStatus
import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Message.TypingOn as MessageTyping
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.storage.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MessageRepository(private val dispatchersProvider: DispatcherProvider) : SessionStore {
    private val messageState: MutableStateFlow<ConversationState> = MutableStateFlow(ConversationState.initial())
    /**
     * This is the same instance as messageState, so every emission below reaches SessionStore
     * observers.
     */
    override val stateFlow: MutableStateFlow<ConversationState> = messageState
    /**
     * Guards all read-copy-emit sequences so that two updates cannot both start from the same old
     * list and overwrite each other.
     */
    private val mutex = Mutex()

    fun getCurrentState(): ConversationState = messageState.value

    fun emitMessages(messages: List<Message>, scroll: Boolean?) {
        runCatching {
            // A null scroll carries over the current value, so a previous true stays true. Within
            // this class only replaceItems passes a value.
            val newState = ConversationState(messages = messages, scroll = scroll ?: getCurrentState().scroll)
            // Assigns the value directly and takes no mutex. The locked methods call this as their
            // final step.
            messageState.value = newState
        }.onFailure {
            PriledexLogger.d("emitNewMessages failed")
        }
    }

    /**
     * Holds the mutex across the switch to dispatchersProvider.io, so only one block runs at a
     * time. Kotlin's Mutex is not reentrant, so a block that calls runLocked again would suspend
     * forever.
     */
    suspend fun <T> runLocked(block: suspend () -> T): T {
        mutex.withLock {
            return withContext(dispatchersProvider.io) {
                block()
            }
        }
    }

    override suspend fun removeItem(key: String) {
        runLocked {
            runCatching {
                // Toggles the matching message and closes every other open one. For example, with
                // [A(closed), B(open)] and key A, the result is [A(open), B(closed)]. With key B,
                // both end up closed.
                val temp = getCurrentState().messages.map {
                    if ((it.key ?: it.defaultKey) == key) {
                        it.withDetailsVisible(!it.showDetails)
                    } else {
                        if (it.showDetails) {
                            it.withDetailsVisible(false)
                        } else {
                            it
                        }
                    }
                }
                emitMessages(temp, null)
            }.onFailure {
                PriledexLogger.d("changeDetailsVisibility failed")
            }
        }
    }

    override suspend fun updateTimestamp(fileId: String, newAction: Message.File) {
        runLocked {
            runCatching {
                val messages = getMessages().toMutableList()
                // first throws when no message matches. runCatching catches it, the failure is
                // logged, and nothing is emitted.
                val (index, message) = messages.withIndex()
                    .first { (it.value.key ?: it.value.defaultKey) == fileId }

                // A match that is not a Message.File throws ClassCastException and is handled the
                // same way.
                val temp = message as Message.File

                // The local key, detail visibility, file name and local copy are kept from the
                // existing message, and the rest comes from newAction. The download status is
                // always forced to DOWNLOAD_COMPLETED.
                val updatedButton = newAction.copy(
                    key = temp.key,
                    showDetails = temp.showDetails,
                    fileName = temp.fileName,
                    contentUri = temp.contentUri,
                    downloadStatus = DownloadState.DOWNLOAD_COMPLETED
                )
                // The message is replaced in place, so its position in the list stays the same.
                messages[index] = updatedButton
                // A history page loaded while the file was sent may show the server's copy already.
                messages.removeAll { it !== updatedButton && it.id == updatedButton.id }
                // Only the list changes. The current scroll value is kept.
                emitMessagesStatic(messages)
            }.onFailure {
                PriledexLogger.d("Could not update file after successful upload. messageId: $fileId")
            }
        }
    }

    override suspend fun addContent(messageId: String, status: DownloadState, data: ContentUri) {
        runLocked {
            runCatching {
                val messages = getMessages().toMutableList()
                // The first file with that fileId wins. Later files with the same fileId are left
                // untouched.
                val (index, message) = messages.withIndex()
                    .first {
                        // Matches by fileId rather than key, and only on Message.File items.
                        it.value is Message.File &&
                            (it.value as Message.File).fileId == messageId
                    }

                // Only contentUri and downloadStatus change, and every other field of the stored
                // file stays. The status is taken as given, so it can also be a failed or
                // in-progress value.
                val updatedAction = (message as Message.File).copy(
                    contentUri = data,
                    downloadStatus = status
                )

                messages[index] = updatedAction
                emitMessagesStatic(messages)
            }.onFailure {
                PriledexLogger.d("Could not change file download status. fileId: $messageId")
            }
        }
    }

    override suspend fun saveItem(item: Message) {
        runLocked {
            runCatching {
                val messages = getCurrentState().messages.toMutableList()

                // Appending goes through insertMessage, so a trailing typing indicator is replaced
                // rather than left behind the new message.
                insertMessage(messages, item)
                emitMessages(messages, null)
            }.onFailure {
                PriledexLogger.d("addMessageOnStart failed")
            }
        }
    }

    override suspend fun updateStatus(fileId: String, status: Message.ButtonReply) {
        runLocked {
            runCatching {
                val messages = getMessages().toMutableList()
                val (index, message) = messages.withIndex().first { (it.value.key ?: it.value.defaultKey) == fileId }

                val temp = message as Message.ButtonReply
                // The existing local key and detail visibility carry over. Everything else comes
                // from the new status.
                val updatedButton = status.copy(key = temp.key, showDetails = temp.showDetails)
                // The match must be a Message.ButtonReply, otherwise the cast above fails and the
                // list stays unchanged.
                messages[index] = updatedButton
                // A history page loaded while the reply was sent may show the server's copy already.
                messages.removeAll { it !== updatedButton && it.id == updatedButton.id }
                emitMessagesStatic(messages)
            }.onFailure {
                PriledexLogger.d("Could not update button after successful upload. messageId: $fileId")
            }
        }
    }

    override suspend fun updateProgress(messageId: String, text: Message.Text) {
        runLocked {
            runCatching {
                val messages = getMessages().toMutableList()
                // Matching uses key, falling back to defaultKey, just like the button and file
                // updates.
                val (index, message) = messages.withIndex().first { (it.value.key ?: it.value.defaultKey) == messageId }

                val temp = message as Message.Text
                // The existing local key and detail visibility carry over from the stored message.
                val updatedText = text.copy(key = temp.key, showDetails = temp.showDetails)
                messages[index] = updatedText
                // A history page loaded while the text was sent may show the server's copy already.
                messages.removeAll { it !== updatedText && it.id == updatedText.id }
                emitMessagesStatic(messages)
            }.onFailure {
                PriledexLogger.d("Could not update text after successful upload. messageId: $messageId")
            }
        }
    }

    override suspend fun deleteItem(messageId: String) {
        runLocked {
            runCatching {
                val messages = getCurrentState().messages.toMutableList()
                val (index, _) = messages.withIndex().first { (it.value.key ?: it.value.defaultKey) == messageId }

                // Only the status of the matched message changes, and its index is kept. With no
                // match, first throws and nothing is emitted.
                messages[index] = messages[index].withStatus(MessageStatus.ERROR)
                emitMessagesStatic(messages)
            }.onFailure {
                PriledexLogger.d("Could not update message status. messageId: $messageId")
            }
        }
    }

    override suspend fun sortItems(messages: List<Message>): List<Message> {
        // The SortItems instance runs as the locked block on the io dispatcher, and its result is
        // returned as is.
        return runLocked(SortItems(this, messages))
    }

    override suspend fun currentItem(): Message? {
        return runLocked {
            runCatching {
                // Typing indicators are skipped, as are drafts: messages whose id is still their
                // local key. Returns null when nothing matches or the search fails.
                getCurrentState().messages.filter { it !is MessageTyping }.findLast {
                    // For [A(key null), B(id k1, key k1), Typing], the result is A: the typing
                    // indicator is filtered out and B still has its local key as its id.
                    it.key == null || it.id != it.key
                }
            }.getOrElse {
                PriledexLogger.d("Could not find newest not draft message")
                null
            }
        }
    }

    override suspend fun clearAll() {
        runLocked {
            runCatching {
                val messages = getCurrentState().messages.toMutableList()

                // Only a typing indicator in the last position is removed. Indicators earlier in
                // the list are kept.
                if (messages.lastOrNull() is MessageTyping) {
                    messages.removeAt(messages.lastIndex)
                }
                emitMessages(messages, null)
            }.onFailure {
                PriledexLogger.d("removeTypingOnIfNeeded failed")
            }
        }
    }

    override suspend fun replaceItems(items: List<Message>, scroll: Boolean) {
        runLocked {
            runCatching {
                val messages = getCurrentState().messages.toMutableList()
                // The items go in front of the existing list, in their given order: [C, D] plus
                // [A, B] becomes [A, B, C, D]. Duplicates are not checked.
                messages.addAll(0, items)
                emitMessages(messages, scroll)
            }.onFailure {
                PriledexLogger.d("addMessagesToTheBack failed")
            }
        }
    }

    override suspend fun loadItemById(key: String): Message? {
        // The FindFileMessage result, possibly null, is returned from the locked block.
        return runLocked(FindFileMessage(this, key))
    }

    override suspend fun attachKey(messageId: String) {
        runLocked(MoveToNewestAndSetUploading(this, messageId))
    }

    /**
     * The return type and value come from whatever FindFileMessage's sibling FindMessageById
     * returns when run locked.
     */
    override suspend fun detachKey(messageId: String) = runLocked(FindMessageById(this, messageId))

    /**
     * Reads the current value without taking the mutex. The update methods call it while they
     * already hold the lock.
     */
    internal fun getMessages(): List<Message> {
        return getCurrentState().messages
    }

    internal fun emitMessagesStatic(messages: List<Message>) {
        // Always passes a null scroll, so the existing scroll value survives.
        emitMessages(messages, null)
    }

    // Keeps at most one typing indicator, always at the end of the list.
    internal fun insertMessage(
        messages: MutableList<Message>,
        newItem: Message
    ) {
        val isNewTyping = newItem is MessageTyping
        // On an empty list lastIndex is -1, so getOrNull returns null and the check is false.
        val isLatestTyping = messages.getOrNull(messages.lastIndex) is MessageTyping

        // With [X, Typing] plus a new Typing, nothing changes. With [X, Typing] plus Text T, the
        // result is [X, T]. With [X] plus Typing, the result is [X, Typing].
        if (!isNewTyping || !isLatestTyping) {
            if (messages.getOrNull(messages.lastIndex) is MessageTyping) {
                messages.removeAt(messages.lastIndex)
            }
            messages.add(newItem)
        }
    }

}
