/*
 * Concrete binding that only hands views to HomeScreenBase. A static table of 22 view ids tells
 * mapBindings which slot each view goes in, and the private constructor passes the slots on in the
 * base class's parameter order. There are no variables or observed fields, so the bind cycle only
 * clears one flag.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchFragmentBindingImpl extends HomeScreenBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    // Holds the dirty flags (all set until the first bind)
    private long mDirtyFlags = -1L;

    static {
        // Each id is mapped to its slot number, so mapBindings places the view with that id at
        // that index. Slots 1 to 22 are filled this way and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.dialog, 1);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.search_edt, 2);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.back, 3);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.empty_search, 4);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.recent_search_container, 5);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.tvSearch, 6);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.recent_search, 7);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.scroll_view, 8);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.category_container, 9);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.tv_category_product, 10);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.category_product, 11);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.latest_product_container, 12);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.tv_latest_product, 13);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.latest_product, 14);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.recent_viewed_container, 15);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.tvView, 16);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.recent_viewed, 17);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.brand_container, 18);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.tv_brand, 19);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.brand_list, 20);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.scroll_view2, 21);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.search_list, 22);
    }

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the root plus the 22 ids listed above; a layout missing one of those
        // ids leaves a null in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields because nothing is observed. The slots go in the base class's
        // order rather than slot order: for example, bindings[3] (back) comes first and
        // bindings[2] (search_edt) comes sixteenth, cast to AutoCompleteTextView. A view of a
        // different class fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root, cast to LinearLayout and kept privately rather than passed to the
        // base class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, because the constructor's
     * invalidateAll sets 0x1 and no other code here sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    /**
     * Returns false for every id, as no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to any view; a bind only zeroes the flag so hasPendingBindings turns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
