package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.data.LanguageItem
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The drawer's language rows: the chosen language is sent and stored (BaseActivity.setLocale reads
 * it), and the app starts again through the
 * splash screen so that the home page loads in it (as LogoutHandler does for a currency).
 */
class LanguageHandler(private val context: Context) {

    fun changeLanguage(view: View, dataholder: LanguageItem) {
        val callback = object : Callback<BaseModel> {
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                if (response.body()!!.error == 0) {
                    ConfigHelper.saveLanguage(context, dataholder.code!!)
                    if (context is MainActivity) {
                        context.finish()
                    }
                    context.startActivity(Intent(context, SplashScreen::class.java))
                }
            }
        }
        DialogManager().showLoadingDialog(context)
        ApiClient.changeLanguage(context, dataholder.code!!, ErrorCallback(callback, context))
    }
}
