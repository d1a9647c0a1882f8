/*
 * Subclasses TypeToken so the List of LoadPartialsResponse.AssingneeDto type argument survives
 * erasure and Gson can read it at runtime.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.util.List;

public final class AssigneeDtoListToken2 extends TypeToken<List<LoadPartialsResponse.AssingneeDto>> {

}
