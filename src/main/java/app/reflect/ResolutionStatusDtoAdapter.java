/*
 * Gson adapter for LoadPartialsResponse.ResolutionStatusDto that delegates fields to the model:
 * writeFields gets the Gson and intWriter, and readFields fills a new instance with fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ResolutionStatusDtoAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * Kept from the constructor and never changed here; fieldReader serves only read and intWriter
	 * only write.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public ResolutionStatusDtoAdapter(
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
		// A null value becomes JSON null; non-null values that are not ResolutionStatusDto fail
		// the cast.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.v2.data.model.LoadPartialsResponse.ResolutionStatusDto) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// skipValue consumes the null that peek left in the stream before null is returned.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.elnorel.v2.data.model.LoadPartialsResponse.ResolutionStatusDto obj = new com.elnorel.v2.data.model.LoadPartialsResponse.ResolutionStatusDto();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
