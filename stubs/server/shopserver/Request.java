// Stand-in for the app's shop server: one parsed request.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The key/value path segments after Controller/action (URL-decoded, a missing value is "") and
 * the JSON body of a POST (empty object when there is none).
 */
final class Request {
    final String method;
    final Map<String, String> params;
    final JsonObject body;

    Request(String method, Map<String, String> params, JsonObject body) {
        this.method = method;
        this.params = params;
        this.body = body;
    }

    /** A path parameter, or null when the path does not name it. */
    String param(String key) {
        return params.get(key);
    }

    /** A body field as text (a number or boolean as written), or null when absent or not a value. */
    String field(String key) {
        JsonElement value = body.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        return value.getAsString();
    }

    /** The body field if present, otherwise the path parameter; never null. */
    String get(String key) {
        String value = field(key);
        if (value == null) {
            value = param(key);
        }
        return value == null ? "" : value.trim();
    }
}
