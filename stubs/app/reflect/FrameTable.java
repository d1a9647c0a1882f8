// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

import com.google.gson.stream.JsonWriter;

public class FrameTable implements IntWriter {
    @Override
    public void markField(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void write(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeField(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeFieldId(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeFieldName(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeId(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeInt(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeIntValue(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeKey(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public void writeName(JsonWriter writer, int value) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
