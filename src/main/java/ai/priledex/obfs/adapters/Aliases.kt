package ai.priledex.obfs.adapters

// Names under which the Message fragment's readers and marshallers are called elsewhere.
typealias ContentMarshaller = FragmentUnionMarshaller
typealias LeadMarshaller = ChatRequestMarshaller
typealias ThumbFragmentMarshaller = TripleStringMarshaller3
typealias FeedItemObjectReader = FeedItemListReader
