package ai.priledex.obfs.interceptor

import ai.priledex.obfs.graphql3.SessionDataProvider
import okhttp3.Interceptor

/** Signs the WebSocket upgrade request the same way as the HTTP requests. */
internal class TokenInterceptor(sessionDataProvider: SessionDataProvider) :
    Interceptor by AuthHeaderInterceptor(sessionDataProvider)
