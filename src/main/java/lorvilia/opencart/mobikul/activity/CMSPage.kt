/*
 * Fetches a content page by id and shows its HTML description in a web view, titled from the
 * launching intent's "title" extra. onCreate sets up the toolbar, then loadPage shows a loading
 * dialog and requests the page through ApiClient. The callback dismisses the dialog on both
 * success and failure. A null body or an error flag of 1 leaves the web view empty.
 */
package lorvilia.opencart.mobikul.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.WebViewBinding2
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.cmspagemodel.CmsPage
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class CMSPage : AppCompatActivity() {

    private lateinit var binding: WebViewBinding2

    /**
     * id must be non-null; the !! in the request throws when the intent has no "id" extra.
     */
    private fun loadPage(id: String?) {
        val callback = object : Callback<CmsPage> {
            override fun onFailure(call: Call<CmsPage>?, t: Throwable?) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<CmsPage>?, response: Response<CmsPage>?) {
                DialogManager.dismissDialog()
                // The body is read as a BaseModel so that the shared error flag can be checked
                // before the description is used.
                val model: BaseModel? = response?.body()
                if (model == null || model.error == 1) {
                    return
                }
                // both API levels load the page the same way
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // loadData takes the HTML as a string with a UTF-8 mime type; a null
                    // description throws here because of !!.
                    binding.webView.loadData(response?.body()?.description!!, "text/html; charset=UTF-8", null)
                } else {
                    binding.webView.loadData(response?.body()?.description!!, "text/html; charset=UTF-8", null)
                }
            }
        }
        // The dialog opens before the request so that both callback paths have a dialog to
        // dismiss.
        DialogManager.getInstance().showLoadingDialog(this)
        // Results come back to callback through the ErrorCallback wrapper, which is built with
        // this activity.
        ApiClient.getCmsPage(this, id!!, ErrorCallback(callback, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_cmspage)
        setSupportActionBar(binding.toolbar!!.findViewById<View>(ViewIds.toolbar) as Toolbar)
        // The toolbar's own title is hidden because a custom text view shows the title.
        supportActionBar?.setDisplayShowTitleEnabled(false) // the title view shows the title
        (binding.toolbar?.findViewById<View>(ViewIds.title) as TextView).text = intent.getStringExtra("title")
        loadPage(intent.getStringExtra("id"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back; the call still falls through to super afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
