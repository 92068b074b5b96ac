/*
 * Checks how StringTransformer's getServerUrl and getWebSocketUrl turn a host path without a
 * scheme into addresses, with and without the app.servers system property. The property is saved
 * and cleared before each test and put back after it, so each case starts without it and later
 * tests see the JVM's original value.
 */
package ai.priledex.obfs.text;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The chat host AppLibMainActivity gives turns into the GraphQL HTTP and WebSocket addresses. */
public class ChatAddressTest {
    private static final String HOST = "client.chat.example/api/v1/core";

    /**
     * The three overrides return their input unchanged; the address methods under test are
     * inherited.
     */
    private final StringTransformer transformer = new StringTransformer() {
        @Override public String localize(String input) { return input; }
        @Override public String sanitize(String input) { return input; }
        @Override public String format(String text) { return text; }
    };

    private String setting;

    @Before
    public void clearSetting() {
        setting = System.clearProperty("app.servers");
    }

    @After
    public void restoreSetting() {
        if (setting != null) System.setProperty("app.servers", setting);
        else System.clearProperty("app.servers");
    }

    @Test
    public void withoutSettingTheHostKeepsItsSecureAddresses() {
        assertEquals("https://client.chat.example/api/v1/core/graphql", transformer.getServerUrl(HOST));
        assertEquals("wss://client.chat.example/api/v1/core/graphql", transformer.getWebSocketUrl(HOST));
    }

    @Test
    public void settingMovesSchemeHostAndPortAndKeepsThePath() {
        System.setProperty("app.servers", "http://127.0.0.1:4567");
        assertEquals("http://127.0.0.1:4567/api/v1/core/graphql", transformer.getServerUrl(HOST));
        assertEquals("ws://127.0.0.1:4567/api/v1/core/graphql", transformer.getWebSocketUrl(HOST));
    }
}
