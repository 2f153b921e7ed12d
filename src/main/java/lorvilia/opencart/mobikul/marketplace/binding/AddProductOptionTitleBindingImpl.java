/*
 * Concrete binding for the option-title card. mapBindings fills a four-slot array with the card
 * root at slot 0 and the title, edit and delete views at the slots listed in viewsWithIds, and the
 * constructor hands those views to the abstract parent. The layout has no variables, so a binding
 * pass only clears a dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

public class AddProductOptionTitleBindingImpl extends AddProductOptionTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps view ids to binding slots 1 to 3, and the private constructor casts those same
        // slots, so changing a number here means changing the matching cast there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.smartsource.smartonline.R.id.edit, 2);
        viewsWithIds.put(com.smartsource.smartonline.R.id.delete, 3);
    }

    private final CardView cardView;
    private long dirtyFlags = -1;

    public AddProductOptionTitleBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , includes, viewsWithIds));
    }

    private AddProductOptionTitleBindingImpl(DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // The parent takes delete, edit, then title, which is the reverse of their slot numbers 3,
        // 2, 1.
        super(bindingComponent, root, 0, (ImageView) bindings[3]
                , (ImageView) bindings[2], (TextView) bindings[1]);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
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
