/*
 * Abstract data-binding base for a review layout; its constructor forwards only the binding
 * component, root view and local field count to ViewDataBinding and declares no view fields, so
 * its views are reached through the root.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewBinding extends ViewDataBinding {

    /**
     * Subclasses must still pass every listed view so the signature matches, even though this
     * class stores none of them.
     */
    protected ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout dateLayout, RatingBar ratingStar, LinearLayout emailLayout,
                            ImageView imageButton, TextView statusBu, TextView statusDescriptionBu,
                            TextView statusDetailBu, ProgressBar viewRequestBar, TableLayout whatYouCanDoBu) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
