/*
 * Abstract data-binding base for one home page module, exposing a banner container, a recycler
 * view and a title text, with a Modules field for subclasses to fill.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.model.gethomepage.Modules;

public abstract class HomeModuleBinding extends ViewDataBinding {

    public final LinearLayout imageBannerContainer;
    public final RecyclerView mobikulRecyclerView;
    public final TextView titleTv;
    /**
     * Null until a subclass stores a module; this class reads it nowhere.
     */
    protected Modules mModules;

    /**
     * The circleImageContainer view is stored as imageBannerContainer, so callers find that view
     * under the field name, not the parameter name.
     */
    protected HomeModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout circleImageContainer, RecyclerView mobikulRecyclerView, TextView titleTv,
                                TextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBannerContainer = circleImageContainer;
        this.mobikulRecyclerView = mobikulRecyclerView;
        this.titleTv = titleTv;
    }
}
