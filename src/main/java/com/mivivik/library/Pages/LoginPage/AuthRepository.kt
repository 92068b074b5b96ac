/*
 * Logs a user in with email and password and reports the outcome as an Observable of Boolean. The
 * login URL comes first from the CMS configuration repository, then a blocking HTTP call runs
 * inside Observable.create. A successful response body goes as JSON to the login module's action.
 * True is emitted from that action's callback, false for an unparsable body, and an error for any
 * failed or missing response.
 */
package com.mivivik.library.Pages.LoginPage

import com.mivivik.library.Actions.ActionSendRequest
import com.mivivik.library.Actions.UserLogin
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.DataSources.Schema
import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.WebParams
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class AuthRepository(
    private val cmsConfigurationRepository: CmsConfigurationRepository,
) : BaseRepository() {

    fun login(email: String, password: String, params: WebParams): Observable<Boolean> {
        return cmsConfigurationRepository.getLoginUrl()
            .flatMap { url ->
                Observable.create { emitter: ObservableEmitter<Boolean> ->
                    val module: ActionSendRequest = (Schema.getLoginModule()?.action) as ActionSendRequest
                    val call = UserLogin.login(url, email, password)
                    // Any exception from the blocking call leaves the response null, so it ends in
                    // the error branch below with a null body.
                    val response: Response? = try { FirebasePerfOkHttpClient.execute(call) } catch (th: Throwable){ null }
                    val responseBody = response?.body
                    // Once the subscriber has disposed, the response is closed and nothing is
                    // emitted.
                    if (emitter.isDisposed) { response?.close(); return@create }
                    if (responseBody != null && response?.isSuccessful == true) {
                        try {
                            // onComplete runs as soon as this call returns, so the true value
                            // reaches subscribers only if the callback fires before then.
                            module.login(JSONObject(responseBody.string()), params, true) {
                                emitter.onNext(true)
                            }
                        } catch (e: JSONException) {
                            emitter.onNext(false)
                        }
                    } else emitter.onError(Throwable(RestHelper.prepareErrorToShow(response?.body)))
                    // After onError this call has no effect, because the create emitter ignores
                    // terminal events once one has been delivered.
                    emitter.onComplete()
                }
            }
    }
}
