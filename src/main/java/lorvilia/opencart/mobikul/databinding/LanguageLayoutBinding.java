/*
 * Holds a title and a LinearLayout for language entries, together with a language item and a
 * handler that subclasses store through the abstract setters. inflate creates the layout without a
 * parent, and the one-argument form supplies the default binding component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageLayoutBinding extends ViewDataBinding {
    protected lorvilia.opencart.mobikul.data.LanguageItem mViewModel;
    protected lorvilia.opencart.mobikul.handlers.LanguageHandler mHandler;

    public final TextView titleView;
    public final android.widget.LinearLayout languageList;

    protected LanguageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.LinearLayout languagelist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = nameView;
        // Stored from the languagelist argument. No children are created here, so whatever fills
        // the list must add them to this layout itself.
        this.languageList = languagelist;
    }

    public static LanguageLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanguageLayoutBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (LanguageLayoutBinding) ViewDataBinding.inflateInternal(inflater, lorvilia.opencart.mobikul.R.layout.language_layout, null, false, bindingComponent);
    }

    public abstract void setViewModel(lorvilia.opencart.mobikul.data.LanguageItem ViewModel);

    public abstract void setHandler(lorvilia.opencart.mobikul.handlers.LanguageHandler Handler);
}
