/*
 * Writes a SignInPayload in FIELDS order: the typename, then the result object through
 * SignInResultMarshaller, with a null marshaller when result is absent, then the errors list as
 * CredentialsErrorCode raw strings through TagListWriter.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SignInDataMarshaller(val data: SignInMutation.SignInPayload) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = SignInMutation.SignInPayload.FIELDS
        writer.writeString(fields[0], data.typename)
        writer.writeObject(fields[1], data.result?.let { SignInResultMarshaller(it) })
        writer.writeList(fields[2], data.errors, TagListWriter)
    }
}
