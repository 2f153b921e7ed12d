/*
 * Abstract binding base whose constructor takes seven views from a layout but keeps only appBar as
 * a public final field; the remaining six views are passed in without being stored.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout btnLayout, Button cancel, Button deleteAll,
      LinearLayout editLayout, FrameLayout editsLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }
}
