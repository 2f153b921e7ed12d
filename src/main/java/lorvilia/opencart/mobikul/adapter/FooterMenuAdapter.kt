/*
 * Binds each footer menu entry to a two-text row and starts CMSPage on a tap. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.activity.CMSPage
import lorvilia.opencart.mobikul.databinding.FooterMenuBinding
import lorvilia.opencart.mobikul.model.gethomepage.FooterMenu

/**
 * The drawer's information pages; a tap opens the page (CMSPage with "id" and "title").
 */
class FooterMenuAdapter(private val mContext: Context, private val list: ArrayList<FooterMenu>) :
    RecyclerView.Adapter<FooterMenuAdapter.FooterMenuViewHolder>() {

    inner class FooterMenuViewHolder(val binding: FooterMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterMenuViewHolder {
        return FooterMenuViewHolder(FooterMenuBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: FooterMenuViewHolder, position: Int) {
        val item = list[position]
        // The first text shows the page's id, not a label, and the second shows its title.
        holder.binding.firstText.text = item.id
        holder.binding.secondText.text = item.title
        holder.binding.root.setOnClickListener {
            val intent = Intent(mContext, CMSPage::class.java)
            // Both extras come from the item captured at bind time, so a recycled row opens the
            // page it currently shows.
            intent.putExtra("id", item.id)
            intent.putExtra("title", item.title)
            mContext.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
