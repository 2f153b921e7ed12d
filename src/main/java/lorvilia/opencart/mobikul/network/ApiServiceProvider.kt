/*
 * Builds the network API interface from the shared Retrofit client for the given context, and
 * returns null when the client lookup yields no Retrofit instance.
 */
package lorvilia.opencart.mobikul.network

import android.content.Context

import retrofit2.Retrofit

import lorvilia.opencart.mobikul.networkManager.ApiInteface
import lorvilia.opencart.mobikul.networkManager.RetrofitClient

class ApiServiceProvider {
    fun createApiService(mContext: Context): ApiInteface? {
        val retrofit: Retrofit? = RetrofitClient.getRetrofit(mContext)
        return retrofit?.create(ApiInteface::class.java)
    }
}
