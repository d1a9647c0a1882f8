/*
 * Captures List of Object as a runtime type for use with Gson.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListTypeToken extends TypeToken<List<Object>> {
}
