/*
 * Subclassing TypeToken keeps the List<GetBill.GNBBill> type argument that erasure would drop.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

public final class GetBillGnbBillListTypeToken1
        extends TypeToken<java.util.List<GetBill.GNBBill>> { }
