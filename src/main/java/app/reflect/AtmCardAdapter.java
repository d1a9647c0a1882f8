/*
 * Serializes and parses ATMCard.Card for Gson by delegating to the model: write calls writeFields
 * with the shared Gson and intWriter, and read calls readFields with fieldReader on a fresh Card.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AtmCardAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * Stored once by the constructor; gson goes to both directions, fieldReader only to read and
	 * intWriter only to write.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public AtmCardAdapter(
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
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.shared.data.model.accountmodels.ATMCard.Card) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A JSON null yields null without building a Card; skipValue is needed because peek does
		// not consume the token.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.shared.data.model.accountmodels.ATMCard.Card obj = new com.veldarex.shared.data.model.accountmodels.ATMCard.Card();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
