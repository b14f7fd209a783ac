package in.nortavan.mobycy.activity.pickUpNDropModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a Google Directions JSON response: the route points (each a map with "lat" and "lng") and
 * the distance text of the first leg.
 */
public class DataParser {

    /**
     * One point list per leg, joining the decoded polylines of the leg's steps in order. A JSON
     * error stops parsing and returns what was gathered so far.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jLegs.length(); j++) {
                    List<HashMap<String, String>> path = new ArrayList<>();
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        path.addAll(decodePoly(polyline));
                    }
                    routes.add(path);
                }
            }
        } catch (Exception e) {
        }
        return routes;
    }

    /**
     * The first route's first leg distance text (e.g. "5.2 km"), or null when the response has none.
     */
    public String getDistance(JSONObject jObject) {
        try {
            return jObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0)
                    .getJSONObject("distance").getString("text");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes the Directions API encoded polyline format: alternating latitude and longitude
     * deltas in 1e-5 degrees, each in 5-bit chunks offset by 63.
     */
    private List<HashMap<String, String>> decodePoly(String encoded) {
        List<HashMap<String, String>> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            HashMap<String, String> point = new HashMap<>();
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            poly.add(point);
        }
        return poly;
    }
}
