package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for Dialogue; the model's write and read do the field work.
 */
public final class DialogueAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public DialogueAdapter(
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
		// A null object becomes a JSON null, so write is never called on null.
		if (object == null) {
			out.nullValue();
		} else {
			((com.elnorel.v2.data.model.Dialogue) object).write(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// skipValue consumes the null token before null is returned.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			// Any other token starts a fresh Dialogue that read fills.
			com.elnorel.v2.data.model.Dialogue obj = new com.elnorel.v2.data.model.Dialogue();
			obj.read(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
