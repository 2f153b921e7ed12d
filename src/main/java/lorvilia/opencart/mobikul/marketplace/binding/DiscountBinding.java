/*
 * Holds the views of the discount screen and forwards presses of its submit button to a
 * DiscountSubmitter set on it. Unlike the slot-mapped bindings here, it finds each view with
 * findViewById on the root. The listener reads mSubmitter at click time, so setSubmitter may be
 * called after the view is shown. A click before then, or after passing null, does nothing.
 * Setting the submitter only marks a pass as pending; executeBindings binds nothing and just
 * clears the flag.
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
 * The Discount and Special tabs: the rows, or the form of one row; submit sends the rows.
 * Layout: activity_discount.
 */
public class DiscountBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout formContainer;
    public final android.widget.Button submit;
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.DiscountSubmitter mSubmitter;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public DiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root; an absent id leaves the field null.
        this.toolbarLayout = (android.widget.LinearLayout) root.findViewById(R.id.toolbarLayout);
        this.recyclerview = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerview);
        this.scrollView = (android.widget.ScrollView) root.findViewById(R.id.scrollView);
        this.formContainer = (android.widget.LinearLayout) root.findViewById(R.id.formContainer);
        this.submit = (android.widget.Button) root.findViewById(R.id.submit);
        // The layout must contain a view with id submit: if findViewById returned null, this call
        // throws NullPointerException and construction fails.
        this.submit.setOnClickListener(v -> { if (mSubmitter != null) mSubmitter.submit(); });
        setRootTag(root);
        invalidateAll();
    }

    public static DiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_discount, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static DiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Stores the submitter for the click listener; flag bit 1 and requestRebind schedule a pass
     * that only clears the flag.
     */
    public void setSubmitter(lorvilia.opencart.mobikul.marketplace.addProduct.upload.DiscountSubmitter submitter) {
        this.mSubmitter = submitter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.DiscountSubmitter getSubmitter() {
        return mSubmitter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The submitter is reached only through setSubmitter, not through a variable id, so every
        // id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return false;
    }
}
