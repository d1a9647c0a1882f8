/*
 * Wraps a delegate SSLSocketFactory so that every createSocket overload obtains its socket from
 * the delegate and passes it through enableProtocols, which sets an SSLSocket's enabled protocols
 * to the static protocols array. Cipher suite queries go straight to the delegate. The protocols
 * array is built once in the static initializer: initCharTable fills charTable, then decode maps
 * and slices that table through reflectively resolved methods and rearranges the characters,
 * handing its string back through a one-element array. All instances share the static counters,
 * which the methods update on each call.
 */
package com.valdenix.hcesdk.device;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * <p>Wraps an SSLSocketFactory and restricts the enabled protocols of every socket it creates.
 */

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * The wrapped factory that creates the sockets and answers cipher suite queries; the
     * constructor sets it once.
     */
    final SSLSocketFactory delegate;
    /**
     * Source bytes for decodeName, read from a start index that moves up by one for each output
     * byte after the first.
     */
    private static final byte[] NAME_BYTES = new byte[]{};
    private static final int NAME_SEED = 31;
    /**
     * Character pool that decode maps and slices; initCharTable must fill it before decode runs.
     */
    private static char[] charTable;
    // Opaque branch state
    private static int decodeCounter = 0;
    /**
     * Each of these counters is reassigned only as another counter plus a constant, modulo 128, so
     * with non-negative start values they stay within 0..127.
     */
    private static int decodeCounterAlt = 1;
    private static int flowCounter = 0;
    private static int flowCounterAlt = 1;
    private static int initCounter = 0;
    private static int initCounterAlt = 1;
    /**
     * Single-element array handed to setEnabledProtocols, holding the interned string decode
     * produces during class initialization.
     */
    private static final String[] protocols;

    /**
     * The delegate is stored without a check; a null delegate surfaces as a NullPointerException
     * on the first call that forwards to it.
     */
    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Sockets that are not SSLSockets pass through unchanged. For an SSLSocket, the enabled
     * protocol list is replaced by protocols, so any protocol the delegate enabled that is not
     * listed there is turned off. The same instance is returned so that callers can wrap the
     * delegate call directly.
     */
    private Socket enableProtocols(Socket socket) {
        flowCounterAlt = (flowCounter + 39) % 128;
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        flowCounter = (flowCounterAlt + 61) % 128;
        return socket;
    }

    /**
     * Layers TLS over the already connected socket s through the delegate; autoClose decides
     * whether closing the TLS socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        flowCounter = (flowCounterAlt + 55) % 128;
        // Protocols are restricted before the socket is returned, and the handshake only starts on
        // first I/O or on startHandshake, so it negotiates within the restricted list.
        Socket enableProtocols = enableProtocols(this.delegate.createSocket(s, host, port, autoClose));
        flowCounter = (flowCounterAlt + 99) % 128;
        return enableProtocols;
    }

    /**
     * Suites come from the delegate unchanged; this class restricts protocols but not cipher
     * suites.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        flowCounter = (flowCounterAlt + 101) % 128;
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        flowCounterAlt = (flowCounter + 71) % 128;
        if (flowCounterAlt % 2 == 0) {
            int i = 2 / 0;
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        flowCounterAlt = (flowCounter + 97) % 128;
        if (flowCounterAlt % 2 == 0) {
            this.delegate.getSupportedCipherSuites();
            throw null;
        }
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * The delegate resolves the host name and may throw UnknownHostException before any protocol
     * restriction happens.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        flowCounter = (flowCounterAlt + 65) % 128;
        Socket createSocket = this.delegate.createSocket(host, port);
        Socket enableProtocols;
        if (flowCounter % 2 != 0) {
            enableProtocols = enableProtocols(createSocket);
            int i = 12 / 0;
        } else {
            enableProtocols = enableProtocols(createSocket);
        }
        return enableProtocols;
    }

    /**
     * Same as the host and port form, but the delegate also binds the local side to localHost and
     * localPort.
     */
    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        flowCounterAlt = (flowCounter + 45) % 128;
        Socket enableProtocols = enableProtocols(this.delegate.createSocket(host, port, localHost, localPort));
        flowCounterAlt = (flowCounter + 57) % 128;
        return enableProtocols;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        flowCounterAlt = (flowCounter + 95) % 128;
        Socket createSocket = this.delegate.createSocket(host, port);
        if (flowCounterAlt % 2 == 0) {
            enableProtocols(createSocket);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return enableProtocols(createSocket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        flowCounter = (flowCounterAlt + 99) % 128;
        Socket createSocket = this.delegate.createSocket(address, port, localAddress, localPort);
        if (flowCounter % 2 != 0) {
            enableProtocols(createSocket);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return enableProtocols(createSocket);
    }

    static {
        // Must run first, because decode reads charTable as soon as it starts.
        initCharTable();
        // decode has no return value and writes its string into slot 0 of this array.
        Object[] result = new Object[1];
        decode(new int[]{}, new byte[]{}, true, result);
        protocols = new String[]{((String) result[0]).intern()};
        initCounter = (initCounterAlt + 77) % 128;
        if (initCounter % 2 != 0) {
            throw null;
        }
    }

    private static void initCharTable() {
        charTable = new char[]{};
    }

    // Builds a string from a slice of the char table through reflective char transforms,
    // an optional rotation, reversal and shift.
    private static void decode(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        // iArr slots 0 to 3 hold start, length, shift and rotation; slot 5 is read by one branch
        // of the shift loop. Every failure leaves through rethrow as an unchecked throw.
        try {
            // The holder's index field is the cursor for the loops below, and the same holder is
            // passed as both arguments of the per-character reflective call.
            IntHolder2 intHolder2 = new IntHolder2();
            int start = iArr[0];
            int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            char[] table = charTable;
            Throwable failure;
            decoding:
            {
                // Each table character goes through a one-argument method looked up by id, and the
                // mapped copy replaces table; a null table skips this mapping.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // The cache is tried first, and resolve runs only on a miss; the
                            // result is invoked as a static Method with a null receiver.
                            Object invoke = MethodLookup.cached(848394456);
                            if (invoke == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10756);
                                byte b = (byte) 0;
                                byte b1 = b;
                                invoke = MethodLookup.resolve(77 - TextUtils.indexOf("", '0'), 5 - TextUtils.lastIndexOf("", '0'), key, -1929568954, false, decodeName(b, b1, (byte) (b1 + 2)), new Class[]{Integer.TYPE});
                            }
                            mappedChar = (Character) ((Method) invoke).invoke(null, args);
                        } catch (Throwable th) {
                            // Failures break out of the labeled block, so the unwrapping code
                            // after it handles every reflective error the same way.
                            failure = th;
                            break decoding;
                        }
                        mapped[i] = mappedChar;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Takes length characters from index start. For example, start 2 and length 3 copy
                // table[2..4]; a slice running past the table end makes arraycopy throw
                // IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                // Each bArr entry picks one of two two-argument transforms for that position: 1
                // picks one, any other value the other. Both receive the current character and the
                // previous output character, which is '\0' before the first.
                if (bArr != null) {
                    char[] transformed = new char[length];
                    intHolder2.index = 0;
                    char previous = '\0';
                    while (intHolder2.index < length) {
                        decodeCounter = (decodeCounterAlt + 7) % 128;
                        if (bArr[intHolder2.index] == 1) {
                            decodeCounter = (decodeCounterAlt + 81) % 128;
                            int index = intHolder2.index;
                            char current = chars[intHolder2.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object invoke = MethodLookup.cached(-712647920);
                                if (invoke == null) {
                                    byte b = (byte) 0;
                                    byte b1 = b;
                                    invoke = MethodLookup.resolve(484 - TextUtils.getOffsetBefore("", 0), 6 - Color.green(0), (char) (TextUtils.getOffsetAfter("", 0) + 33512), 1810480782, false, decodeName(b, b1, (byte) b1), new Class[]{Integer.TYPE, Integer.TYPE});
                                }
                                charValue = (Character) ((Method) invoke).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            transformed[index] = charValue;
                        } else {
                            int index = intHolder2.index;
                            char current = chars[intHolder2.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object invoke = MethodLookup.cached(2099920266);
                                if (invoke == null) {
                                    invoke = MethodLookup.resolve(72 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 7, (char) (TextUtils.getCapsMode("", 0, 0) + 18001), -1018800108, false, "", new Class[]{Integer.TYPE, Integer.TYPE});
                                }
                                charValue = (Character) ((Method) invoke).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            transformed[index] = charValue;
                            decodeCounter = (decodeCounterAlt + 87) % 128;
                        }
                        // Chains the outputs: position i is transformed with position i-1's
                        // result, so the positions must be processed in order.
                        previous = transformed[intHolder2.index];
                        // Nothing else in this loop advances intHolder2.index, so the loop ends
                        // only if this reflective call moves the cursor forward.
                        try {
                            Object[] args = {intHolder2, intHolder2};
                            Object invoke = MethodLookup.cached(541561906);
                            if (invoke == null) {
                                byte b = (byte) 0;
                                byte b1 = b;
                                invoke = MethodLookup.resolve(Gravity.getAbsoluteGravity(0, 0) + 460, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6, (char) (54379 - View.resolveSizeAndState(0, 0, 0)), -1641287252, false, decodeName(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) invoke).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        decodeCounterAlt = (decodeCounter + 9) % 128;
                    }
                    chars = transformed;
                }
                int i12 = 0;
                // Rotates left by rotation. With length 5 and rotation 2, split is 3: "abcde"
                // becomes "cdeab". A rotation larger than length gives a negative split, and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole array; continuing the example, "cdeab" becomes "baedc".
                if (z) {
                    char[] reversed = new char[length];
                    while (true) {
                        intHolder2.index = i12;
                        if (intHolder2.index >= length) {
                            break;
                        }
                        reversed[intHolder2.index] = chars[length - intHolder2.index - 1];
                        i12 = intHolder2.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int i13 = 0;
                    while (true) {
                        intHolder2.index = i13;
                        if (intHolder2.index >= length) {
                            break;
                        }
                        decodeCounterAlt = (decodeCounter + 115) % 128;
                        if (decodeCounterAlt % 2 == 0) {
                            chars[intHolder2.index] = (char) (chars[intHolder2.index] << iArr[5]);
                            i13 = intHolder2.index;
                            continue;
                        }
                        // This branch lowers each character by the shift amount and advances the
                        // cursor; with shift 3, 'd' becomes 'a'.
                        chars[intHolder2.index] = (char) (chars[intHolder2.index] - iArr[2]);
                        i13 = intHolder2.index + 1;
                    }
                }
                // The result goes back through objArr[0], so the caller must pass an array with at
                // least one slot.
                objArr[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a method's own exception in InvocationTargetException, so the
            // cause is thrown when present, and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to the inferred type T lets a checked Throwable escape without being declared. The
     * RuntimeException return type lets callers write throw rethrow(th) so the statement ends that
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private static String decodeName(int i, byte b, short s) {
        // Output length is 1 - 4i, so i must be zero or negative: i = 0 gives 1 byte and i = -1
        // gives 5. A positive i makes the array size negative and throws
        // NegativeArraySizeException.
        int i2 = i * 4;
        byte[] bArr = NAME_BYTES;
        int i3 = (s * 2) + 102;
        // Reads start at index 4 - 4b, because i4 is incremented before each read.
        int i4 = 3 - (b * 4);
        byte[] bArr2 = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6;
        // With a null source the first byte becomes 2s + 102 - i4; otherwise it is 2s + 102 as is.
        if (bArr == null) {
            i6 = 0;
            i3 = -i4 + i3;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i3;
            // The loop stops once i6 reaches -4i. For i = 0 that is immediate, so one byte is
            // written and NAME_BYTES is never read.
            if (i6 == i5) {
                // The hibyte constructor puts 0 in each char's high 8 bits, so each byte becomes
                // one char in 0..255.
                return new String(bArr2, 0);
            }
            i4++;
            byte b3 = bArr[i4];
            i6++;
            // Each following byte equals the previous running value minus the next NAME_BYTES
            // entry.
            i3 = -b3 + i3;
        }
    }
}
