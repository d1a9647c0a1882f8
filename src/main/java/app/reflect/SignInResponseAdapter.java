/*
 * Serializes and parses SignInResponse for Gson. JSON null is handled here; all other content goes
 * to the model's writeFields and readFields, given the stored Gson plus intWriter or fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SignInResponseAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public SignInResponseAdapter(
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
		// Null writes JSON null; other objects are cast to SignInResponse.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.shared.data.model.SignInResponse) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A null token is consumed and yields null; any other token starts a new SignInResponse
		// that readFields fills and that read returns.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.elnorel.shared.data.model.SignInResponse obj = new com.elnorel.shared.data.model.SignInResponse();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
