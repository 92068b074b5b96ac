/*
 * Writes an EnumList record: type name, then the kind enum as its raw string, then the bundles
 * list, each bundle going through BundleMarshaller via BundleListWriter.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemsMarshaller(private val data: ListItemMarshaller.EnumList) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.EnumList.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.EnumList.fields[1], data.kind.rawValue)
        writer.writeList(ListItemMarshaller.EnumList.fields[2], data.bundles, BundleListWriter)
    }
}
