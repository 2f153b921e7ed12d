/*
 * Concrete binding for the order filter screen. mapBindings fills an eight-slot array whose slot 0
 * is the root LinearLayout and whose slots 1 to 7 hold the views registered by id in viewsWithIds.
 * The constructor casts those slots into the parent's fields. There are no variables, so
 * executeBindings only clears the dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

public class SellerOrderFilterBindingImpl extends SellerOrderFilterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These slot numbers must match the casts in the private constructor: 1 orderId, 2
        // fromDate, 3 reset_date, 4 orderStatusSpinner, 5 customer, 6 submit, 7 reset.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.orderId, 1);
        viewsWithIds.put(R.id.fromDate, 2);
        viewsWithIds.put(R.id.reset_date, 3);
        viewsWithIds.put(R.id.orderStatusSpinner, 4);
        viewsWithIds.put(R.id.customer, 5);
        viewsWithIds.put(R.id.submit, 6);
        viewsWithIds.put(R.id.reset, 7);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SellerOrderFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , includes, viewsWithIds));
    }

    private SellerOrderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes customer, fromDate, orderId, spinner, reset, resetDate, then submit, so
        // the slots passed read 5, 2, 1, 4, 7, 3, 6.
        super(bindingComponent, root, 0, (EditText) bindings[5]
                , (EditText) bindings[2], (EditText) bindings[1]
                , (Spinner) bindings[4], (Button) bindings[7], (ImageView) bindings[3]
                , (Button) bindings[6]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; hasPendingBindings stays true until that
        // pass resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
