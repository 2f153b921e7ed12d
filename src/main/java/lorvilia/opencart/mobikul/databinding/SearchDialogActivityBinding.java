package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.ViewIds;

/**
 * The search screen (search_dialog_activity): back button, search field with its dropdown anchor,
 * the empty-search line, the brands heading and the list of sections. Nothing is bound.
 */
public class SearchDialogActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_button, 1);
        sViewsWithIds.put(ViewIds.search_edt, 2);
        sViewsWithIds.put(ViewIds.anchor_view, 3);
        sViewsWithIds.put(ViewIds.empty_search, 4);
        sViewsWithIds.put(ViewIds.tv_brand, 5);
        sViewsWithIds.put(ViewIds.recycler_view, 6);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AutoCompleteTextView searchEdt;
    @NonNull
    public final View anchorView;
    @NonNull
    public final TextView emptySearch;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public SearchDialogActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchDialogActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.searchEdt = (AutoCompleteTextView) bindings[2];
        this.anchorView = (View) bindings[3];
        this.emptySearch = (TextView) bindings[4];
        this.tvBrand = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
