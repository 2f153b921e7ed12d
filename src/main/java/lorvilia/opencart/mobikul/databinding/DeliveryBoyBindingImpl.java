/*
 * Gives code typed access to the six views of the delivery contact card, found by id through the
 * slot map and handed to DeliveryBoyBinding's constructor. No data is bound: the variable hooks
 * refuse every id and executeBindings is empty.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import lorvilia.opencart.mobikul.ViewIds;

/**
 * The delivery contact card (delivery_boy_layout): views only, no variables.
 */
public class DeliveryBoyBindingImpl extends DeliveryBoyBinding {

    /**
     * Id-to-slot map for mapBindings. Slots 1 to 6 follow the order in which the base constructor
     * takes the views, with slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.delivery_boy_title, 1);
        sViewsWithIds.put(ViewIds.delivery_boy_image, 2);
        sViewsWithIds.put(ViewIds.delivery_boy_name, 3);
        sViewsWithIds.put(ViewIds.delivery_boy_phone, 4);
        sViewsWithIds.put(ViewIds.delivery_boy_email, 5);
        sViewsWithIds.put(ViewIds.delivery_boy_call, 6);
    }

    public DeliveryBoyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DeliveryBoyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (CircleImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The scheduled rebind runs an empty executeBindings, so it has no visible effect.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
