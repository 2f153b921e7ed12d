/*
 * Data binding adapters for the wallet screens. The binding framework calls each one when its
 * layout attributes are set. They take the view models or handlers passed in from the layout and
 * attach adapters, listeners or timers to the target view. User actions and scrolling are passed
 * back to those objects as API calls. The object keeps no state of its own, so every adapter works
 * only from its arguments and the view's context.
 */
package lorvilia.opencart.wallet

import android.os.CountDownTimer
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.PaymentMethodHandler
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.SelectedPaymentData
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord
import lorvilia.opencart.wallet.mywalletsys.view.CreditDebitRecycleViewAdapter
import lorvilia.opencart.wallet.mywalletsys.view.CreditFragment
import lorvilia.opencart.wallet.mywalletsys.view.DebitFragment
import lorvilia.opencart.wallet.mywalletsys.view.FragmentAdapter
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel
import lorvilia.opencart.wallet.transferWalletMoney.view.WalletPayeeListAdapter
import lorvilia.opencart.wallet.transferWalletMoney.viewmodel.TransferWalletMoneyViewModel

object BindingUtils {

    /**
     * Sets up the payee list with a fresh adapter that reads from the view model. It also adds a
     * scroll listener that asks the view model for more payees once the end of the loaded list
     * comes into view.
     */
    @BindingAdapter("setRVAdapterForPayeeList")
    @JvmStatic
    fun bindTransferWalletMoneyPayeeList(recyclerView: RecyclerView, transferModelViewModel: TransferWalletMoneyViewModel) {
        val payeeList = transferModelViewModel.livePayeeList.value
        println(" **************** payee ${payeeList?.size}")
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = WalletPayeeListAdapter(context, transferModelViewModel)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The size is read again on every scroll, so pages that arrived after binding
                    // are counted; a null list counts as 0.
                    val size = transferModelViewModel.livePayeeList.value?.size ?: 0

                    val lastVisiblePos =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    println(" ****************  $lastVisiblePos *************  $size *********** ${transferModelViewModel.totalPayeeCount}")
                    // A load is requested only while fewer payees are loaded than totalPayeeCount.
                    // For example, with 20 loaded, a total of 35 and the last visible row at 19,
                    // it calls the API; at 35 loaded it stops. If the list is empty, the last
                    // visible position is -1, which equals size - 1, so a load is requested
                    // whenever the total is above zero.
                    if (lastVisiblePos == size - 1 && size < transferModelViewModel.totalPayeeCount) {
                        transferModelViewModel.callApiGetPayeeList()
                    }
                }
            })
        }
    }

    @BindingAdapter("bindViewPagerTabs")
    @JvmStatic
    fun bindViewPagerTabs(view: TabLayout, pagerView: ViewPager) {
        // The true argument keeps the tabs in step with the pager. When the pager adapter's data
        // changes, the tabs are rebuilt from its page titles.
        view.setupWithViewPager(pagerView, true)
    }

    @BindingAdapter("activeUseWallet", "paymentHandler")
    @JvmStatic
    fun bindWalletCheckBox(checkBox: CheckBox, selectedPaymentData: SelectedPaymentData, paymentMethodHandler: PaymentMethodHandler) {
        // This listener replaces any earlier one on the box. Every change of checked state,
        // including one made from code, sends the new state with the selected payment data to the
        // handler's use-wallet call.
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                paymentMethodHandler.callApiUseWallet(selectedPaymentData, isChecked)
            }
        })
    }

    @BindingAdapter("walletData", "isCreditData")
    @JvmStatic
    fun bindWalletCreditData(recyclerView: RecyclerView, creditDebitData: WalletRecord?, isCredit: Boolean) {
        recyclerView.apply {
            val context = recyclerView.context
            // A null record leaves the list untouched. If the list for the requested side is null,
            // the previous adapter stays, but a new layout manager is still set.
            if (creditDebitData != null) {
                if (isCredit && creditDebitData.credits != null) {
                    adapter = CreditDebitRecycleViewAdapter(context, creditDebitData.credits!!)
                } else if (!isCredit && creditDebitData.debits != null) {
                    adapter = CreditDebitRecycleViewAdapter(context, creditDebitData.debits!!)
                }
                layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }

    @BindingAdapter("time")
    @JvmStatic
    fun bindtimer(textView: TextView, timeLeft: Long) {
        val context = textView.context
        // timeLeft is in seconds and is turned into milliseconds, with a tick every second. A
        // timeLeft of 0 or less finishes straight away, so the resend text shows at once and is
        // clickable.
        object : CountDownTimer(timeLeft * 1000, (1000)) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,500 ms left shows as 29. The text stays
                // unclickable until onFinish.
                val value = millisUntilFinished / 1000
                textView.text = context.resources.getString(StringResources.resend_enable_after, value.toString())
                textView.isClickable = false
            }

            override fun onFinish() {
                textView.text = context.resources.getString(StringResources.resend)
                textView.isClickable = true
            }
        }.start()
    }

    @BindingAdapter("creaditDebitViewPager", "creditdebitViewModel")
    @JvmStatic
    fun setWalletViewPager(viewPager: ViewPager, viewModel: WalletSystemViewModel) {
        val context = viewPager.context
        // Pages and titles pair up by index, so credit is always page 0 and debit is page 1. Both
        // lists must keep the same order.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(CreditFragment.getInstance())
        fragmentList.add(DebitFragment.getInstance())

        val titleList = ArrayList<String>()
        titleList.add(context.getString(StringResources.credit_history))
        titleList.add(context.getString(StringResources.debit_history))
        // The pager's context must be a BaseActivity, since its supportFragmentManager hosts the
        // pages.
        viewPager.adapter = FragmentAdapter(fragmentList, titleList, (context as BaseActivity).supportFragmentManager)
    }
}
