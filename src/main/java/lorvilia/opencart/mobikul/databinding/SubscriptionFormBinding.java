/*
 * Binds the subscription form layout: a LinearLayout root with a toolbar, a card, a radio group
 * holding yes and no buttons, and a save button. It passes the mapped views to
 * SubscriptionBinding. The layout has no variables, so the binding cycle only tracks and clears
 * one dirty bit. The constructor maps the views, tags the root and invalidates to request the
 * first pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.R;

public class SubscriptionFormBinding extends SubscriptionBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Each id's number is its index in the array that mapBindings returns. Index 0 is the root
        // LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.viewgap, 2);
        viewIds.put(R.id.is_subscribed, 3);
        viewIds.put(R.id.yes, 4);
        viewIds.put(R.id.no, 5);
        viewIds.put(R.id.saveSubscription, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SubscriptionFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private SubscriptionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow SubscriptionBinding's parameter order: group (3), no (5), save (6), toolbar
        // (1), card (2), yes (4). yes and no share a type, so swapping 4 and 5 compiles but flips
        // the answers.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[3]
                , (RadioButton) bindings[5]
                , (Button) bindings[6]
                , (View) bindings[1]
                , (MaterialCardView) bindings[2]
                , (RadioButton) bindings[4]
        );
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the dirty state is cleared; nothing is written to the views.
            this.dirtyFlags = 0;
        }
    }
}
