/*
 * Stands in for the device's geocoder (android.location.Geocoder, which a device answers through
 * Google Play services' geocoding): a Robolectric shadow that asks the stand-in map web services
 * (stubs/server MapsService: /maps/api/geocode/json?address= and ?latlng=) at baseUrl. Tests turn it
 * on with @Config(shadows = ServerGeocoder.class) and set baseUrl to the stand-in server.
 */
package stubs.device;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ServerGeocoder {
    /** The stand-in server, without a trailing "/". */
    public static String baseUrl = "http://127.0.0.1";

    /**
     * Always true here, while on a device the answer depends on whether a geocoding backend is
     * installed.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (latitude < -90 || latitude > 90) throw new IllegalArgumentException("latitude == " + latitude);
        if (longitude < -180 || longitude > 180) throw new IllegalArgumentException("longitude == " + longitude);
        return ask("latlng=" + latitude + "," + longitude, maxResults);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        // A null name fails here with NullPointerException from URLEncoder, where the platform
        // throws IllegalArgumentException.
        return ask("address=" + URLEncoder.encode(locationName, "UTF-8"), maxResults);
    }

    private static List<Address> ask(String query, int maxResults) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/maps/api/geocode/json?" + query).openConnection();
        List<Address> addresses = new ArrayList<>();
        try (InputStream in = connection.getInputStream()) {
            JSONArray results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
            for (int i = 0; i < results.length() && i < maxResults; i++) {
                JSONObject result = results.getJSONObject(i);
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                Address address = new Address(Locale.getDefault());
                address.setLatitude(location.getDouble("lat"));
                address.setLongitude(location.getDouble("lng"));
                address.setAddressLine(0, result.getString("formatted_address"));
                JSONArray components = result.optJSONArray("address_components");
                for (int c = 0; components != null && c < components.length(); c++) {
                    JSONObject component = components.getJSONObject(c);
                    String type = component.getJSONArray("types").getString(0), name = component.getString("long_name");
                    if (type.equals("locality")) { address.setLocality(name); address.setFeatureName(name); }
                    if (type.equals("country")) address.setCountryName(name);
                }
                addresses.add(address);
            }
        } catch (org.json.JSONException e) {
            throw new IOException("bad geocoding reply", e);
        } finally {
            connection.disconnect();
        }
        return addresses;
    }
}
