/*
 * Captures List of String as a runtime type for Gson.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken4 extends TypeToken<List<String>> {
}
