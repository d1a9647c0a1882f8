/*
 * Builds the view binding for the receive-money QR fragment layout. inflate loads the layout and
 * adds it to a parent when asked, then hands the root to bind. bind looks up the continue-button
 * child and the QR component child by id, wraps each in its own binding, and only then creates the
 * instance that holds the ConstraintLayout root. When a child is missing, bind builds a message
 * with decryptChars and throws a NullPointerException that names the missing view's resource.
 * Static counters shared by the methods are stepped modulo 128 as calls pass through, and their
 * parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import decoder.MethodLookup;
import decoder.Modulator;

public final class FragmentReceiveMoneyQrBinding implements ViewBinding {

    /**
     * Byte source that decodeString walks, adding each byte it reads to a running seed.
     */
    private static final byte[] encodedData;
    private static final int keyLength = 196;

    /**
     * Each update adds a constant and takes the result modulo 128, so these counters stay in
     * 0..127; the sequence pair is stepped only inside decryptChars and the counter pair only in
     * the binding methods.
     */
    private static int sequenceIndexA;
    private static int sequenceIndexB = 1;
    private static int counterA;
    private static int counterB = 1;

    /**
     * Table that decryptChars converts entry by entry through a looked-up method, then indexes as
     * row times width plus column.
     */
    private static char[] cipherChars;
    /**
     * Converted through the same method as the table entries to give xorKey, which the pair loop
     * uses as the table's row width and as the modulus for column shifts, not as an XOR operand.
     */
    private static char xorMask;

    static {
        encodedData = new byte[]{};

        cipherChars = new char[]{};
        xorMask = 0x0CF3;
    }

    /**
     * Root returned by both getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Created in bind from the comp_continue child; it is never null, because bind calls the
     * constructor only after both child lookups succeed.
     */
    public final ComponentContinueButtonBinding compContinue;

    public final ComponentReceiveMoneyQrBinding componentReceiveMoneyQr;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private FragmentReceiveMoneyQrBinding(final ConstraintLayout rootView, final ComponentContinueButtonBinding compContinue, final ComponentReceiveMoneyQrBinding componentReceiveMoneyQr) {
        this.rootView = rootView;
        this.compContinue = compContinue;
        this.componentReceiveMoneyQr = componentReceiveMoneyQr;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, stepping counterB before the call and
     * counterA after it.
     */
    @Override
    public final View getRoot() {
        int step = counterA + 63;
        counterB = step % 128;
        final ConstraintLayout _this = getRootLayout();
        int nextStep = counterB + 9;
        counterA = nextStep % 128;
        return _this;
    }

    public final ConstraintLayout getRootLayout() {
        int step = counterB + 47;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout parameters from a parent and is
     * never attached.
     */
    public static FragmentReceiveMoneyQrBinding inflate(final LayoutInflater inflater) {
        int step = counterA + 73;
        counterB = step % 128;
        final FragmentReceiveMoneyQrBinding inflate = inflate(inflater, null, false);
        int nextStep = counterA + 59;
        counterB = nextStep % 128;
        return inflate;
    }

    public static FragmentReceiveMoneyQrBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToRoot) {
        // Inflates with attachToRoot false even when the caller asked to attach, because attaching
        // is done below with addView; parent must be non-null whenever attachToRoot is true.
        final View root = inflater.inflate(R.layout.fragment_receive_money_qr, parent, false);
        if (attachToRoot) {
            int step = counterB + 27;
            counterA = step % 128;
            if (step % 2 != 0) {
                parent.addView(root);
                int chunksize = 24 / 0;
            } else {
                parent.addView(root);
            }
            int nextStep = counterA + 53;
            counterB = nextStep % 128;
            if (nextStep % 2 == 0) {
            }
        }
        // Binding runs on the root whether or not it was added to the parent.
        return bind(root);
    }

    public static FragmentReceiveMoneyQrBinding bind(final View rootView) {
        // id always holds the last id looked up, so the failure path below names the child that
        // was actually missing: comp_continue if the first lookup fails,
        // component_receive_money_qr if the second fails.
        int id = R.id.comp_continue;
        final View compContinue = ViewBindings.findChildViewById(rootView, id);
        if (compContinue != null) {
            int step = counterA + 67;
            counterB = step % 128;
            if (step % 2 == 0) {
                ComponentContinueButtonBinding.bind(compContinue);
                ViewBindings.findChildViewById(rootView, R.id.component_receive_money_qr);
                throw null;
            }
            // The continue binding is made before the QR lookup and is dropped if that lookup
            // finds nothing.
            final ComponentContinueButtonBinding continueBinding = ComponentContinueButtonBinding.bind(compContinue);
            id = R.id.component_receive_money_qr;
            final View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                final ComponentReceiveMoneyQrBinding receiveMoneyQrBinding = ComponentReceiveMoneyQrBinding.bind(view);
                // Assumes the layout root is a ConstraintLayout; any other root type throws
                // ClassCastException here.
                final ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                final FragmentReceiveMoneyQrBinding that = new FragmentReceiveMoneyQrBinding(rootView2, continueBinding, receiveMoneyQrBinding);
                int nextStep = counterB + 117;
                counterA = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return that;
            }
            id = R.id.component_receive_money_qr;
        }
        // getResourceName returns the full package:type/entry form of the id, which becomes the
        // tail of the exception message.
        final String name = rootView.getResources().getResourceName(id);
        char[] encrypted = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // length is 30 plus the sign of uptimeMillis, so 31 for any positive uptime; byteKey is 66
        // because Color.blue(0) is 0.
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30;
        byte byteKey = (byte) (Color.blue(0) + 66);
        Object[] result = new Object[1];
        decryptChars(encrypted, length, byteKey, result);
        // The decoded prefix is interned and joined directly to the resource name to form the
        // message.
        throw new NullPointerException(((String) result[0]).intern().concat(name));
    }

    // Decodes an obfuscated string into result[0]; failures of the reflective lookups are rethrown unchecked.
    private static void decryptChars(char[] encrypted, int keyD, byte byteKey, Object[] result) {
        try {
            // The modulator carries the pair index and the pair's two chars, and it is passed to
            // the looked-up methods. Its row and column fields are read but never assigned in this
            // method, so their values come from Modulator itself or from those methods.
            final Modulator modulator = new Modulator();

            // tab1 starts as cipherChars and is replaced by the converted copy; if cipherChars is
            // null, the conversion is skipped.
            char[] tab1 = cipherChars;
            Throwable failure;
            // Any failing reflective call leaves this block with failure set, which skips the
            // normal return and reaches the cause unwrapping below.
            decode: {
                if (tab1 != null) {
                    int step = sequenceIndexB + 111;
                    sequenceIndexA = step % 128;
                    int lenT;
                    char[] tab2;
                    if (step % 2 != 0) {
                        lenT = tab1.length;
                        tab2 = new char[lenT];
                    } else {
                        lenT = tab1.length;
                        tab2 = new char[lenT];
                    }
                    int i = 0;
                    while (i < lenT) {
                        int loopStep = sequenceIndexA + 55;
                        sequenceIndexB = loopStep % 128;
                        char plain;
                        try {
                            final Object[] arg = new Object[]{(int) tab1[i]};
                            // MethodLookup.lookup is tried first, and find runs only when it
                            // returns null. Here first is 320 because getSize(0) is 0, and second
                            // is 6 because lastIndexOf on an empty string gives -1.
                            Object m = MethodLookup.lookup(1367257159);
                            if (m == null) {
                                int first = View.MeasureSpec.getSize(0) + 320;
                                int second = 5 - TextUtils.lastIndexOf("", '0', 0);
                                char marker = (char) (3213 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zeroByte = (byte) 0;
                                m = MethodLookup.find(first, second, marker, -283978279, false, decodeString(zeroByte, zeroByte, (byte) (zeroByte + 2)), new Class[]{int.class});
                            }
                            // A null receiver means the target is static; a return value that is
                            // not a Character throws ClassCastException, which the catch records
                            // as the failure.
                            plain = (Character) ((Method) m).invoke(null, arg);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tab2[i] = plain;
                        i++;
                        int nextStep = sequenceIndexA + 99;
                        sequenceIndexB = nextStep % 128;
                    }
                    tab1 = tab2;
                }
                char xorKey;
                try {
                    final Object[] arg = new Object[]{(int) xorMask};
                    Object m2 = MethodLookup.lookup(1367257159);
                    if (m2 == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so marker is 3213, the
                        // same value the table loop computes for a fling velocity under 65536.
                        int first = 320 - ExpandableListView.getPackedPositionGroup(0L);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int second = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char marker = (char) (Color.rgb(0, 0, 0) + 16780429);
                        byte zeroByte = (byte) 0;
                        m2 = MethodLookup.find(first, second, marker, -283978279, false, decodeString(zeroByte, zeroByte, (byte) (zeroByte + 2)), new Class[]{int.class});
                    }
                    xorKey = (Character) ((Method) m2).invoke(null, arg);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                // For odd keyD the last char is decoded alone by subtracting byteKey, and the pair
                // loop covers only the even prefix. For example, keyD 5 gives end 4, decrypted[4]
                // = encrypted[4] - byteKey, and pairs start at 0 and 2.
                char[] decrypted = new char[keyD];
                int end;
                if (keyD % 2 != 0) {
                    end = keyD - 1;
                    decrypted[end] = (char) (encrypted[end] - byteKey);
                } else {
                    end = keyD;
                }

                // Characters are decoded in pairs against the lookup table.
                if (end > 1) {
                    int step = sequenceIndexB + 93;
                    sequenceIndexA = step % 128;
                    modulator.index = 0;

                    while (modulator.index < end) {

                        modulator.firstChar = encrypted[modulator.index];
                        modulator.secondChar = encrypted[modulator.index + 1];

                        // A pair of identical chars skips the table and is only shifted down by
                        // byteKey.
                        if (modulator.firstChar == modulator.secondChar) {
                            decrypted[modulator.index] = (char) (modulator.firstChar - byteKey);
                            decrypted[modulator.index + 1] = (char) (modulator.secondChar - byteKey);
                        } else {
                            int intDound;
                            try {
                                Object m4 = MethodLookup.lookup(-171403031);
                                if (m4 == null) {
                                    int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 112;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char marker = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte zeroByte = (byte) 0;
                                    final Class[] types = new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class};
                                    m4 = MethodLookup.find(first, second, marker, 1269103991, false, decodeString(zeroByte, zeroByte, zeroByte), types);
                                }
                                // The same modulator fills every Object slot and xorKey every int
                                // slot; the Integer result is compared with secondCol to choose
                                // one of the three cases below.
                                intDound = (Integer) ((Method) m4).invoke(null, modulator, modulator, (int) xorKey, modulator, modulator, (int) xorKey, modulator, modulator, (int) xorKey, modulator, modulator, (int) xorKey, modulator);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            if (intDound == modulator.secondCol) {
                                int innerStep = sequenceIndexA + 75;
                                sequenceIndexB = innerStep % 128;
                                int intValue;
                                try {
                                    Object m3 = MethodLookup.lookup(-269196218);
                                    if (m3 == null) {
                                        int first = TextUtils.lastIndexOf("", '0', 0, 0) + 303;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int second = 6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        char marker = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17106);
                                        byte zeroByte = (byte) 0;
                                        final Class[] types2 = new Class[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class};
                                        m3 = MethodLookup.find(first, second, marker, 1368916440, false, decodeString(zeroByte, zeroByte, (byte) (zeroByte + 3)), types2);
                                    }
                                    intValue = (Integer) ((Method) m3).invoke(null, modulator, modulator, (int) xorKey, (int) xorKey, modulator, modulator, (int) xorKey, (int) xorKey, modulator, (int) xorKey, modulator);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The second index is row times width plus column; with xorKey 5,
                                // foundRow 2 and secondCol 3 it is 13.
                                int intY = (modulator.foundRow * xorKey) + modulator.secondCol;
                                decrypted[modulator.index] = tab1[intValue];
                                decrypted[modulator.index + 1] = tab1[intY];
                            } else if (modulator.firstRow == modulator.foundRow) {
                                // When both chars share a row, each column moves one place left
                                // with wraparound. Adding xorKey - 1 instead of subtracting 1
                                // keeps the value non-negative, so with xorKey 5, column 0 becomes
                                // (0 + 4) % 5 = 4.
                                modulator.firstCol = (modulator.firstCol + xorKey - 1) % xorKey;
                                modulator.secondCol = (modulator.secondCol + xorKey - 1) % xorKey;

                                int intX = (modulator.firstRow * xorKey) + modulator.firstCol;
                                int intY = (modulator.foundRow * xorKey) + modulator.secondCol;

                                decrypted[modulator.index] = tab1[intX];
                                decrypted[modulator.index + 1] = tab1[intY];
                            } else {
                                // In different rows the columns are swapped between the two rows.
                                // With xorKey 5, firstRow 1, firstCol 2, foundRow 3 and secondCol
                                // 4, the indexes are 9 and 17.
                                int intX = (modulator.firstRow * xorKey) + modulator.secondCol;
                                int intY = (modulator.foundRow * xorKey) + modulator.firstCol;

                                decrypted[modulator.index] = tab1[intX];
                                decrypted[modulator.index + 1] = tab1[intY];
                            }
                        }
                        // end is even, so index reaches it exactly and index + 1 never passes end
                        // - 1.
                        modulator.index += 2;
                    }
                }
                // Every char, including an odd trailing one, is XORed with the fixed mask after
                // the table step.
                for (int index = 0; index < keyD; index++) {
                    decrypted[index] ^= 0x359a;
                }
                result[0] = new String(decrypted);
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so rethrowing
            // the cause passes the original exception up.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a name for the reflective lookups from encodedData.
    private static String decodeString(byte offset, int count, int chars) {

        final byte[] bytesInSection = encodedData;

        // The output has offset * 2 + 1 bytes. Each step writes the low byte of seed, then adds
        // the next encodedData byte. With offset 0, as every caller passes, it returns after one
        // byte without reading encodedData.
        int seed = chars + 117;
        int positionInTextArray = 3 - count * 3;
        int lastIndex = offset * 2;

        byte[] bytes = new byte[lastIndex + 1];

        int lastByteIndex = -1;

        // When encodedData is null, seed is shifted once by the starting position, 3 - count * 3.
        if (bytesInSection == null) {
            lastByteIndex = -1;
            seed = positionInTextArray + seed;
        }

        while (true) {

            lastByteIndex++;
            positionInTextArray++;

            bytes[lastByteIndex] = (byte) seed;

            if (lastByteIndex == lastIndex) {
                // This constructor uses 0 as the high byte of each char, so every byte maps to a
                // char in 0..255.
                return new String(bytes, 0);
            }

            // positionInTextArray is incremented before this read, so with count 0 the first byte
            // read is at index 4.
            seed = bytesInSection[positionInTextArray] + seed;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the erased cast lets any
        // throwable, checked or not, leave unchanged; the return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
