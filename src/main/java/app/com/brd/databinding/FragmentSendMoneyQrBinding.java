/*
 * Binds the views of the send-money QR fragment layout to typed fields. inflate builds the view
 * tree from the layout resource, bind looks up each required child by id and builds the binding,
 * and getRoot returns the top RelativeLayout. If a lookup finds no view, binding stops with a
 * NullPointerException whose message ends in the resource name of that id; the message prefix
 * comes from decodeString, which turns a char array into a string through methods resolved by
 * MethodLookup. The static counters decodeSeed/decodeState and flowSeed/flowState are shared by
 * every call and instance, and their parity picks the branch some steps take.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * Holds the views of one inflated layout; the constructor is private and only bind calls it, so
 * every field is set to a found, non-null view.
 */
public final class FragmentSendMoneyQrBinding implements ViewBinding {
    // Counters driving the branch checks in the string decoder.
    private static int decodeSeed;
    private static int decodeState = 1;

    /**
     * Combined with a fixed constant in each branch of decodeString to scale or mask every
     * transformed character, so changing it changes every decoded string.
     */
    private static long decodeKey = 8040463860035955029L;

    // Counters driving the branch checks in the binding methods.
    private static int flowSeed;
    private static int flowState = 1;

    /**
     * The view passed to bind, cast to RelativeLayout, and the value getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton arrowBack;

    @NonNull
    public final AppCompatImageView gallery;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final AppCompatImageView tillCodeImageView;

    @NonNull
    public final RelativeLayout topHeader;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvReceiveMoney;

    @NonNull
    public final AppCompatTextView txtGallery;

    /**
     * Parameters follow the field order; bind passes the views in the same order it looked them
     * up.
     */
    private FragmentSendMoneyQrBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton arrowBack, @NonNull AppCompatImageView gallery,
            @NonNull PreviewView previewView, @NonNull AppCompatImageView tillCodeImageView,
            @NonNull RelativeLayout topHeader, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvReceiveMoney, @NonNull AppCompatTextView txtGallery) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.gallery = gallery;
        this.previewView = previewView;
        this.tillCodeImageView = tillCodeImageView;
        this.topHeader = topHeader;
        this.tvMessage = tvMessage;
        this.tvReceiveMoney = tvReceiveMoney;
        this.txtGallery = txtGallery;
    }

    // Decodes the given characters with the key and stores the resulting string in out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Wraps the whole body so any throwable, checked or not, leaves through rethrow with its
        // original type.
        try {
            // The holder carries the key and the loop index into the reflected calls, which
            // receive it as both Object arguments; the loops never increment state.index
            // themselves, so each loop ends only when a reflected call raises it to
            // encoded.length.
            PairHolder state = new PairHolder();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // Parity of branch picks multiply or XOR for this character; with decodeSeed at 0,
                // branch is 89, which is odd, so the else path runs and decodeState becomes 89.
                int branch = decodeSeed + 89;
                decodeState = branch % 128;
                // The slot is captured before the reflected calls run, because those calls can
                // change state.index.
                int position = state.index;
                char c = encoded[state.index];
                if (branch % 2 == 0) {
                    try {
                        Object[] args = {(int) c, state, state};
                        // find returns a cached method for the id or null; on null, load resolves
                        // it from the given descriptors and parameter types, and the result is
                        // invoked statically with a null receiver.
                        Object transform = MethodLookup.find(-80743950);
                        if (transform == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            transform = MethodLookup.load(TextUtils.getTrimmedLength("") + 36,
                                    TextUtils.getOffsetAfter("", 0) + 6,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36910),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // The reflected method must return a Long, or the cast throws
                        // ClassCastException.
                        long value = (Long) ((Method) transform).invoke(null, args);
                        // Both operands are long, so the division truncates before the product is
                        // taken.
                        decoded[position] = value * (decodeKey / 2671674305391138023L);

                        Object[] advanceArgs = {state, state};
                        Object advance = MethodLookup.find(2115236661);
                        if (advance == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            advance = MethodLookup.load(View.resolveSizeAndState(0, 0, 0) + 30,
                                    5 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), -1065380181,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; a throwable with no cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    try {
                        Object[] args = {(int) c, state, state};
                        Object transform = MethodLookup.find(-80743950);
                        if (transform == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            transform = MethodLookup.load(View.resolveSizeAndState(0, 0, 0) + 36,
                                    KeyEvent.keyCodeFromString("") + 6,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36909),
                                    1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        long value = (Long) ((Method) transform).invoke(null, args);
                        // The odd-branch path masks the transformed value with XOR instead of
                        // scaling it.
                        decoded[position] = value ^ (decodeKey ^ 0x2513b1a0286094e7L);

                        Object[] advanceArgs = {state, state};
                        Object advance = MethodLookup.find(2115236661);
                        if (advance == null) {
                            advance = MethodLookup.load(30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    6 - (android.os.Process.myPid() >> 22), (char) Color.green(0), -1065380181,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Second pass narrows each decoded long to a char, with the index again moved forward
            // by the reflected call.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int branch = decodeSeed + 1;
                decodeState = branch % 128;
                // Casting to int and then to char keeps only the low 16 bits of the long.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = MethodLookup.find(2115236661);
                    if (advance == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        advance = MethodLookup.load((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -1065380181, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String result = new String(chars);
            // With decodeSeed at 0, branch is 55, which is odd, so the string reaches out[0].
            int branch = decodeSeed + 55;
            decodeState = branch % 128;
            if (branch % 2 == 0) {
                throw null;
            }
            // The caller reads the result from out[0], so out must have at least one slot.
            out[0] = result;
        } catch (Throwable thrown) {
            // rethrow always throws, so this statement never completes normally; the throw only
            // satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Reads rootView between two updates of the shared flow counters; calls on any binding
        // instance shift the same static values.
        int branch = flowSeed + 75;
        int next = branch % 128;
        flowState = next;
        if (branch % 2 == 0) {
            throw null;
        }
        RelativeLayout root = rootView;
        next += 21;
        flowSeed = next % 128;
        return root;
    }

    @NonNull
    public static FragmentSendMoneyQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is not added to
        // any view group.
        flowSeed = (flowState + 117) % 128;
        FragmentSendMoneyQrBinding binding = inflate(inflater, null, false);
        flowSeed = (flowState + 19) % 128;
        return binding;
    }

    @NonNull
    public static FragmentSendMoneyQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        flowSeed = (flowState + 71) % 128;
        // Always inflates without attaching, then adds the root manually when asked; parent must
        // be non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_send_money_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentSendMoneyQrBinding binding = bind(root);
        flowSeed = (flowState + 93) % 128;
        return binding;
    }

    @NonNull
    public static FragmentSendMoneyQrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        flowState = (flowSeed + 87) % 128;
        // id always holds the last id tried, so when a lookup fails, the break leaves the block
        // with id naming the missing view.
        int id;
        missingId: {
            id = R.id.arrow_back;
            ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
            if (arrowBack == null) {
                break missingId;
            }

            int branch = flowState + 21;
            flowSeed = branch % 128;
            id = R.id.gallery;
            if (branch % 2 != 0) {
                ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            // Lookups run in a fixed order (arrow_back, gallery, previewView, tillCodeImageView,
            // top_header, tvMessage, tvReceiveMoney, txtGallery), and only the first missing one
            // is reported.
            AppCompatImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.tillCodeImageView;
            AppCompatImageView tillCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (tillCodeImageView == null) {
                break missingId;
            }

            branch = flowState + 45;
            flowSeed = branch % 128;
            id = R.id.top_header;
            if (branch % 2 != 0) {
                ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvReceiveMoney;
            AppCompatTextView tvReceiveMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveMoney == null) {
                break missingId;
            }

            id = R.id.txtGallery;
            AppCompatTextView txtGallery = ViewBindings.findChildViewById(rootView, id);
            if (txtGallery == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the layout's top
            // view is of another type.
            return new FragmentSendMoneyQrBinding((RelativeLayout) rootView, arrowBack, gallery,
                    previewView, tillCodeImageView, topHeader, tvMessage, tvReceiveMoney,
                    txtGallery);
        }
        // getResourceName returns the package:type/entry form, for example app.com.brd:id/gallery
        // when the gallery view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        int key = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 29399;
        char[] encoded = {};
        Object[] out = new Object[1];
        // decodeString fills out[0] with the message prefix; it is computed only on this failure
        // path.
        decodeString(key, encoded, out);
        // The message is the decoded prefix followed by the resource name of the missing view.
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged, and the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
