/*
 * Turns a stream of Retrofit responses into a stream of bodies. Any transport error,
 * non-successful status or missing body ends the stream with an ApiException whose message comes
 * from RestHelper.prepareErrorToShow. The member form, under the JVM name handleResponseOf,
 * exposes the same conversion as an ordinary method.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Rest.ApiException
import com.mivivik.library.Rest.RestHelper

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response

abstract class BaseRepository {

    fun <T> Observable<Response<T>>.handleResponse(): Observable<T> =
    onErrorReturn { getResponseOnError(it) }.flatMap {
        val body = it.body()
        if (it.isSuccessful && body != null) {
            Observable.just(body)
        } else {
            Observable.error(ApiException(RestHelper.prepareErrorToShow(it)))
        }
    }

    @JvmName("handleResponseOf")
    fun <T> handleResponse(observable: Observable<Response<T>>): Observable<T> = observable.handleResponse()

    // Wraps a transport error in a 500 response so it goes through the same error path
    private fun <T> getResponseOnError(throwable: Throwable): Response<T> = Response.error(
        500,
        ResponseBody.create(null, throwable.toString())
    )

}
