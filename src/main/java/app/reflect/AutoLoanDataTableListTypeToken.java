/*
 * Captures the generic type List<CallAutoLoanInquiryModel.DataTable> at runtime, so Gson can build
 * typed list elements.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel;

import java.util.List;

public final class AutoLoanDataTableListTypeToken extends TypeToken<List<CallAutoLoanInquiryModel.DataTable>> {
}
