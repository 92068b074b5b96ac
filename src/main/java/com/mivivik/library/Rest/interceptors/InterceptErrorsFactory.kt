package com.mivivik.library.Rest.interceptors

import com.google.gson.JsonParseException
import com.mivivik.library.Rest.ApiException
import com.mivivik.library.Rest.RestHelper
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the Gson converter: a successful answer whose body does not fit the expected model (for
 * example the API's error JSON sent with HTTP 200) reaches the caller as an ApiException carrying
 * the translated error text (RestHelper), not as a Gson parse error.
 */
class InterceptErrorsFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            val contentType = body.contentType()
            val text = body.use { it.string() }
            try {
                converter.convert(text.toResponseBody(contentType))
            } catch (e: JsonParseException) {
                throw ApiException(RestHelper.prepareErrorToShow(text))
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? =
        delegate.stringConverter(type, annotations, retrofit)
}
