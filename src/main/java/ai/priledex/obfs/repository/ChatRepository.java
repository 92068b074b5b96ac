package ai.priledex.obfs.repository;

import ai.priledex.obfs.model.ChatMessage;
import ai.priledex.obfs.model.ChatStatus;
import ai.priledex.obfs.model.ChatThread;
import ai.priledex.obfs.model.ContentUri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Each returned Object is either the
 * result or the suspension marker.
 */
public interface ChatRepository {

    Flow<ChatMessage> getMessages();

    Object sendMessage(ContentUri content, Continuation<? super Unit> continuation);

    Object editMessage(String messageId, ContentUri newContent, Continuation<? super Unit> continuation);

    Object sendReply(
            String parentMessageId, String content, Continuation<? super Unit> continuation);

    Object deleteMessage(String messageId, Continuation<? super Unit> continuation);

    Object markAsRead(String threadId, Continuation<? super Unit> continuation);

    Object fetchStatus(String threadId, Continuation<? super ChatStatus> continuation);

    Object fetchThread(String threadId, Continuation<? super ChatThread> continuation);

    /**
     * Hands out the mutable flow, so holders can also set its value.
     */
    MutableStateFlow getConnectionState();

    void connect();

    void disconnect();

    void clearCache();

    void setPollInterval(long intervalMs);

    Object deleteThread(String threadId, Continuation<? super Unit> continuation);

    Object archiveThread(String threadId, Continuation<? super Unit> continuation);

    Object blockUser(String threadId, Continuation<? super Unit> continuation);
}
