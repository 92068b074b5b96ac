package ai.priledex.obfs.interceptor

import ai.priledex.obfs.graphql3.ConversationService
import okhttp3.Interceptor

/** Signs the WebSocket upgrade request the same way as the HTTP requests. */
internal class TokenInterceptor(sessionDataProvider: ConversationService) :
    Interceptor by AuthHeaderInterceptor(sessionDataProvider)
