/*
 * Concrete binding for a search screen that locates twenty-three views by id, passes them to
 * SearchDialogActivityBinding and keeps the root LinearLayout. Nothing is bound from variables:
 * setVariable rejects every id, invalidateAll sets a pending bit and requests a rebind, and
 * executeBindings only clears that bit. Its work is therefore done once the constructor has cast
 * the views and handed them over.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.ViewIds;

public class SearchScreenBinding extends SearchDialogActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers follow this list, 1 to 23, with the root in slot 0. Adding a view means a
        // new slot here, a larger count in mapBindings and an argument at the right place in the
        // super call.
        VIEWS_WITH_IDS.put(ViewIds.dialog, 1);
        VIEWS_WITH_IDS.put(ViewIds.back, 2);
        VIEWS_WITH_IDS.put(ViewIds.search_edt, 3);
        VIEWS_WITH_IDS.put(ViewIds.mlkit, 4);
        VIEWS_WITH_IDS.put(ViewIds.empty_search, 5);
        VIEWS_WITH_IDS.put(ViewIds.recent_search_container, 6);
        VIEWS_WITH_IDS.put(ViewIds.tvSearch, 7);
        VIEWS_WITH_IDS.put(ViewIds.recent_search, 8);
        VIEWS_WITH_IDS.put(ViewIds.scroll_view, 9);
        VIEWS_WITH_IDS.put(ViewIds.category_container, 10);
        VIEWS_WITH_IDS.put(ViewIds.tv_category_product, 11);
        VIEWS_WITH_IDS.put(ViewIds.category_product, 12);
        VIEWS_WITH_IDS.put(ViewIds.latest_product_container, 13);
        VIEWS_WITH_IDS.put(ViewIds.tv_latest_product, 14);
        VIEWS_WITH_IDS.put(ViewIds.latest_product, 15);
        VIEWS_WITH_IDS.put(ViewIds.recent_viewed_container, 16);
        VIEWS_WITH_IDS.put(ViewIds.tvView, 17);
        VIEWS_WITH_IDS.put(ViewIds.recent_viewed, 18);
        VIEWS_WITH_IDS.put(ViewIds.brand_container, 19);
        VIEWS_WITH_IDS.put(ViewIds.tv_brand, 20);
        VIEWS_WITH_IDS.put(ViewIds.brand_list, 21);
        VIEWS_WITH_IDS.put(ViewIds.scroll_view2, 22);
        VIEWS_WITH_IDS.put(ViewIds.search_list, 23);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SearchScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 sizes the array: the root plus the 23 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SearchDialogActivityBinding's parameter order, not slot order. For example,
        // bindings[2] (back) comes first and bindings[19] (brand_container) second. Each cast must
        // match the view type in the layout, or construction throws ClassCastException. Same-typed
        // neighbours, such as the RecyclerViews, compile even when swapped.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[19]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[18]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[9]
            , (NestedScrollView) bindings[22]
            , (AutoCompleteTextView) bindings[3]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
        );
        // Slot 0 is the root LinearLayout, kept here rather than passed to the base class; its tag
        // is cleared once it has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; this binding holds no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit. No view is updated, because no variable feeds the layout.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to the base is 0), so there
        // is never a change to handle.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
