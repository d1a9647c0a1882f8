/*
 * Captures List<GetBillData.MTagPaymentMode> at runtime, since generic type arguments are erased.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

public final class GetBillDataMTagPaymentModeListTypeToken
        extends TypeToken<java.util.List<GetBillData.MTagPaymentMode>> { }
