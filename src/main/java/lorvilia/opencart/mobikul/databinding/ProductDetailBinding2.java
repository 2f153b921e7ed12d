/*
 * Wraps an inflated product detail layout. mapBindings fills eleven slots: the root in slot 0, the
 * app bar in slot 1 found through its binding tag, and nine views in slots 2 to 10 found by id.
 * The private constructor passes ten of them to the superclass in that class's parameter order and
 * keeps the root. No variables are declared, so setVariable returns false and executeBindings only
 * clears dirtyFlags.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.R;

public class ProductDetailBinding2 extends ProductDetailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 and 1 are not listed here because the root and the app bar are located through
        // binding tags. The count 11 passed to mapBindings covers the highest slot, 10.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.price_LL, 3);
        viewIdMap.put(R.id.price_marker, 4);
        viewIdMap.put(R.id.special_product_price, 5);
        viewIdMap.put(R.id.product_price, 6);
        viewIdMap.put(R.id.add_to_cart_LL, 7);
        viewIdMap.put(R.id.product_qty, 8);
        viewIdMap.put(R.id.addTocartButton, 9);
        viewIdMap.put(R.id.view_product_progress_bar, 10);
    }
    @NonNull
    private final RelativeLayout root;

    private long dirtyFlags = -1;
    public ProductDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private ProductDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order. For example, slot 7 (add-to-cart row)
        // is passed first and slot 9 (the button) second. Changing either side means checking
        // every cast against the superclass signature.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (Button) bindings[9]
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (EditText) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[2]
            , (ProgressBar) bindings[10]
            );
        // Only the two tag-located views, the app bar and the root, have their tags cleared.
        this.appBar.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets 0x1, which keeps hasPendingBindings true until the next
                // executeBindings.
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
        // No expressions are bound, so the pass only resets the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
