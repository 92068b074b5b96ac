/*
 * Reads a SignInResult's typename and token from a response object in FIELDS order; both are
 * required, so a null for either one throws through !!.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringPairReader: Function1<ResponseReader, SignInMutation.SignInResult> {
    override fun invoke(reader: ResponseReader): SignInMutation.SignInResult {
        val fields = SignInMutation.SignInResult.FIELDS
        return SignInMutation.SignInResult(
                typename = reader.readString(fields[0])!!,
                token = reader.readString(fields[1])!!
        )
    }
}
