/*
 * Captures the generic type List of GetChallengeResponse.AllowCredential so Gson can resolve it at
 * runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.sdk.fortanixor.models.GetChallengeResponse;

import java.util.List;

public final class AllowCredentialListTypeToken extends TypeToken<List<GetChallengeResponse.AllowCredential>> {
}
