/*
 * Keeps List<HandShakeResponse.UIConfig.DynamicProperty> as a runtime generic type so Gson can
 * deserialize its elements.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.util.List;

public final class DynamicPropertyListToken
  extends TypeToken<List<HandShakeResponse.UIConfig.DynamicProperty>>
{}
