/*
 * Stands in for the map web services the app calls (geocoding: /maps/api/geocode/json?address=...;
 * directions: /maps/api/directions/json?origin=lat,lng&destination=lat,lng). Geocoding finds the
 * first place of the seed's gazetteer ("places") named in the address, else the first of the seed's
 * countries named in it (the country's own point), reverse geocoding (latlng=lat,lng)
 * the nearest place to the point (a locality-level address), none for a point more than 10 degrees
 * from every place (the open sea, where Google's service answers ZERO_RESULTS); directions are a straight
 * line between the two points, its length by the haversine formula, its time at 30 km/h. Part of
 * the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class MapsService {
    private MapsService() {}

    /** The reply to a /maps/api/... request, or null for a path it doesn't know. */
    static JsonObject answer(Shop shop, String path, Map<String, String> query) {
        // Any key parameter in the query is never read here, whereas the real service answers
        // REQUEST_DENIED to a request without a valid key.
        if (path.equals("/maps/api/geocode/json") && query.containsKey("latlng")) return reverseGeocode(shop, query.get("latlng"));
        if (path.equals("/maps/api/geocode/json")) return geocode(shop, query.getOrDefault("address", ""));
        if (path.equals("/maps/api/directions/json")) return directions(query.getOrDefault("origin", ""), query.getOrDefault("destination", ""));
        return null;
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    static JsonObject geocode(Shop shop, String address) {
        String text = address.toLowerCase(Locale.ROOT);
        for (Shop.Place place : shop.catalog.places) {
            if (text.contains(place.name.toLowerCase(Locale.ROOT))) return found(place);
        }
        for (Shop.Country country : shop.catalog.countries) { // no town named: the country itself
            if (!text.contains(country.name.toLowerCase(Locale.ROOT))) continue;
            Shop.Place place = new Shop.Place();
            place.name = country.name;
            place.lat = country.lat;
            place.lng = country.lng;
            return found(place);
        }
        JsonObject reply = status("ZERO_RESULTS");
        reply.add("results", new JsonArray());
        return reply;
    }

    /** The nearest place of the gazetteer to the point. */
    static JsonObject reverseGeocode(Shop shop, String latlng) {
        double[] at = point(latlng);
        if (at == null) {
            JsonObject reply = status("INVALID_REQUEST");
            reply.addProperty("error_message", "latlng must be lat,lng");
            return reply;
        }
        Shop.Place nearest = null;
        for (Shop.Place place : shop.catalog.places) {
            if (nearest == null || Math.hypot(place.lat - at[0], place.lng - at[1]) < Math.hypot(nearest.lat - at[0], nearest.lng - at[1])) nearest = place;
        }
        if (nearest == null || Math.hypot(nearest.lat - at[0], nearest.lng - at[1]) > 10) {
            JsonObject reply = status("ZERO_RESULTS");
            reply.add("results", new JsonArray());
            return reply;
        }
        return found(nearest);
    }

    private static JsonObject found(Shop.Place place) {
        JsonObject geometry = new JsonObject(), result = new JsonObject();
        geometry.add("location", latLng(place.lat, place.lng));
        // Every match here is marked APPROXIMATE; the real service chooses ROOFTOP,
        // RANGE_INTERPOLATED, GEOMETRIC_CENTER or APPROXIMATE according to how precise the match
        // is.
        geometry.addProperty("location_type", "APPROXIMATE");
        result.addProperty("formatted_address", place.country == null ? place.name : place.name + ", " + place.country);
        JsonArray components = new JsonArray();
        for (String[] part : place.country == null ? new String[][] {{place.name, "country"}} : new String[][] {{place.name, "locality"}, {place.country, "country"}}) {
            JsonObject component = new JsonObject();
            component.addProperty("long_name", part[0]);
            JsonArray types = new JsonArray();
            types.add(part[1]);
            component.add("types", types);
            components.add(component);
        }
        result.add("address_components", components);
        result.add("geometry", geometry);
        // This place_id is just the lower-cased name with its spaces turned to hyphens, unlike the
        // real service, which gives opaque identifiers.
        result.addProperty("place_id", "place-" + place.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject reply = status("OK");
        reply.add("results", results);
        return reply;
    }

    static JsonObject directions(String origin, String destination) {
        double[] from = point(origin), to = point(destination);
        if (from == null || to == null) {
            JsonObject reply = status("INVALID_REQUEST");
            reply.addProperty("error_message", "origin and destination must be lat,lng");
            return reply;
        }
        double r = 6371000, dLat = Math.toRadians(to[0] - from[0]), dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        long meters = Math.round(2 * r * Math.asin(Math.sqrt(a))), seconds = Math.round(meters / (30 / 3.6));
        JsonObject distance = new JsonObject(), duration = new JsonObject(), leg = new JsonObject(), polyline = new JsonObject(), route = new JsonObject();
        distance.addProperty("value", meters);
        distance.addProperty("text", String.format(Locale.US, "%.1f km", meters / 1000.0));
        duration.addProperty("value", seconds);
        duration.addProperty("text", Math.max(1, seconds / 60) + " mins");
        leg.add("distance", distance);
        leg.add("duration", duration);
        leg.add("start_location", latLng(from[0], from[1]));
        leg.add("end_location", latLng(to[0], to[1]));
        // Each leg here has no steps, whereas a real leg lists a step for each manoeuvre along the
        // way.
        leg.add("steps", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg);
        polyline.addProperty("points", encode(from, to));
        route.addProperty("summary", "Straight line");
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = status("OK");
        reply.add("routes", routes);
        // This list is left empty; the real service gives one entry, with its geocoder_status, for
        // the origin, the destination and each waypoint.
        reply.add("geocoded_waypoints", new JsonArray());
        return reply;
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The encoded-polyline form of the points (5 decimals, zig-zag, 5-bit chunks + 63). */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
