/*
 * Keeps List<HandShakeResponse.UIConfig.DynamicProperty> available as a runtime type for Gson
 * deserialization of such lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.util.List;

public final class DynamicPropertyListTypeToken5 extends TypeToken<List<HandShakeResponse.UIConfig.DynamicProperty>> {
}
