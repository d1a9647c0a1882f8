/*
 * Captures List of ResolutionStatusDto as a runtime type, which a plain class literal cannot
 * express because of erasure.
 */
package app.reflect;

import com.google.gson.reflect.TypeToken;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.util.List;

public final class ResolutionStatusDtoListToken2 extends TypeToken<List<LoadPartialsResponse.ResolutionStatusDto>> {
}
