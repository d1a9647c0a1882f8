/*
 * Reads one HTTP exchange from an HttpURLConnection: the status code, the headers into a
 * case-insensitive map, and the body bytes. execute drives the flow, and any status other than 200
 * becomes a thrown ErrorResponse. Otherwise it reads the headers, records the content length and
 * calls readBody, which picks the input or error stream and hands it to readStream to buffer, wipe
 * and close. The static helpers compare a name with a literal that decodeLiteral rebuilds under
 * the lock shared through CipherState.
 */
package util.card.request;

import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import util.collect.MethodMarker;
import util.h.xz.d.CipherState;

public class GatewayResponse {

    /**
     * Stays 0 until execute or readBody stores the connection's status.
     */
    private int responseCode = 0;

    /**
     * A value of -1 means unknown; execute replaces it with the reported length or, failing that,
     * with the body size.
     */
    private long contentLength = -1L;

    private byte[] body;

    /**
     * Because the map orders keys case-insensitively, names differing only in case share one entry
     * and the later value overwrites the earlier.
     */
    private Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private HttpURLConnection connection;

    private GatewayResponse() {}

    /**
     * The constructor does not touch the connection, so the getters return only defaults until
     * execute has run.
     */
    public GatewayResponse(HttpURLConnection connection) {
        this();
        this.connection = connection;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @MethodMarker
    public byte[] getBody() {
        // A missing or empty body gives a new empty array; otherwise the caller gets a copy, so
        // changes to it never reach the stored body.
        if (body == null || body.length <= 0) {
            return new byte[0];
        }
        return Arrays.copyOf(body, body.length);
    }

    public void execute() throws IOException, ErrorResponse {
        responseCode = connection.getResponseCode();
        // The status is checked before any header or body is read, so a 404, for example, throws
        // an ErrorResponse carrying code 404 and error type 2.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setResponseCode(responseCode);
            errorResponse.setErrorType(2);
            throw errorResponse;
        }
        readHeaders();
        for (Map.Entry<String,String> header : headers.entrySet()) {
            String headerKey = header.getKey();
            String headerValue = header.getValue();
        }
        contentLength = connection.getContentLength();
        body = readBody();
        if (body != null && body.length > 0) {
            new String(body, StandardCharsets.UTF_8);
        }
        // A negative length means the server sent none; a 300-byte body then sets contentLength to
        // 300.
        if (contentLength < 0 && body != null) {
            contentLength = body.length;
        }
    }

    @MethodMarker
    private byte[] readStream(InputStream stream) throws IOException {
        byte[] result = null;
        byte[] temp = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream(temp.length);
        int bytesRead = stream.read(temp);
        try {
            try {
                while (bytesRead != -1) {
                    output.write(temp, 0, bytesRead);
                    bytesRead = stream.read(temp);
                }
                result = output.toByteArray();
            }catch (OutOfMemoryError outOfMemoryError) {
                throw new IOException(decodeLiteral("", 25 - Color.argb(0, 0, 0, 0)).intern(), outOfMemoryError);
            }finally {
                // The result is already a separate array, so the working buffer can be overwritten
                // without affecting what is returned.
                zeroBuffer(output);
            }
        }finally {
            StreamUtils.closeQuietly(output);
            StreamUtils.closeQuietly(stream);
        }
        return result;
    }

    @MethodMarker
    private byte[] readBody() throws IOException, ErrorResponse {
        InputStream stream;
        byte[] result = null;
        responseCode = connection.getResponseCode();
        readHeaders();
        try {
            stream = connection.getInputStream();
        } catch (IOException ioException) {
            // error responses carry their body on the error stream
            stream = connection.getErrorStream();
        }
        if (stream != null) {
            try {
                result = readStream(stream);
            } catch (IOException iOError) {
                // an unreadable body is returned as null
            } finally {
                StreamUtils.closeQuietly(stream);
            }
        }
        return result;
    }

