/*
 * Captures the same List of PrepaidServices.GnbBillList type as GnbBillListToken, through a second
 * subclass.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.util.List;

public final class GnbBillListTokenAlt extends TypeToken<List<PrepaidServices.GnbBillList>> {
}
