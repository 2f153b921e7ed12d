/*
 * Wraps an inflated review-rating view tree. The public constructor collects the rating bar and
 * two text views by id, hands them to the base class and marks one binding pass as pending. There
 * are no variables and no observable fields, so a pass only clears the pending flag.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

/**
 * The layout has no binding expressions; this class only maps the views and tracks whether a pass
 * is pending.
 */
public class ReviewRatingBindingImpl extends ReviewRatingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 3 must match
     * the indexes cast in the private constructor; changing one side alone hands the wrong view to
     * the base class.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ratingBar, 1);
        viewsWithIds.put(R.id.summaryView, 2);
        viewsWithIds.put(R.id.commentView, 3);
    }

    /**
     * Starts at -1 so the binding already reports a pending pass before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public ReviewRatingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ReviewRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RatingBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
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
            return dirtyFlags != 0;
        }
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
