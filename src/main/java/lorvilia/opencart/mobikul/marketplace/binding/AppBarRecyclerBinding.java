/*
 * Wraps the Attribute tab: a toolbar area, the attribute container, a RecyclerView and a submit
 * button. The constructor wires submit once to call submitAttributes on whatever
 * AttributeSubmitter setModel last stored. Changing the model therefore needs no rebind to
 * redirect the button. Bound passes only clear dirtyFlags; the attribute rows come from whatever
 * adapter the caller puts on recyclerview.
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
 * The Attribute tab: one row per attribute; submit sends them.
 * Layout: activity_attribute.
 */
public class AppBarRecyclerBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.LinearLayout attributeContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    public final android.widget.Button submit;
    /**
     * Read at click time by the submit listener. While it is null, a tap on submit does nothing.
     */
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.AttributeSubmitter mModel;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) root.findViewById(R.id.toolbarLayout);
        this.attributeContainer = (android.widget.LinearLayout) root.findViewById(R.id.attributeContainer);
        this.recyclerview = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerview);
        this.submit = (android.widget.Button) root.findViewById(R.id.submit);
        // The lambda reads mModel when clicked, not when wired, so it always targets the latest
        // model set.
        this.submit.setOnClickListener(v -> { if (mModel != null) mModel.submitAttributes(); });
        setRootTag(root);
        invalidateAll();
    }

    public static AppBarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the activity_attribute layout, not one named after this class, with the default
        // component.
        return inflateInternal(inflater, R.layout.activity_attribute, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static AppBarRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void setModel(lorvilia.opencart.mobikul.marketplace.addProduct.upload.AttributeSubmitter model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Schedules a pass, though executeBindings reads nothing from the model. The button
        // already reaches the model through mModel.
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.AttributeSubmitter getModel() {
        return mModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model can only be set through setModel; no variable id is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag, since no view's content depends on the model.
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
        // Sets the flag and requests a pass so hasPendingBindings reports it until it runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
