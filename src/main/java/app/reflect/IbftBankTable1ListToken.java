/*
 * Gives Gson the type List<IBFTBank.Table1>, element type included, through an empty TypeToken
 * subclass.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.veldarex.payanyone.domain.model.IBFTBank;

import java.util.List;

public final class IbftBankTable1ListToken extends TypeToken<List<IBFTBank.Table1>> {
}
