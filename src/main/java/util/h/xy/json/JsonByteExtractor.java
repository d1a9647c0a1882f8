package util.h.xy.json;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import util.h.xz.d.DecodeState;

public final class JsonByteExtractor {
    private static int tempIndex;
    private static int stateIndex = 1;
    private static char[] table = {};
    private static char gridWidth = '\u0003';

    /**
     * Reads a flat JSON object and returns, at the position of each wanted key in {@code list},
     * the bytes of that key's string or number value; other entries stay null.
     */
    public static byte[][] extractValues(byte[] bytes, List<String> list) throws IOException {
        byte[][] values = new byte[list.size()][];
        InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        JsonReader jsonReader = new JsonReader(new InputStreamReader(byteArrayInputStream,
                decode("", TextUtils.lastIndexOf("", '0', 0) + 6,
                        (byte) (101 - View.resolveSizeAndState(0, 0, 0))).intern()));
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                JsonToken peek = jsonReader.peek();
                if (peek != JsonToken.STRING) {
                    int i = tempIndex + 39;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        throw new ArithmeticException();
                    }
                    if (peek != JsonToken.NUMBER) {
                        jsonReader.skipValue();
                        continue;
                    }
                }
                int keyIndex = list.indexOf(nextName);
                if (keyIndex < 0) {
                    jsonReader.skipValue();
                    stateIndex = (tempIndex + 115) % 128;
                    continue;
                }
                stateIndex = (tempIndex + 61) % 128;
                values[keyIndex] = jsonReader.nextString().getBytes();
            }
            jsonReader.endObject();
        } catch (Throwable th) {
            jsonReader.close();
            byteArrayInputStream.close();
            throw th;
        }
        jsonReader.close();
        byteArrayInputStream.close();
        int i = tempIndex + 97;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return values;
    }

    // Decodes character pairs through a square lookup grid, then xors every character.
    private static String decode(String s, int length, byte offset) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] grid = table;
            char width = gridWidth;
            char[] out = new char[length];
            int pairsEnd;
            if (length % 2 != 0) {
                pairsEnd = length - 1;
                out[pairsEnd] = (char) (chars[pairsEnd] - offset);
            } else {
                pairsEnd = length;
            }
            if (pairsEnd > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairsEnd) {
                    DecodeState.first = chars[DecodeState.index];
                    DecodeState.second = chars[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        out[DecodeState.index] = (char) (DecodeState.first - offset);
                        out[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstColumn = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondColumn = DecodeState.second % width;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + width - 1) % width;
                            DecodeState.secondRow = (DecodeState.secondRow + width - 1) % width;
                            out[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.firstColumn];
                            out[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.secondColumn];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + width - 1) % width;
                            DecodeState.secondColumn = (DecodeState.secondColumn + width - 1) % width;
                            out[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.firstColumn];
                            out[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.secondColumn];
                        } else {
                            out[DecodeState.index] = grid[DecodeState.firstRow * width + DecodeState.secondColumn];
                            out[DecodeState.index + 1] = grid[DecodeState.secondRow * width + DecodeState.firstColumn];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                out[i] ^= 0x359a;
            }
            result = new String(out);
        }
        return result;
    }
}
