/*
 * Abstract binding for a directory picker. It exposes the path text, the entry list and the select
 * button, which a subclass hands in that order.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DirectoryPickerBase extends ViewDataBinding {

    @NonNull
    public final TextView dirPath;

    @NonNull
    public final ListView list;

    @NonNull
    public final Button select;

    /**
     * Arguments are positional: a TextView, a ListView and a Button, matching the field
     * declarations.
     */
    protected DirectoryPickerBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView dirPath
        , @NonNull ListView list
        , @NonNull Button select
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dirPath = dirPath;
        this.list = list;
        this.select = select;
    }
}
