/*
 * Binds the views of the component_progress_header layout into typed fields. The inflate overloads
 * load the layout and hand the resulting view to bind. bind looks up each required child by id and
 * builds the binding only when all of them are present. When a child is missing, bind decodes a
 * message prefix through reflectively resolved helper methods and throws a NullPointerException
 * that names the missing id. Static counters stateA to stateD are shared by all methods and are
 * advanced modulo 128 as calls run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

public final class ComponentProgressHeaderBinding implements ViewBinding {

    /**
     * Byte source that buildName subtracts from its running value, one entry per output byte after
     * the first.
     */
    private static final byte[] nameBytes = {};
    private static final int nameByteBase = 240;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Characters that decodeString reads, starting at its offset argument.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed to the reflective mixing method together with each character's position and the salt,
     * so every decoded value depends on it.
     */
    private static long decodeKey = -7937932211743545113L;
    /**
     * Top-level view of the inflated layout; bind passes this same ConstraintLayout as
     * progressComponentRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator circularProgress;

    @NonNull
    public final ConstraintLayout progressComponentRoot;

    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvProgressTitle;

    /**
     * Private so that instances come only from bind, after every required child has been found.
     */
    private ComponentProgressHeaderBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            CircularProgressIndicator circularProgress,
            @NonNull
            ConstraintLayout progressComponentRoot,
            @NonNull
            TextView tvPercentage,
            @NonNull
            TextView tvProgressTitle) {
        this.rootView = rootView;
        this.circularProgress = circularProgress;
        this.progressComponentRoot = progressComponentRoot;
        this.tvPercentage = tvPercentage;
        this.tvProgressTitle = tvProgressTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Required by ViewBinding; the result comes from getRootLayout.
        int i2 = stateC + 53;
        stateD = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int i2 = stateD + 111;
        stateC = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static ComponentProgressHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, by delegating to the three-argument
        // overload with null and false.
        int i2 = stateD + 5;
        stateC = i2 % 128;
        ComponentProgressHeaderBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        int i4 = stateC + 111;
        stateD = i4 % 128;
        return inflate;
    }

    @NonNull
    public static ComponentProgressHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i2 = stateC + 17;
        stateD = i2 % 128;
        View inflate;
        if (i2 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.component_progress_header, viewGroup, true);
            if (!z) {
                return bind(inflate);
            }
        } else {
            // Inflates against the parent so that it can supply layout params, but without
            // attaching; attaching is left to the z flag below.
            inflate = layoutInflater.inflate(R.layout.component_progress_header, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true. The view is attached here exactly once, so viewGroup must
        // be non-null in that case.
        viewGroup.addView(inflate);
        int i4 = stateC + 85;
        stateD = i4 % 128;
        return bind(inflate);
    }

    @NonNull
    public static ComponentProgressHeaderBinding bind(@NonNull View view) {
        // i2 always holds the id currently being looked up, so when a lookup fails it names the
        // missing view for the error message.
        int i2 = R.id.circularProgress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i2);
        if (circularProgressIndicator != null) {
            // The bound view itself is the root; a view of any other type fails this cast with
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i2 = R.id.tvPercentage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                int i3 = stateC + 119;
                stateD = i3 % 128;
                i2 = R.id.tvProgressTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView2 != null) {
                    // The root is passed twice because the layout root doubles as
                    // progressComponentRoot.
                    ComponentProgressHeaderBinding componentProgressHeaderBinding = new ComponentProgressHeaderBinding(
                            constraintLayout,
                            circularProgressIndicator,
                            constraintLayout,
                            textView,
                            textView2
                    );
                    int i5 = stateC + 25;
                    stateD = i5 % 128;
                    if (i5 % 2 == 0) {
                        throw null;
                    }
                    return componentProgressHeaderBinding;
                }
            }
        }
        // Reached whenever any of the three lookups returns null, with i2 still holding that
        // view's id.
        int id = i2;
        // getResourceName returns the qualified package:type/entry name of the id, which ends up
        // in the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int myPid = android.os.Process.myPid() >> 22;
        char absoluteGravity = (char) Gravity.getAbsoluteGravity(0, 0);
        // TextUtils.indexOf of an empty string within an empty string at index 0 returns 0, so the
        // length passed is 31.
        int indexOf = 31 - TextUtils.indexOf("", (CharSequence) "", 0);
        Object[] objArr2 = new Object[1];
        decodeString(myPid, absoluteGravity, indexOf, objArr2);
        // The decoded text is interned and prefixed to the resource name to form the message of
        // the thrown exception.
        throw new NullPointerException(((String) objArr2[0]).intern().concat(resourceName));
    }

    // Decodes length characters of encodedChars, starting at offset, into result[0].
    private static void decodeString(int offset, char salt, int length, Object[] result) {
        try {
            // holder.index is the loop position for both passes. It is never incremented here, so
            // each pass relies on the reflective call made with (holder, holder) to move it.
            IntHolder holder = new IntHolder();
            long[] decoded = new long[length];
            holder.index = 0;
            Throwable failure;
            while (true) {
                // The first pass fills decoded with one long per character. Once holder.index
                // reaches length, the second pass narrows each value to a char.
                if (holder.index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int i3 = stateB + 23;
                        stateA = i3 % 128;
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            // Methods are fetched from a cache by numeric id and created only on a
                            // miss, using arguments computed from platform calls.
                            Object method = MethodLookup.findMethod(-1087935850);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i5 = 415 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                                int i6 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 9;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                method = MethodLookup.createMethod(i5, i6, c, 21696264, false, buildName(b, b2, (byte) b2),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int i3 = stateA + 37;
                stateB = i3 % 128;
                int index = holder.index;
                char encoded = encodedChars[offset + index];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MethodLookup.findMethod(-723015336);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i5 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 111;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i6 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                        char c = (char) View.MeasureSpec.getSize(0);
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 2);
                        method = MethodLookup.createMethod(i5, i6, c, 1787546822, false, buildName(b, b2, (byte) (b2 - 2)),
                                new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mixing call receives the looked-up value, the character's position,
                // decodeKey and the salt, in that order in args.
                long position = index;
                long keyValue = decodeKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) salt;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = MethodLookup.findMethod(-1106379734);
                    if (method == null) {
                        int i5 = TextUtils.indexOf("", '0', 0) + 536;
                        int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 3;
                        char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        method = MethodLookup.createMethod(i5, i6, c, 6396340, false, buildName(b, b2, (byte) (b2 - 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                decoded[index] = mixed;
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.findMethod(-1087935850);
                    if (method == null) {
                        int i5 = 414 - (ViewConfiguration.getTouchSlop() >> 8);
                        int i6 = TextUtils.indexOf("", '0', 0) + 11;
                        char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodLookup.createMethod(i5, i6, c, 21696264, false, buildName(b, b2, (byte) b2),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reflective calls wrap exceptions in InvocationTargetException, so the cause is
            // rethrown when present so that the underlying error surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(t);
        }
    }

    // Builds a method name from nameBytes for the reflective lookups.
    private static String buildName(short count, short base, int start) {
        // Writes count*4+1 bytes. The first is 109 - base*2, and each later byte is the previous
        // one minus nameBytes[pos], with pos starting at 4 - start*3 after its first increment.
        // When count is 0, as at every call here, exactly one byte is written and nameBytes is
        // never read.
        int last = count * 4;
        byte[] source = nameBytes;
        int value = 109 - base * 2;
        int pos = 3 - start * 3;
        byte[] bytes = new byte[last + 1];
        int i;
        if (source == null) {
            i = 0;
            value += -last;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            pos++;
            if (i == last) {
                // This String constructor takes a high byte of 0, so each char equals its byte
                // read as an unsigned value from 0 to 255.
                return new String(bytes, 0);
            }
            i++;
            value += -source[pos];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(t) so that the compiler treats the path as
        // ending.
        throw (T) thrown;
    }
}
