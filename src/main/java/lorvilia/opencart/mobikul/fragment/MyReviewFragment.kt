/*
 * Inflates the review layout through data binding and returns its root. It loads no data and binds
 * no values, so the screen shows only what the layout itself defines.
 */
package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.databinding.MyReviewBinding

class MyReviewFragment : Fragment() {

    /**
     * Set in onCreateView.
     */
    private var binding: MyReviewBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dash_board_my_review, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
