package lorvilia.opencart.mobikul.networkManager

import android.content.Context
import android.os.Handler
import android.os.Looper

import okhttp3.FormBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.AppKeys

/**
 * Builds the Retrofit instance every API call of the app goes through. The shop's address is a
 * setting: baseUrl defaults to AppKeys.websiteUrl and can be pointed at another server (it must
 * end with "/"). Replies are read with Gson and delivered on the main thread, as on a device.
 *
 * A request's wk_token field is sent with the session token stored when the request goes out, so
 * a request that ErrorCallback replays after a new session was opened carries the new token.
 */
object RetrofitClient {

    @JvmStatic
    var baseUrl: String = AppKeys.websiteUrl
        set(value) {
            field = value
            retrofit = null
        }

    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getRetrofit(mContext: Context): Retrofit? {
        if (retrofit == null) {
            val appContext = mContext.applicationContext
            val mainHandler = Handler(Looper.getMainLooper())
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val body = request.body()
                    val token = ConfigHelper.ApiHeaders.getHeaders(appContext, AppKeys.customerDataKey)
                    if (body is FormBody && token.isNotEmpty() && (0 until body.size()).any { body.name(it) == AppKeys.tokenKey }) {
                        val fields = FormBody.Builder()
                        for (i in 0 until body.size()) {
                            if (body.name(i) == AppKeys.tokenKey) fields.add(AppKeys.tokenKey, token)
                            else fields.addEncoded(body.encodedName(i), body.encodedValue(i))
                        }
                        chain.proceed(request.newBuilder().method(request.method(), fields.build()).build())
                    } else {
                        chain.proceed(request)
                    }
                }
                .build()
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainHandler.post(it) }
                .build()
        }
        return retrofit
    }
}
