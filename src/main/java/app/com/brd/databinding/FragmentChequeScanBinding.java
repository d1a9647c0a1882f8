/*
 * Holds typed references to every child view of the cheque-scan tutorial layout, as the AndroidX
 * ViewBinding contract expects. Callers use inflate, which inflates the layout, optionally adds it
 * to a parent, and then hands the root to bind. bind looks up each required child by id. If any
 * lookup fails, it throws a NullPointerException whose message is built by decryptString and ends
 * with the missing view's resource name. Every method also shares the static counters
 * stateIndexA/B or rotatingIndexA/B, writing each one as another counter plus a constant, modulo
 * 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Has one private constructor, reached only through bind, so an instance exists only when every
 * required child view was found.
 */
public final class FragmentChequeScanBinding implements ViewBinding {
    /**
     * Byte source read by decodeBytes. Its first read is at index count + 5, and only after the
     * first byte of output has been written.
     */
    private static final byte[] dataBytes;
    private static final int dataSeed;
    /**
     * rotatingIndexA and rotatingIndexB are advanced only by decryptString, once per loop pass.
     * Because of the % 128, both stay within 0..127.
     */
    private static int rotatingIndexA;
    private static int rotatingIndexB;
    /**
     * getRoot, getRootLayout, inflate and bind all write these two counters. Each write is (the
     * other counter + a constant) % 128, so the values depend on the order of earlier calls.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Character source for decryptString. It reads the chars from offset to offset + total - 1.
     */
    private static char[] charData;
    /**
     * Passed unchanged to the second per-character helper in decryptString, along with each
     * position.
     */
    private static long longSeed;
    /**
     * The view fields below are final and are set once by the constructor. bind has already
     * checked each one for null.
     */
    public final ImageButton arrowBack;
    public final MaterialTextView btnSkip;
    public final ComponentContinueButtonBinding componentContinue;
    public final View dot1;
    public final View dot2;
    public final Group groupOne;
    public final ShapeableImageView ivTutorialImage;
    public final MaterialTextView tvLetsScan;
    public final MaterialTextView tvPrecaution;
    public final MaterialTextView tvPrecaution1;
    public final MaterialTextView tvTutorialSubtitle;
    /**
     * The inflated root. Both getRootLayout and getRoot return it.
     */
    private final ConstraintLayout rootView;
    static {
        // Starting values. From these, getRoot and the one-argument inflate take the branches
        // traced in their comments.
        dataBytes = new byte[]{};
        dataSeed = 166;
        rotatingIndexA = 0;
        rotatingIndexB = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        charData = new char[]{};
        longSeed = -959534767418381913L;
    }

