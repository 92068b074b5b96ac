package ai.priledex.obfs.graphql3;

import com.apollographql.apollo.ApolloClient;

/**
 * Exposes an ApolloClient getter and a clearSession call, leaving both to implementations.
 */
public interface AuthenticatedApolloClientProvider {
    ApolloClient getApolloClient();
    void clearSession();

}
