/*
 * Keeps List<P2MRTPPaymentRequestDTO.RTPTable> as a full generic type at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO;

public final class RTPTableListTypeToken
        extends TypeToken<java.util.List<P2MRTPPaymentRequestDTO.RTPTable>> { }
