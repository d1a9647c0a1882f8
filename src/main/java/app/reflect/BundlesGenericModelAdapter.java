/*
 * Bridges Gson and BundlesGenericModel. The adapter handles only JSON null itself and leaves every
 * field to the model's writeFields and readFields, passing along the Gson instance plus intWriter
 * for writing or fieldReader for reading.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BundlesGenericModelAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public BundlesGenericModelAdapter(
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
		// Checking null first keeps writeFields from being called on null; a non-null value of
		// another class fails the cast.
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			// Read requires BundlesGenericModel to have a no-argument constructor; each call
			// returns a new object, never a reused one.
			com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel obj = new com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
