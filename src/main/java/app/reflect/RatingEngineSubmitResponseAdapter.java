/*
 * Moves RatingEngineSubmitResponse between objects and JSON for Gson by calling the model's own
 * write and read, with the stored Gson and intWriter for output and fieldReader for input.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class RatingEngineSubmitResponseAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public RatingEngineSubmitResponseAdapter(
			Gson gson,
			IntFieldReader fieldReader,
			IntWriter intWriter) {
		this.gson = gson;
		this.fieldReader = fieldReader;
		this.intWriter = intWriter;
	}

	@Override
	public final void write(JsonWriter out, Object object) throws IOException
	{
		// Only null is handled here, as JSON null; everything else is cast and written by the
		// model.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.shared.data.model.RatingEngineSubmitResponse) object).write(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// On a null token, skipValue advances the reader and null is returned; otherwise a new
		// RatingEngineSubmitResponse is filled by read.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.elnorel.shared.data.model.RatingEngineSubmitResponse obj = new com.elnorel.shared.data.model.RatingEngineSubmitResponse();
			obj.read(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
