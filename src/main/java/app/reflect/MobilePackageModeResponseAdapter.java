/*
 * Serializes MobilePaymentModeModel.MobilePackageModeResponse for Gson and parses it back. The
 * adapter deals only with JSON null; the model's writeFields and readFields handle the fields,
 * given the Gson instance and intWriter or fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MobilePackageModeResponseAdapter extends TypeAdapter implements AdapterTag {
	private Gson gson;
	private IntFieldReader fieldReader;
	private IntWriter intWriter;

	public MobilePackageModeResponseAdapter(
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
		// Write emits JSON null for null; other values must be MobilePackageModeResponse instances
		// or the cast throws ClassCastException.
		if (object == null) {
			out.nullValue();
		} else {
			((com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel.MobilePackageModeResponse) object).writeFields(gson, out, intWriter);
		}
	}

	@Override
	public final Object read(JsonReader in) throws IOException
	{
		// A null token is read past with skipValue and null is returned; otherwise a new
		// MobilePackageModeResponse is built with its no-argument constructor and filled.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
		} else {
			com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel.MobilePackageModeResponse obj = new com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel.MobilePackageModeResponse();
			obj.readFields(gson, in, fieldReader);
			return obj;
		}
		return null;
	}
}
