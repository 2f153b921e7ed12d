/*
 * Feeds the home page's featured products into a grid. setData stores the home data, marks bit 0x1
 * and schedules a rebind. executeBindings then pulls getFeatured_product from that data and passes
 * the list to ListBindings.setFeaturedAdapter. The header's layout, title and view-all text are
 * only exposed as fields; nothing is bound to them here.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ListBindings;
import lorvilia.opencart.mobikul.model.gethomepage.Featured;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

/**
 * Binding of item_main_page_featured_products: the home data's getFeatured_product products in a grid under a header whose "view all"
 * text is titleView. Dirty bits: 0x1 data, 0x2 full rebind.
 */
public class FeaturedProductsBindingImpl extends FeaturedProductsBinding {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Header views get slots 2 to 4 by id. The grid in slot 1 is found through its layout tag,
        // and slot 0 is the root.
        sViewsWithIds.put(ViewIds.ll_main, 2);
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.view_all, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FeaturedProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the grid and the three header views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeaturedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, which is why slot 2 precedes slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2, discarding any pending 0x1, since executeBindings
            // treats 0x2 as covering the data too.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.data == variableId) {
            setData((HomeDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable HomeDataModel data) {
        this.data = data;
        synchronized (this) {
            // Marks only the data bit, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        // Read once into a local, so a setData racing this pass cannot swap the data between the
        // null check and the getter.
        HomeDataModel data = this.data;
        ArrayList<Featured> products = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                products = data.getFeatured_product();
            }
            // Called whenever either bit is set, even with a null list. Right after construction
            // the flags are 0x2 and no data is bound, so it receives null.
            ListBindings.setFeaturedAdapter(this.recyclerView, products);
        }
    }
}
