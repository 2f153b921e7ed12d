/*
 * Gives typed access to the seller contact form: two TextInputLayout wrappers with their EditText
 * fields, and a submit Button. The public constructor lets mapBindings put each view in the slot
 * given by viewsWithIds, and the private one casts slots 1 to 5 into fields. The numbers in the
 * static block and the indexes in the casts must stay in step. No data is bound; reading the
 * inputs and reacting to the button is left to whoever holds the public fields.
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
 * Form to send a message to a seller: subject and question.
 * Layout: contact_us_mp.
 */
public class ContactUsBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.subjectLayout, 1);
        viewsWithIds.put(R.id.subjectInput, 2);
        viewsWithIds.put(R.id.askLayout, 3);
        viewsWithIds.put(R.id.askInput, 4);
        viewsWithIds.put(R.id.submitButton, 5);
    }

    public final com.google.android.material.textfield.TextInputLayout subjectLayout;
    public final android.widget.EditText subjectInput;
    public final com.google.android.material.textfield.TextInputLayout askLayout;
    public final android.widget.EditText askInput;
    public final android.widget.Button submitButton;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5; adding a view needs a new id entry, a larger size and a new
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // A cast throws ClassCastException if the layout's view with that id has another type; if
        // the id is absent, the slot stays null and so does the field.
        this.subjectLayout = (com.google.android.material.textfield.TextInputLayout) views[1];
        this.subjectInput = (android.widget.EditText) views[2];
        this.askLayout = (com.google.android.material.textfield.TextInputLayout) views[3];
        this.askInput = (android.widget.EditText) views[4];
        this.submitButton = (android.widget.Button) views[5];
        setRootTag(root);
        // Marks a pass as pending and requests one; executeBindings only clears the flag again.
        invalidateAll();
    }

    public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.contact_us_mp, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static ContactUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
