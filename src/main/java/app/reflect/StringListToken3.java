/*
 * Captures the generic type List<String> in a TypeToken subclass, so Gson keeps the element type.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken3 extends TypeToken<List<String>> {

}
