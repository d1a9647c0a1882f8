/*
 * Subclassing TypeToken keeps the List of Assistant type available to Gson at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.localsearch.custommodels.Assistant;

import java.util.List;

/**
 * The anonymous-subclass trick lets Gson read the full generic type, which erasure would otherwise
 * drop.
 */
public final class AssistantListToken extends TypeToken<List<Assistant>> {
}
