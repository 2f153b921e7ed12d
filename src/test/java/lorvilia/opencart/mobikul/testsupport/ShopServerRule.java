package lorvilia.opencart.mobikul.testsupport;

import org.junit.rules.ExternalResource;

import lorvilia.opencart.mobikul.deliveryboy.MapsWebService;
import lorvilia.opencart.mobikul.helper.VersionCheckTask;
import lorvilia.opencart.mobikul.networkManager.RetrofitClient;
import stubs.shop.ShopServer;

/**
 * Runs the stand-in shop server (stubs/server) on 127.0.0.1 at a free port for each test and points
 * the app's API client at it (RetrofitClient.baseUrl), the update check's store page
 * (VersionCheckTask.storeBaseUrl) and the map web services (MapsWebService.baseUrl), restoring
 * the API's and the map services' old addresses after.
 * Use as {@code @get:Rule val server = ShopServerRule()}; {@link #url()} is the base URL.
 */
public class ShopServerRule extends ExternalResource {
    private ShopServer server;
    private String previousUrl, previousMapsUrl;

    @Override
    protected void before() {
        server = ShopServer.start(0);
        previousUrl = RetrofitClient.getBaseUrl();
        RetrofitClient.setBaseUrl(server.url());
        VersionCheckTask.setStoreBaseUrl(server.url());
        previousMapsUrl = MapsWebService.getBaseUrl();
        MapsWebService.setBaseUrl(server.url().replaceAll("/$", ""));
    }

    @Override
    protected void after() {
        RetrofitClient.setBaseUrl(previousUrl);
        MapsWebService.setBaseUrl(previousMapsUrl);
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
