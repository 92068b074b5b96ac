/*
 * Maps the sendFile object of a SendFileMutation response by reading the non-null __typename, then
 * the Message fragment through MessageFragmentMapper into SendFileFragments; a missing value for
 * either throws on !!.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SendFileFieldMapper : Function1<ResponseReader, SendFileMutation.SendFile> {
    override fun invoke(reader: ResponseReader): SendFileMutation.SendFile {
        return reader.run {
            SendFileMutation.SendFile(
                __typename = readString(SendFileMutation.SendFile.FIELDS[0])!!,
                fragments = SendFileMutation.SendFile.SendFileFragments(
                    message = reader.readFragment(SendFileMutation.SendFile.SendFileFragments.FIELDS[0],
                        MessageFragmentMapper)!!
                )
            )
        }
    }
}
