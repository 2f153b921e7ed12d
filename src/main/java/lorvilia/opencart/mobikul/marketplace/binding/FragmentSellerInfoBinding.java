/*
 * Gives typed access to the three views of fragment_seller_info: two text views and a web view. No
 * data is bound. Callers fill the views through the public fields, and the binding pass only
 * clears the dirty flag.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;


/**
 * The seller's short profile (policy), as text and as a web page.
 * Layout: fragment_seller_info.
 */
public class FragmentSellerInfoBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The slots 1 to 3 are the indexes the private constructor reads back. Slot 0 is sized for
        // but never read.
        viewsWithIds.put(R.id.shortProfileText, 1);
        viewsWithIds.put(R.id.policyText, 2);
        viewsWithIds.put(R.id.policyWebView, 3);
    }

    public final android.widget.TextView shortProfileText;
    public final android.widget.TextView policyText;
    public final android.webkit.WebView policyWebView;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public FragmentSellerInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array from mapBindings, so it must stay above the largest slot
        // used, here 3. A new view at slot 4 would need it raised to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FragmentSellerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.shortProfileText = (android.widget.TextView) views[1];
        this.policyText = (android.widget.TextView) views[2];
        // If the view with this id in the layout is not a WebView, this cast throws
        // ClassCastException while the binding is built.
        this.policyWebView = (android.webkit.WebView) views[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentSellerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.fragment_seller_info, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static FragmentSellerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. The profile text and the web page content are not set here
            // and are left to the code holding the fields.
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
        // Unlike the setters of bound variables, invalidateAll replaces the flag with 1 instead of
        // OR-ing into it, marking the whole layout dirty.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
