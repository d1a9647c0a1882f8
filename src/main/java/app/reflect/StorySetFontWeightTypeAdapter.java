/*
 * Gson adapter that encodes StorySetFontWeight as a bare integer through intWriter and decodes it
 * through intFieldReader. The two directions use separate code tables. Writing maps BOLD to 583
 * and NORMAL to 631, while reading maps 478 to NORMAL and 119 to BOLD. A null object writes JSON
 * null.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StorySetFontWeight;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StorySetFontWeightTypeAdapter extends TypeAdapter implements RuntimeTypeMarker {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public StorySetFontWeightTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
        } else {
            int id;
            if (object == StorySetFontWeight.BOLD) {
                id = 583;
            } else if (object == StorySetFontWeight.NORMAL) {
                id = 631;
            } else {
                // Any other constant writes -1.
                id = -1;
            }
            intWriter.writeInt(out, id);
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Unlike write, read gives no special case to a JSON null. The integer comes straight from
        // intFieldReader, and any code other than 478 or 119 yields null.
        int key = intFieldReader.readInt(in);
        switch (key) {
            case 478: {
                return StorySetFontWeight.NORMAL;
            }
            case 119: {
                return StorySetFontWeight.BOLD;
            }
            default: {
                return null;
            }
        }
    }
}
