package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.EventSource
import ai.priledex.obfs.graphql3.NotAuthenticatedApolloClientProvider
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider

/**
 * Bundles one EventSource, AuthenticatedApolloClientProvider, NotAuthenticatedApolloClientProvider and SessionDataProvider so they
 * travel together.
 */
internal class SessionDependencies(
    val subscriptionManager: EventSource,
    val authenticatedApolloClientProvider: AuthenticatedApolloClientProvider,
    val notAuthenticatedApolloClientProvider: NotAuthenticatedApolloClientProvider,
    val sessionDataProvider: SessionDataProvider,
)
