/*
 * Captures List of GetFCPBillsDomain.FCPBill as a runtime type, since erasure would otherwise drop
 * the element type.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain;

import java.util.List;

public final class FcpBillListToken extends TypeToken<List<GetFCPBillsDomain.FCPBill>> {
}
