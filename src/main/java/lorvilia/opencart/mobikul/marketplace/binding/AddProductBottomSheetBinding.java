/*
 * Holds the two option views of the image-source chooser, found by id in the constructor. No
 * listeners or data are attached here, so click handling for gallery and camera has to be set from
 * outside. The binding pass only clears the dirty flag.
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
 * Choice of image source: gallery or camera.
 * Layout: add_product_bottom_sheet.
 */
public class AddProductBottomSheetBinding extends ViewDataBinding {
    /**
     * Plain TextViews: taps on them reach nothing until a listener is set from outside.
     */
    public final android.widget.TextView gallery;
    public final android.widget.TextView camera;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    /**
     * findViewById returns null for an absent id, and since no method here uses these fields, such
     * a null would only show up in the caller.
     */
    public AddProductBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.gallery = (android.widget.TextView) root.findViewById(R.id.gallery);
        this.camera = (android.widget.TextView) root.findViewById(R.id.camera);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.add_product_bottom_sheet, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No values to bind: resetting the flag turns hasPendingBindings false.
     */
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

    /**
     * Sets the single dirty bit so the next pass is scheduled.
     */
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
