/*
 * Lists downloads as rows in a dialog, and picking one records its id on the hosting Links
 * activity. Each row's select button adds the download id at most once, shows the product form
 * again and closes the dialog passed in. The context must therefore be a Links instance.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.Links
import lorvilia.opencart.mobikul.marketplace.binding.AddProductOptionDialogBinding
import lorvilia.opencart.mobikul.model.confirmmodel.Download

class DownloadAdapter(val mContext: Context, private val downloads: List<Download>, val dialog: Dialog) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    class ViewHolder(val binding: AddProductOptionDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val download = downloads[position]
        holder.binding.title.text = download.name
        holder.binding.selectButton.setOnClickListener {
            // Precondition: getDownloads() must return a list, because the !! after contains
            // throws if it is null. The contains check means selecting the same download twice
            // leaves a single copy of its id.
            if (!(mContext as Links).getDownloads()?.contains(download.downloadId)!!)
                (mContext).getDownloads()?.add((download.downloadId!!))
            (mContext as Links).showProductForm()
            // The dialog is dismissed only after the id is stored and the form is shown.
            dialog.dismiss()
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddProductOptionDialogBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return downloads.size
    }
}
