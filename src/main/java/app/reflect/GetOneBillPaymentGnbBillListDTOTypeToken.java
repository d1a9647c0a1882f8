/*
 * Captures List<GetOneBillPaymentList.GnbBillListDTO> at runtime so Gson can read each element as
 * GnbBillListDTO.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList;

public final class GetOneBillPaymentGnbBillListDTOTypeToken
        extends TypeToken<java.util.List<GetOneBillPaymentList.GnbBillListDTO>> { }
