package ai.priledex.obfs.graphql

// Names under which the operations call the readers and marshallers of their nested types.
typealias ListItemEnumReader = EnumReader
