/*
 * Reports whether the Apollo client's subscription manager is in the ACTIVE state, as a Boolean
 * flow. Construction emits the current state first and then registers a listener that emits on
 * every later transition. Observers read a distinctUntilChanged view, so repeated equal values are
 * dropped.
 */
package ai.priledex.obfs.network

import ai.priledex.obfs.coroutines.createFlow
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.flags.FlowProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionManagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ApolloSubscriptionMonitor(
    authenticatedApolloClientProvider: AuthenticatedApolloClientProvider
) : FlowProvider {

    private val subscriptionActive = createFlow<Boolean>()
    /**
     * Two transitions that both leave ACTIVE emit false twice, but observers see that false once.
     */
    private val activeFlow: Flow<Boolean> = subscriptionActive.distinctUntilChanged()

    private val apolloClient: ApolloClient = authenticatedApolloClientProvider.apolloClient

    /**
     * The current state is read before the listener is added, so the first value reflects the
     * state at construction time.
     */
    init {
        updateActiveState()
        registerStateListener()
    }

    override fun observe(): Flow<Boolean> = activeFlow

    private fun onStateChanged(fromState: SubscriptionManagerState, toState: SubscriptionManagerState) {
        // fromState is ignored. Only whether the new state is ACTIVE matters, so any move out of
        // ACTIVE emits false.
        subscriptionActive.tryEmit(toState == SubscriptionManagerState.ACTIVE)
    }

    private fun updateActiveState() {
        val currentState = apolloClient.getSubscriptionManagerState()
        subscriptionActive.tryEmit(currentState == SubscriptionManagerState.ACTIVE)
    }

    private fun registerStateListener() {
        apolloClient.addOnSubscriptionManagerStateChangeListener(::onStateChanged)
    }
}
