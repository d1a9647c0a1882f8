/*
 * Provides an SSLSocketFactory that wraps the factory of an SSLContext and, for each socket it
 * creates, sets the enabled protocols of any SSLSocket to three decoded names. The constructor
 * runs an environment check, decodes the context's protocol name with decodeString, initialises
 * the context and keeps its factory as the delegate. Each createSocket overload forwards to that
 * delegate and passes the new socket through enableTLSOnSocket, while the cipher-suite getters
 * forward unchanged. decodeString rebuilds strings from char arrays through reflectively resolved
 * helpers, a two-character grid substitution and a final XOR mask, with deriveKeyString supplying
 * helper names. Every method advances static counters shared by all instances, and some counter
 * parities make a method throw instead of returning.
 */
package com.facebook.react.modules.network;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.veldarex.billsandpayments.presentation.billsandpayments.BillsAndPaymentsViewModel$getFidoRegistrationPayload$1;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public class TLSSocketFactory extends SSLSocketFactory {

    private static final int dataKey = 197;

    /**
     * Counter pair advanced only inside decodeString, each update kept in 0..127 by the modulo.
     */
    private static int decodeCursorA = 0;

    private static int decodeCursorB = 1;

    /**
     * Counter pair shared by every instance and advanced by each public method and by
     * enableTLSOnSocket; each update adds a constant to one counter and stores the sum modulo 128
     * in the other.
     */
    private static int guardCounterA = 0;

    private static int guardCounterB = 1;

    /**
     * Byte source that deriveKeyString reads from when building the names passed to
     * MethodLookup.resolve.
     */
    private static final byte[] encodedData = new byte[] {};

    /**
     * Alphabet for the grid substitution; decodeString maps each entry through a reflective call
     * before using it, and never writes the mapped copy back here.
     */
    private static char[] keyChars = new char[] {};

    /**
     * Mapped through the same reflective call as keyChars, and the result becomes the grid width
     * in decodeString.
     */
    private static char keyChar = '\u0cf5';

    /**
     * Assigned once, as the constructor's last step; every override forwards to it, so it is
     * non-null on any instance that finished construction.
     */
    private SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // A nonzero result from the environment check stops construction before any SSLContext is
        // created.
        if (BillsAndPaymentsViewModel$getFidoRegistrationPayload$1.checkEnvironment(new ArrayList<>()) != 0) {
            // Example: with guardCounterB at its initial 1, the sum is 98, so guardCounterA
            // becomes 98 and the even branch is taken.
            int counter = guardCounterB + 97;
            guardCounterA = counter % 128;
            Toast toast;
            // Both branches write index -1 of an empty array, which throws
            // ArrayIndexOutOfBoundsException before the toast line is reached.
            if (counter % 2 != 0) {
                (new int[0])[-1] = 1;
                toast = Toast.makeText(null, 1, 0);
            } else {
                (new int[0])[-1] = 1;
                int unused = 0 % 2;
                toast = Toast.makeText(null, 1, 1);
            }
            toast.show();
            int unused = 2 % 2;
        }
        char[] encoded = new char[]{};
        Object[] result = new Object[1];
        // Drawable.resolveOpacity returns its first argument when both are equal, so the requested
        // decoded length here is 3.
        decodeString(encoded, Drawable.resolveOpacity(0, 0) + 3, (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 115), result);
        // The decoded string names the SSLContext protocol; getInstance throws
        // NoSuchAlgorithmException if no provider supports it.
        SSLContext context = SSLContext.getInstance(((String) result[0]).intern());
        // Null arguments make JSSE use its default key managers, trust managers and SecureRandom.
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int zero = 2 % 2;
        // Example: with guardCounterA at 0 the step is 89, so guardCounterB becomes 89; the parity
        // is computed but not used.
        int step = guardCounterA + 89;
        guardCounterB = step % 128;
        int parity = step % 2;
        // The array comes straight from the delegate, so callers see exactly the delegate's
        // defaults.
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        int next = guardCounterA + 9;
        guardCounterB = next % 128;
        // An even sum dereferences null and throws NullPointerException, so the delegate's array
        // is returned only when the sum is odd.
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int zero = 2 % 2;
        int step = guardCounterA + 1;
        guardCounterB = step % 128;
        // An even step queries the delegate and then throws NullPointerException instead of
        // returning.
        if (step % 2 == 0) {
            this.delegate.getSupportedCipherSuites();
            throw null;
        }
        // Only the odd-step path returns the delegate's supported suites.
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        int next = guardCounterA + 115;
        guardCounterB = next % 128;
        int parity = next % 2;
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        int zero = 2 % 2;
        // Example: with guardCounterB at 1 the step is 76, parity 0, so the socket is configured
        // and returned normally.
        int step = guardCounterB + 75;
        guardCounterA = step % 128;
        int parity = step % 2;
        // Layers a new socket over the given connected socket; autoClose is passed through
        // unchanged, so closing the layer may close the underlying socket.
        Socket createdSocket = this.delegate.createSocket(socket, host, port, autoClose);
        // An odd step configures the socket and then throws NullPointerException, so the caller
        // never receives it.
        if (parity != 0) {
            enableTLSOnSocket(createdSocket);
            ((Object) null).hashCode();
            throw null;
        }
        // The same enableTLSOnSocket pass used by every overload, so layered sockets get the same
        // protocol list as fresh ones.
        return enableTLSOnSocket(createdSocket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        int zero = 2 % 2;
        int step = guardCounterA + 107;
        guardCounterB = step % 128;
        int parity = step % 2;
        // The delegate connects to host and port, then the socket's protocols are set before it is
        // handed back.
        Socket tlsSocket = enableTLSOnSocket(this.delegate.createSocket(host, port));
        int next = guardCounterB + 87;
        guardCounterA = next % 128;
        int nextParity = next % 2;
        return tlsSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
        int zero = 2 % 2;
        int step = guardCounterB + 57;
        guardCounterA = step % 128;
        int parity = step % 2;
        // The delegate binds to the given local address and port before connecting to the remote
        // host.
        Socket tlsSocket = enableTLSOnSocket(this.delegate.createSocket(host, port, localAddress, localPort));
        int next = guardCounterA + 43;
        guardCounterB = next % 128;
        // An even sum divides by zero and throws ArithmeticException after the socket has been
        // created and configured.
        if (next % 2 == 0) {
            int failure = 39 / 0;
        }
        return tlsSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        int zero = 2 % 2;
        int step = guardCounterB + 19;
        guardCounterA = step % 128;
        int parity = step % 2;
        // Connects by address rather than host name, so no name lookup happens in this overload.
        Socket createdSocket = this.delegate.createSocket(address, port);
        // An odd step configures the socket and then throws NullPointerException instead of
        // returning it.
        if (parity != 0) {
            enableTLSOnSocket(createdSocket);
            throw null;
        }
        return enableTLSOnSocket(createdSocket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        int zero = 2 % 2;
        int step = guardCounterB + 49;
        guardCounterA = step % 128;
        int parity = step % 2;
        // Both address and local binding come from the caller; the configured socket is returned
        // with no parity branch before the return.
        Socket tlsSocket = enableTLSOnSocket(this.delegate.createSocket(address, port, localAddress, localPort));
        int next = guardCounterB + 97;
        guardCounterA = next % 128;
        int nextParity = next % 2;
        return tlsSocket;
    }

    // Restricts an SSL socket to the three decoded protocol versions.
    private Socket enableTLSOnSocket(Socket socket) {
        int zero = 2 % 2;
        // The counter update happens before the null test, so a null socket still advances the
        // shared counters.
        int step = guardCounterA + 111;
        int counter = step % 128;
        guardCounterB = counter;
        int parity = step % 2;
        // A null socket is returned as null with no protocol change.
        if (socket != null) {
            counter += 95;
            guardCounterA = counter % 128;
            // An odd sum throws NullPointerException before the socket is inspected.
            if (counter % 2 != 0) {
                boolean isSslSocket = socket instanceof SSLSocket;
                throw null;
            }
            // Plain sockets from the delegate are returned untouched; only SSLSocket instances get
            // a protocol list.
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                char[] firstEncoded = new char[]{};
                Object[] firstResult = new Object[1];
                // TextUtils.indexOf returns -1 when the character is absent from an empty string
                // and Color.green(0) is 0, so this decodes length 5 with offset 22.
                decodeString(firstEncoded, TextUtils.indexOf("", '0', 0) + 6, (byte) (Color.green(0) + 22), firstResult);
                char[] secondEncoded = new char[]{};
                Object[] secondResult = new Object[1];
                decodeString(secondEncoded, 7 - TextUtils.getCapsMode("", 0, 0), (byte) (93 - Drawable.resolveOpacity(0, 0)), secondResult);
                char[] thirdEncoded = new char[]{};
                Object[] thirdResult = new Object[1];
                // getThreadPriority yields -20..19, so adding 20 and shifting right by 6 gives 0
                // and the offset is 61.
                decodeString(thirdEncoded, TextUtils.getOffsetAfter("", 0) + 7, (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 61), thirdResult);
                // setEnabledProtocols replaces the whole enabled list and throws
                // IllegalArgumentException if the socket does not support a name.
                sslSocket.setEnabledProtocols(new String[]{((String) firstResult[0]).intern(), ((String) secondResult[0]).intern(), ((String) thirdResult[0]).intern()});
            }
        }
        // The same object is returned, so callers keep any socket type they passed in.
        return socket;
    }

    // Decodes an obfuscated string into result[0] using a grid of mapped key characters.
    private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
        try {
            int zero = 2 % 2;
            ParsedFields state = new ParsedFields();
            // The mapped alphabet is built into a new array, so keyChars itself stays unmodified
            // between calls.
            char[] alphabet = keyChars;
            if (alphabet != null) {
                int step = decodeCursorB + 25;
                int counter = decodeCursorA = step % 128;
                int parity = step % 2;
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                int next = counter + 47;
                decodeCursorB = next % 128;
                int nextParity = next % 2;
                for (int index = 0; index < alphabetLength; index++) {
                    char source = alphabet[index];
                    char mappedChar;
                    try {
                        Object[] arguments = {(int) source};
                        // Reflective methods are cached by numeric id; only on a cache miss is one
                        // resolved from computed arguments and a name from deriveKeyString.
                        Object method = MethodLookup.getCached(1367257159);
                        if (method == null) {
                            int start = 320 - KeyEvent.getDeadChar(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            int count = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char seed = (char) (3261 - AndroidCharacter.getMirror('0'));
                            byte nameStart = (byte) 0;
                            byte nameBase = (byte) (nameStart + 2);
                            method = MethodLookup.resolve(start, count, seed, -283978279, false,
                                    deriveKeyString(nameStart, nameBase, (byte) (nameBase - 2)),
                                    new Class[]{int.class});
                        }
                        // Reflection boxes the char result, which is unboxed here; a non-Character
                        // return would raise ClassCastException.
                        mappedChar = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable th) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the original error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[index] = mappedChar;
                }
                alphabet = mapped;
            }
            // The width of the substitution grid comes from mapping keyChar through the same
            // cached method as the alphabet.
            char keySource = keyChar;
            char gridWidth;
            try {
                Object[] arguments = {(int) keySource};
                Object method = MethodLookup.getCached(1367257159);
                if (method == null) {
                    int start = (ViewConfiguration.getScrollBarSize() >> 8) + 320;
                    float countValue = TypedValue.complexToFloat(0);
                    int count = (countValue > 0.0F ? 1 : countValue == 0.0F ? 0 : -1) + 6;
                    float seedValue = TypedValue.complexToFloat(0);
                    char seed = (char) ((seedValue > 0.0F ? 1 : seedValue == 0.0F ? 0 : -1) + 3213);
                    byte nameStart = (byte) 0;
                    byte nameBase = (byte) (nameStart + 2);
                    method = MethodLookup.resolve(start, count, seed, -283978279, false,
                            deriveKeyString(nameStart, nameBase, (byte) (nameBase - 2)),
                            new Class[]{int.class});
                }
                gridWidth = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Characters are decoded in pairs; with an odd length such as 7, the last character at
            // index 6 is decoded alone by subtracting the offset, and pairLength becomes 6.
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            // With length 0 or 1 there are no pairs, so only the odd tail and the final XOR apply.
            if (pairLength > 1) {
                int step = decodeCursorB + 57;
                decodeCursorA = step % 128;
                int parity = step % 2;
                state.index = 0;
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index];
                    state.secondChar = encoded[state.index + 1];
                    // A pair of equal characters skips the grid and has the offset subtracted from
                    // both.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (char) (state.firstChar - offset);
                        decoded[state.index + 1] = (char) (state.secondChar - offset);
                    } else {
                        int column;
                        try {
                            Object[] arguments = new Object[]{state, state, (int) gridWidth, state, state,
                                    (int) gridWidth, state, state, (int) gridWidth, state, state,
                                    (int) gridWidth, state};
                            // The branches below read firstRow, secondRow, second and secondColumn
                            // from state after this call returns a column.
                            Object method = MethodLookup.getCached(-171403031);
                            if (method == null) {
                                int start = View.resolveSize(0, 0) + 112;
                                int count = TextUtils.getCapsMode("", 0, 0) + 6;
                                char seed = (char) (android.os.Process.getGidForName("") + 1);
                                byte nameStart = (byte) 0;
                                byte nameBase = (byte) nameStart;
                                method = MethodLookup.resolve(start, count, seed, 1269103991, false,
                                        deriveKeyString(nameStart, nameBase, (byte) nameBase),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class});
                            }
                            column = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // A returned column equal to secondColumn selects the same-column case,
                        // whose first index also comes from a reflective call.
                        if (column == state.secondColumn) {
                            int sameColumnStep = decodeCursorB + 3;
                            decodeCursorA = sameColumnStep % 128;
                            int sameColumnParity = sameColumnStep % 2;
                            int firstIndex;
                            try {
                                Object[] arguments = new Object[]{state, state, (int) gridWidth, (int) gridWidth,
                                        state, state, (int) gridWidth, (int) gridWidth, state,
                                        (int) gridWidth, state};
                                Object method = MethodLookup.getCached(-269196218);
                                if (method == null) {
                                    int start = 302 - View.resolveSizeAndState(0, 0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                                    char seed = (char) (17106 - (android.os.Process.myTid() >> 22));
                                    byte nameStart = (byte) 0;
                                    byte nameBase = (byte) (nameStart + 3);
                                    method = MethodLookup.resolve(start, count, seed, 1368916440, false,
                                            deriveKeyString(nameStart, nameBase, (byte) (nameBase - 3)),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class});
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Grid position to alphabet index: with width 5, row 2 and column 3
                            // give 2 * 5 + 3 = 13.
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            decoded[state.index] = alphabet[firstIndex];
                            decoded[state.index + 1] = alphabet[secondIndex];
                            int afterStep = decodeCursorA + 109;
                            decodeCursorB = afterStep % 128;
                            int afterParity = afterStep % 2;
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: both columns move one step left with wrap-around.
                            int sameRowStep = decodeCursorB + 83;
                            decodeCursorA = sameRowStep % 128;
                            int sameRowParity = sameRowStep % 2;
                            // Adding gridWidth - 1 instead of subtracting 1 keeps the result
                            // non-negative: with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.second = (state.second + gridWidth - 1) % gridWidth;
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                            int firstIndex = state.firstRow * gridWidth + state.second;
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            decoded[state.index] = alphabet[firstIndex];
                            decoded[state.index + 1] = alphabet[secondIndex];
                        } else {
                            // Different rows and columns: each character takes the other's column
                            // while keeping its own row.
                            int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                            int secondIndex = state.secondRow * gridWidth + state.second;
                            decoded[state.index] = alphabet[firstIndex];
                            decoded[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    // Advancing by two keeps index even, so index + 1 stays below pairLength.
                    state.index += 2;
                }
            }
            // The XOR mask covers every position, including an odd tail decoded outside the pair
            // loop.
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            // Callers read the string back from result[0], so the array must have at least one
            // slot.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through sneakyThrow, so decodeString needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from encodedData, starting at a byte offset and subtracting successive bytes.
    private static String deriveKeyString(byte startByte, short base, byte lengthByte) {
        // The first output byte is base plus 117; each later byte subtracts the next source byte
        // from the running value.
        int value = base + 117;
        int position = startByte * 4 + 4;
        // Output length is 1 - 4 * lengthByte; with lengthByte 0 it holds one byte and the loop
        // returns on its first pass without reading source.
        int lengthFactor = lengthByte * 4;
        byte[] source = encodedData;
        byte[] output = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index;
        // When source is null the start value is reduced by position and position moves ahead by
        // one.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = -position + value;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            // The loop stops after writing index last, which equals output.length - 1.
            if (index == last) {
                // String(byte[], int) uses the given value as the high byte of each char, so each
                // byte becomes one char.
                return new String(output, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so any throwable escapes unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
