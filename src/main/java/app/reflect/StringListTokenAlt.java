/*
 * Same List of String type capture as StringListToken4, in its own subclass.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenAlt extends TypeToken<List<String>> {
}
