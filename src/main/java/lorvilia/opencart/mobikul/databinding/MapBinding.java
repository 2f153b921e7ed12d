/*
 * Abstract data-binding base that only exposes a Google Maps MapView from its layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
    /**
     * Forwarding MapView lifecycle calls is left to the screen that owns this binding.
     */
    public final MapView mapView;


    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,MapView mapView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

}
