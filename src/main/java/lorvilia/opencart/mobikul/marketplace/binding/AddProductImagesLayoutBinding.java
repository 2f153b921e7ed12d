/*
 * Holds the views of one additional-image row: the image, the sort-order field and the delete,
 * reset and pick buttons, all looked up by id in the constructor. No data is bound, because
 * executeBindings only clears the dirty flag. The caller fills the image, its tag and the label
 * and sets every button listener itself. The dirty flag still goes through the usual cycle, so
 * hasPendingBindings reports a pending pass until the first one runs.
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
 * One additional image: the image (its tag is the uploaded path), its sort order, delete, reset and pick.
 * Layout: add_product_images_layout.
 */
public class AddProductImagesLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView img;
    public final android.widget.EditText label;
    public final android.widget.Button delete;
    public final android.widget.Button reset;
    public final android.widget.Button pick;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AddProductImagesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout lacks an id, so any of these fields is null in
        // that case.
        this.img = (android.widget.ImageView) root.findViewById(R.id.img);
        this.label = (android.widget.EditText) root.findViewById(R.id.label);
        this.delete = (android.widget.Button) root.findViewById(R.id.delete);
        this.reset = (android.widget.Button) root.findViewById(R.id.reset);
        this.pick = (android.widget.Button) root.findViewById(R.id.pick);
        setRootTag(root);
        invalidateAll();
    }

    public static AddProductImagesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates add_product_images_layout with the default component. Whether the root joins
        // parent depends on attachToParent.
        return inflateInternal(inflater, R.layout.add_product_images_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AddProductImagesLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This row declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole pass: no view in the row depends on bound data.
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
        // Schedules a pass. Since the pass binds nothing, this only changes what
        // hasPendingBindings returns until the pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
