/*
 * Loads the shop's notifications when the screen opens, lists each one with its title, content and
 * date, and then removes the ids it received from the stored unread set. onCreate lays out the
 * list and shows a loading dialog. The reply's callback closes that dialog, fills a
 * NotificationAdapter with the returned items and passes the same items to markRead. A failed call
 * only closes the dialog, so nothing is listed or marked.
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.model.notificationmodel.NotificationDatum
import lorvilia.opencart.mobikul.model.notificationmodel.NotificationList
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * The notifications the shop has sent. Those shown are taken off the unread set whose size the
 * home screen's bell shows (file "com.lorvilia.mobikul.notification", key "mUnreadNotifications").
 */
class NotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.notification), true)
        val list = findViewById<RecyclerView>(R.id.notification_list)!!
        list.layoutManager = LinearLayoutManager(this)
        // The dialog stays up until one of the two callbacks below dismisses it.
        DialogManager().showLoadingDialog(this)
        ApiClient.getNotifications(this, ErrorCallback(object : Callback<NotificationList> {
            override fun onResponse(call: Call<NotificationList>, response: Response<NotificationList>) {
                DialogManager.dismissDialog()
                // A missing body or a missing list both become an empty list, so the adapter and
                // markRead always get a list.
                val items = response.body()?.notificationData ?: arrayListOf()
                val empty = findViewById<TextView>(R.id.error_tv)!!
                // The reply's message is set every time but is seen only when the list is empty,
                // because the next line hides the view otherwise.
                empty.text = response.body()?.message
                empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                list.adapter = NotificationAdapter(items)
                markRead(items)
            }

            override fun onFailure(call: Call<NotificationList>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, this))
    }

    private fun markRead(items: List<NotificationDatum>) {
        val prefs = getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_PRIVATE)
        // The set SharedPreferences returns must not be modified, so it is copied into a new
        // HashSet, edited and written back; a missing key starts from an empty set.
        val unread = HashSet(prefs.getStringSet("mUnreadNotifications", HashSet()) ?: HashSet())
        // Example: unread {"3","7","9"} and received ids 7 and 9 leave {"3"}; items without an id,
        // or ids not in the set, change nothing.
        unread.removeAll(items.mapNotNull { it.id }.toSet())
        prefs.edit().putStringSet("mUnreadNotifications", unread).apply()
    }

    private class NotificationAdapter(private val items: List<NotificationDatum>) :
        RecyclerView.Adapter<NotificationAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.notification_title)!!
            val content: TextView = view.findViewById(R.id.notification_content)!!
            val date: TextView = view.findViewById(R.id.notification_date)!!
        }

        /**
         * The parent is passed only so the row gets its layout params; attachToRoot is false
         * because the RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.title.text = items[position].title
            holder.content.text = items[position].content
            holder.date.text = items[position].dateAdded
        }

        override fun getItemCount(): Int = items.size
    }
}
