package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.EventSource
import ai.priledex.obfs.graphql3.ApolloSessionHolder
import ai.priledex.obfs.graphql3.ConversationService
import ai.priledex.obfs.graphql3.GraphqlSession

/**
 * Bundles one EventSource, GraphqlSession, ApolloSessionHolder and ConversationService so they
 * travel together.
 */
internal class SessionDependencies(
    val subscriptionManager: EventSource,
    val authenticatedApolloClientProvider: GraphqlSession,
    val notAuthenticatedApolloClientProvider: ApolloSessionHolder,
    val sessionDataProvider: ConversationService,
)
