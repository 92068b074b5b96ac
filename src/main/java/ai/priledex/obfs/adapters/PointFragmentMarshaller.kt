/*
 * Writes an AsLocation as its type name string, followed by latitude and longitude as doubles.
 * PointFragmentReader reads back the same three fields.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsLocation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PointFragmentMarshaller(private val fragment: AsLocation) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AsLocation.fields[0], fragment.typeName)
        writer.writeDouble(AsLocation.fields[1], fragment.latitude)
        writer.writeDouble(AsLocation.fields[2], fragment.longitude)
    }
}
