// Stand-in for the app's shop server: small helpers for reading its JSON data.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Reading the seed data and request bodies: what is absent or not of the kind asked reads as "", 0 or empty. */
final class Json {

    private Json() {
    }

    /** A field as text ("" when the object or the field is absent or the field is not a value). */
    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** A field as a whole number (0 when it is not written as one). */
    static int number(JsonObject object, String key) {
        String text = text(object, key);
        return text.matches("-?\\d+") ? Integer.parseInt(text) : 0;
    }

    /** Text as a number, e.g. a price (0 when it is not a number). */
    static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount with two decimals, e.g. "12.50". */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The object of the array whose "id" is id, or null. */
    static JsonObject byId(JsonElement list, String id) {
        if (list != null && list.isJsonArray() && id != null) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject() && id.equals(text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The object under key, or an empty one when the parent or the field is absent or not an object. */
    static JsonObject object(JsonObject parent, String key) {
        JsonElement value = parent == null ? null : parent.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** The objects of an array (other items skipped); empty when the element is not an array. */
    static List<JsonObject> objects(JsonElement element) {
        List<JsonObject> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
