package kotlinx.android.synthetic.main.fragment_payment_method

import android.widget.ScrollView
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.ViewIds

/** The views of fragment_payment_method that its fragment reads by id, as the retired Android Extensions plugin gave them. */
val Fragment.scrollView: ScrollView
    get() = requireView().findViewById<ScrollView>(ViewIds.scrollView)!!
