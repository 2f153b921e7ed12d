/*
 * Holds the five views of one downloadable file row so an adapter can fill them directly. The
 * constructor takes them from slots 1 to 5 of the array mapBindings builds from layout tags, then
 * registers the binding on the root. Nothing is bound by data binding, so the binding hooks are
 * stubs. inflate builds one from item_my_downloadable_product.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import lorvilia.opencart.mobikul.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One downloadable file (layout item_my_downloadable_product): order, date, name, size and the
 * download button. It has no variables.
 */
public class ItemMyDownloadableProductBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView size;
    /**
     * Kept as a plain View, so callers can attach a click listener without knowing the widget
     * type.
     */
    @NonNull
    public final View downloadBtn;

    public ItemMyDownloadableProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five views, all found by layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemMyDownloadableProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.orderNo = (TextView) bindings[1];
        this.date = (TextView) bindings[2];
        this.title = (TextView) bindings[3];
        this.size = (TextView) bindings[4];
        this.downloadBtn = (View) bindings[5];
        // Clears the tag on all six slots, the root included, so each must be non-null or the call
        // throws.
        for (int i = 0; i < 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
    }

    @NonNull
    public static ItemMyDownloadableProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The return type is inferred from the declared type, so the binding made for
        // item_my_downloadable_product is cast to this class.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_my_downloadable_product, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
