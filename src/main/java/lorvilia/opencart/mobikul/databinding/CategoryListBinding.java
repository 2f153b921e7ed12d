/*
 * Binds a category list layout by passing a HomeDataModel's category list, with the RecyclerView,
 * to ListBindings.setCategoryGridAdapter. The model is a plain variable rather than an observed
 * one, so only setModel or invalidateAll lead to a new pass. When no model is set, the adapter
 * call receives null.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lorvilia.opencart.mobikul.BR;

public class CategoryListBinding extends CategoriesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    public CategoryListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable locals, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.categoryRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a full rebind and 0x1 a model change; the mask 0x3 in executeBindings
                // treats them alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.model is accepted; any other id returns false so the caller knows it was not
        // applied.
        if (BR.model == variableId) {
            setModel((lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<lorvilia.opencart.mobikul.model.gethomepage.Category> modelCategories = null;
        lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel Model = model;


        // Either bit recomputes the list; a later change inside the same model is not seen until
        // setModel or invalidateAll runs again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read Model != null ? Model.getCategories() : null
                modelCategories = ((Model) != (null)) ? (Model.getCategories()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            lorvilia.opencart.mobikul.dialog.ListBindings.setCategoryGridAdapter(this.categoryRecycler, modelCategories);
        }
    }
}
