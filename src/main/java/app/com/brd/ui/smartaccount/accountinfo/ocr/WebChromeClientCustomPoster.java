/*
 * Supplies a WebView chrome client that hands file-chooser requests to a listener, returns a small
 * blank bitmap as the default video poster, and grants a permission request only for a resource
 * whose name equals a string rebuilt at run time by decodeString. decodeString forms that string
 * from a char array, a base offset, a left rotation and an optional reversal, and calls helper
 * methods found by reflection through MethodLookup, whose names buildName assembles from
 * NAME_BYTES. The static counters are changed by each overridden callback and by the decoder, so
 * all instances share them.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public class WebChromeClientCustomPoster extends WebChromeClient {
    /**
     * Byte source that buildName walks to form the method names passed to MethodLookup.resolve.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * The counters below are stepped modulo 128 in the callbacks and the decoder, and their parity
     * picks between branches.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int callCounter;
    private static int callState;
    /**
     * Passed as the second int argument to the reflectively resolved per-character transform in
     * decodeString.
     */
    private static int decodeKey;
    private final Context context;
    /**
     * Receives every file-chooser request this client sees.
     */
    private final OnShowFileChooserListener listener;

    static {
        NAME_SEED = 23;
        decodeCounter = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        decodeKey = -1215772593;
    }

    public WebChromeClientCustomPoster(Context context, OnShowFileChooserListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        int step = callCounter + 57;
        callState = step % 128;
        // Returning true tells WebView the app owns filePathCallback, so the listener must call it
        // later, with a result or null.
        this.listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        int nextStep = callState + 7;
        callCounter = nextStep % 128;
        return true;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        int step = callState + 83;
        callCounter = step % 128;
        // Parity picks the size: for example, callState 0 gives step 83, which is odd, so the
        // bitmap is 87 by 11; callState 1 gives 84, which is even, so it is 10 by 10.
        if (step % 2 != 0) {
            bitmap = Bitmap.createBitmap(87, 11, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        int nextStep = callCounter + 41;
        callState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bitmap;
    }

    // Grants the requested resource that matches the decoded resource name.
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        int step = callState + 41;
        callCounter = step % 128;
        // Scans the requested resources in order and stops at the first match; if none match, the
        // method returns without granting or denying.
        String[] resources = request.getResources();
        int length = resources.length;
        int index = 0;
        while (index < length) {
            String resource = resources[index];
            int base = TextUtils.indexOf("", "", 0) + 191;
            char[] encoded = {};
            int decodedLength = View.combineMeasuredStates(0, 0) + 37;
            int rotation = Color.green(0) + 17;
            Object[] result = new Object[1];
            // The expected name is decoded again for each resource, and the result comes back
            // through result[0].
            decodeString(base, encoded, decodedLength, rotation, false, result);
            if (!resource.equals(((String) result[0]).intern())) {
                index++;
                continue;
            }
            int grantStep = callCounter + 87;
            callState = grantStep % 128;
            int grantParity = grantStep % 2;
            // Grants only the matched resource, not every resource in the request.
            String[] granted = {resource};
            if (grantParity == 0) {
                request.grant(granted);
                ((Object) null).hashCode();
                throw null;
            }
            request.grant(granted);
            return;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int base, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        try {
            IntTriple state = new IntTriple();
            // Each output char starts as base plus the encoded char and is then replaced by the
            // reflected two-int transform of (char, decodeKey).
            char[] chars = new char[length];
            state.index = 0;
            // The loop never increments state.index itself; the second reflected call, given state
            // twice, is what moves it on.
            while (state.index < length) {
                state.current = encoded[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char value = chars[position];
                int key = WebChromeClientCustomPoster.decodeKey;
                Throwable error;
                transform: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // getCached returns null until the id has been resolved, and only then is
                        // resolve called with the name from buildName.
                        Object method = MethodLookup.getCached(590080652);
                        if (method == null) {
                            int offset = (android.os.Process.myPid() >> 22) + 448;
                            int size = ExpandableListView.getPackedPositionChild(0L) + 7;
                            char seed = (char) (59491 - View.combineMeasuredStates(0, 0));
                            byte nameByte = NAME_BYTES[3];
                            byte start = (byte) nameByte;
                            method = MethodLookup.resolve(offset, size, seed, -1656254702, false,
                                    buildName(start, (byte) (start - 1), (byte) -nameByte), new Class[]{int.class, int.class});
                        }
                        // The target is null, so the resolved method must be static; its boxed
                        // Character result becomes the new char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break transform;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int offset = 507 - TextUtils.lastIndexOf("", '0');
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int size = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2;
                            char seed = (char) (22440 - ImageFormat.getBitsPerPixel(0));
                            byte nameByte = NAME_BYTES[3];
                            byte start = (byte) (nameByte - 1);
                            method = MethodLookup.resolve(offset, size, seed, 1554761600, false, buildName(start, (byte) start, (byte) -nameByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps a helper's failure in InvocationTargetException, so the cause
                // is rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde"
            // becomes "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // Writes the chars back to front into a new array; state.index again advances only
            // through the reflected call.
            if (reverse) {
                int step = decodeCounter + 41;
                decodeState = step % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeState + 45;
                    decodeCounter = loopStep % 128;
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            int offset = 508 - Color.alpha(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int size = 3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char seed = (char) (TextUtils.getOffsetAfter("", 0) + 22441);
                            byte nameByte = NAME_BYTES[3];
                            byte start = (byte) (nameByte - 1);
                            method = MethodLookup.resolve(offset, size, seed, 1554761600, false, buildName(start, (byte) start, (byte) -nameByte),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int endStep = decodeState + 67;
                    decodeCounter = endStep % 128;
                }
                chars = reversed;
            }
            // The caller reads the decoded string from out[0]; this method returns nothing.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Lets checked throwables escape without this method declaring them.
            throw rethrow(undeclared);
        }
    }

    // Builds a method lookup name from NAME_BYTES.
    private static String buildName(byte start, short length, byte offset) {
        byte[] source = NAME_BYTES;
        // Writes 1 - 4*length bytes: the first is start + 98, and each later byte adds
        // NAME_BYTES[offset + 5], NAME_BYTES[offset + 6] and so on. With length -1 the array holds
        // 5 bytes and the loop stops at index 4, so length must be zero or negative.
        int position = offset + 4;
        int current = start + 98;
        int scaled = length * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            current += last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) current;
            if (index == last) {
                // The hibyte-0 constructor maps each byte to the char with the same low eight
                // bits.
                return new String(result, 0);
            }
            index++;
            position++;
            current += source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
