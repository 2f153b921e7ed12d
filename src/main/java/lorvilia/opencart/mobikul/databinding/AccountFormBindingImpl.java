package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The account form (layout activity_accountinfo): app bar, first name, e-mail and fax, the current,
 * new and confirmed password, and the submit button. It has no variables; the base's other views
 * are not in the layout and stay null.
 */
public class AccountFormBindingImpl extends AccountFormBinding {

    public AccountFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private AccountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (EditText) bindings[3], null, null, (EditText) bindings[2],
            (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], null, (EditText) bindings[4],
            null, null, (AppBarLayout) bindings[1], null, null, null, null, null, null, null,
            (MaterialButton) bindings[8], null, null, null, null, null, null, null, null);
        for (int i = 0; i < 9; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    }
}
