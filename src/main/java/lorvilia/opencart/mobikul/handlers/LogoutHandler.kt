/*
 * Changes the store currency on the server and, once the server accepts it, restarts the app from
 * SplashScreen with the new code saved. logout first builds the callback, then shows a loading
 * dialog and sends the request. On success, the callback finishes the current screen, clears the
 * stored search words and saves the currency before launching the splash screen.
 */
package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.SplashScreen
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.data.CurrencyItem
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.roomdatabase.AppDataBase

class LogoutHandler{
    private val context: Context
    /**
     * Set in every logout call before the request is sent, so the non-null assertion on the next
     * call holds.
     */
    private var callback: Callback<BaseModel>? = null

    constructor(context: Context){
        this.context = context
    }
    fun logout(view: View, dataholder: CurrencyItem){
        callback = object : Callback<BaseModel>{
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                // An error value of 0 means success. Any other value only closes the loading
                // dialog and leaves the current screen open.
                if(response.body()!!.error == 0){
                    val intent = Intent(context, SplashScreen::class.java)
                    if (context is MainActivity){
                        (context as MainActivity).finish()
                    }else if (context is ViewProductSimple){
                        (context as ViewProductSimple).finish()
                    }
                    // The stored search words are cleared and the currency code is saved before
                    // startActivity, so both are done by the time the splash screen is launched.
                    AppDataBase.getDatabase(context).searchWordDao().deleteAll()
                    ConfigHelper.saveCurrency(context, dataholder.code!!)
                    context.startActivity(intent)
                }
            }
        }
        DialogManager().showLoadingDialog(context)
        ApiClient.changeCurrency(context, dataholder.code!!, ErrorCallback(callback!!, context))
    }
}
