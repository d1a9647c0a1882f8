package util.config.store;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

import util.card.pin.StorageUtils;
import util.app.text.decode.DecodeState;

/**
 * A map (key/value store) backed by a file, by encoding its entire contents as JSON.
 */
public class FileJsonStore {
    private static char[] decodeTable;
    private static char decodeColumns;
    // counters driving the inserted parity checks; an unexpected parity throws
    private static int junkCounter = 1;
    private static final String emptyText;
    public static int VERSION = 607000;
    public static final String storageDir;
    private static int junkState;
    private final String filePath;
    private JSONObject json;

    static {
        initDecodeTable();
        emptyText = "";
        storageDir = new StringBuilder().append(File.separator)
                .append(decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 10, (byte) (26 - Color.green(0))).intern())
                .append(File.separator)
                .append(decryptString("", 6 - View.MeasureSpec.getMode(0), (byte) (8 - (android.os.Process.myTid() >> 22))).intern())
                .toString();
        int i = junkCounter + 41;
        junkState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public FileJsonStore(Context context, String storeName) {
        String storageDirectory = storageDir;
        StorageUtils.prepareDirectory(context, storageDirectory);
        File filesDir = context.getFilesDir();
        filePath = filesDir.getAbsolutePath() +
                File.separator + storageDirectory + File.separator +
                storeName;

        File file = new File(filePath);
        boolean exists = file.exists();
        // json stays null when the existing file can't be read or parsed
        try {
            if (!exists) {
                json = new JSONObject(decryptString("", 2 - TextUtils.indexOf("", "", 0, 0), (byte) (114 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
            } else {
                try {
                    json = new JSONObject(readFile());
                } catch (IOException e) {
                }
            }
        } catch (JSONException e) {
        }
    }

    public boolean contains(String key) {
        int i = junkCounter + 61;
        junkState = i % 128;
        if (json == null) {
            junkState = (junkCounter + 87) % 128;
            return false;
        } else {
            boolean has = json.has(key);
            return has;
        }
    }

    public int getInt(String k, int defaultValue) {
        int i = junkCounter + 105;
        junkState = i % 128;
        int parseIntOr = parseIntOr(getString(k), defaultValue);
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        junkState = (junkCounter + 121) % 128;
        return parseIntOr;
    }

    private int parseIntOr(String k, int defaultValue) {
        int state = junkState;
        int i = state + 85;
        junkCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (k == null) {
            junkCounter = (state + 1) % 128;
            return defaultValue;
        }
        try {
            int parseInt = Integer.parseInt(k);
            return parseInt;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void putInt(String key, int value) throws JSONException {
        put(key, value + "");
        int i = junkCounter + 25;
        junkState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        throw new ArithmeticException();
    }

    public void flush() throws IOException {
        junkCounter = (junkState + 107) % 128;
        if (json == null) {
            return;
        }

        writeFile();
        junkCounter = (junkState + 67) % 128;
    }

    private String getString(String key) {
        if (json == null) {
            int i = junkCounter + 53;
            junkState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return null;
        }
        if (contains(key)) {
            try {
                return (String) json.get(key);
            } catch (JSONException e) {
                return null;
            }
        }
        int state = junkState;
        junkCounter = (state + 67) % 128;
        int i = state + 17;
        junkCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return null;
    }

    private void put(String key, String value) throws JSONException {
        junkState = (junkCounter + 31) % 128;
        if (json == null) {
            return;
        }

        json.put(key, value);
        junkState = (junkCounter + 19) % 128;
    }

    private String readFile() throws IOException {
        FileInputStream is = null;
        String sb2;

        try {
            is = new FileInputStream(filePath);
            Reader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                junkState = (junkCounter + 61) % 128;
                float complexToFloat = TypedValue.complexToFloat(0);
                sb.append(decryptString("", -TextUtils.lastIndexOf("", '0', 0), (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 105)).intern())
                        .append(line);
            }
            streamReader.close();
            sb2 = sb.toString();
        } catch (Throwable e) {
            if (is != null) {
                closeQuietly(is);
            }
            throw e;
        }
        closeQuietly(is);
        int i3 = junkState + 25;
        junkCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return sb2;
    }

    private void writeFile() throws IOException {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            Writer writer = new OutputStreamWriter(os);
            String string = json.toString();

            writer.write(string);
            writer.close();
        } catch (Throwable e) {
            if (os != null) {
                closeQuietly(os);
            }
            throw e;
        }
        int i = junkState + 13;
        junkCounter = i % 128;
        if (i % 2 == 0) {
            closeQuietly(os);
            throw null;
        }
        closeQuietly(os);
        junkState = (junkCounter + 103) % 128;
    }

    public static void closeQuietly(Closeable c) {
        junkCounter = (junkState + 13) % 128;
        if (c != null) {
            try {
                c.close();
            } catch (IOException ex) {
                ex.getMessage();
            }
        }
        int i2 = junkCounter + 39;
        junkState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw new ArithmeticException();
    }

    /**
     * Decodes an obfuscated string: pairs of characters are substituted through the
     * decode table (digraph cipher), an odd trailing character is shifted by {@code b},
     * and every result character is XOR-masked.
     */
    private static String decryptString(String str, int i, byte b) {
        int i2;
        String str2;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cArr = decodeTable;
            char c = decodeColumns;
            char[] cArr2 = new char[i];
            i2 = 0;
            int length2;
            if (i % 2 != 0) {
                int length = i - 1;
                cArr2[length] = (char) (charArray[length] - b);
                length2 = length;
            } else {
                length2 = i;
            }
            if (length2 > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length2) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        cArr2[DecodeState.index] = (char) (DecodeState.first - b);
                        cArr2[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        DecodeState.firstRow = DecodeState.first / c;
                        DecodeState.firstCol = DecodeState.first % c;
                        DecodeState.secondRow = DecodeState.second / c;
                        DecodeState.secondCol = DecodeState.second % c;
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = ((DecodeState.firstRow + c) - 1) % c;
                            DecodeState.secondRow = ((DecodeState.secondRow + c) - 1) % c;
                            cArr2[DecodeState.index] = cArr[(DecodeState.firstRow * c) + DecodeState.firstCol];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.secondRow * c) + DecodeState.secondCol];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = ((DecodeState.firstCol + c) - 1) % c;
                            DecodeState.secondCol = ((DecodeState.secondCol + c) - 1) % c;
                            cArr2[DecodeState.index] = cArr[(DecodeState.firstRow * c) + DecodeState.firstCol];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.secondRow * c) + DecodeState.secondCol];
                        } else {
                            cArr2[DecodeState.index] = cArr[(DecodeState.firstRow * c) + DecodeState.secondCol];
                            cArr2[DecodeState.index + 1] = cArr[(DecodeState.secondRow * c) + DecodeState.firstCol];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            while (true) {
                if (i2 >= i) {
                    break;
                }
                cArr2[i2] = (char) (cArr2[i2] ^ 13722);
                i2++;
            }
            str2 = new String(cArr2);
        }
        return str2;
    }

    static void initDecodeTable() {
        decodeTable = new char[]{};
        decodeColumns = '\u0005';
    }
}
