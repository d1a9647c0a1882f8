/*
 * Binds the views of the activity_smart_account layout to typed fields. The inflate methods
 * inflate that layout and hand the result to bind. Bind looks up each required child by id, binds
 * the two nested component layouts through their own binding classes, and calls the private
 * constructor only when every lookup succeeds. When a lookup fails, bind builds a message with
 * decryptString, which relies on MethodLookup for reflective helpers and on buildString for method
 * names, and throws a NullPointerException ending in the missing view's resource name. Static
 * counters are updated modulo 128 as these methods run, and several methods pick between paired
 * branches by the parity of those sums.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.BottomNavItem;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ActivitySmartAccountBinding
implements ViewBinding {
    /**
     * Byte source read by buildString: each byte after the first is formed by adding a value from
     * here, read at an offset that rises by one per byte.
     */
    private static final byte[] encodedData = {};
    private static final int stringSeed = 28;
    /**
     * altCounterA and altCounterB are touched only inside decryptString. Each is set to the other
     * plus a constant, modulo 128, so both stay in 0..127.
     */
    private static int altCounterA = 0;
    private static int altCounterB = 1;
    /**
     * xorKeyLong, xorKeyInt and xorKeyChar are each XORed with the same long constant in
     * decryptString, and the results are folded into every output character.
     */
    private static long xorKeyLong = -257149163553527614L;
    /**
     * mainCounter and mainCounterAlt are shared by getRoot, both inflate methods, bind and
     * getRootView. Each update stores the other counter plus a constant modulo 128, and several
     * methods branch on whether that sum is even.
     */
    private static int mainCounter = 0;
    private static int mainCounterAlt = 1;
    private static char xorKeyChar = '\u767d';
    private static int xorKeyInt = -1873447299;
    /**
     * Root of the inflated layout, returned by getRootView and by getRoot. Bind stores the same
     * ConstraintLayout here and in rootLay.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field holds the child with the matching id in the layout. Bind checks every
     * looked-up child for null before constructing, so none of these is set to null by it.
     */
    public final MaterialButton accountStatement;
    public final BottomNavItem bnAccounts;
    public final BottomNavItem bnFavourites;
    public final BottomNavItem bnPayments;
    public final LinearLayoutCompat bottomNavigation;
    public final View box6;
    public final View box7;
    public final View box8;
    /**
     * Nested bindings that bind creates from the component_continue and component_top_header
     * views. Children of those components are reached through these objects rather than as fields
     * of this class.
     */
    public final ComponentContinueBlackBinding componentContinue;
    public final SaHeaderMainLayoutBinding componentTopHeader;
    public final TextView greetingText;
    public final View innerCircle;
    public final ImageView ivSun;
    public final FragmentContainerView navHostFragment;
    public final View overlay;
    public final ConstraintLayout rootLay;
    public final TextView showHideBalance;
    public final TextView tvHeading;
    public final TextView tvSubHeading;
    public final TextView username;

    /**
     * Called only from bind after every lookup has succeeded. Arguments follow field order, with
     * the root passed both as rootView and as rootLay.
     */
    private ActivitySmartAccountBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, BottomNavItem bottomNavItem, BottomNavItem bottomNavItem2, BottomNavItem bottomNavItem3, LinearLayoutCompat linearLayoutCompat, View view, View view2, View view3, ComponentContinueBlackBinding componentContinueBlackBinding, SaHeaderMainLayoutBinding saHeaderMainLayoutBinding, TextView textView, View view4, ImageView imageView, FragmentContainerView fragmentContainerView, View view5, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.accountStatement = materialButton;
        this.bnAccounts = bottomNavItem;
        this.bnFavourites = bottomNavItem2;
        this.bnPayments = bottomNavItem3;
        this.bottomNavigation = linearLayoutCompat;
        this.box6 = view;
        this.box7 = view2;
        this.box8 = view3;
        this.componentContinue = componentContinueBlackBinding;
        this.componentTopHeader = saHeaderMainLayoutBinding;
        this.greetingText = textView;
        this.innerCircle = view4;
        this.ivSun = imageView;
        this.navHostFragment = fragmentContainerView;
        this.overlay = view5;
        this.rootLay = constraintLayout2;
        this.showHideBalance = textView2;
        this.tvHeading = textView3;
        this.tvSubHeading = textView4;
        this.username = textView5;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout as getRootView. Beforehand,
     * mainCounter is set to mainCounterAlt plus 89 modulo 128, and the method branches on the
     * parity of that sum.
     */
    @Override
    public final View getRoot() {
        int n3 = mainCounterAlt + 89;
        mainCounter = n3 % 128;
        if (n3 % 2 != 0) {
            this.getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return this.getRootView();
    }

    // Decodes input with the given key and table; the result is stored in out[0].
    private static void decryptString(char[] key, char[] input, char keyXor, int keyAdd, char[] table, Object[] out) {
        // The caller's key and table arrays are copied first, so the tweaks below and the
        // per-character writes touch only the local copies.
        try {
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // keyXor alters the first key character. keyAdd, truncated to 16 bits by the char
            // cast, is added to the third table character before the loop starts.
            keyCopy[0] ^= keyXor;
            tableCopy[2] += (char) keyAdd;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            // holder carries the loop position in index and a char in value. It is passed to every
            // helper except the last, and its value field is read back after the update call.
            holder.index = 0;
            int n3 = altCounterB + 35;
            altCounterA = n3 % 128;
            // One output character is produced per input character. Two helpers derive a table
            // index and a key index from holder. A third is invoked with holder, a scaled key
            // character and a table character. A fourth combines another scaled key character with
            // a table character into a new char.
            while (holder.index < inputLength) {
                int n5 = altCounterB + 99;
                altCounterA = n5 % 128;
                Throwable failure;
                // The labeled block lets each of the three try blocks leave with the caught
                // Throwable stored in failure. Normal completion ends in continue, so the code
                // after the block runs only on failure.
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] indexArgs = {holder};
                        // Each helper is first looked up in MethodLookup's cache by an int id.
                        // Only on a miss is findMethod called, with an offset, a length and a char
                        // seed computed from platform calls and constants, plus an id, a name
                        // string and a parameter type list.
                        Object indexMethod = MethodLookup.getCachedMethod(-616750766);
                        if (indexMethod == null) {
                            int offset = 362 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int length = 5 - MotionEvent.axisFromString("");
                            char seed = (char) (48927 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            indexMethod = MethodLookup.findMethod(offset, length, seed, 1699824844, false,
                                    buildString(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
                        }
                        // The helper's result is unboxed as an Integer, so any other return type
                        // ends in a ClassCastException, which the catch below stores in failure.
                        tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        Object[] keyArgs = {holder};
                        Object keyMethod = MethodLookup.getCachedMethod(-2127209001);
                        if (keyMethod == null) {
                            int offset = 60 - View.resolveSizeAndState(0, 0, 0);
                            int length = Color.alpha(0) + 6;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            keyMethod = MethodLookup.findMethod(offset, length,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43248),
                                    1062811721, false, "", new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The key position cycles through the first four key characters via
                    // holder.index % 4. The character is multiplied by 32718 before being passed
                    // on.
                    int scaledKey = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        // Arguments are placed to match the parameter list given to findMethod
                        // (Object, int, int): holder, then the scaled key, then the table
                        // character widened to int.
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = scaledKey;
                        updateArgs[0] = holder;
                        Object updateMethod = MethodLookup.getCachedMethod(1900689338);
                        if (updateMethod == null) {
                            int offset = View.resolveSizeAndState(0, 0, 0) + 374;
                            int length = 6 - (android.os.Process.myPid() >> 22);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char seed = (char) (58976 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            updateMethod = MethodLookup.findMethod(offset, length, seed, -819572188, false,
                                    buildString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // This step uses keyIndex from the second helper rather than the cycling
                    // position. It reads tableCopy at tableIndex again after the update call.
                    int scaledKeyChar = keyCopy[keyIndex] * 32718;
                    char tableChar2 = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableChar2;
                        mixArgs[0] = scaledKeyChar;
                        Object mixMethod = MethodLookup.getCachedMethod(622277679);
                        if (mixMethod == null) {
                            int offset = Color.red(0) + 448;
                            int length = TextUtils.indexOf("", "") + 6;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char seed = (char) (59491 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            mixMethod = MethodLookup.findMethod(offset, length, seed, -1686416975, false,
                                    buildString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // The combined value is unboxed as a Character. The order of mixArgs
                        // matches the (int, int) parameter types.
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Both copies are rewritten at keyIndex before the XOR. The key character used
                    // for this output is therefore holder.value as left by the update helper, and
                    // later positions see the changed table and key.
                    tableCopy[keyIndex] = mixed;
                    keyCopy[keyIndex] = holder.value;
                    // The output XORs the input character with that key character and with the
                    // three static key fields, each first XORed with one shared long constant. The
                    // int and char casts narrow those terms, and the final cast to char keeps the
                    // low 16 bits.
                    decoded[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[keyIndex]
                            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
                    // The loop moves to the next input character here; decoded is filled strictly
                    // in index order.
                    holder.index++;
                    int n7 = altCounterA + 7;
                    altCounterB = n7 % 128;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by a helper in an
                // InvocationTargetException. So the cause is thrown when present, and the caught
                // Throwable itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The decoded characters are returned to the caller through out[0], which the caller
            // then casts to String.
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            // rethrowUnchecked lets checked exceptions from reflection leave this method, which
            // declares none, without changing their type.
            throw ActivitySmartAccountBinding.rethrowUnchecked(throwable);
        }
    }

    /**
     * Inflates without a parent and without attaching, exactly as inflate(layoutInflater, null,
     * false). The caller must therefore add getRoot() to a view hierarchy itself.
     */
    public static ActivitySmartAccountBinding inflate(LayoutInflater layoutInflater) {
        int n3 = mainCounterAlt + 39;
        mainCounter = n3 % 128;
        ActivitySmartAccountBinding activitySmartAccountBinding = ActivitySmartAccountBinding.inflate(layoutInflater, null, false);
        int n5 = mainCounterAlt + 61;
        mainCounter = n5 % 128;
        return activitySmartAccountBinding;
    }

    /**
     * The parity of mainCounter plus 13 picks between two inflate calls that differ only in the
     * attachToRoot argument. With bl2 false, the inflated view is bound and returned directly.
     * With bl2 true, it is added to viewGroup before binding.
     */
    public static ActivitySmartAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl2) {
        View view;
        int n3 = mainCounter;
        int n4 = n3 + 13;
        mainCounterAlt = n4 % 128;
        int n5 = n4 % 2;
        if (n5 == 0) {
            view = layoutInflater.inflate(R.layout.activity_smart_account, viewGroup, true);
            if (!bl2) {
                return ActivitySmartAccountBinding.bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.activity_smart_account, viewGroup, false);
            if (!bl2) {
                return ActivitySmartAccountBinding.bind(view);
            }
        }
        int n6 = mainCounterAlt + 109;
        mainCounter = n6 % 128;
        // Reached only when bl2 is true. A null viewGroup therefore raises a NullPointerException
        // here, before bind runs.
        viewGroup.addView(view);
        return ActivitySmartAccountBinding.bind(view);
    }

    /**
     * Looks children up in a fixed order and stops at the first missing one. n5 always holds the
     * id of the latest lookup so the error path can name it. For example, if account_statement and
     * all bottom-navigation views exist but box6 is absent, the chain leaves through missing with
     * n5 equal to R.id.box6.
     */
    public static ActivitySmartAccountBinding bind(View view) {
        int n3 = mainCounter + 3;
        mainCounterAlt = n3 % 128;
        int n5 = R.id.account_statement;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, n5);
        // Breaking out of this label, or failing any of the nested null checks, leads to the error
        // path below. Only the innermost branch returns a binding.
        missing: {
            if (materialButton != null) {
                n5 = R.id.bnAccounts;
                BottomNavItem bottomNavItem = (BottomNavItem) ViewBindings.findChildViewById(view, n5);
                if (bottomNavItem != null) {
                    n5 = R.id.bnFavourites;
                    BottomNavItem bottomNavItem2 = (BottomNavItem) ViewBindings.findChildViewById(view, n5);
                    if (bottomNavItem2 != null) {
                        n5 = R.id.bnPayments;
                        BottomNavItem bottomNavItem3 = (BottomNavItem) ViewBindings.findChildViewById(view, n5);
                        if (bottomNavItem3 != null) {
                            n5 = R.id.bottom_navigation;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, n5);
                            if (linearLayoutCompat != null) {
                                int n6 = mainCounterAlt + 109;
                                mainCounter = n6 % 128;
                                n5 = R.id.box6;
                                View view2 = ViewBindings.findChildViewById(view, n5);
                                if (view2 != null) {
                                    n5 = R.id.box7;
                                    View view3 = ViewBindings.findChildViewById(view, n5);
                                    if (view3 != null) {
                                        int n8 = mainCounterAlt + 17;
                                        mainCounter = n8 % 128;
                                        n5 = R.id.box8;
                                        View view4 = ViewBindings.findChildViewById(view, n5);
                                        if (view4 != null) {
                                            n5 = R.id.component_continue;
                                            View view5 = ViewBindings.findChildViewById(view, n5);
                                            if (view5 != null) {
                                                // The found component_continue view is handed to
                                                // ComponentContinueBlackBinding.bind. The
                                                // constructor receives the returned binding, not the
                                                // raw view.
                                                ComponentContinueBlackBinding componentContinueBlackBinding = ComponentContinueBlackBinding.bind(view5);
                                                n5 = R.id.component_top_header;
                                                View view6 = ViewBindings.findChildViewById(view, n5);
                                                if (view6 != null) {
                                                    SaHeaderMainLayoutBinding saHeaderMainLayoutBinding = SaHeaderMainLayoutBinding.bind(view6);
                                                    n5 = R.id.greeting_text;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, n5);
                                                    if (textView != null) {
                                                        // Counter parity chooses one of two paths for
                                                        // inner_circle, and both paths break to the error
                                                        // path when that view is null.
                                                        int n10 = mainCounter + 19;
                                                        mainCounterAlt = n10 % 128;
                                                        int n11 = n10 % 2;
                                                        n5 = R.id.inner_circle;
                                                        View view7;
                                                        if (n11 == 0) {
                                                            view7 = ViewBindings.findChildViewById(view, n5);
                                                            int n12 = 94 / 0;
                                                            if (view7 == null) {
                                                                break missing;
                                                            }
                                                        } else {
                                                            view7 = ViewBindings.findChildViewById(view, n5);
                                                            if (view7 == null) {
                                                                break missing;
                                                            }
                                                        }
                                                        n5 = R.id.ivSun;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, n5);
                                                        if (imageView != null) {
                                                            n5 = R.id.nav_host_fragment;
                                                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, n5);
                                                            if (fragmentContainerView != null) {
                                                                int n13 = mainCounterAlt + 113;
                                                                mainCounter = n13 % 128;
                                                                int n14 = n13 % 2;
                                                                n5 = R.id.overlay;
                                                                View view8;
                                                                if (n14 != 0) {
                                                                    view8 = ViewBindings.findChildViewById(view, n5);
                                                                    int n15 = 7 / 0;
                                                                    if (view8 == null) {
                                                                        break missing;
                                                                    }
                                                                } else {
                                                                    view8 = ViewBindings.findChildViewById(view, n5);
                                                                    if (view8 == null) {
                                                                        break missing;
                                                                    }
                                                                }
                                                                // The root itself is cast to ConstraintLayout
                                                                // without any lookup, so a root of another type
                                                                // fails here with a ClassCastException. The same
                                                                // reference later fills both rootView and rootLay.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                n5 = R.id.show_hide_balance;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, n5);
                                                                if (textView2 != null) {
                                                                    n5 = R.id.tvHeading;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, n5);
                                                                    if (textView3 != null) {
                                                                        int n16 = mainCounter + 61;
                                                                        mainCounterAlt = n16 % 128;
                                                                        n5 = R.id.tvSubHeading;
                                                                        TextView textView4;
                                                                        if (n16 % 2 == 0) {
                                                                            textView4 = (TextView) ViewBindings.findChildViewById(view, n5);
                                                                            int n17 = 64 / 0;
                                                                            if (textView4 == null) {
                                                                                break missing;
                                                                            }
                                                                        } else {
                                                                            textView4 = (TextView) ViewBindings.findChildViewById(view, n5);
                                                                            if (textView4 == null) {
                                                                                break missing;
                                                                            }
                                                                        }
                                                                        n5 = R.id.username;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, n5);
                                                                        if (textView5 != null) {
                                                                            // Every argument here has passed its null check, and
                                                                            // the constructor order mirrors the field
                                                                            // declarations.
                                                                            return new ActivitySmartAccountBinding(constraintLayout, materialButton, bottomNavItem, bottomNavItem2, bottomNavItem3, linearLayoutCompat, view2, view3, view4, componentContinueBlackBinding, saHeaderMainLayoutBinding, textView, view7, imageView, fragmentContainerView, view8, constraintLayout, textView2, textView3, textView4, textView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing: the message is decoded and followed by the view's resource name.
        String resourceName = view.getResources().getResourceName(n5);
        // The message prefix is produced by decryptString from these arrays and key tweaks, with
        // keyXor and keyAdd computed from platform calls and constants.
        char[] key = {};
        char[] input = {};
        char keyXor = (char) (TextUtils.indexOf("", '0', 0) + 11251);
        int keyAdd = -493141600 - (android.os.Process.myPid() >> 22);
        char[] table = {};
        Object[] result = new Object[1];
        ActivitySmartAccountBinding.decryptString(key, input, keyXor, keyAdd, table, result);
        // The decoded prefix is interned, then the resource name is appended. getResourceName
        // returns it in the package:type/entry form, such as the package name followed by
        // :id/box6.
        String message = ((String) result[0]).intern().concat(resourceName);
        // A missing required view is reported as a NullPointerException rather than by returning
        // null, so callers never receive a partly bound object.
        throw new NullPointerException(message);
    }

    /**
     * Returns the stored root; the two counter updates around the read do not affect the result.
     */
    public final ConstraintLayout getRootView() {
        int n3 = mainCounter;
        int n4 = n3 + 115;
        mainCounterAlt = n4 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        n4 = n3 + 107;
        mainCounterAlt = n4 % 128;
        return constraintLayout;
    }

    /**
     * Produces n3 * 3 + 1 bytes. The first is 66 + by2 * 4, and each later byte adds a value from
     * encodedData to the previous one, reading at an offset that starts at 4 - n2 * 4 and rises by
     * one per byte. With n3 = 0, as at all three calls in decryptString, the loop writes one byte
     * and returns before reading encodedData.
     */
    private static String buildString(int n2, int n3, byte by2) {
        int n4 = 66 + by2 * 4;
        int n5 = n3 * 3;
        int n6 = 3 - n2 * 4;
        byte[] arrby = encodedData;
        byte[] arrby2 = new byte[n5 + 1];
        int n7 = 0;
        if (arrby == null) {
            n7 = 0;
            n4 = n6 + n4;
        }
        do {
            arrby2[n7] = (byte)n4;
            int n8 = n6 + 1;
            if (n7 == n5) {
                // String(byte[], int hibyte) places the high byte 0 above each byte, so every
                // resulting character lies between 0 and 255.
                return new String(arrby2, 0);
            }
            byte by3 = arrby[n8];
            n7 = n7 + 1;
            n6 = n8;
            n4 = by3 + n4;
        } while (true);
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException return
     * type only lets callers write throw in front of the call, which never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
