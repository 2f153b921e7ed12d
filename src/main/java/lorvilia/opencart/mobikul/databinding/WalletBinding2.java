/*
 * Binds a wallet screen to a WalletSystemViewModel. The title shows the wallet balance, an
 * editable field two-way binds the amount to add, three clickable views call view model actions,
 * and a ViewPager with tabs is set up from the view model. The view model's WalletData is observed
 * as local field 0, so its change notifications reach onFieldChange, which sets the dirty bits
 * that executeBindings reads to decide which views to refresh. Edits in the amount field flow back
 * into WalletData through walletBalanceWatcher.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import lorvilia.opencart.wallet.BindingUtils;
import lorvilia.opencart.wallet.mywalletsys.model.WalletData;
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class WalletBinding2 extends WalletBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar is found by id. Slots 1 to 8 are tagged views and slot 0 is the root,
        // for 10 slots in all.
        sViewsWithIds.put(ViewIds.toolbar, 9);
    }

    private final LinearLayout rootLayout;
    private final ImageView logoImage;
    private final MaterialButton addMoneyButton;
    private final AppCompatTextView termsText;
    private final TabLayout tabLayout;
    private final View.OnClickListener termsListener;
    private final View.OnClickListener bankDetailsListener;
    private final View.OnClickListener addMoneyListener;
    // writes the edited amount back into the view model's wallet data
    private androidx.databinding.InverseBindingListener walletBalanceWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits searchInput. If there is no view model, or it has no
            // WalletData yet, the edit is dropped without any error.
            String value = TextViewBindingAdapter.getTextString(WalletBinding2.this.searchInput);
            WalletSystemViewModel viewModel = WalletBinding2.this.viewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (!viewModelNotNull) return;
            WalletData walletData = viewModel.getWalletData();
            boolean walletDataNotNull = (walletData != null);
            if (!walletDataNotNull) return;
            walletData.setStrAddWalletBalance(value);
        }
    };


    /**
     * Bit 0x1 means the WalletData changed as a whole, 0x2 a new view model, 0x4 a change to
     * strAddWalletBalance only, and 0x8 a full invalidation. The value is -1 until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WalletBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WalletBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the one observed slot, which executeBindings fills with
        // the WalletData through updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[4]
                , (AppBarLayout) bindings[1]
                , (ViewPager) bindings[8]
                , (View) bindings[9]
        );

        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        this.appBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.addMoneyButton = (MaterialButton) bindings[5];
        this.addMoneyButton.setTag(null);
        this.termsText = (AppCompatTextView) bindings[6];
        this.termsText.setTag(null);
        this.tabLayout = (TabLayout) bindings[7];
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 select onClickShowBankDetails, onClickAddMoney and
        // onClickShowTermsCondition in onItemClick. executeBindings attaches them to the logo
        // image, the add-money button and the terms text.
        termsListener = new PositionClickListener(this, 3);
        bankDetailsListener = new PositionClickListener(this, 1);
        addMoneyListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the WalletData, is observed. Returning true tells ViewDataBinding to
        // schedule a rebind for the bits set below.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWalletData((WalletData) object, fieldId);
    }

    private boolean onChangeWalletData(WalletData walletData, int fieldId) {

        // A whole-object change (BR._all) sets bit 0x1, which refreshes both the balance and the
        // amount. A strAddWalletBalance change sets only 0x4, which leaves the title alone. Any
        // other property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.strAddWalletBalance) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) setViewModel((WalletSystemViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(WalletSystemViewModel viewModel) {
        // Setting 0x2 makes the next pass re-read getWalletData, register the new object, refresh
        // both texts and rebuild the pager.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // The view model is read at click time, so a click before setViewModel, or with a null
        // model, does nothing. An unknown id matches no case.
        switch (sourceId) {
            case 1: {
                WalletSystemViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (!viewModelNotNull) break;
                viewModel.onClickShowBankDetails();
                break;
            }
            case 2: {
                WalletSystemViewModel viewModel1 = this.viewModel;
                boolean viewModelNotNull1 = (viewModel1 != null);
                if (!viewModelNotNull1) break;
                viewModel1.onClickAddMoney();
                break;
            }
            case 3: {
                WalletSystemViewModel viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = (viewModel2 != null);
                if (!viewModelNotNull2) break;
                viewModel2.onClickShowTermsCondition();
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletSystemViewModel viewModel = this.viewModel;
        String strAddWalletBalance = null;
        String strlbl = null;
        // WalletData is fetched whenever any bit is set, because every bit falls within mask 0xf.
        WalletData walletData = (dirtyFlags & 0xfL) != 0 ?
                (viewModel != null) ? viewModel.getWalletData() : null : null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Registering on every pass moves the observer to the current WalletData, or removes
            // it when that is null, so notifications from a replaced object stop arriving.
            updateRegistration(0, walletData);
            strAddWalletBalance = (walletData != null) ?
                    walletData.getStrAddWalletBalance() : null;
            // Mask 0xb covers 0x1, 0x2 and 0x8 but not 0x4. For example, a strAddWalletBalance
            // change gives flags 0x4, 0x4 & 0xb is 0, and the balance label is neither read nor
            // set.
            strlbl = (0xbL & dirtyFlags) != 0 ?
                    (walletData != null) ? walletData.getWalletBalance() : null : null;
        }
        if ((0xbL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, strlbl);
        }
        if ((0xfL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, strAddWalletBalance);
        }
        // bit 0x8 is only set by invalidateAll: one-time setup of watchers, listeners and tabs
        if ((0x8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, walletBalanceWatcher);
            this.logoImage.setOnClickListener(this.bankDetailsListener);
            this.addMoneyButton.setOnClickListener(this.addMoneyListener);
            this.termsText.setOnClickListener(this.termsListener);
            BindingUtils.bindViewPagerTabs(this.tabLayout, this.pager);
        }

        // Mask 0xa covers 0x2 and 0x8, so the pager is rebuilt only for a new view model or a full
        // invalidation, not for WalletData changes. After invalidateAll alone (0x8), all four
        // blocks run.
        if ((0xaL & dirtyFlags) != 0) {
            BindingUtils.setWalletViewPager(this.pager, viewModel);
        }
    }
}
