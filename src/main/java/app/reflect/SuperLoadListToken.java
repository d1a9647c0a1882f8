package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.util.List;

/**
 * Captures List of PrepaidServices.SuperLoadList so Gson keeps the element type past erasure.
 */
public final class SuperLoadListToken extends TypeToken<List<PrepaidServices.SuperLoadList>> {
}
