package lorvilia.opencart.mobikul.testsupport;

import org.junit.rules.ExternalResource;

import stubs.shop.ShopServer;

/**
 * Runs the stand-in shop server (stubs/server) on 127.0.0.1 at a free port for each test.
 * Use as {@code @get:Rule val server = ShopServerRule()}; {@link #url()} is the base URL.
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;

    @Override
    protected void before() {
        server = ShopServer.start(0);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public ShopServer server() {
        return server;
    }

    public String url() {
        return server.url();
    }
}
