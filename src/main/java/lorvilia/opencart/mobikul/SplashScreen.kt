/*
 * Asks the server for the home page data. On a reply it stores the data as JSON in the local
 * database and opens MainActivity with it. On failure it opens MainActivity with the JSON stored
 * last time. The splash finishes only when openHome runs.
 */
package lorvilia.opencart.mobikul

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.database.sqlite.DBHelper
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Launcher: fetches the home page, caches it under "getHomepage" and opens the home screen with
 * the JSON in the "data" extra. Without a reply, a cached home page is opened if there is one.
 */
class SplashScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_splashscreen)
        ApiClient.getHomePageData(this, ErrorCallback(homeCall, this))
    }

    /**
     * A property initializer, so it is set when the activity is constructed, before onCreate hands
     * it to ErrorCallback.
     */
    private val homeCall = object : Callback<HomeDataModel> {
        override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
            // An empty body returns without caching or opening anything.
            val body = response.body() ?: return
            val json = Gson().toJson(body)
            // use closes the helper as soon as the row is written, before the screen changes.
            DBHelper(this@SplashScreen).use { it.addData("getHomepage", null, json) }
            openHome(json)
        }

        override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
            DBHelper(this@SplashScreen).use { db ->
                val cursor = db.getData("getHomepage", null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        // Takes the first column of the first cached row.
                        openHome(it.getString(0))
                    }
                }
            }
        }
    }

    private fun openHome(json: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("data", json)
        startActivity(intent)
        finish()
    }
}
