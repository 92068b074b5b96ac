/*
 * Reads an EnumList from three parts: a required string, a CarouselRatio decoded from its raw
 * string, and a list whose elements are each read by BundleListReader.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.EnumList
import ai.priledex.obfs.graphql2.CarouselRatio
import com.apollographql.apollo.api.internal.ResponseReader

object EnumListReader : Function1<ResponseReader, EnumList> {
    override fun invoke(reader: ResponseReader): EnumList {
        val fields = EnumList.RESPONSE_FIELDS
        reader.run {
            // The enum lookup scans values() on every read. The list and every element in it must
            // be non-null, or the !! calls throw NullPointerException.
            return EnumList(
                readString(fields[0])!!,
                // Raw values without a matching constant map to UNKNOWN__
                readString(fields[1])!!.let { rawValue ->
                    CarouselRatio.values().firstOrNull { it.rawValue == rawValue }
                        ?: CarouselRatio.UNKNOWN__
                },
                readList(fields[2], BundleListReader)!!.map { it!! })
        }
    }
}
