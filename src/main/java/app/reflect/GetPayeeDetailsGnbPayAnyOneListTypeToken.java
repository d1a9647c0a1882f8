/*
 * Retains the List<GetPayeeDetails.GnbPayAnyOne> type argument at runtime through TypeToken
 * subclassing.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails;

public final class GetPayeeDetailsGnbPayAnyOneListTypeToken
        extends TypeToken<java.util.List<GetPayeeDetails.GnbPayAnyOne>> { }
