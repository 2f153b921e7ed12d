/*
 * Shows one home-page module: its name in a title view and its product list through ListBindings
 * in a RecyclerView, hiding the container when the list is empty. The module comes from the
 * superclass field mModules. No variable is accepted by setVariable and no field is observed, so
 * this class itself only rebinds from invalidateAll, which sets bit 2.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.model.gethomepage.Featured;
import lorvilia.opencart.mobikul.model.gethomepage.Modules;
import lorvilia.opencart.mobikul.dialog.ListBindings;

public class ModuleBinding extends HomeModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public ModuleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the container at 0, title at 1, RecyclerView at 2 and the view_all view at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.imageBannerContainer.setTag((Object) null);
        this.mobikulRecyclerView.setTag((Object) null);
        this.titleTv.setTag((Object) null);
        this.setRootTag(root);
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
            // Bit 2 overlaps mask 3; bit 1, the other half of the mask, is never set in this
            // class.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String name = null;
        ArrayList<Featured> products = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int visibility = View.VISIBLE;
        Modules modules = this.mModules;
        if ((3L & dirtyFlags) != 0) {
            if (modules != null) {
                products = modules.getProductList();
                name = modules.getName();

            } else {
                // A null module gives a null name and null products, so the title is cleared and
                // the module is hidden.
                name = null;
            }
            // A null list counts as 0 products.
            int productCount = products != null ? products.size() : 0;
            boolean hasProducts = productCount > 0;
            if ((dirtyFlags & 3L) != 0) {
                if (hasProducts) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // The module is hidden when it has no products
            if (!hasProducts) {
                // For example, an empty or null list gives GONE and a three-product list keeps
                // VISIBLE.
                visibility=View.GONE;
            }
        }

        if ((3L & dirtyFlags) != 0) {
            this.imageBannerContainer.setVisibility(visibility);
            // Products are passed even when null.
            ListBindings.setFeaturedAdapter(this.mobikulRecyclerView, products);
            TextViewBindingAdapter.setText(this.titleTv, name);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_all has no binding expression and takes slot 3.
        sViewsWithIds.put(ViewIds.view_all, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so every id returns false.
        return false;
    }
}
