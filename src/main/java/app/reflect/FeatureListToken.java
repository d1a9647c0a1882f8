/*
 * Captures List<HandShakeResponse.Feature> as a runtime type so Gson can build typed feature
 * lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.util.List;

public final class FeatureListToken
  extends TypeToken<List<HandShakeResponse.Feature>>
{}
