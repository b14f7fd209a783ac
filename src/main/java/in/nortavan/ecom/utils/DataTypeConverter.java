/*
 * Converts between a list of strings and its JSON array text using one shared Gson instance. Null
 * text gives an empty immutable list, and "[\"a\",\"b\"]" gives [a, b].
 */
package in.nortavan.ecom.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DataTypeConverter
{
    private static Gson gson = new Gson();

    public static List<String> stringToList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    public static String ListToString(List<String> someObjects) {
        return gson.toJson(someObjects);
    }
}
