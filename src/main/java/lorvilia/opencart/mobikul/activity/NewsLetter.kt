/*
 * Shows the signed-in customer's newsletter subscription as a yes/no radio pair and lets them
 * change it. onCreate binds the layout and sets up the toolbar, then starts loadNewsLetter. That
 * call fetches the stored state asynchronously and checks the matching radio button. A local value
 * captured by the radio group listener holds the chosen 0 or 1, and the save button hands it to
 * sendNewsLetter. On success, sendNewsLetter re-checks the radios from the reply, shows the server
 * message and closes the screen. Both requests build a fresh API client and send headers derived
 * from the customer data key.
 */
package lorvilia.opencart.mobikul.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.SubscriptionBinding
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.helper.showToast
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.network.ApiClient
import lorvilia.opencart.mobikul.network.ApiModule
import lorvilia.opencart.mobikul.network.ApiServiceProvider
import lorvilia.opencart.mobikul.network.ContextHolder
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.dialog.ConfigHelper

class NewsLetter : BaseActivity() {
    private lateinit var mBinding: SubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_news_letter)
        // The safe call passes a null toolbar to setupToolbar when the binding has no gapView.
        setupToolbar(mBinding.gapView?.findViewById(ViewIds.toolbar), getString(StringResources.newsletter), true)
        loadNewsLetter()
        // A local captured by both lambdas below, so no field is needed. It starts at 0, so
        // tapping save before the group reports any check change sends 0.
        var newsLetterValue = 0
        mBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            newsLetterValue = if (id == mBinding.no.id) {
                0
            } else {
                1
            }
        }

        mBinding.saveButton.setOnClickListener { sendNewsLetter(newsLetterValue) }
    }

    /**
     * Only delegates to the base class, so toolbar navigation handling comes from BaseActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fetches the current subscription state and reflects it in the radio buttons.
     */
    private fun loadNewsLetter() {
        val callback=object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                when {
                    // A fault or error flag of 1 leaves both radios as they were and shows
                    // nothing.
                    response.body()?.fault == 1 -> {
                    }
                    response.body()?.error == 1 -> {
                    }
                    // A null body or null newsLetter makes this comparison false, so it falls
                    // through to else and checks "yes". For example, an empty reply ends with yes
                    // checked.
                    response.body()?.newsLetter?.toInt() == 0 -> {
                        mBinding.no.isChecked = true
                        mBinding.yes.isChecked = false
                    }
                    else -> {
                        mBinding.no.isChecked = false
                        mBinding.yes.isChecked = true
                    }
                }
            }

            // Transport failures are only logged, and the radios keep their layout defaults.
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                t.printStackTrace()
            }
        }
        // A new client is built for each request, with this activity as context and a default
        // ApiModule.
        val builder = ApiClient.builder()
        builder.setContextHolder(ContextHolder(this))
        builder.apiModule(ApiModule())
        val apiInteface=builder.build().getApiInterface()
        // When getApiInterface returns null, the safe call skips the request entirely and no
        // callback runs.
        apiInteface?.getNewLetter (ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.instance.customerDataKey))?.
        enqueue(ErrorCallback(callback, this))
    }

    /**
     * Posts the chosen value as the string "0" or "1".
     */
    private fun sendNewsLetter(newsLetterValue: Int) {
        val callback=object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                when {
                    response.body()?.fault == 1 -> {
                    }
                    response.body()?.error == 1 -> {
                    }
                    else -> {
                        // Re-syncs the radios with the server's reply rather than with the value
                        // sent.
                        if (response.body()?.newsLetter?.toInt() == 0) {
                            mBinding.no.isChecked = true
                            mBinding.yes.isChecked = false
                        } else {
                            mBinding.no.isChecked = false
                            mBinding.yes.isChecked = true
                        }
                        this@NewsLetter.showToast(response.body()?.message)
                        // Closes the screen only on success; after a fault or error flag the
                        // screen stays open with no message.
                        finish()
                    }
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                t.printStackTrace()
            }
        }
        val builder = ApiClient.builder()
        builder.setContextHolder(ContextHolder(this))
        builder.apiModule(ApiModule())
        val apiInteface=builder.build().getApiInterface()
        apiInteface?.setNewLetter (newsLetterValue.toString(), ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.instance.customerDataKey))?.
        enqueue(ErrorCallback(callback, this))
    }
}
