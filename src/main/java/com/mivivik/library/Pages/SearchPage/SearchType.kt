/*
 * Pairs an autocomplete phrase with the kind of endpoint SearchController queries.
 */
package com.mivivik.library.Pages.SearchPage

data class SearchType(val searchPhrase: String?, val type: Type) {
    enum class Type {
        PHRASE,
        AUTHOR,
        BRAND
    }
}
