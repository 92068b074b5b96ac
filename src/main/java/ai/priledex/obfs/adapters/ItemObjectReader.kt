/*
 * Reads one list element as a nested ListItemMarshaller.Fragments built by BlockFragmentReader,
 * the read side of ListItemWriterLambda; a null element makes the !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ItemObjectReader: Function1<ResponseReader.ListItemReader, ListItemMarshaller.Fragments> {
    override fun invoke(reader: ResponseReader.ListItemReader): ListItemMarshaller.Fragments {
        return reader.readObject { BlockFragmentReader(it) }!!
    }
}
