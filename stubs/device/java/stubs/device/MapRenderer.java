/*
 * Stands in for the map that Google Play services hands an app once a MapView or SupportMapFragment
 * is ready (a device's GoogleMap and the factories Play services sets up for camera updates and
 * marker icons). Play services and its renderer are not on this machine: this draws nothing, it
 * keeps what the app put on the map (markers, polylines, camera moves) so a test can read it; a
 * removed marker or polyline leaves it.
 * Hand it to the app as the device would: activity.onMapReady(new MapRenderer().map).
 */
package stubs.device;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapRenderer {
    /** What is on the map now (clear() empties both). */
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    /** Every camera update asked for (moveCamera and animateCamera), as the factory call that made it. */
    public final List<String> cameraUpdates = new ArrayList<>();
    /** The markers' current state (title, position, draggable...), one map per added marker. */
    public final List<Map<String, Object>> markerStates = new ArrayList<>();
    private final List<Object> markerDelegates = new ArrayList<>();
    public final GoogleMap map;

    public MapRenderer() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, this::described));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, this::described));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));
    }

    /** The i-th marker now on the map, as the app's marker listeners get it. */
    public com.google.android.gms.maps.model.Marker marker(int i) {
        return new com.google.android.gms.maps.model.Marker((com.google.android.gms.internal.maps.zzt) markerDelegates.get(i));
    }

    /** The camera updates and icons made so far, each with the factory call that made it. */
    private final Map<IObjectWrapper, String> made = new java.util.IdentityHashMap<>();

    private Object described(Method m, Object[] args) {
        IObjectWrapper wrapper = ObjectWrapper.wrap(new Object());
        made.put(wrapper, m.getName() + Arrays.toString(args));
        return wrapper;
    }

    private interface Calls { Object call(Method m, Object[] args); }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
            }
            return calls.call(m, args);
        });
    }

    /** A plain object with properties: setX(v) keeps v, getX() / isX() give it back. */
    private static Object bean(Map<String, Object> state, Method m, Object[] args) {
        String name = m.getName();
        if (name.startsWith("set") && args != null && args.length == 1) {
            state.put(name.substring(3), args[0]);
            return null;
        }
        String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
        if (state.containsKey(key)) return state.get(key);
        return none(m.getReturnType());
    }

    private static Object none(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }

    private Object onMap(Method m, Object[] args) {
        switch (m.getName()) {
            case "addMarker": {
                MarkerOptions options = (MarkerOptions) args[0];
                markers.add(options);
                Map<String, Object> state = new HashMap<>();
                state.put("Position", options.getPosition());
                state.put("Title", options.getTitle());
                state.put("Snippet", options.getSnippet());
                state.put("Draggable", options.isDraggable());
                markerStates.add(state);
                Object[] delegate = new Object[1];
                delegate[0] = proxy(m.getReturnType(), (mm, a) -> {
                    if (!mm.getName().equals("remove")) return bean(state, mm, a);
                    int i = markerDelegates.indexOf(delegate[0]);
                    if (i >= 0) {
                        markers.remove(i);
                        markerStates.remove(i);
                        markerDelegates.remove(i);
                    }
                    return null;
                });
                markerDelegates.add(delegate[0]);
                return delegate[0];
            }
            case "addPolyline": {
                PolylineOptions options = (PolylineOptions) args[0];
                polylines.add(options);
                Map<String, Object> state = new HashMap<>();
                return proxy(m.getReturnType(), (mm, a) -> {
                    if (!mm.getName().equals("remove")) return bean(state, mm, a);
                    polylines.remove(options);
                    return null;
                });
            }
            case "clear":
                markers.clear();
                polylines.clear();
                markerStates.clear();
                markerDelegates.clear();
                return null;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                cameraUpdates.add(made.get(args[0]));
                return null;
            case "getUiSettings": {
                Map<String, Object> state = new HashMap<>();
                return proxy(m.getReturnType(), (mm, a) -> bean(state, mm, a));
            }
            default:
                return none(m.getReturnType());
        }
    }
}
