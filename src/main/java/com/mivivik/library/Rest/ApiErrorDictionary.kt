/*
 * Turns an API error into user-facing text. At construction, translations are indexed into a map
 * keyed by code and service name. translate prefers the error's validation messages, joining each
 * one's matching translation. Otherwise it uses the code and service entry in the map. It returns
 * the fallback string whenever nothing matches or the result is blank.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Actions.internal.ApiError
import com.mivivik.library.Models.ApiErrorTranslation
import com.mivivik.library.Models.KeyValue

class ApiErrorDictionary(
    private val translationFallback: String,
    val translations: List<ApiErrorTranslation>
) {

    /**
     * If two translations share a code and service, associate keeps the later one.
     */
    private val dictionary = prepareDictionary()

    fun translate(error: ApiError?): String {
        if (error != null) {
            error.validationMessages?.takeIf { it.isNotEmpty() }
                ?.let { return getErrorMessage(error.code, error.serviceName, it) ?: translationFallback }
        }

        if (error != null) {
            error.code?.let { errorCode ->
                error.serviceName?.let {
                    // Blank messages were stored as null, so they also fall back here.
                    return dictionary[createKey(errorCode, it)] ?: translationFallback
                } ?: return translationFallback
            }
        }
        return translationFallback
    }

    private fun prepareDictionary(): Map<String, String?> {
        return translations.associate { createKey(it.code, it.serviceName) to it.message.trimAndGetIfNotBlank() }
    }

    private fun createKey(
        code: Int,
        service: String
    ): String {
        // For example, code 404 with service "cart" gives the key "404-cart".
        return "$code-$service"
    }

    private fun getErrorMessage(code: Int?, serviceName: String?, errors: List<String>): String? {

        // Reads from RestHelper.apiErrorDictionary, matching on both code and service name.
        val translation = RestHelper.apiErrorDictionary.translations.find { it.code == code && it.serviceName == serviceName }

        val sb = StringBuilder()
        errors.forEachIndexed { index, type ->
            translation?.messages?.find { it.key == type }?.let {
                sb.append(it.translation)
                // The break depends on the position in errors, not on how many matched. A break
                // left when the last keys have no match is removed by the trim below.
                if (index < errors.size - 1) {
                    sb.append(System.lineSeparator())
                }
            }
        }
        // If nothing matched, this returns null, and translate then uses the fallback.
        return sb.toString().trimAndGetIfNotBlank()
    }

    /**
     * Gives null for null, empty or whitespace-only text, and the trimmed text otherwise.
     */
    private fun String?.trimAndGetIfNotBlank() = this?.trim()?.takeIf { !it.isBlank() }
}
