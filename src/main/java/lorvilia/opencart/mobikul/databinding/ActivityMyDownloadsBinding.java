package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The downloads screen (layout activity_my_downloads): toolbar holder, progress, the message,
 * the list with its container and the bar shown while a further page loads. It has no variables.
 */
public class ActivityMyDownloadsBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final ProgressBar mydownloadsprogress;
    @NonNull
    public final TextView errorTv;
    @NonNull
    public final LinearLayout mydownloadsContainer;
    @NonNull
    public final ListView mydownloadsLayout;
    @NonNull
    public final ProgressBar myDownloadableProductRequestBar;

    public ActivityMyDownloadsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityMyDownloadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyView = (View) bindings[1];
        this.mydownloadsprogress = (ProgressBar) bindings[2];
        this.errorTv = (TextView) bindings[3];
        this.mydownloadsContainer = (LinearLayout) bindings[4];
        this.mydownloadsLayout = (ListView) bindings[5];
        this.myDownloadableProductRequestBar = (ProgressBar) bindings[6];
        for (int i = 0; i < 7; i++) ((View) bindings[i]).setTag(null);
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