    /**
     * Meets ViewBinding by delegating to getRootLayout. From the initial stateIndexA of 0,
     * nextState is 5, which is odd, so control reaches the plain return.
     */
    @Override
    public final View getRoot() {
        int nextState = (stateIndexA + 5) % 128;
        stateIndexB = nextState;
        int computed2 = nextState % 2;
        if (computed2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Stores the views exactly as bind found them. Nothing here checks for null, so bind must do
     * that first.
     */
    private FragmentChequeScanBinding(ConstraintLayout rootView, ImageButton arrowBack, MaterialTextView btnSkip, ComponentContinueButtonBinding componentContinue, View dot1, View dot2, Group groupOne, ShapeableImageView ivTutorialImage, MaterialTextView tvLetsScan, MaterialTextView tvPrecaution, MaterialTextView tvPrecaution1, MaterialTextView tvTutorialSubtitle) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.btnSkip = btnSkip;
        this.componentContinue = componentContinue;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.groupOne = groupOne;
        this.ivTutorialImage = ivTutorialImage;
        this.tvLetsScan = tvLetsScan;
        this.tvPrecaution = tvPrecaution;
        this.tvPrecaution1 = tvPrecaution1;
        this.tvTutorialSubtitle = tvTutorialSubtitle;
    }

    // Builds a string from charData through reflectively resolved helper methods; the result goes to result[0].
    private static void decryptString(int offset, char chunkKey, int total, Object[] result) {
        try {
            // One mutable counter is shared by both loops and the index-advancing helper. Each
            // loop ends only when that helper has moved index.value up to total.
            IntHolder index = new IntHolder();
            // Holds one long per output character, filled in by the first loop and narrowed to
            // chars by the second.
            long[] out = new long[total];
            index.value = 0;
            int nextState = rotatingIndexA + 89;
            rotatingIndexB = nextState % 128;
            // For each position, the first pass sends charData[offset + position] through two
            // static helpers. The first helper turns the char into a long. The second combines
            // that long with the position, longSeed and chunkKey.
            while (index.value < total) {
                int loopState = rotatingIndexB + 1;
                rotatingIndexA = loopState % 128;
                int position = index.value;
                char encoded = charData[offset + position];
                long charCode;
                try {
                    Object[] args0 = new Object[]{(int) encoded};
                    // Looks in the lookup cache by the integer key first. Only on a miss does it
                    // resolve the method from the given arguments, parameter types and the name
                    // built by decodeBytes.
                    Method method0 = (Method) MethodLookup.getCachedMethod(-723015336);
                    if (method0 == null) {
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Class[] paramTypes = new Class[]{int.class};
                        method0 = (Method) MethodLookup.resolveMethod(TextUtils.getOffsetAfter("", 0) + 112, View.MeasureSpec.getSize(0) + 6, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1787546822, false, decodeBytes(zero, minusOne, (byte) (minusOne + 3)), paramTypes);
                    }
                    // The receiver is null, so the resolved method must be static. Its boxed Long
                    // result is unboxed here.
                    charCode = (Long) method0.invoke(null, args0);
                } catch (Throwable throwable) {
                    // Reflection wraps whatever the helper throws. Rethrowing the cause lets the
                    // helper's own exception escape instead of the wrapper. Any throwable without
                    // a cause is rethrown as it is.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                long indexValue = position;
                long seed = longSeed;
                long decoded;
                try {
                    Object[] args = new Object[]{charCode, indexValue, seed, (int) chunkKey};
                    Method method = (Method) MethodLookup.getCachedMethod(-1106379734);
                    if (method == null) {
                        // With child position 0 in group 0, the packed position is 0, so its sign
                        // contributes 0 to the second argument below.
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        float complexValue = TypedValue.complexToFloat(0);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Class[] paramTypes0 = new Class[]{long.class, long.class, long.class, int.class};
                        method = (Method) MethodLookup.resolveMethod(535 - Color.blue(0), 2 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (char) (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1), 6396340, false, decodeBytes(zero, minusOne, (byte) -minusOne), paramTypes0);
                    }
                    decoded = (Long) method.invoke(null, args);
                } catch (Throwable throwable2) {
                    Throwable cause2 = throwable2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw throwable2;
                }
                // The decoded value is stored at the pre-advance position, so out stays in step
                // with charData.
                out[position] = decoded;
                // advances index.value
                try {
                    // The same holder is passed as both arguments. This is the same helper key as
                    // in the second loop.
                    Object[] args1 = new Object[]{index, index};
                    Method method1 = (Method) MethodLookup.getCachedMethod(-1087935850);
                    if (method1 == null) {
                        float length = PointF.length(0.0f, 0.0f);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Class[] paramTypes2 = new Class[]{Object.class, Object.class};
                        method1 = (Method) MethodLookup.resolveMethod(AndroidCharacter.getMirror('0') + 366, 9 - TextUtils.lastIndexOf("", '0'), (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), 21696264, false, decodeBytes(zero, minusOne, (byte) (minusOne + 1)), paramTypes2);
                    }
                    method1.invoke(null, args1);
                } catch (Throwable throwable3) {
                    Throwable cause3 = throwable3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw throwable3;
                }
            }
            // The second pass narrows each long by keeping its low 16 bits. For example, 0x10041
            // becomes 0x0041.
            char[] chars = new char[total];
            // Resets the shared counter so the second pass starts again at position 0.
            index.value = 0;
            while (index.value < total) {
                int loopState = rotatingIndexB + 125;
                rotatingIndexA = loopState % 128;
                chars[index.value] = (char) (int) out[index.value];
                // advances index.value
                try {
                    Object[] args2 = new Object[]{index, index};
                    Method method2 = (Method) MethodLookup.getCachedMethod(-1087935850);
                    if (method2 == null) {
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Class[] paramTypes1 = new Class[]{Object.class, Object.class};
                        method2 = (Method) MethodLookup.resolveMethod(TextUtils.lastIndexOf("", '0', 0, 0) + 415, TextUtils.indexOf("", '0', 0, 0) + 11, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 21696264, false, decodeBytes(zero, minusOne, (byte) (minusOne + 1)), paramTypes1);
                    }
                    method2.invoke(null, args2);
                } catch (Throwable throwable4) {
                    Throwable cause4 = throwable4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw throwable4;
                }
            }
            // Callers pass a one-element array and read the string back from slot 0.
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, is rethrown through rethrow, so this method
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored root, and as a side effect advances stateIndexA from stateIndexB.
     */
    public ConstraintLayout getRootLayout() {
        int nextState = (stateIndexB + 79) % 128;
        stateIndexA = nextState;
        int computed2 = nextState % 2;
        ConstraintLayout rootLayout = this.rootView;
        if (computed2 != 0) {
            int test = 23 / 0;
            return rootLayout;
        }
        return rootLayout;
    }

    /**
     * Inflates with no parent. From the initial stateIndexB of 1, nextState is 2, which is even,
     * so the three-argument inflate gets attachToParent = false.
     */
    public static FragmentChequeScanBinding inflate(LayoutInflater inflater) {
        int nextState = (stateIndexB + 1) % 128;
        stateIndexA = nextState;
        FragmentChequeScanBinding inflated;
        if (nextState % 2 != 0) {
            inflated = inflate(inflater, null, true);
        } else {
            inflated = inflate(inflater, null, false);
        }
        int nextState2 = (stateIndexB + 13) % 128;
        stateIndexA = nextState2;
        int computed2 = nextState2 % 2;
        if (computed2 != 0) {
            int junk = 82 / 0;
            return inflated;
        }
        return inflated;
    }

    /**
     * Always inflates without attaching, so the layout params come from parent while the view is
     * added at most once, by the addView call below.
     */
    public static FragmentChequeScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int nextState = (stateIndexA + 55) % 128;
        stateIndexB = nextState;
        View root = inflater.inflate(R.layout.fragment_cheque_scan, parent, false);
        if (attachToParent) {
            int nextState2 = (stateIndexB + 33) % 128;
            stateIndexA = nextState2;
            if (nextState2 % 2 != 0) {
                parent.addView(root);
                int junk = 22 / 0;
            } else {
                parent.addView(root);
            }
        }
        // Binding happens after any attach, so bind sees the same root whether or not it was
        // added.
        return bind(root);
    }

    /**
     * Checks the required children one at a time, in a fixed order, and stops at the first one
     * missing. The id variable always holds the id of the lookup that just failed, and the error
     * path after the nested ifs reports it.
     */
    public static FragmentChequeScanBinding bind(View rootView) {
        ShapeableImageView ivTutorialImage;
        MaterialTextView tvLetsScan;
        MaterialTextView tvPrecaution;
        MaterialTextView tvPrecaution1;
        MaterialTextView tvTutorialSubtitle;
        // Each id is assigned before its lookup, so if the lookup fails, the fall-through below
        // names that view.
        int id = R.id.arrow_back;
        ImageButton arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (arrowBack != null) {
            id = R.id.btnSkip;
            MaterialTextView btnSkip = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnSkip != null) {
                id = R.id.component_continue;
                View componentContinueView = ViewBindings.findChildViewById(rootView, id);
                if (componentContinueView != null) {
                    // The included layout is bound with its own generated binding and exposed as
                    // componentContinue.
                    ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
                    id = R.id.dot1;
                    View dot1 = ViewBindings.findChildViewById(rootView, id);
                    if (dot1 != null) {
                        id = R.id.dot2;
                        View dot2 = ViewBindings.findChildViewById(rootView, id);
                        if (dot2 != null) {
                            id = R.id.groupOne;
                            Group groupOne = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (groupOne != null) {
                                int nextStateAlt = (stateIndexA + 17) % 128;
                                stateIndexB = nextStateAlt;
                                if (nextStateAlt % 2 == 0) {
                                    ivTutorialImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivTutorialImage);
                                    throw null;
                                }
                                // This lookup passes the id directly instead of through id. So on
                                // a miss, the else branch below sets id itself.
                                ivTutorialImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivTutorialImage);
                                if (ivTutorialImage != null) {
                                    id = R.id.tvLetsScan;
                                    tvLetsScan = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvLetsScan != null) {
                                        id = R.id.tvPrecaution;
                                        tvPrecaution = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvPrecaution != null) {
                                            id = R.id.tvPrecaution1;
                                            tvPrecaution1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvPrecaution1 != null) {
                                                id = R.id.tvTutorialSubtitle;
                                                tvTutorialSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTutorialSubtitle != null) {
                                                    // The cast requires rootView to be the
                                                    // ConstraintLayout root of this layout. Any other
                                                    // view type throws ClassCastException.
                                                    ConstraintLayout caseLayout = (ConstraintLayout) rootView;
                                                    FragmentChequeScanBinding returnBinding = new FragmentChequeScanBinding(caseLayout, arrowBack, btnSkip, componentContinue, dot1, dot2, groupOne, ivTutorialImage, tvLetsScan, tvPrecaution, tvPrecaution1, tvTutorialSubtitle);
                                                    // Advances stateIndexB only on the success path,
                                                    // after the binding has been built.
                                                    int nextStateAlt2 = (stateIndexA + 113) % 128;
                                                    stateIndexB = nextStateAlt2;
                                                    return returnBinding;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without this, the error message would name groupOne, the
                                    // last id that was assigned.
                                    id = R.id.ivTutorialImage;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing view's integer id into its full resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        // With a size, spec and child state of all 0, resolveSizeAndState returns 0, so
        // decryptString starts at charData[0].
        int messageOffset = View.resolveSizeAndState(0, 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the timeout sets the key. A positive timeout gives sign 1, so the key is 1 -
        // 1 = 0.
        char messageKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // The same sign sets the length: a positive timeout gives 1 + 30 = 31 characters.
        int messageLength = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 30;
        Object[] decoded = new Object[1];
        decryptString(messageOffset, messageKey, messageLength, decoded);
        // Interns the decoded prefix, then appends the resource name to build the final message.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // A missing required view is reported as a NullPointerException, never as a null return.
        throw new NullPointerException(message);
    }

    // Builds a short name from dataBytes, used when resolving the helper methods.
    private static String decodeBytes(short salt, byte count, int offset) {
        // Builds last + 1 bytes, with last = salt * 4. The first byte is 109 - offset * 2. Each
        // later byte adds source[position] to the running value, with position starting at count +
        // 5.
        byte[] source = dataBytes;
        int value = 109 - offset * 2;
        int position = count + 4;
        // Every call in this class passes a zero salt, so last is 0. The buffer then holds one
        // byte, and the loop returns on its first pass without reading source.
        int last = salt * 4;
        byte[] buffer = new byte[last + 1];
        int index;
        // With no source array, position is folded into the starting value. Either way, index
        // starts at 0.
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            if (index == last) {
                // This String constructor takes the high byte as 0, so each char equals its byte
                // read as unsigned (0..255).
                return new String(buffer, 0);
            }
            index++;
            position++;
            // Byte arithmetic accumulates. Each output byte is the previous value plus the next
            // source byte, truncated to 8 bits when stored.
            value = source[position] + value;
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked ones included, leaves here
     * without being declared. The RuntimeException return type only lets callers write "throw
     * rethrow(...)" so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
