/*
 * Binding for an information panel. Its constructor takes the panel body, headings, content,
 * address, separator, time-and-quantity text and an icon but keeps none of them, so only the root
 * is exposed through ViewDataBinding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
  protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout infoPanelBody, TextView infoPanelHeading, TextView infoPanelSpanHeading,
      TextView infoContent, TextView contentAddress, View sepratorLine,
      TextView timeAndQuantityView, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
