/*
 * Binds one seller row of long_time_sellers to a SellerSummary model and a SellerProfileOpener
 * handler. Both setters store their value, set the same single flag bit, notify the matching BR id
 * and request a rebind. executeBindings then fills the avatar, name, location and product-count
 * text from the model, and attaches a row click that passes the tapped view and model to
 * openSellerProfile. Either variable may be set first, since each pass reads both.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.marketplace.product.SellerSummary;
import lorvilia.opencart.mobikul.marketplace.productactions.SellerProfileOpener;

/**
 * One seller on the marketplace home: avatar, name, location and product count; a tap opens the seller.
 * Layout: long_time_sellers.
 */
public class LongTimeSellersBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 hold the inner views. Slot 1 has no entry, and the row itself is read from
        // slot 0.
        viewsWithIds.put(R.id.sellerImage, 2);
        viewsWithIds.put(R.id.sellerName, 3);
        viewsWithIds.put(R.id.sellerLocation, 4);
        viewsWithIds.put(R.id.totalProducts, 5);
    }

    public final android.widget.LinearLayout sellerRow;
    public final android.widget.ImageView sellerImage;
    public final android.widget.TextView sellerName;
    public final android.widget.TextView sellerLocation;
    public final android.widget.TextView totalProducts;
    private SellerSummary mSellerModel;
    private SellerProfileOpener mActions;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public LongTimeSellersBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots reach index 5, the highest used. Slot 1 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private LongTimeSellersBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // sellerRow is the view at slot 0. It receives the click listener, so a tap anywhere on
        // the row opens the profile.
        this.sellerRow = (android.widget.LinearLayout) views[0];
        this.sellerImage = (android.widget.ImageView) views[2];
        this.sellerName = (android.widget.TextView) views[3];
        this.sellerLocation = (android.widget.TextView) views[4];
        this.totalProducts = (android.widget.TextView) views[5];
        setRootTag(root);
        invalidateAll();
    }

    public static LongTimeSellersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.long_time_sellers, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static LongTimeSellersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setSellerModel(SellerSummary sellerModel) {
        this.mSellerModel = sellerModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sellerModel);
        super.requestRebind();
    }

    public SellerSummary getSellerModel() {
        return mSellerModel;
    }

    public void setActions(SellerProfileOpener actions) {
        this.mActions = actions;
        synchronized (this) {
            // Shares bit 1 with setSellerModel, so a change to either variable triggers the same
            // full pass over every view.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    public SellerProfileOpener getActions() {
        return mActions;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts two ids, BR.sellerModel and BR.actions. Any other id returns false, and a value
        // of the wrong type for a matching id throws ClassCastException in the cast.
        if (BR.sellerModel == variableId) {
            setSellerModel((SellerSummary) variable);
            return true;
        }
        if (BR.actions == variableId) {
            setActions((SellerProfileOpener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        final SellerSummary sellerModel = mSellerModel;
        // Both fields are copied to locals, so the listener built below closes over the values of
        // this pass, not later ones.
        final SellerProfileOpener actions = mActions;
        // With a null model, the texts and image keep their previous content. The listener is
        // still reset below.
        if (sellerModel != null) {
            ImageLoader.loadImage(sellerImage, sellerModel.getImageUrl());
            sellerName.setText(sellerModel.getSellerName());
            sellerLocation.setText(sellerModel.getSellerLocation());
            totalProducts.setText(sellerModel.getTotalProductsText());
        }
        // A null handler clears the row's listener, so taps do nothing. Otherwise the listener is
        // replaced on every pass and passes the captured model, which may itself be null, to
        // openSellerProfile.
        sellerRow.setOnClickListener(actions == null ? null : v -> actions.openSellerProfile(v, sellerModel));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Sets the flag to exactly 1 and schedules a pass, which rebinds the model and reattaches
        // the listener from the current fields.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
