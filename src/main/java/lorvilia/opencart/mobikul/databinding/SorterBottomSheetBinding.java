/*
 * Abstract binding for a sorter bottom sheet. It exposes a single RecyclerView and inflates
 * LayoutIds.sorter_botttom_sheet with no parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class SorterBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected SorterBottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static SorterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the sheet's root layout_ attributes are not
        // applied, and the caller attaches the returned root view itself.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SorterBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the layout maps to another binding class.
        return (SorterBottomSheetBinding) ViewDataBinding.inflateInternal(inflater
        , LayoutIds.sorter_botttom_sheet, null, false, bindingComponent);
    }
}
