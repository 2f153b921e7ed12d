/*
 * Extension functions that shorten common Android chores: swapping fragments, launching
 * activities, writing shared preferences, preparing RecyclerViews and toolbars, and showing
 * snackbars and toasts. Most wrap a builder, editor or transaction, let the caller's lambda
 * configure it, then commit, apply or show it, so the caller's settings are in place before that
 * final step.
 */
package lorvilia.opencart.mobikul.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import lorvilia.opencart.mobikul.AnimationIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.model.basemodel.BaseModel

fun AppCompatActivity.replaceFragment(containerViewId: Int, fragment: Fragment, tag: String?) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(containerViewId, fragment, tag)
    // Adding the transaction to the back stack under the tag lets Back undo this replace and
    // restore the earlier fragment.
    transaction.addToBackStack(tag)
    transaction.commit()
}
fun <M : BaseModel> M.hasError(result: M?):Boolean?
{
    // Gives null, not false, when result is null, and true only when error is exactly 1, so
    // callers should compare the result with true.
    return  result?.error == 1
}
fun <M : BaseModel> M.hasFault(result: M?):Boolean?
{
    return  result?.fault == 1
}
fun <K : AppCompatActivity> K.launchActivity(cls: Class<*>, action: Intent.() -> Unit = {}, requestCode: Int? = null) {
    val intent = Intent(this, cls)
    // The lambda runs on the intent before it is started, which is where extras and flags get set.
    intent.action()
    // With a request code the activity is started for a result; only a null code falls through to
    // a plain start.
    requestCode?.let {
        startActivityForResult(intent, it)
    } ?: startActivity(intent)
    overridePendingTransition(AnimationIds.fadein, AnimationIds.fadeout)
}
fun <C : Activity> C.logDebug(logText : Any?) {
    val tag = javaClass.simpleName
    val message = "========>" + logText
}
fun Activity.editSharedPreferences(name: String, action: SharedPreferences.Editor.() -> Unit) {
    val editor = getSharedPreferences(name, Context.MODE_PRIVATE).edit()
    editor.action()
    // apply updates the preferences in memory at once and writes them to disk in the background.
    editor.apply()
}
//setup rv grid layout
fun RecyclerView.setupGridLayout(mContext: Context, spanCount: Int) {
    // Nested scrolling is off so the list moves with a scrolling parent instead of scrolling by
    // itself.
    isNestedScrollingEnabled = false
    this.layoutManager = GridLayoutManager(mContext, spanCount)

}
//setup rv linear layout
fun RecyclerView.setupLinearLayout(mContext: Context, orientation: Int) {
    isNestedScrollingEnabled = false
    this.layoutManager = LinearLayoutManager(mContext, orientation, false)

}
// set toolbar title
fun <T : AppCompatActivity> T.setupToolbar(toolbar: Toolbar?, title: String?, showHome: Boolean) {
    setSupportActionBar(toolbar)
    // The title goes into a TextView inside the toolbar with id ViewIds.title, which stands in
    // for the toolbar's own title. Nothing happens if the toolbar is null or has no such view.
    toolbar?.findViewById<TextView>(ViewIds.title)?.text = title
    // The action bar shows its own title only when the toolbar is null or has no such TextView, so
    // the title never appears twice.
    supportActionBar?.setDisplayShowTitleEnabled(toolbar?.findViewById<TextView>(ViewIds.title) == null)
    supportActionBar?.setDisplayHomeAsUpEnabled(showHome)
}

fun Activity.showSnackBar(msg: String, length: Int, action: (Snackbar.() -> Unit) = {}) {
    // The snackbar is attached to the activity's content view; the lambda can add an action or
    // colours before it is shown.
    val snackBar = Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, msg, length)
    snackBar.action()
    snackBar.show()
}

fun Activity.showToast(msg: String?) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

fun FragmentManager.performTransaction(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    transaction.action()
    transaction.commit()
}
