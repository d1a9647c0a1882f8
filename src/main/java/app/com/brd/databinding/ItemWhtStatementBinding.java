/*
 * Binds the views of the item_wht_statement layout to typed fields. The inflate overloads inflate
 * the layout, add it to a parent if asked, and pass the view to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when every child is found. When a child is
 * missing, bind runs decodeString and appends the missing view's resource name to the result, then
 * throws. The characters from decodeString come from helper methods resolved by reflection. Most
 * methods read and rewrite the static counters, so all instances and threads share that state.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Only bind creates instances, and the constructor sets each public final field exactly once.
 */
public final class ItemWhtStatementBinding implements ViewBinding {
    private static final int unusedSeed;
    private static final byte[] EMPTY_BYTES = {};
    // Parity counters driving the opaque branches below.
    private static int frameState;
    /**
     * Every write of a counter applies % 128, so each stays in 0..127. Its parity picks which
     * branch the reading method takes.
     */
    private static int creationState;
    private static int decodeStepB;
    /**
     * decodeString XORs this value with a fixed constant before passing it to
     * CharPermuter.prepare. It also passes the value unchanged as the third argument of each
     * per-character helper call.
     */
    private static long seedValue;
    /**
     * These view fields are non-null because bind builds a binding only after every lookup has
     * succeeded.
     */
    @NonNull
    public final TextView accountNo;
    @NonNull
    public final MaterialButton btnDownload;
    @NonNull
    public final ImageView imgPrimary;
    @NonNull
    public final TextView name;
    @NonNull
    public final CardView28r primaryCard;
    @NonNull
    public final ConstraintLayout primaryLayout;
    @NonNull
    public final TextView tvAccountType;
    @NonNull
    public final TextView txt;
    private static int decodeStepA;
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        // The result comes from getRootLayout; the arithmetic around that call only updates the
        // shared frameState counter.
        int step = creationState + 3;
        frameState = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0) {
            root = this.getRootLayout();
            int trap = 54 / 0;
        } else {
            root = this.getRootLayout();
        }
        int step2 = creationState + 13;
        frameState = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 15 / 0;
        }
        return root;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int delta, char[] stringChars, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The loop starts at index 4 and the result drops the first four characters, so the
            // array from prepare holds four leading characters ahead of the payload.
            char[] stringChars0 = CharPermuter.prepare(seedValue ^ 0xda446ec43d8e9a58L, stringChars, delta);
            permuter.index = 4;

            // Inside this loop, only the second reflective call receives the permuter and could
            // change permuter.index. The loop ends only if that call moves the index forward.
            while (permuter.index < stringChars0.length) {
                int step = decodeStepB + 63;
                decodeStepA = step % 128;
                permuter.offset = permuter.index - 4;
                // The current index is stored in count before the calls, because the second call
                // is handed the permuter and may change its index.
                int count = permuter.index;
                // Each payload character is XORed with one of the four leading characters, chosen
                // in turn. At index 5, for example, character 5 is XORed with character 1, and
                // offset is 1.
                long codePoint = (long) stringChars0[permuter.index] ^ (long) stringChars0[permuter.index % 4];
                long staticOffset = (long) permuter.offset;
                long key = seedValue;

                char decodedChar;
                try {
                    Object[] args = new Object[]{codePoint, staticOffset, key};
                    // The helper is first looked up by a fixed key. Only when that returns null is
                    // it resolved from the arguments built below.
                    Object methodObj = MethodLookup.lookup(-212998403);
                    if (methodObj == null) {
                        // These arguments come from platform calls with zero inputs, so they fold
                        // to fixed numbers. View.getDefaultSize(0, 0) returns 0, which gives 106,
                        // and complexToFraction with zeros gives 0.0, which gives 6.
                        int methodDepth = View.getDefaultSize(0, 0) + 106;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodParamCount = 6 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1));
                        char targetClass = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53785);
                        byte methodOffset = 0;
                        byte targetMethod = methodOffset;
                        Class[] paramTypes = new Class[]{Long.TYPE, Long.TYPE, Long.TYPE};
                        // decodeBytes is called here with all-zero arguments to produce the method
                        // name.
                        methodObj = MethodLookup.resolve(methodDepth, methodParamCount, targetClass, 1294041955, false, decodeBytes(methodOffset, targetMethod, (byte) targetMethod), paramTypes);
                    }

                    // The helper is invoked with a null receiver, and its boxed Character result
                    // becomes the decoded character.
                    decodedChar = (Character) ((Method) methodObj).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps the helper's own exception in an InvocationTargetException.
                    // Rethrowing the cause passes the original exception on to the outer handler.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                // The decoded character is written in place, at the index that was read before the
                // calls.
                stringChars0[count] = decodedChar;

                try {
                    Object[] args = new Object[]{permuter, permuter};
                    Object methodObj = MethodLookup.lookup(1863778244);
                    if (methodObj == null) {
                        int methodDepth = 60 - View.MeasureSpec.getSize(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int targetDepth = 7 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                        char targetClass = (char) (43249 - KeyEvent.getDeadChar(0, 0));
                        String targetMethod = "";
                        Class[] paramTypes = new Class[]{Object.class, Object.class};
                        int methodParamCount = -780494246;
                        methodObj = MethodLookup.resolve(methodDepth, targetDepth, targetClass, methodParamCount, false, targetMethod, paramTypes);
                    }

                    ((Method) methodObj).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                int step2 = decodeStepA + 55;
                decodeStepB = step2 % 128;
            }

            // Dropping the four leading characters turns an array of n characters into a string of
            // n - 4.
            result[0] = new String(stringChars0, 4, stringChars0.length - 4);
        } catch (Throwable th) {
            // rethrow lets checked throwables from reflection escape a method that declares none.
            throw rethrow(th);
        }
    }

    /**
     * Private, so bind is the only caller, and it calls this only after finding every child view.
     */
    private ItemWhtStatementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNo, @NonNull MaterialButton btnDownload, @NonNull ImageView imgPrimary, @NonNull TextView name, @NonNull CardView28r primaryCard, @NonNull ConstraintLayout primaryLayout, @NonNull TextView tvAccountType, @NonNull TextView txt) {
        this.rootView = rootView;
        this.accountNo = accountNo;
        this.btnDownload = btnDownload;
        this.imgPrimary = imgPrimary;
        this.name = name;
        this.primaryCard = primaryCard;
        this.primaryLayout = primaryLayout;
        this.tvAccountType = tvAccountType;
        this.txt = txt;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        int step = frameState + 95;
        creationState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static ItemWhtStatementBinding inflate(@NonNull LayoutInflater inflater) {
        int step = frameState + 15;
        creationState = step % 128;
        // Delegates to the three-argument overload with no parent. The layout's root therefore
        // gets no layout params from a parent.
        ItemWhtStatementBinding result = inflate(inflater, (ViewGroup) null, step % 2 != 0);
        int step2 = frameState + 37;
        creationState = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @NonNull
    public static ItemWhtStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = frameState + 11;
        creationState = step % 128;
        View v;
        if (step % 2 != 0) {
            // Both branches inflate the layout unattached. When attachToParent is true, the view
            // is added afterwards with addView, so bind always receives the inflated root.
            v = inflater.inflate(R.layout.item_wht_statement, parent, false);
            if (!attachToParent) {
                ItemWhtStatementBinding result0 = bind(v);
                return result0;
            }
        } else {
            v = inflater.inflate(R.layout.item_wht_statement, parent, false);
            if (!attachToParent) {
                ItemWhtStatementBinding result1 = bind(v);
                return result1;
            }
        }

        int step2 = creationState + 17;
        frameState = step2 % 128;
        if (step2 % 2 == 0) {
            parent.addView(v);
            ((Object) null).hashCode();
            throw null;
        }
        // Control reaches this line only when attachToParent is true, because both earlier
        // branches return when it is false. parent must therefore be non-null here.
        parent.addView(v);
        return bind(v);
    }

    @NonNull
    public static ItemWhtStatementBinding bind(@NonNull View rootViewArg) {
        // id is set to each view's id either before its lookup or right after the lookup fails.
        // When control leaves the labeled block, id names the missing view.
        int id = R.id.account_no;
        TextView accountNo = (TextView) ViewBindings.findChildViewById(rootViewArg, R.id.account_no);
        // A failed lookup reaches the error path below either through a break or by falling to the
        // end of this block.
        label64:
        {
            if (accountNo != null) {
                id = R.id.btn_download;
                MaterialButton btnDownload = (MaterialButton) ViewBindings.findChildViewById(rootViewArg, R.id.btn_download);
                if (btnDownload != null) {
                    int step = frameState + 33;
                    creationState = step % 128;
                    ImageView imgPrimary;
                    if (step % 2 != 0) {
                        imgPrimary = (ImageView) ViewBindings.findChildViewById(rootViewArg, R.id.img_primary);
                        int anotherOr = 89 / 0;
                        if (imgPrimary == null) {
                            id = R.id.img_primary;
                            break label64;
                        }
                    } else {
                        imgPrimary = (ImageView) ViewBindings.findChildViewById(rootViewArg, R.id.img_primary);
                        if (imgPrimary == null) {
                            id = R.id.img_primary;
                            break label64;
                        }
                    }

                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootViewArg, R.id.name);
                    if (name != null) {
                        int step2 = creationState + 19;
                        frameState = step2 % 128;
                        id = R.id.primary_card;
                        CardView28r primaryCard = (CardView28r) ViewBindings.findChildViewById(rootViewArg, R.id.primary_card);
                        if (primaryCard != null) {
                            int step3 = frameState + 85;
                            creationState = step3 % 128;
                            ConstraintLayout primaryLayout;
                            if (step3 % 2 != 0) {
                                primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootViewArg, R.id.primary_layout);
                                ((Object) null).hashCode();
                                throw null;
                            }

                            // primary_layout's id is assigned only in the else branch below, so
                            // the message still names it when this lookup returns null.
                            primaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootViewArg, R.id.primary_layout);
                            if (primaryLayout != null) {
                                id = R.id.tvAccountType;
                                TextView tvAccountType = (TextView) ViewBindings.findChildViewById(rootViewArg, R.id.tvAccountType);
                                if (tvAccountType != null) {
                                    id = R.id.txt;
                                    TextView txt = (TextView) ViewBindings.findChildViewById(rootViewArg, R.id.txt);
                                    if (txt != null) {
                                        return new ItemWhtStatementBinding((ConstraintLayout) rootViewArg, accountNo, btnDownload, imgPrimary, name, primaryCard, primaryLayout, tvAccountType, txt);
                                    }
                                }
                            } else {
                                id = R.id.primary_layout;
                            }
                        }
                    }
                }
            }
        }

        // For example, if btn_download is missing, id is R.id.btn_download. getResourceName then
        // returns its full package:type/entry name, which ends the message.
        String missingId = rootViewArg.getResources().getResourceName(id);
        float friction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction gives decodeKey 0, and zero friction gives 1. decodeKey
        // becomes the delta passed to decodeString.
        int decodeKey = 1 - (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1));
        char[] encodedChars = new char[0];
        Object[] decodedResult = new Object[1];
        decodeString(decodeKey, encodedChars, decodedResult);
        // The decoded prefix is interned, and the missing view's resource name is appended after
        // it.
        String message = ((String) decodedResult[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Builds a short string from EMPTY_BYTES used as a reflective method name.
    private static String decodeBytes(short offset, short indexSeed, int lengthSeed) {
        byte[] bytes = EMPTY_BYTES;
        // len is the index in bytes where reading starts, and value is the first byte written.
        int len = indexSeed * 4 + 4;
        int secondOffset = lengthSeed * 3;
        int value = offset * 4 + 67;
        // With lengthSeed 0, the buffer holds one byte and lastIndex is 0. With lengthSeed -1, the
        // buffer holds 4 bytes and lastIndex is 3.
        byte[] buffer = new byte[1 - secondOffset];
        int lastIndex = 0 - secondOffset;
        int i;
        // EMPTY_BYTES is non-null, so the else branch runs and i starts at 0.
        if (bytes == null) {
            i = 0;
            value = len + lastIndex;
            len++;
        } else {
            i = 0;
        }

        // Each pass stores the running value and then adds the next byte of bytes, starting at
        // index len. With lastIndex 0 the loop returns on its first pass without reading any
        // bytes.
        while (true) {
            buffer[i] = (byte) value;
            if (i == lastIndex) {
                // The String(byte[], int) constructor uses the int as the high byte of each char.
                // With 0, each char's low 8 bits are the stored byte.
                return new String(buffer, 0);
            }
            byte delta = bytes[len];
            i++;
            value += delta;
            len++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept any throwable here. The RuntimeException
        // return type lets callers write throw rethrow(th), so their flow ends there. This method
        // never returns normally.
        throw (T) thrown;
    }

    static {
        // frameState and decodeStepB start at 1 and the other counters at 0. These starting
        // parities decide the first branch each method takes.
        unusedSeed = 188;
        decodeStepA = 0;
        frameState = 1;
        creationState = 0;
        decodeStepB = 1;
        seedValue = 3459511313416566694L;
    }
}
