/*
 * Captures List of ScheduledBills.ScheduledBill so Gson can deserialize into that element type.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills;

import java.util.List;

public final class ScheduledBillListToken extends TypeToken<List<ScheduledBills.ScheduledBill>> {
}
