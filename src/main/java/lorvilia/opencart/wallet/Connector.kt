package lorvilia.opencart.wallet

import androidx.databinding.ViewDataBinding

// TEMPORARY SCRATCH (not to be committed)
object Connector {
    fun inflateView(mainBinding: ViewDataBinding) {}
}
