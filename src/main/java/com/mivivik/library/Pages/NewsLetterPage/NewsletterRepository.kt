/*
 * Sends one subscribe request per call and reports the outcome through the callback it is given.
 */
package com.mivivik.library.Pages.NewsLetterPage

import com.mivivik.library.Pages.NewsLetterPage.model.SubscribeToNewsletterRequest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs an address up for the newsletter. The result comes back on the main thread: the server's
 * message on success, the translated API error otherwise.
 */
class NewsletterRepository(private val rest: RestInterface) {

    interface NewsletterSubscribeResult {
        fun onResultNewsletterSubscribe(info: String?)
        fun onErrorNewsletterSubscribe(errorMessage: String?)
    }

    fun subscribeToNewsletter(email: String, result: NewsletterSubscribeResult) {
        rest.subscribeToNewsletter(SubscribeToNewsletterRequest(email)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Success passes the body text, null when there is no body; any non-2xx status
                // goes to the error path with RestHelper's message.
                if (response.isSuccessful) result.onResultNewsletterSubscribe(response.body()?.string())
                else result.onErrorNewsletterSubscribe(RestHelper.prepareErrorToShow(response))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network failures also end in onErrorNewsletterSubscribe, so one of the two
                // callbacks runs per request.
                result.onErrorNewsletterSubscribe(RestHelper.getErrorToShow(t))
            }
        })
    }
}
