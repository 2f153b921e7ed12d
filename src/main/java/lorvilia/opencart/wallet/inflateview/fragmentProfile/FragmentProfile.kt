/*
 * Replaces whatever the profile container holds with a single wallet entry inflated from its own
 * layout. The entry shows the wallet icon at the start of its name. Its tag and label both come
 * from the option_wallet string, which FragmentProfileHandler later matches to decide which screen
 * to open.
 */
package lorvilia.opencart.wallet.inflateview.fragmentProfile

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.databinding.FragmentProfileBinding
import lorvilia.opencart.mobikul.databinding.FragmentProfileBinding2

class FragmentProfile(val fragmentProfileBinding: FragmentProfileBinding) {
    fun addMyView() {
        val context = fragmentProfileBinding.root.context
        fragmentProfileBinding.run {
            // Clearing first means that calling addMyView again still leaves exactly one entry.
            this.container.removeAllViews()
            val profileBinding = DataBindingUtil.inflate<ViewDataBinding>(
                (context as BaseActivity).layoutInflater,
                LayoutIds.item_wallet_fragment_profile,
                null,
                false
            ) as FragmentProfileBinding2
            profileBinding.root.run {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The drawable is placed at the relative start, so the icon sits on the left in
            // left-to-right layouts and on the right in right-to-left ones.
            profileBinding.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, DrawableRes.wallet),
                null,
                null,
                null
            )
            profileBinding.handler = FragmentProfileHandler(
                fragmentProfileBinding.root.context
            )
            // This tag must equal the option_wallet string for clickMyWallet to open the wallet
            // screen.
            profileBinding.root.tag= (context.getString(StringResources.option_wallet))
            profileBinding.nameView.text= (context.getString(StringResources.option_wallet))
            this.container.addView(profileBinding.root)


        }
    }


}
