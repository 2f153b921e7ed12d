package lorvilia.opencart.mobikul.testsupport;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import lorvilia.opencart.mobikul.deliveryboy.MapsWebService;
import lorvilia.opencart.mobikul.helper.VersionCheckTask;
import lorvilia.opencart.mobikul.networkManager.RetrofitClient;
import stubs.shop.ShopServer;

/**
 * Runs the stand-in shop server (stubs/server) on 127.0.0.1 at a free port for each test and points
 * the app's API client at it (RetrofitClient.baseUrl), the update check's store page
 * (VersionCheckTask.storeBaseUrl) and the map web services (MapsWebService.baseUrl), restoring
 * the API's and the map services' old addresses after, once the replies still on their way have reached the app.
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
        awaitReplies(); // replies still on their way reach the app within this test, not in the next one's
        RetrofitClient.setBaseUrl(previousUrl);
        MapsWebService.setBaseUrl(previousMapsUrl);
        server.stop();
    }

    /** Waits until the app has no API request in flight, then delivers the replies on the main looper. */
    public void awaitReplies() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getRetrofit(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        for (int i = 0; i < 250; i++) {
            boolean none = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            Shadows.shadowOf(Looper.getMainLooper()).idle(); // a delivered reply may send the next request
            if (none && calls.runningCallsCount() + calls.queuedCallsCount() == 0) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The server, to read or change its state (shop, sessions, carts). */
    public ShopServer server() {
        return server;
    }

    public String url() {
        return server.url();
    }
}
