/*
 * Binds the fragment_sa_setting_up layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and hands the view to bind. bind looks up
 * six child views by id and wraps each one in its own binding or view type. If an id is missing,
 * bind stops there and throws a NullPointerException whose message is the string built by
 * decodeString followed by that id's resource name. Static int counters shared by every instance
 * are updated along these paths, kept in 0..127 by modulo 128, and in getRoot and getRootLayout
 * their parity decides whether the root is returned.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentSaSettingUpBinding implements ViewBinding {
    public final ComponentSettingUpBinding compFingerPrint;
    public final ComponentSettingUpBinding compGoGreen;
    public final ComponentSettingUpBinding compRaast;
    public final SaHeaderMainLayoutBinding componentTopHeader;
    public final CardView36r content;
    public final LayoutHeaderComponentBinding header;
    /**
     * Root of the inflated layout, returned only through getRootLayout; bind casts the inflated
     * view to ConstraintLayout, so the layout's root must be one.
     */
    private final ConstraintLayout rootView;
    /**
     * Along with callCounter, stateIndex and pendingStateSlot this is static, so it is shared
     * across all instances and threads; each update reads one counter, adds a constant and stores
     * the sum modulo 128 in another.
     */
    private static int sequenceCounter = 1;
    private static int stateIndex;
    private static int callCounter;

    private static int pendingStateSlot = 1;
    /**
     * XORed with a constant in decodeString to form the mask applied to every long produced from
     * an input character.
     */
    private static long xorKey = 6206910629430111200L;

    /**
     * Only bind calls this, and only after every view was found, so no field of a built instance
     * is null.
     */
    private FragmentSaSettingUpBinding(ConstraintLayout rootView, ComponentSettingUpBinding compFingerPrint,
                                       ComponentSettingUpBinding compGoGreen, ComponentSettingUpBinding compRaast,
                                       SaHeaderMainLayoutBinding componentTopHeader, CardView36r content,
                                       LayoutHeaderComponentBinding header) {
        this.rootView = rootView;
        this.compFingerPrint = compFingerPrint;
        this.compGoGreen = compGoGreen;
        this.compRaast = compRaast;
        this.componentTopHeader = componentTopHeader;
        this.content = content;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        // Stores callCounter + 33 modulo 128 in sequenceCounter and continues only when that sum
        // is odd. Example: callCounter 0 gives 33 (odd); getRootLayout then sees 33 + 9 = 42
        // (even) and returns the root; callCounter becomes 138 % 128 = 10, and since 138 is even
        // the root is returned.
        int _state = callCounter;
        sequenceCounter = (_state + 33) % 128;
        if ((_state + 33) % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout _root = getRootLayout();
        int _seq = sequenceCounter;
        callCounter = (_seq + 105) % 128;
        if ((_seq + 105) % 2 != 0) {
            throw null;
        }
        return _root;
    }

    public final ConstraintLayout getRootLayout() {
        // Stores sequenceCounter + 9 modulo 128 in callCounter and returns rootView only when that
        // sum is even.
        int _c = sequenceCounter;
        callCounter = (_c + 9) % 128;
        if ((_c + 9) % 2 == 0) {
            return rootView;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public static FragmentSaSettingUpBinding inflate(LayoutInflater inflater) {
        int _state = callCounter;
        sequenceCounter = (_state + 11) % 128;
        // Passes a null parent; the attach flag is the parity of callCounter + 11, which is also
        // stored in sequenceCounter.
        return inflate(inflater, null, ((_state + 11) % 2 == 0));
    }

    public static FragmentSaSettingUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs for its lookups and cast; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_sa_setting_up, parent, false);
        if (attachToParent) {
            int _seq = sequenceCounter;
            callCounter = (_seq + 37) % 128;
            int _mask = (_seq + 37) % 2;
            parent.addView(root);
            int _next = sequenceCounter;
            callCounter = (_next + 77) % 128;
            int _view = (_next + 77) % 2;
        }
        return bind(root);
    }

    public static FragmentSaSettingUpBinding bind(View rootView) {
        // Holds the id currently being looked up; each successful step moves it to the next id, so
        // on failure it names the first missing view.
        int _compFingerPrint = R.id.comp_finger_print;
        View _v = ViewBindings.findChildViewById(rootView, R.id.comp_finger_print);
        if (_v != null) {
            int _c = sequenceCounter;
            callCounter = (_c + 13) % 128;
            int _mask = (_c + 13) % 2;
            ComponentSettingUpBinding firstTemp = ComponentSettingUpBinding.bind(_v);
            _compFingerPrint = R.id.comp_go_green;
            _v = ViewBindings.findChildViewById(rootView, R.id.comp_go_green);
            if (_v != null) {
                int _ch = sequenceCounter;
                callCounter = (_ch + 121) % 128;
                int _isFinite = (_ch + 121) % 2;
                ComponentSettingUpBinding secondTemp = ComponentSettingUpBinding.bind(_v);
                _compFingerPrint = R.id.comp_raast;
                _v = ViewBindings.findChildViewById(rootView, R.id.comp_raast);
                if (_v != null) {
                    int _seq = callCounter;
                    sequenceCounter = (_seq + 63) % 128;
                    int _post = (_seq + 63) % 2;
                    ComponentSettingUpBinding thirdTemp = ComponentSettingUpBinding.bind(_v);
                    _compFingerPrint = R.id.component_top_header;
                    _v = ViewBindings.findChildViewById(rootView, R.id.component_top_header);
                    if (_v != null) {
                        SaHeaderMainLayoutBinding firstSaTemp = SaHeaderMainLayoutBinding.bind(_v);
                        _compFingerPrint = R.id.content;
                        // A view with this id that is not a CardView36r causes a
                        // ClassCastException here instead of the NullPointerException path.
                        CardView36r cardTemp = (CardView36r) ViewBindings.findChildViewById(rootView, R.id.content);
                        if (cardTemp != null) {
                            _compFingerPrint = R.id.header;
                            _v = ViewBindings.findChildViewById(rootView, R.id.header);
                            if (_v != null) {
                                LayoutHeaderComponentBinding layout = LayoutHeaderComponentBinding.bind(_v);
                                return new FragmentSaSettingUpBinding((ConstraintLayout) rootView, firstTemp,
                                        secondTemp, thirdTemp, firstSaTemp, cardTemp, layout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the missing id for the
        // exception message.
        String _msg = rootView.getResources().getResourceName(_compFingerPrint);
        // For a jump tap timeout below 65536 the shift gives 0 and the key is 32297.
        int _key = 32297 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] _enc = new char[]{};
        Object[] _out = new Object[1];
        decodeString(_key, _enc, _out);
        // The decoded text is interned and the missing id's name appended to it.
        String _prefix = ((String) _out[0]).intern().concat(_msg);
        throw new NullPointerException(_prefix);
    }

    // Decodes the given characters with the key and stores the resulting string in out[0].
    private static void decodeString(int key, char[] chars, Object[] out) {
        // Works in two passes. The first turns each input char into a long through a reflectively
        // found method, cached by id in MethodLookup or loaded on a miss, XORs it with the mask,
        // and calls a second found method with the holder. The loop relies on that call to advance
        // holder.index, since nothing else here changes it. The second pass narrows each long to a
        // char and builds the string. Any failure in a call ends the loops and is rethrown.
        try {
            PairHolder holder = new PairHolder();
            holder.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            holder.index = 0;
            Throwable failure;
            while (true) {
                if (holder.index < chars.length) {
                    int _t = pendingStateSlot + 65;
                    stateIndex = _t % 128;
                    // The index is captured before the calls so the result lands in this char's
                    // own slot even if a call changes holder.index.
                    int position = holder.index;
                    char c = chars[holder.index];
                    long value;
                    try {
                        Object[] _p = new Object[3];
                        _p[2] = holder;
                        _p[1] = holder;
                        _p[0] = (int) c;
                        Object _m = MethodLookup.find(-80743950);
                        if (_m == null) {
                            // complexToFraction of 0 is 0, so the sign expression adds 0 to the
                            // first argument.
                            float _ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            _m = MethodLookup.load((_ratio > 0.0F ? 1 : _ratio == 0.0F ? 0 : -1) + 36,
                                    6 - KeyEvent.keyCodeFromString(""),
                                    (char) (36909 - ImageFormat.getBitsPerPixel(0)), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // A return value that is not a Long raises ClassCastException, which is
                        // caught below like any call failure.
                        value = (Long) ((Method) _m).invoke(null, _p);
                    } catch (Throwable _e) {
                        failure = _e;
                        break;
                    }
                    // The mask is recomputed on each char from the current static xorKey.
                    decoded[position] = value ^ (xorKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] _p2 = {holder, holder};
                        Object _m2 = MethodLookup.find(2115236661);
                        if (_m2 == null) {
                            _m2 = MethodLookup.load(android.os.Process.getGidForName("") + 31,
                                    View.resolveSize(0, 0) + 6, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    -1065380181, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) _m2).invoke(null, _p2);
                    } catch (Throwable _e) {
                        failure = _e;
                        break;
                    }
                    int _next = stateIndex + 13;
                    pendingStateSlot = _next % 128;
                    continue;
                }
                // Second pass: it walks the same index field again from 0, advanced by the same
                // found method.
                char[] _o = new char[length];
                holder.index = 0;
                while (true) {
                    if (holder.index >= chars.length) {
                        out[0] = new String(_o);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long.
                    _o[holder.index] = (char) (int) decoded[holder.index];
                    try {
                        Object[] _p3 = {holder, holder};
                        Object _m3 = MethodLookup.find(2115236661);
                        if (_m3 == null) {
                            int _t2 = 29 - android.os.Process.getGidForName("");
                            float _ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            _m3 = MethodLookup.load(_t2,
                                    (_ratio > 0.0F ? 1 : _ratio == 0.0F ? 0 : -1) + 6,
                                    (char) TextUtils.indexOf("", ""), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) _m3).invoke(null, _p3);
                    } catch (Throwable _e) {
                        failure = _e;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so its cause is thrown when present to surface the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable _e) {
            // rethrow throws the original Throwable itself, so the RuntimeException return value
            // is never produced and only lets this line be written as a throw.
            throw rethrow(_e);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without being declared, because the
     * compiler infers T as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable _t) throws T {
        throw (T) _t;
    }
}
