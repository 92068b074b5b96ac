/*
 * Builds a Profile from a response reader by reading seven string fields in index order and
 * passing them positionally to the Profile constructor.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileReader : (ResponseReader) -> ListItemMarshaller.Profile {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Profile {
        // Type name, instance id and app id are required; if any one is missing, !! throws
        // NullPointerException and the whole read fails.
        val __typename = reader.readString(ListItemMarshaller.Profile.fields[0])!!
        val instanceId = reader.readString(ListItemMarshaller.Profile.fields[1])!!
        val appId = reader.readString(ListItemMarshaller.Profile.fields[2])!!
        // The user id and the name and picture fields stay nullable.
        val userId = reader.readString(ListItemMarshaller.Profile.fields[3])
        val firstName = reader.readString(ListItemMarshaller.Profile.fields[4])
        val lastName = reader.readString(ListItemMarshaller.Profile.fields[5])
        val profilePictureUrl = reader.readString(ListItemMarshaller.Profile.fields[6])
        return ListItemMarshaller.Profile(
            __typename,
            instanceId,
            appId,
            userId,
            firstName,
            lastName,
            profilePictureUrl
        )
    }
}
