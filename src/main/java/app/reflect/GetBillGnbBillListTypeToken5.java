/*
 * Makes the element type of List<GetBill.GNBBill> visible at runtime despite erasure.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

public final class GetBillGnbBillListTypeToken5
        extends TypeToken<java.util.List<GetBill.GNBBill>> { }
