package unnamed;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Copies form fields into request parameter maps, and joins or shuffles symbol sets.
 */
public final class FormFieldMapper {

    private FormFieldMapper() {
    }

    /**
     * Puts the field's text under the key and returns the map.
     */
    public static Map<String, String> mapField(EditText field, Map<String, String> map, String key) {
        map.put(key, field.getText().toString());
        return map;
    }

    /**
     * Returns the characters of the text in a random order.
     */
    public static String shuffle(String text) {
        List<Character> chars = new ArrayList<>();
        for (char c : text.toCharArray()) {
            chars.add(c);
        }
        Collections.shuffle(chars);
        StringBuilder out = new StringBuilder();
        for (char c : chars) {
            out.append(c);
        }
        return out.toString();
    }

    /**
     * Joins the parts in the given order.
     */
    public static String merge(String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            out.append(part);
        }
        return out.toString();
    }
}
