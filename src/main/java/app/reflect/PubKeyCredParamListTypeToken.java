/*
 * Captures List of CreateRegResponse.PubKeyCredParam as a runtime type Gson can resolve.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.util.List;

public final class PubKeyCredParamListTypeToken extends TypeToken<List<CreateRegResponse.PubKeyCredParam>> {
}
