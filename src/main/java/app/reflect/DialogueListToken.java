/*
 * Holds the runtime type List of Dialogue for Gson generic lookups.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2.data.model.Dialogue;

import java.util.List;

public final class DialogueListToken extends TypeToken<List<Dialogue>> {

}
