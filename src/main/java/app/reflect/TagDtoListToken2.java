/*
 * Records List of TagDto as a reified type for Gson list parsing.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.util.List;

public final class TagDtoListToken2 extends TypeToken<List<LoadPartialsResponse.TagDto>> {

}
