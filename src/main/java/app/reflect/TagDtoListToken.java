/*
 * Empty TypeToken subclass that captures List<LoadPartialsResponse.TagDto> for Gson, element type
 * included.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2.data.model.LoadPartialsResponse;

import java.util.List;

public final class TagDtoListToken extends TypeToken<List<LoadPartialsResponse.TagDto>> {
}
