package ai.priledex.obfs.graphql

// Names under which the operations call the readers and marshallers of their nested types.
typealias SendTextMarshaller = FragmentFieldMarshaller
typealias FragmentsMapper = MessageFragmentMapper
typealias MessageFragmentReader = MessageFragmentMapper
typealias NewMessageMarshaller = NodeFragmentMarshaller
typealias NewMessageReader = NodeFragmentReader
typealias SignInDataMarshaller = AuthDataMarshaller
typealias CredentialsErrorCodeReader = ResponseEnumReader
