/*
 * Wraps the MessageFragment mapper as a function value that turns a ResponseReader into a
 * MessageFragment.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object DataReader : (ResponseReader) -> MessageFragment {
	override fun invoke(reader: ResponseReader): MessageFragment {
		return MessageFragment.Mapper.fromReader(reader)
	}
}
