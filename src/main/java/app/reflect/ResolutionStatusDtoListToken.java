/*
 * Holds the full generic type List<LoadPartialsResponse.ResolutionStatusDto>, letting Gson parse
 * JSON arrays into that element type.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2.data.model.LoadPartialsResponse;

import java.util.List;

public final class ResolutionStatusDtoListToken extends TypeToken<List<LoadPartialsResponse.ResolutionStatusDto>> {
}
