package lorvilia.opencart.mobikul.deliveryboy

import com.google.maps.GeoApiContext
import com.google.maps.OkHttpRequestHandler
import okhttp3.HttpUrl

/**
 * Where the map web services (geocoding, directions) are asked. baseUrl is a setting: Google's
 * address by default; tests point it at the stand-in server (no trailing "/").
 */
object MapsWebService {

    @JvmStatic
    var baseUrl: String = "https://maps.googleapis.com"

    /**
     * The directions client's HTTP handler: each request goes to baseUrl, keeping its path and
     * query.
     */
    fun requestHandler(): GeoApiContext.RequestHandler.Builder {
        val handler = OkHttpRequestHandler.Builder()
        handler.okHttpClientBuilder().addInterceptor { chain ->
            val request = chain.request()
            val base = HttpUrl.get(baseUrl)
            val url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        return handler
    }
}
