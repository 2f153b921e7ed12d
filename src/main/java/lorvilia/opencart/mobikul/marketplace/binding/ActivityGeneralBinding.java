/*
 * Holds the General tab's views and forwards submit clicks to a GeneralSubmitter. The constructor
 * finds the toolbar, tab strip, pager and submit button by id. It wires submit to the handler,
 * which is read at click time, so a click before setHandler does nothing. No data is bound:
 * executeBindings only clears the dirty flag, and nothing here fills the pager or the tabs.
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
 * The General tab: one page of descriptions per language; submit sends them through the handler.
 * Layout: activity_general.
 */
public class ActivityGeneralBinding extends ViewDataBinding {
    public final android.widget.LinearLayout toolbarLayout;
    public final com.google.android.material.tabs.TabLayout tablayout;
    public final androidx.viewpager.widget.ViewPager viewpager;
    public final android.widget.Button submit;
    /**
     * Read on each submit click; while it is null the button does nothing.
     */
    private lorvilia.opencart.mobikul.marketplace.addProduct.upload.GeneralSubmitter mHandler;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ActivityGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) root.findViewById(R.id.toolbarLayout);
        this.tablayout = (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tablayout);
        this.viewpager = (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.viewpager);
        this.submit = (android.widget.Button) root.findViewById(R.id.submit);
        // The listener passes no arguments, so whatever is submitted has to come from the
        // submitter's own state.
        this.submit.setOnClickListener(v -> { if (mHandler != null) mHandler.submit(); });
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_general, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ActivityGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Marks the binding dirty like the other setters, although the binding pass reads nothing; the
     * new handler is used from the next click.
     */
    public void setHandler(lorvilia.opencart.mobikul.marketplace.addProduct.upload.GeneralSubmitter handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public lorvilia.opencart.mobikul.marketplace.addProduct.upload.GeneralSubmitter getHandler() {
        return mHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only resets the flag, since this layout has no bound values to write.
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
     * Sets the single dirty bit and schedules a pass, which then only clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing observable is tracked, which matches the 0 passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
