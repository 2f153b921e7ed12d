/*
 * Wraps an inflated camera preview layout. mapBindings fills three slots: the root RelativeLayout
 * in slot 0, the preview FrameLayout in slot 1 and an ImageView in slot 2. The superclass receives
 * the FrameLayout and the ImageView, and this class keeps the root. No variables are declared, so
 * setVariable returns false for every id and executeBindings only resets dirtyFlags.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.R;

public class CameraPreviewBinding extends CameraPreviewBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These numbers are array slots that the private constructor casts by index. The count 3
        // passed to mapBindings covers slots 0 to 2.
        viewIdMap.put(R.id.camera_preview, 1);
        viewIdMap.put(R.id.imageView, 2);
    }
    @NonNull
    private final RelativeLayout root;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, which keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public CameraPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            );
        // The root takes slot 0 because mapBindings reserves that slot for the layout's root view.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only clears the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
