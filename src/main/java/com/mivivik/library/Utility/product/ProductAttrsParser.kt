/*
 * Converts an AdditionalAttribute into a DetailsElement with a display-ready value. String values
 * are first cleaned by prepare. A JSONArray becomes its elements joined by newlines. A string goes
 * through number, date, map and list-of-maps parsers in order, and the first non-null result wins;
 * otherwise the cleaned string is kept. Any other value passes through unchanged.
 */
package com.mivivik.library.Utility.product

import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute
import com.mivivik.library.Modules.MiviVikProduct.model.DetailsElement
import com.mivivik.library.Utility.Json
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray

import kotlin.math.floor

class ProductAttrsParser {
    private val gson by lazy { Gson() }

    fun tryParse(additionalAttribute: AdditionalAttribute): DetailsElement {
        var value = prepare(additionalAttribute.value)

        if (value is JSONArray) {
            value = parse(value)
        } else if (value is String) {
            value = tryParseAsFloatingPointNumber(value)
                ?: tryParseAsDate(value)
                ?: tryParseAsMap(value)
                ?: tryParseAsListOfMaterialComposition(additionalAttribute.value)
                ?: value
        }

        return DetailsElement(additionalAttribute.name, value)
    }

    private fun prepare(value: Any?): Any? {
        if (value !is String) return value

        // Removes every bracket, not only the outer ones, so "[a, b]" becomes "a, b".
        if (value.startsWith("[") && value.endsWith("]")) {
            return value.replace("[", "").replace("]", "")
        }

        // Each run of br tags with trailing spaces becomes one newline, and then all other tags
        // are dropped. For example, "a<br/> <br>b" becomes "a\nb".
        return value.replace("(<br[^>]*> *)(<br[^>]*> *)*".toRegex(), "\n")
            .replace("<[^>]*>".toRegex(), "")
    }

    private fun tryParseAsDate(value: Any?): String? {
        return try {
            // Reformats from one server date format to another; any parse failure yields null so
            // the next parser is tried.
            val inFormat = AppConfig.Server.DATE_IN_3_FORMAT.parse(value.toString())
            inFormat
                ?.let { AppConfig.Server.DATE_IN_2_FORMAT.format(it) }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Returns null for an empty array.
     */
    private fun parse(array: JSONArray): String? {
        return Json.iterate(String::class.java, array)
            .reduceOrNull { set, value -> set + "\n" + value }
    }

    private fun tryParseAsListOfMaterialComposition(value: Any?): String? {
        val mapListType = object : TypeToken<List<Map<Any, Any>>>() {}.type

        runCatching {
            gson.fromJson<List<Map<Any, Any>>>(value.toString(), mapListType)
        }
            .getOrNull()
            ?.mapNotNull { map -> asDisplayValue(map) }
            ?.let { return it.joinToString() }

        return null
    }

    /**
     * Returns null when the string is not a JSON object, such as plain text.
     */
    private fun tryParseAsMap(value: Any?): String? {
        val mapType = object : TypeToken<Map<Any, Any>>() {}.type

        runCatching {
            gson.fromJson<Map<Any, Any>>(value.toString(), mapType)
        }
            .getOrNull()
            ?.let { map -> asDisplayValue(map) }
            ?.let { return it }

        return null
    }

    /**
     * Uses only the first two values. For example, {"n":"Cotton","p":"80"} gives "Cotton 80%",
     * reversed order gives the same, two numbers give their Double forms such as "1.0 2.0", and a
     * missing value prints as "null".
     */
    private fun asDisplayValue(map: Map<Any, Any?>): String? {
        val values = map.values.toList()

        val firstValue = values.getOrNull(0)
        val secondValue = values.getOrNull(1)
        val otherFirstValue = firstValue?.toString()?.toDoubleOrNull()
        val otherSecondValue = secondValue?.toString()?.toDoubleOrNull()

        return if (otherFirstValue == null && otherSecondValue == null) {
            "$firstValue $secondValue"
        } else if (otherFirstValue == null || otherSecondValue == null) {
            if (otherFirstValue == null) "$firstValue $secondValue%" else "$secondValue $firstValue%"
        } else {
            "$otherFirstValue $otherSecondValue"
        }
    }

    private fun tryParseAsFloatingPointNumber(value: Any?) : String? {
        // Keeps whole numbers without a fraction: "12.0" gives "12", while "12.5" stays "12.5".
        val number = value.toString().toDoubleOrNull() ?: return null

        val floor = floor(number)
        return if (number - floor == 0.0) floor.toLong().toString() else number.toString()
    }

}
