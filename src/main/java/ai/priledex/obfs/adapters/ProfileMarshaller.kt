/*
 * Writes a Profile record as seven strings in the index order of Profile.fields: type name,
 * instance id, app id, user id, first name, last name and picture url.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMarshaller(private val data: ListItemMarshaller.Profile) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Profile.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Profile.fields[1], data.instanceId)
        writer.writeString(ListItemMarshaller.Profile.fields[2], data.appId)
        // ProfileReader treats the values from index three on as nullable, so these writes may
        // carry null.
        writer.writeString(ListItemMarshaller.Profile.fields[3], data.userId)
        writer.writeString(ListItemMarshaller.Profile.fields[4], data.firstName)
        writer.writeString(ListItemMarshaller.Profile.fields[5], data.lastName)
        writer.writeString(ListItemMarshaller.Profile.fields[6], data.profilePictureUrl)
    }
}
