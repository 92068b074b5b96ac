package ai.priledex.obfs.text;

import okhttp3.HttpUrl;

/**
 * Three String-to-String steps; the interface does not fix an order among them.
 */
public interface StringTransformer {
    String localize(String input);

    String sanitize(String input);

    String format(String text);

    /**
     * The GraphQL address of a chat host such as "client.chat.example/api/v1/core". When the
     * system property app.servers is set (e.g. "http://127.0.0.1:4567"), its scheme, host and port
     * replace the host's; the path stays.
     */
    default String getServerUrl(String chatHost) {
        HttpUrl url = HttpUrl.get("https://" + chatHost + "/graphql");
        String setting = System.getProperty("app.servers");
        if (setting == null || setting.trim().isEmpty()) return url.toString();
        HttpUrl target = HttpUrl.get(setting.trim());
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** The same address as {@link #getServerUrl} with ws:// or wss:// in place of http:// or https://. */
    default String getWebSocketUrl(String chatHost) {
        return "ws" + getServerUrl(chatHost).substring("http".length());
    }
}
