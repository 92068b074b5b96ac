package ai.priledex.obfs.graphql2

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalars of the chat schema. LONG (message times, page cursors) is kept as the raw JSON
 * value.
 */
enum class CustomScalarTypes : ScalarType {
    LONG {
        override fun typeName(): String = "Long"

        override fun className(): String = "kotlin.Any"
    }
}
