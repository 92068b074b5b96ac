/*
 * Starts the stand-ins for the servers the app talks to and that cannot be had here: the chat server
 * (stubs.chat.ChatServer: Priledex GraphQL over HTTP/WebSocket, uploads) and the shop back end
 * (stubs.shop.ShopServer: shop API, CMS, barcode server). All share one MockWebServer on loopback, since
 * the app reaches every server at the one base URL given by the app.servers setting.
 */
package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.chat.ChatServer;
import stubs.shop.ShopServer;

public final class StandIns {

    private StandIns() {
    }

    /** Starts one server on a free loopback port: chat routes first, then the shop back end, else 404. */
    public static MockWebServer start() {
        MockWebServer server = new MockWebServer();
        ChatServer chat = new ChatServer();
        ShopServer.get();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (Boolean.getBoolean("app.log")) System.out.println("stand-in: " + request.getMethod() + " " + request.getPath());
                MockResponse response = chat.dispatch(request);
                if (response == null) response = ShopServer.dispatch(request);
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        try {
            server.start(InetAddress.getLoopbackAddress(), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    /** The base URL for the app.servers setting, e.g. http://127.0.0.1:45678 (no trailing slash). */
    public static String baseUrl(MockWebServer server) {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getPort();
    }

    public static void main(String[] args) throws Exception {
        MockWebServer server = start();
        System.out.println(baseUrl(server));
        System.out.flush();
        Thread.currentThread().join();
    }
}
