// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

import com.google.gson.stream.JsonReader;

public class DebugFrameTable implements IntFieldReader {
    @Override
    public int nextNameId(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readField(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readFieldCode(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readFieldId(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readFieldIndex(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readFirst(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readId(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readKey(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readName(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readSecond(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int read(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int readInt(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    @Override
    public int fieldIndex(JsonReader r) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
