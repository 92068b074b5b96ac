/*
 * Writes an EnableAndroidViaFcmNotifications result through a ResponseWriter in the order of its
 * FIELDS array: the typename string first, then the errors list, whose enum items KindListWriter
 * emits as raw strings.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class EnableAndroidViaFcmNotificationsMarshaller(val data: EnableNotificationsMutation.EnableAndroidViaFcmNotifications) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = EnableNotificationsMutation.EnableAndroidViaFcmNotifications.FIELDS
        writer.writeString(fields[0], data.typename)
        writer.writeList(fields[1], data.errors, KindListWriter)
    }
}
