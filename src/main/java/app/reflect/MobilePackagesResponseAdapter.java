/*
 * Gson adapter for MobilePackagesResponse: write and read wrap the model's writeFields and
 * readFields, adding only JSON null handling and passing the stored Gson together with intWriter
 * or fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MobilePackagesResponseAdapter extends TypeAdapter implements AdapterTag {
	/**
	 * Set once in the constructor; the adapter uses them only as arguments to the model's methods.
	 */
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public MobilePackagesResponseAdapter(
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
		// Without this check the cast would let null through and calling writeFields on it would
		// throw NullPointerException.
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// peek inspects without consuming, so skipValue is what moves the reader past the null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse obj = new com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