    /**
     * toByteArray returns a copy, so the copy is zeroed and written back after reset; the buffer
     * then holds the same number of zero bytes instead of the body.
     */
    private void zeroBuffer(final ByteArrayOutputStream buffer) {
        byte[] bytes = buffer.toByteArray();
        buffer.reset();
        StreamUtils.wipeBytes(bytes);
        try {
            buffer.write(bytes); // replace with 0 bytes
        } catch (IOException ignored) {
            // intentionally left blank
        }
    }

    @MethodMarker
    private void readHeaders() {
        int i = 0;
        while (true) {
            String headerKey = connection.getHeaderFieldKey(i);
            String headerValue = connection.getHeaderField(i);
            if (headerKey == null || headerValue == null) {
                break;
            }
            headers.put(headerKey, headerValue);
            i++;
        }
    }

    /**
     * These four keys are set once by the static initializer and are used in every round of
     * decodeLiteral.
     */
    private static char cipherKeyA;

    private static char cipherKeyB;

    private static char cipherKeyC;

    private static char cipherKeyD;

    private static final String className = GatewayResponse.class.getName();

    public static final String EMPTY_STRING = "";

    /**
     * These two counters are kept in the range 0 to 127; each helper reads one of them and writes
     * the other.
     */
    private static int tempStateA = 1;

    private static int tempStateB;

    public static boolean matchesLiteral(String className) {
        // The parity of the counter only picks a branch; either way the result is compared
        // case-insensitively with the argument.
        int state = tempStateB + 93;
        tempStateA = state % 128;
        String decode;
        if (state % 2 == 0) {
            View.resolveSize(1, 1);
            decode = decodeLiteral("", 0);
        }else {
            decode = decodeLiteral("", 1 - View.resolveSize(0, 0));
        }
        return decode.intern().equalsIgnoreCase(className);
    }

    public static boolean matchesAltLiteral(String className) {
        // The counter works the same way as in matchesLiteral, but here it reads tempStateA and
        // writes tempStateB.
        int state = tempStateA + 103;
        tempStateB = state % 128;
        String decode;
        if (state % 2 != 0) {
            decode = decodeLiteral("", 4 - Color.alpha(1));
        }else {
            decode = decodeLiteral("", Color.alpha(0) + 4);
        }
        return decode.intern().equalsIgnoreCase(className);
    }

        // Decodes an encrypted literal in blocks of two chars and keeps the first characters
        private static String decodeLiteral(String literal, int responseCode) {
            char[] chars = (literal != null) ? literal.toCharArray() : null;
            String value;
            // CipherState.index is a shared static cursor, so the whole pass runs under
            // CipherState.lock to keep concurrent calls from moving it.
            synchronized (CipherState.lock) {
                // Only the first responseCode characters of the buffer become the result, so that
                // number must not exceed the input length.
                char[] buffer = new char[chars.length];
                CipherState.index = 0;
                char[] a = new char[2];
                // The input is consumed in pairs, so the loop reads index + 1 and needs an even
                // length.
                while (CipherState.index < chars.length) {
                    a[0] = chars[CipherState.index];
                    a[1] = chars[CipherState.index + 1];
                    int sum = 58224;
                    // Each pair goes through 16 rounds. sum starts at 58224 and drops by 0x9E37
                    // each round, so the second round uses 17721, and the char casts wrap each
                    // value to 16 bits.
                    for (int i = 0; i < 16; i++) {
                        a[1] = (char) (a[1] - ((a[0] << 4) + cipherKeyD ^ a[0] + sum ^ (a[0] >>> 5) + cipherKeyB));
                        a[0] = (char) (a[0] - ((a[1] << 4) + cipherKeyA ^ a[1] + sum ^ (a[1] >>> 5) + cipherKeyC));
                        sum -= 0x9E37;
                    }
                    buffer[CipherState.index] = a[0];
                    buffer[CipherState.index + 1] = a[1];
                    CipherState.index += 2;
                }
                value = new String(buffer, 0, responseCode);
            }
            return value;
        }

    static {
        // This runs at class load, so the keys are set before any decode can use them.
        initCipherKeys();
    }

    static void initCipherKeys() {
        cipherKeyA = 0x7bcb;
        cipherKeyB = 0xE1E7;
        cipherKeyC = 0x6EEC;
        cipherKeyD = 0xCA5E;
    }

}
