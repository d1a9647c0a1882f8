/*
 * Captures the generic type List of ComplaintTitleDto at runtime so Gson can parse such lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.util.List;

public final class ComplaintTitleDtoListToken extends TypeToken<List<LoadPartialsResponse.ComplaintTitleDto>> {
}
