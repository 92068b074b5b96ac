package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActiveResultMarshaller(
    private val result: ResultOperation.ActiveResultData,
) : ResponseFieldMarshaller {
    /**
     * Fields are written in FIELDS order: typename, custom, then errors.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ResultOperation.ActiveResultData.FIELDS[0], result.typename)
        // The cast throws if FIELDS[1] is not declared as a custom-type field.
        writer.writeCustom(ResultOperation.ActiveResultData.FIELDS[1] as ResponseField.CustomTypeField, result.custom)
        writer.writeList(ResultOperation.ActiveResultData.FIELDS[2], result.errors, ErrorListWriter)
    }
}
