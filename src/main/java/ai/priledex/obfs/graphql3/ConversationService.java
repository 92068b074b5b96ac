package ai.priledex.obfs.graphql3;

import ai.priledex.obfs.model.SessionData;
import ai.priledex.obfs.model.SessionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions as seen from Java: each takes a Continuation and returns Object, which
 * is either the result or the suspension marker.
 */
public interface ConversationService {
    /**
     * Resumes with Unit, so the caller gets completion but no value.
     */
    Object sendEvent(SessionState sessionState, Continuation<? super Unit> continuation);
    Object fetchProfile(Continuation<? super SessionData> continuation);
    Object fetchConfig(Continuation<? super SessionData> continuation);
}
