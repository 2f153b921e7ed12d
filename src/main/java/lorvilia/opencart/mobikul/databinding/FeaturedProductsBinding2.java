/*
 * Binds one product-list section of the home page. setModel stores a HomeDataModel, sets bit 1 and
 * asks for a rebind; executeBindings then hands the model's best-product list to
 * ListBindings.setFeaturedAdapter for the RecyclerView. Bit 2 is the full-invalidation bit set at
 * construction. The layout, title and view-all views are only exposed through the superclass and
 * are not bound.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ListBindings;
import lorvilia.opencart.mobikul.model.gethomepage.Featured;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public class FeaturedProductsBinding2 extends BestProductBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The three views with ids fill slots 2 to 4. The RecyclerView in slot 1 is found through
        // its layout tag, which the constructor then clears.
        VIEWS_WITH_IDS.put(ViewIds.ll_main, 2);
        VIEWS_WITH_IDS.put(ViewIds.title, 3);
        VIEWS_WITH_IDS.put(ViewIds.view_all, 4);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public FeaturedProductsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeaturedProductsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((HomeDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(HomeDataModel model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeDataModel homeDataModel = this.mModel;
        ArrayList<Featured> arrayList = null;
        // The list is reloaded when the model changed or everything was invalidated. With no
        // model, arrayList stays null and the adapter helper is still called with null.
        if ((3 & dirtyFlags) != 0 && homeDataModel != null) {
            arrayList = homeDataModel.getBest_product();
        }
        if ((dirtyFlags & 3) != 0) {
            ListBindings.setFeaturedAdapter(this.recyclerView, arrayList);
        }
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
            // Bit 2 makes the next pass hand a list to the adapter even if setModel was never
            // called; in that case the list is null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // HomeDataModel is not observed, so a changed list appears only after setModel is called
        // again.
        return false;
    }
}
