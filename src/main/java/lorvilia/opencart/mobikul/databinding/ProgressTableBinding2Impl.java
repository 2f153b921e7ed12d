package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The reward points and transactions screen (layout point_and_transaction_details): toolbar
 * holder, title, progress, heading with the total, the table, and the footer with the message.
 * It has no variables.
 */
public class ProgressTableBinding2Impl extends ProgressTableBinding2 {

    public ProgressTableBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private ProgressTableBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, (TextView) bindings[8], null, (LinearLayout) bindings[4],
            (TextView) bindings[5], (TextView) bindings[2], null, (ProgressBar) bindings[3], (LinearLayout) bindings[9],
            (TextView) bindings[10], (TableLayout) bindings[6], (TableRow) bindings[7], (View) bindings[1]);
        for (int i = 0; i < 11; i++) ((View) bindings[i]).setTag(null);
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
