/*
 * Shows terms text with an OK button in a wallet screen. setData stores an HTML string (bit 1) and
 * setViewModel a WalletSystemViewModel (bit 2); executeBindings converts the string with
 * Html.fromHtml and puts the result into termsText. The OK button's listener is attached on a full
 * invalidation (bit 4) and runs onItemClick, which calls onClickTermsConditionOk on the view model
 * current at tap time. Only bits 1 and 4 lead to view updates; setting the view model just makes
 * it available for the next tap.
 */
package lorvilia.opencart.mobikul.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.wallet.mywalletsys.viewmodel.WalletSystemViewModel;

public class WalletTermsBinding extends WalletBinding3 implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the header is found by id, in slot 3. The terms text in slot 1 and the OK button in
        // slot 2 come from layout tags, which the constructor clears.
        VIEWS_WITH_IDS.put(ViewIds.header, 3);
    }

    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;

    public WalletTermsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private WalletTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.okButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsText.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts BR.viewModel and BR.data. The data must be a String, or the cast throws.
        if (BR.viewModel == variableId) setViewModel((WalletSystemViewModel) variable);
        else if (BR.data == variableId) setData((String) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(WalletSystemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no view model set, the tap is ignored.
        WalletSystemViewModel handlers = this.viewModel;
        if (handlers != null) {
            handlers.onClickTermsConditionOk();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Spanned spanned = null;
        String data = this.data;
        // Html.fromHtml runs on each data change or full invalidation, turning the markup into
        // styled spans instead of showing raw tags.
        if ((5 & dirtyFlags) != 0) {
            spanned = Html.fromHtml(data);
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached only on a full invalidation. It stays correct because it reads viewModel at
            // tap time.
            this.okButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.termsText, spanned);
        }
    }

    @Override
    public void setData(String data) {
        // Apart from a full invalidation, bit 1 is the only bit that re-renders the text.
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both the listener and the text, so pending bits 1 and 2 can be
            // replaced.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither the string nor the view model is observed, so new terms show only through
        // another setData call.
        return false;
    }
}
