package ai.priledex.obfs.interceptor

import ai.priledex.obfs.graphql3.SessionDataProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request with the session's token, signing in first when there is no session yet. */
internal class AuthHeaderInterceptor(private val sessionDataProvider: SessionDataProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { sessionDataProvider.fetchProfile() }.authToken
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
