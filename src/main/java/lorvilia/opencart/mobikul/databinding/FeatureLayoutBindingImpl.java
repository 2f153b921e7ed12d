/*
 * Binds one feature group. setViewModel stores the group, marks bit 0x1 and schedules a rebind,
 * and executeBindings later copies the group's title into titleText. Rows under the title are not
 * bound here; featureLayout is only exposed through the base. Dirty bits are read and cleared
 * under the object's lock, so a bit set by a setter after the swap stays for the next pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.data.FeatureList;

/**
 * Binds one attribute group of the features sheet: its title above the rows the adapter adds to
 * featureLayout. Dirty bits: 0x1 the group, 0x2 a full rebind.
 */
public class FeatureLayoutBindingImpl extends FeatureLayoutBinding {
    /**
     * Only featureLayout is found by id (slot 2); the title in slot 1 is found through its layout
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.featureLayout, 2);
    }
    private final TextView titleText;
    /**
     * The constructor's invalidateAll overwrites this, leaving only 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeatureLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeatureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FeatureList viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is ORed in so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FeatureList) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full rebind covers every field, so bit 0x1 need not
            // survive.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both causes. After setViewModel alone the flags are 0x1, after
        // invalidateAll they are 0x2, and either passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null group leaves the title empty instead of throwing.
            TextViewBindingAdapter.setText(titleText, mViewModel == null ? null : mViewModel.getFeatureTitle());
        }
    }
}
