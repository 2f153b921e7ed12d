/*
 * Binds one category row to a RecurisveCategory and a CategorySelectionHandler. The constructor
 * wires the checkbox to toggleLinkSelection and the name to selectCategory. Both listeners read
 * mData and mHandler at click time and do nothing while either is null. setData and setHandler
 * mark the row dirty, and executeBindings then writes the category name and its positive child
 * count into the name view.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.marketplace.binding.TextBindings.Watcher;
import static lorvilia.opencart.mobikul.marketplace.binding.TextBindings.setText;

/**
 * One category: ticked when linked; tapping the name opens its subcategories.
 * Layout: add_product_choose_category.
 */
public class AddProductChooseCategoryBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkbox;
    public final android.widget.TextView name;
    /**
     * The category shown by this row, and the argument passed to both handler calls.
     */
    private lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory mData;
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.CategorySelectionHandler mHandler;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AddProductChooseCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.checkbox = (android.widget.CheckBox) root.findViewById(R.id.checkbox);
        this.name = (android.widget.TextView) root.findViewById(R.id.name);
        // The binding pass never sets the check mark, so its state is whatever the CheckBox itself
        // holds after the click.
        this.checkbox.setOnClickListener(v -> { if (mHandler != null && mData != null) mHandler.toggleLinkSelection(mData); });
        // Only categories with a count above zero open; with a count of 0, a tap on the name is
        // ignored, and the label then shows no count either.
        this.name.setOnClickListener(v -> { if (mHandler != null && mData != null && mData.getCount() > 0) mHandler.selectCategory(mData); });
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductChooseCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.add_product_choose_category, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductChooseCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Reusing the row for another category needs only this call. The label changes on the next
     * binding pass, but clicks use the new category at once.
     */
    public void setData(lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory data) {
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.model.product.recursivecategory.RecurisveCategory getData() {
        return mData;
    }

    public void setHandler(lorvilia.opencart.mobikul.marketplace.addProduct.upload.CategorySelectionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.CategorySelectionHandler getHandler() {
        return mHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Appends the count only when it is positive: a category named Shoes with count 3 reads
        // "Shoes (3)", and with count 0 just "Shoes". A null mData leaves the previous text in
        // place.
        if (mData != null) name.setText(mData.getCategoryName() + (mData.getCount() > 0 ? " (" + mData.getCount() + ")" : ""));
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
        requestRebind();
    }

    /**
     * No observable fields are tracked, so changes inside the category do not relabel the row
     * until setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
