/*
 * Shows a list of label strings in a RecyclerView, one inflated row per entry. Tapping a row
 * reports that row's position to the hosting CameraSearchActivity.
 */
package lorvilia.opencart.mobikul.mlkit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.LayoutIds

class LabelListAdapter(private val context: Context, private val labelList: List<String>) : RecyclerView.Adapter<LabelListAdapter.LabelViewHolder>() {

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // The row layout must contain a view with id label_tv, or the non-null assertion throws.
        holder.itemView.findViewById<TextView>(ViewIds.label_tv)!!.text = labelList.get(position)
        // The context must be a CameraSearchActivity, or the cast throws ClassCastException on
        // tap. The captured position is the one at bind time.
        holder.itemView.findViewById<View>(ViewIds.label_tv)!!.setOnClickListener {
            (context as CameraSearchActivity).onLabelSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        // Passing false attaches nothing here, because RecyclerView adds the row to the parent
        // itself.
        val view = LayoutInflater.from(context).inflate(LayoutIds.camera_simple_spinner_item, parent, false)
        return LabelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return labelList.size
    }

    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
