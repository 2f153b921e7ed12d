package lorvilia.opencart.mobikul.networkManager

import android.content.Context
import android.os.Handler
import android.os.Looper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import lorvilia.opencart.mobikul.helper.AppKeys

/**
 * Builds the Retrofit instance every API call of the app goes through. The shop's address is a
 * setting: baseUrl defaults to AppKeys.websiteUrl and can be pointed at another server (it must
 * end with "/"). Replies are read with Gson and delivered on the main thread, as on a device.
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
            val mainHandler = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainHandler.post(it) }
                .build()
        }
        return retrofit
    }
}
