/*
 * Abstract data-binding base for a contact screen. It keeps the app bar and content layout and
 * declares setters for a view model, a StoreInfo address model and a ContactUsForm model. A
 * concrete subclass implements those setters and holds the values in the three protected fields.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContactUsBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final View contentLayout;
    /**
     * Protected so a concrete binding's setters can store the models here; this class only
     * declares the fields and never assigns them.
     */
    protected lorvilia.opencart.mobikul.contactus.viewmodel.ContactUsViewModel mViewModel;
    protected lorvilia.opencart.mobikul.store.StoreInfo mAddressModel;
    protected lorvilia.opencart.mobikul.store.ContactUsForm mFormModel;

    protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , View contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(lorvilia.opencart.mobikul.contactus.viewmodel.ContactUsViewModel ViewModel);

    public abstract void setAddressModel(lorvilia.opencart.mobikul.store.StoreInfo AddressModel);

    public abstract void setFormModel(lorvilia.opencart.mobikul.store.ContactUsForm FormModel);
}
