package ai.priledex.obfs.graphql3;

import com.apollographql.apollo.ApolloClient;

/**
 * Same two members as AuthenticatedApolloClientProvider; the public modifiers change nothing in an interface.
 */
public interface NotAuthenticatedApolloClientProvider {

    public ApolloClient getApolloClient();

    public void clearSession();

}
