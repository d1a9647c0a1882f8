/*
 * Handles HandShakeResponse.UIConfig.DynamicProperty, nested inside UIConfig, for Gson; the
 * adapter name drops the HandShakeResponse prefix. Writing delegates to the property's writeFields
 * with gson and intWriter. Reading creates an empty property and lets readFields populate it with
 * gson and intFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class UIConfigDynamicPropertyAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public UIConfigDynamicPropertyAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        HandShakeResponse.UIConfig.DynamicProperty _o = (HandShakeResponse.UIConfig.DynamicProperty) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Skipping the null token advances the reader; returning without it would leave the
            // reader on the same token.
            in.skipValue();
            return null;
        }
        HandShakeResponse.UIConfig.DynamicProperty _o = new HandShakeResponse.UIConfig.DynamicProperty();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}
