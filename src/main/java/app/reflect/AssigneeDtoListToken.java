/*
 * Captures the generic type List<LoadPartialsResponse.AssingneeDto> so Gson keeps the element type
 * when parsing lists.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2.data.model.LoadPartialsResponse;

import java.util.List;

public final class AssigneeDtoListToken extends TypeToken<List<LoadPartialsResponse.AssingneeDto>> {
}
