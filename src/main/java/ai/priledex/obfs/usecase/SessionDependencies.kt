package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.EventSource
import ai.priledex.obfs.graphql3.ApolloSessionHolder
import ai.priledex.obfs.graphql3.ConversationService
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider

/**
 * Bundles one EventSource, AuthenticatedApolloClientProvider, ApolloSessionHolder and ConversationService so they
 * travel together.
 */
internal class SessionDependencies(
    val subscriptionManager: EventSource,
    val authenticatedApolloClientProvider: AuthenticatedApolloClientProvider,
    val notAuthenticatedApolloClientProvider: ApolloSessionHolder,
    val sessionDataProvider: ConversationService,
)
