/*
 * Builds an EnableAndroidViaFcmNotifications from the same FIELDS positions that the matching
 * marshaller writes, with KindItemReader turning each error string into an enum.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object EnableAndroidViaFcmNotificationsReader : Function1<ResponseReader, EnableNotificationsMutation.EnableAndroidViaFcmNotifications> {
    override fun invoke(reader: ResponseReader): EnableNotificationsMutation.EnableAndroidViaFcmNotifications {
        val fields = EnableNotificationsMutation.EnableAndroidViaFcmNotifications.FIELDS
        // A missing typename throws through !!, and so does a null item inside errors, but a
        // missing errors list stays null.
        return EnableNotificationsMutation.EnableAndroidViaFcmNotifications(
            typename = reader.readString(fields[0])!!,
            errors = reader.readList(fields[1], KindItemReader)?.map { it!! }
        )
    }
}
