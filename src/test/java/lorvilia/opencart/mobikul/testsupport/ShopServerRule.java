package lorvilia.opencart.mobikul.testsupport;

import org.junit.rules.ExternalResource;

import lorvilia.opencart.mobikul.helper.VersionCheckTask;
import lorvilia.opencart.mobikul.networkManager.RetrofitClient;
import stubs.shop.ShopServer;

/**
 * Runs the stand-in shop server (stubs/server) on 127.0.0.1 at a free port for each test and points
 * the app's API client at it (RetrofitClient.baseUrl) and the update check's store page at it
 * (VersionCheckTask.storeBaseUrl), restoring the API's old address after.
 * Use as {@code @get:Rule val server = ShopServerRule()}; {@link #url()} is the base URL.
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;
    private String previousUrl;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        previousUrl = RetrofitClient.getBaseUrl();
        RetrofitClient.setBaseUrl(server.url());
        VersionCheckTask.setStoreBaseUrl(server.url());
    }

    @Override
    protected void after() {
        RetrofitClient.setBaseUrl(previousUrl);
        server.stop();
    }

    /** The server, to read or change its state (shop, sessions, carts). */
    public ShopServer server() {
        return server;
    }

    public String url() {
        return server.url();
    }
}
