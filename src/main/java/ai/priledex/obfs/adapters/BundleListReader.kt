/*
 * Adapts a list-item reader to a Bundle2 by reading each list element as an object through
 * BundleReader.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object BundleListReader : (ResponseReader.ListItemReader) -> ListItemMarshaller.Bundle2 {
    override fun invoke(reader: ResponseReader.ListItemReader): ListItemMarshaller.Bundle2 {
        return reader.readObject(BundleReader)
    }
}
