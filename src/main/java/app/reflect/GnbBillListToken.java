/*
 * Gives Gson the full List of PrepaidServices.GnbBillList type, surviving generic erasure.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.util.List;

public final class GnbBillListToken extends TypeToken<List<PrepaidServices.GnbBillList>> {
}
