/*
 * Reads an AsLocation from a required type name and required latitude and longitude doubles; a
 * missing coordinate throws rather than defaulting to zero.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsLocation
import com.apollographql.apollo.api.internal.ResponseReader

object PointFragmentReader : (ResponseReader) -> AsLocation {
    override fun invoke(reader: ResponseReader): AsLocation {
        return AsLocation(
            typeName = reader.readString(AsLocation.fields[0])!!,
            latitude = reader.readDouble(AsLocation.fields[1])!!,
            longitude = reader.readDouble(AsLocation.fields[2])!!
        )
    }
}
