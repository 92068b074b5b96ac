/*
 * Wraps a name and value pair as an Apollo GraphQL input object whose marshaller writes both as
 * string fields.
 */
package ai.priledex.obfs.graphql2

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CustomParamInput(
    val name: String,
    val value: String
) : InputType {

    override fun marshaller(): InputFieldMarshaller {
        return CustomParamMarshaller()
    }

    /**
     * Inner so it reads the enclosing instance's name and value directly.
     */
    private inner class CustomParamMarshaller : InputFieldMarshaller {

        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("name", name)
            writer.writeString("value", value)
        }
    }
}
