/*
 * Converts IBFTBank.Table1 to and from JSON for Gson, writing through writeFields with intWriter
 * and reading into a new Table1 through readFields with fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IbftBankTable1Adapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public IbftBankTable1Adapter(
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
		// A null value writes JSON null and never reaches writeFields.
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.payanyone.domain.model.IBFTBank.Table1) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// On a JSON null the token is skipped and null is returned; for anything else the new
		// Table1 returned is the one readFields filled.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.payanyone.domain.model.IBFTBank.Table1 obj = new com.veldarex.payanyone.domain.model.IBFTBank.Table1();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
