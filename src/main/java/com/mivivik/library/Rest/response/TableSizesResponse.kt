package com.mivivik.library.Rest.response

import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import org.apache.commons.text.StringEscapeUtils

data class TableSizesResponse(
    @SerializedName("data") val data: List<Data>,
    @SerializedName("success") val success: Boolean
) {
    data class Data(
        @SerializedName("app_id") val appId: Int,
        @SerializedName("brand") val brand: String?,
        @SerializedName("category") val category: String?,
        @SerializedName("child_type") val childType: String?,
        @SerializedName("gender") val gender: String?,
        @SerializedName("html") val html: String?,
        @SerializedName("id") val id: Int,
        @SerializedName("image_link") val imageLink: String?,
        @SerializedName("status") val status: Boolean,
        @SerializedName("title") val title: String
    ) : Serializable {

        /**
         * An image link takes precedence over html. If neither is set, the result is an empty
         * string.
         */
        val preparedHtml: String
            get() = imageLink.takeIf { !it.isNullOrBlank() }?.let { link ->
                """
                <html style="height: 100%;">
                    <body style="margin: 0px; height: 100%;display:flex;">
                        <img style="-webkit-user-select: none;max-width: 100%;margin: auto;" src="${StringEscapeUtils.unescapeJava(link)}" />
                    </body>
                </html>
            """.trimIndent()
            } ?: StringEscapeUtils.unescapeJava(html).orEmpty()

        /**
         * returns true if given product matches the table.
         * each of these must be blank on the table or match the product:
         * - category
         * - brand
         * - gender
         * - child type
         */
        fun matchesProduct(product: ProductResponse): Boolean {
            val attrs = product.getAttributes()
            // The product's single category id must appear among the table's semicolon-separated
            // categories.
            val categoryComparison = { categoryId: String, rawCategory: String ->
                split(tableCategoryRegex, rawCategory).contains(normalize(categoryId))
            }
            // Matches when any semicolon-separated table value appears among the comma-separated
            // product values. A null value is compared as the text "null".
            val attrComparison = { value: Any?, category: String ->
                val productValues = split(productAttrRegex, value.toString())
                val table = split(tableCategoryRegex, category)
                table.any { it in productValues }
            }
            // all checks are evaluated before the results are combined
            return sequenceOf(
                category.isNullOrBlank() || categoryComparison(product.categoryId, category),
                brand.isNullOrBlank() || attrs.any { it.attributeCode == "mark" && attrComparison(it.value, brand) },
                gender.isNullOrBlank() || attrs.any { it.attributeCode == "plec" && attrComparison(it.value, gender) },
                childType.isNullOrBlank() || attrs.any { it.attributeCode == "kidt" && attrComparison(it.value, childType) },
                true
            ).all { it }
        }
    }

    companion object {
        /**
         * Index of the item group in both regexes below.
         */
        private const val GROUP = 2
        /**
         * Group 2 is one item without its surrounding spaces or a leading [ or trailing ], so "[A,
         * b ]" splits to {"a", "b"}. Product attributes are separated by commas and tables by
         * semicolons.
         */
        val productAttrRegex = "(,|^\\[?) *(.+?) *(?=,|]?$)".toRegex()
        val tableCategoryRegex = "(;|^\\[?) *(.+?) *(?=;|]?$)".toRegex()

        /**
         * splits given string using given regex. It is NOT based on regex split function because sometimes
         * some value can be surrounded by brackets
         */
        internal fun split(regex: Regex, value: String): Set<String> = regex.findAll(normalize(value))
            .mapNotNull { it.groupValues.getOrNull(GROUP) }.map { normalize(it) }
            .toSet()

        /**
         * trims the value and lowercases it using the default locale
         */
        internal fun normalize(value: String): String = value.trim().lowercase(Locale.getDefault())
    }
}
