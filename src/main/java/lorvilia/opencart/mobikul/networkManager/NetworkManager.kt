package lorvilia.opencart.mobikul.networkManager

import android.content.Context

import retrofit2.Retrofit

/**
 * Other names under which parts of the app reach the Retrofit instance of RetrofitClient.
 */
object NetworkManager {

    fun getRetrofit(mContext: Context): Retrofit? = lorvilia.opencart.mobikul.networkManager.RetrofitClient.getRetrofit(mContext)

    object RetrofitClient {
        fun getClient(mContext: Context): Retrofit? = lorvilia.opencart.mobikul.networkManager.RetrofitClient.getRetrofit(mContext)
    }
}
