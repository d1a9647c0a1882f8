/*
 * Captures the List<DisplayStandingOrder.StandingOrder> type argument at runtime, since Java
 * erases generic types.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder;

public final class StandingOrderListTypeToken
        extends TypeToken<java.util.List<DisplayStandingOrder.StandingOrder>> { }
