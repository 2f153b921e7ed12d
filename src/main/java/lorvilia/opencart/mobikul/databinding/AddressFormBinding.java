/*
 * Wraps an inflated address form layout. mapBindings collects the root LinearLayout and four views
 * looked up by id (country spinner, state spinner, zip field, submit button) into a five-slot
 * array. The private constructor passes the four child views up to the superclass and keeps the
 * root for itself. The binding declares no variables, so setVariable refuses every id and
 * executeBindings only clears the dirty flags that invalidateAll set.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.R;

public class AddressFormBinding extends ShippingCountryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each number is a slot in the array mapBindings returns, and slot 0 is the root. The
        // private constructor reads bindings[1] to bindings[4] by these numbers, so the count 5
        // passed to mapBindings must exceed the highest index.
        viewIdMap.put(R.id.country_spinner, 1);
        viewIdMap.put(R.id.state_spinner, 2);
        viewIdMap.put(R.id.zip, 3);
        viewIdMap.put(R.id.submit, 4);
    }
    @NonNull
    private final LinearLayout container;

    /**
     * The value -1 has every bit set until the constructor's invalidateAll replaces it with 0x1.
     * hasPendingBindings reports true for any nonzero value.
     */
    private long dirtyFlags = -1;
    public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    /**
     * The superclass stores the child views first. Only after that is the root tag cleared,
     * setRootTag links the root to this binding, and invalidateAll schedules the first pass.
     */
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatSpinner) bindings[1]
            , (AppCompatSpinner) bindings[2]
            , (MaterialButton) bindings[4]
            , (AppCompatEditText) bindings[3]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass updates no views and only resets the
        // flags. hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
