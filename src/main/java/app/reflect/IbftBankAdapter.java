/*
 * Gson adapter for IBFTBank that delegates field handling to the model: writeFields receives the
 * Gson and intWriter, and readFields fills a newly constructed IBFTBank using fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IbftBankAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public IbftBankAdapter(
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
		// Null maps to JSON null, the only case handled here; other objects are cast to IBFTBank.
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.payanyone.domain.model.IBFTBank) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// peek leaves the null in place, so skipValue must consume it before returning null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.payanyone.domain.model.IBFTBank obj = new com.veldarex.payanyone.domain.model.IBFTBank();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
