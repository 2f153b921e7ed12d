/*
 * Abstract data-binding base for a form screen with a button, an app bar, an edit field, a view
 * pager, a tab strip and text views. The constructor forwards the component, root view and field
 * count to ViewDataBinding and exposes only the app bar, as appBar.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedFormBinding extends ViewDataBinding {
    protected TabbedFormBinding(Object bindingComponent, View view, int localFieldCount, Button button, AppBarLayout appBar, EditText editText, ViewPager viewPager, TabLayout tabLayout, TextView titleView, View divider, TextView messageView) {
        super(bindingComponent, view, localFieldCount);

        this.appBar = appBar;
    }

    public final AppBarLayout appBar;
}
