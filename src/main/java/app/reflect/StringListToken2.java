/*
 * Subclassing TypeToken keeps the List of String type argument readable at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken2 extends TypeToken<List<String>> {

}
