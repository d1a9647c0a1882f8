/*
 * Subclassing TypeToken hands Gson the List of PrepaidServices.Table type at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.util.List;

public final class PrepaidTableListToken extends TypeToken<List<PrepaidServices.Table>> {
}
