/*
 * Binds an address row: an AddressInfo model fills three text views, and a click on the row layout
 * passes the clicked view and the model to an AddressSelectHandler. Dirty bits are 1 for the
 * handler, 2 for the model and 4 for a full rebind. Texts refresh only when bit 2 or 4 is set; the
 * handler is read at click time, so setting it alone changes no view.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.handlers.AddressSelectHandler;
import lorvilia.opencart.mobikul.data.AddressInfo;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ListItemBinding extends CheckoutAddressBinding2 implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3]);
        this.checkoutAddressTitle.setTag((Object) null);
        this.addressEditLayout.setTag((Object) null);
        this.name.setTag((Object) null);
        this.telephone.setTag((Object) null);
        this.setRootTag(root);
        // Source id 1; the first pass attaches it to addressEditLayout.
        this.mCallback2 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 overlaps both masks in executeBindings, so the first pass sets texts and the
            // click listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than model and handler return false.
        if (BR.model == variableId) {
            setModel((AddressInfo) variable);
        } else if (BR.handler == variableId) {
            setHandler((AddressSelectHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(AddressInfo model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 2 is in mask 6, so a new model refreshes all three texts.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(AddressSelectHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 1 is in neither mask; the next pass only clears it.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        AddressSelectHandler handler = this.mHandler;
        AddressInfo model = this.mModel;
        // The model may be null and is passed to the handler as is.
        if (handler != null) {
            handler.selectAddress(callbackArg, model);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String LAT = null;
        String LocationName = null;
        String LegalName = null;
        AddressInfo model = this.mModel;
        // Mask 6 is the model bit or the full-rebind bit; a null model leaves all three values
        // null, so the texts are cleared.
        if ((6L & dirtyFlags) != 0) {
            if (model != null) {
                LAT = model.getZip();
                LocationName = model.getName();
                LegalName = model.getAddress();
            }
        }

        if ((dirtyFlags & 4L) != 0) {
            this.addressEditLayout.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 6L) != 0) {
            // Address goes to the title view, name to name, and zip to the telephone view.
            TextViewBindingAdapter.setText(this.checkoutAddressTitle, LegalName);

            TextViewBindingAdapter.setText(this.name, LocationName);
            TextViewBindingAdapter.setText(this.telephone, LAT);

        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
