/*
 * Reads an Entry from three required strings, taken in the order of Entry.RESPONSE_FIELDS.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Entry
import com.apollographql.apollo.api.internal.ResponseReader

object EntryReader : Function1<ResponseReader, Entry> {
    override fun invoke(reader: ResponseReader): Entry {
        val fields = Entry.RESPONSE_FIELDS
        reader.run {
            // A missing value for any field makes !! throw NullPointerException rather than build
            // a partial Entry.
            return Entry(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!)
        }
    }
}
