/*
 * Abstract base for a subscription form. It keeps the toolbar, the yes/no radio group, both radio
 * buttons and the save button as public fields, and adds getters that return the same views under
 * other names.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SubscriptionBinding extends ViewDataBinding   {

    @NonNull
    public final View toolbar;
    @NonNull
    public final RadioGroup isSubscribed;
    @NonNull
    public final RadioButton no;
    @NonNull
    public final Button saveSubscription;
    @NonNull
    public final RadioButton yes;
    /**
     * The viewgap card is accepted, but no field keeps it.
     */
    protected SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull RadioGroup isSubscribed
        , @NonNull RadioButton no
        , @NonNull Button saveSubscription
        , @NonNull View toolbar
        , @NonNull MaterialCardView viewgap
        , @NonNull RadioButton yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.isSubscribed = isSubscribed;
        this.no = no;
        this.saveSubscription = saveSubscription;
        this.yes = yes;
    }

    /** The newsletter screen's names: the toolbar holder, the yes/no group and the save button. */
    public View getGapView() {
        return toolbar;
    }

    /**
     * Returns the same instance as the isSubscribed field, so either name reads the same checked
     * option.
     */
    public RadioGroup getRadioGroup() {
        return isSubscribed;
    }

    /**
     * Same object as saveSubscription, so a listener set through either name is the same listener.
     */
    public Button getSaveButton() {
        return saveSubscription;
    }
}
