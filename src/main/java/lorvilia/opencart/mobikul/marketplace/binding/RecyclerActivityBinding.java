/*
 * Binds the activity_myorder screen: a toolbar, a heading, a filter button, an error text, and a
 * container holding the orders RecyclerView and a progress bar. Seven views are collected by id
 * into slots 1 to 7 of an eight-slot array. Like the other variable-free bindings, its pass only
 * clears the flag, so listing orders, paging and the filter action live in the code that holds
 * these fields.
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


/**
 * The seller's orders, paged, with a filter button.
 * Layout: activity_myorder.
 */
public class RecyclerActivityBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.myorderheading, 2);
        // The filter button is sellerOrderFilter at slot 3. No listener is attached in this class.
        viewsWithIds.put(R.id.sellerOrderFilter, 3);
        viewsWithIds.put(R.id.error_tv, 4);
        // myorderContainer and myorderLayout are distinct: the first is a LinearLayout at slot 5
        // and the second the RecyclerView at slot 6.
        viewsWithIds.put(R.id.myorderContainer, 5);
        viewsWithIds.put(R.id.myorderLayout, 6);
        viewsWithIds.put(R.id.myorderprogress, 7);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.TextView myorderheading;
    public final android.widget.Button sellerOrderFilter;
    public final android.widget.TextView errorTv;
    public final android.widget.LinearLayout myorderContainer;
    public final androidx.recyclerview.widget.RecyclerView myorderLayout;
    public final android.widget.ProgressBar myorderprogress;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public RecyclerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are needed because the highest index read is 7; a new view at slot 8 would
        // require 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private RecyclerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.myorderheading = (android.widget.TextView) views[2];
        this.sellerOrderFilter = (android.widget.Button) views[3];
        this.errorTv = (android.widget.TextView) views[4];
        this.myorderContainer = (android.widget.LinearLayout) views[5];
        // myorderLayout is the list of orders despite its name; code that sets an adapter must use
        // this field.
        this.myorderLayout = (androidx.recyclerview.widget.RecyclerView) views[6];
        this.myorderprogress = (android.widget.ProgressBar) views[7];
        setRootTag(root);
        // Leaves the flag at 1 after construction, so hasPendingBindings is true until the first
        // scheduled pass.
        invalidateAll();
    }

    public static RecyclerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_myorder, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static RecyclerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset runs under the object lock, matching the lock in hasPendingBindings and
            // invalidateAll.
            dirtyFlags = 0;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice is reported as not needing a rebind.
        return false;
    }
}
