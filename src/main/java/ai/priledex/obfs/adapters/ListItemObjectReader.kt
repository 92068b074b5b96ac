/*
 * Reads one list element as a nested ListItemMarshaller.Label built by TripleStringListReader, the
 * read side of ListItemWriterLambda2; a null element makes the !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemObjectReader: Function1<ResponseReader.ListItemReader, ListItemMarshaller.Label> {
    override fun invoke(reader: ResponseReader.ListItemReader): ListItemMarshaller.Label {
        return reader.readObject { TripleStringListReader(it) }!!
    }
}
