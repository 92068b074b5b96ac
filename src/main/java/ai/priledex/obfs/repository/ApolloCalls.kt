package ai.priledex.obfs.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException

/** Runs [mutation] and returns its data; GraphQL errors or a missing body throw ApolloException. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.awaitResponse(
    mutation: Mutation<D, T, V>
): T = mutate(mutation).await().dataOrThrow()

/** Runs [query] over the network and returns its data, like the mutation overload. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.awaitResponse(
    query: Query<D, T, V>
): T = query(query).await().dataOrThrow()

private fun <T> Response<T>.dataOrThrow(): T {
    errors?.firstOrNull()?.let { throw ApolloException(it.message) }
    return data ?: throw ApolloException("empty response of ${operation.name().name()}")
}
