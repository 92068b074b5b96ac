/*
 * Reads each list element of a response as an object and turns it into a ChildItem through
 * ElementReader.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ElementListReader : (ResponseReader.ListItemReader) -> ListItemMarshaller.ChildItem {
    override fun invoke(reader: ResponseReader.ListItemReader): ListItemMarshaller.ChildItem {
        return reader.readObject(ElementReader)
    }
}
