/*
 * Empty subclass whose superclass type argument, List<ATMCard.Card>, Gson's TypeToken reads back
 * at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.shared.data.model.accountmodels.ATMCard;

import java.util.List;

public final class AtmCardListToken extends TypeToken<List<ATMCard.Card>> {
}
