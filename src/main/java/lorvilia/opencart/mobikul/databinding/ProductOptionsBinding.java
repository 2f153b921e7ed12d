/*
 * Abstract binding for a product-options layout. It exposes the button, the options RecyclerView,
 * a checkbox, several layouts and the title, price, quantity, total, note, error and help texts,
 * and leaves setHandler with its ProductOptionsHandler to a subclass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.handlers.ProductOptionsHandler;

public abstract class ProductOptionsBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView helpView;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView qtyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView totalView;

    /**
     * Arguments are positional with a long run of TextViews, so their order decides which field
     * gets which view: titleView, priceView, qtyView, totalView, noteView, errorView, weightView,
     * then helpView. A swap compiles and only shows as the wrong text on screen. Among the
     * LinearLayouts, rootLayout is first, containerLayout fourth and commentLayout seventh.
     */
    protected ProductOptionsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout rootLayout
        , @NonNull Button button
        , @NonNull RecyclerView recyclerView
        , @NonNull LinearLayout containerLayout
        , @NonNull ScrollView scrollView
        , @NonNull CheckBox checkBox
        , @NonNull LinearLayout commentLayout
        , @NonNull TextView titleView
        , @NonNull TextView priceView
        , @NonNull TextView qtyView
        , @NonNull TextView totalView
        , @NonNull TextView noteView
        , @NonNull TextView errorView
        , @NonNull TextView weightView
        , @NonNull TextView helpView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.checkBox = checkBox;
        // The commentLayout argument becomes optionsLayout, so reading optionsLayout gives the
        // seventh view argument.
        this.optionsLayout = commentLayout;
        this.titleView = titleView;
        this.priceView = priceView;
        this.qtyView = qtyView;
        this.totalView = totalView;
        this.noteView = noteView;
        this.errorView = errorView;
        this.helpView = helpView;
    }

    /**
     * Accepts null; the body comes from the concrete subclass.
     */
    public abstract void setHandler(@Nullable ProductOptionsHandler handler);
    @Nullable
    protected ProductOptionsHandler handler;
}
