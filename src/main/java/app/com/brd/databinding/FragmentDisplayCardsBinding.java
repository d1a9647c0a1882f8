/*
 * Maps the fragment_display_cards layout onto typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up the compAdd, component_card_details and recyclerView
 * children by id and wraps the two included components in their own binding classes. When a lookup
 * fails, bind throws a NullPointerException whose message is the text produced by decryptString
 * followed by the missing view's resource name. The accessors, inflate and bind share the static
 * counters flagA and flagB: each call rewrites them modulo 128, and their parity picks branches.
 * decryptString fetches its helper methods by id through MethodLookup and calls them by
 * reflection.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Instances are created only in bind through the private constructor, and every field is final, so
 * a binding never points at different views after it is built.
 */
public final class FragmentDisplayCardsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind passes the same ConstraintLayout as both rootView and clRoot, so this field and
   * getRootLayout return one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final ComponentCardDetailsBinding componentCardDetails;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDisplayCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ComponentAddDataBinding compAdd,
      @NonNull ComponentCardDetailsBinding componentCardDetails,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.compAdd = compAdd;
    this.componentCardDetails = componentCardDetails;
    this.recyclerView = recyclerView;
  }

  /**
   * Rewrites flagB as (flagA + 31) % 128 and then as (flagA + 5) % 128; with flagA at 0 that ends
   * at 5.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int entry = flagA + 31;
    flagB = entry % 128;
    ConstraintLayout root = getRootLayout();
    int exit = flagA + 5;
    flagB = exit % 128;
    if (exit % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Writes flagA from flagB and then flagB from the new flagA. Starting from flagB = 1, entry is
   * 8, so flagA becomes 8, and exit is 29, so flagB becomes 29.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int entry = flagB + 7;
    int mixed = flagA = entry % 128;
    ConstraintLayout rootView = this.rootView;
    int exit = mixed + 21;
    flagB = exit % 128;
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentDisplayCardsBinding inflate(@NonNull LayoutInflater inflater) {
    int entry = flagB + 49;
    flagA = entry % 128;
    FragmentDisplayCardsBinding binding = inflate(inflater, null, false);
    int exit = flagB + 93;
    flagA = exit % 128;
    return binding;
  }

  @NonNull
  public static FragmentDisplayCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int entry = flagB + 35;
    flagA = entry % 128;
    View root;
    // The parity of (flagB + 35) decides whether LayoutInflater attaches during inflation.
    // Starting from flagB = 1 gives 36, which is even, so the else branch runs.
    if (entry % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_display_cards, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Inflating detached and then calling addView means parent must be non-null whenever
      // attachToParent is true, or this throws.
      root = inflater.inflate(R.layout.fragment_display_cards, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    FragmentDisplayCardsBinding fragmentDisplayCardsBinding = bind(root);
    int exit = flagA + 115;
    flagB = exit % 128;
    if (exit % 2 == 0) {
      int crash = 19 / 0;
    }
    return fragmentDisplayCardsBinding;
  }

  /**
   * missingId always holds the id being checked, so if a lookup fails the exception names that
   * view. The order is compAdd, then component_card_details, then recyclerView.
   */
  @NonNull
  public static FragmentDisplayCardsBinding bind(@NonNull View rootView) {
    int entry = flagA + 125;
    flagB = entry % 128;
    int entryParity = entry % 2;
    int missingId = R.id.compAdd;
    if (entryParity == 0) {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      ViewBindings.findChildViewById(rootView, R.id.compAdd);
      throw null;
    }
    // The root must itself be a ConstraintLayout; any other view type fails here with
    // ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    View view = ViewBindings.findChildViewById(rootView, R.id.compAdd);
    if (view != null) {
      // The included component is wrapped by its own binding before the next lookup, so a fault
      // inside that component surfaces before the missing-id path is reached.
      ComponentAddDataBinding componentAddDataBinding = ComponentAddDataBinding.bind(view);
      missingId = R.id.component_card_details;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.component_card_details);
      if (view2 != null) {
        int branch = flagB + 31;
        flagA = branch % 128;
        if (branch % 2 != 0) {
          ComponentCardDetailsBinding.bind(view2);
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
          throw null;
        }
        ComponentCardDetailsBinding componentCardDetailsBinding = ComponentCardDetailsBinding.bind(view2);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        // The binding is built only after all three children are found. A null recyclerView falls
        // through with missingId set to its id.
        if (recyclerView != null) {
          FragmentDisplayCardsBinding binding = new FragmentDisplayCardsBinding(constraintLayout,
              constraintLayout, componentAddDataBinding, componentCardDetailsBinding, recyclerView);
          int exit = flagB + 115;
          flagA = exit % 128;
          if (exit % 2 != 0) {
            int crash = 44 / 0;
          }
          return binding;
        }
        missingId = R.id.recyclerView;
      }
    }
    // getResourceName turns the id into its full "package:type/entry" form for the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    long nanos = SystemClock.elapsedRealtimeNanos();
    // Sets the length to 30 plus the sign of elapsedRealtimeNanos (-1, 0 or 1), which gives 31 for
    // a positive clock reading.
    int messageLength = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 30;
    int[] encryptedMessage = {};
    Object[] decrypted = new Object[1];
    decryptString(messageLength, encryptedMessage, decrypted);
    // The decoded prefix is interned and then the resource name is appended.
    String message = ((String) decrypted[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // region decryption

  private static final byte[] encodedData = {

  };
  private static final int keyOffset = 0x00000004;
  /**
   * decryptString reads this array twice: once for the round key and once for the source it copies
   * into keyExpansion.
   */
  private static int[] keyWords = {

  };
  // Counters driving the opaque branch predicates
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Used only by the binding methods above, apart from the stateA/stateB pair that decryptString
   * updates.
   */
  private static int flagA = 0;
  private static int flagB = 1;

  // Decrypts the packed words in indices and stores the first length chars in output[0]
  private static void decryptString(int length, int[] indices, Object[] output) {
    try {
      IntArrayUtils context = new IntArrayUtils();
      char[] charBuffer = new char[0x4];

      char[] resultChars = new char[indices.length * 0x2];

      int[] key = FragmentDisplayCardsBinding.keyWords;
      Throwable failure;
      decode: {
        // Each key word is passed through a reflectively called int-to-int method. The first
        // failure leaves the labelled decode block and goes to the rethrow path.
        if (key != null) {
          int keyLength = key.length;
          int[] decodedKey = new int[keyLength];
          int entry = stateA + 55;
          stateB = entry % 128;
          int k = 0;
          while (k < keyLength) {
            int step = stateA + 41;
            stateB = step % 128;
            int word = key[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.cached(-642622809);
              // resolve runs only when cached returns null for that id. Its arguments are
              // recomputed on each such miss from framework calls with zero inputs.
              if (method == null) {
                int offset = 511 - Drawable.resolveOpacity(0, 0);
                long uptime = SystemClock.uptimeMillis();
                int count = 4 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 37198);
                byte nameLength = (byte) (keyOffset - 4);
                byte nameStart = (byte) nameLength;
                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                    decodeBytes(nameLength, nameStart, (byte) nameStart), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedKey[k] = value;
            k++;
            int next = stateB + 21;
            stateA = next % 128;
          }
          int done = stateB + 87;
          stateA = done % 128;
          key = decodedKey;
        }
        int keyLength = key.length;
        int[] keyExpansion = new int[keyLength];
        int[] sourceKey = FragmentDisplayCardsBinding.keyWords;
        if (sourceKey != null) {
          int sourceLength = sourceKey.length;
          int[] decodedSource = new int[sourceLength];
          for (int k = 0; k < sourceLength; k++) {
            int word = sourceKey[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.cached(-642622809);
              if (method == null) {
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int offset = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 512;
                int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                char seed = (char) (View.MeasureSpec.getMode(0) + 37198);
                byte nameLength = (byte) (keyOffset - 4);
                byte nameStart = (byte) nameLength;
                method = MethodLookup.resolve(offset, count, seed, 1742618425, false,
                    decodeBytes(nameLength, nameStart, (byte) nameStart), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedSource[k] = value;
          }
          sourceKey = decodedSource;
        }
        // Copies keyLength words from the decoded source. Both arrays come from keyWords, so the
        // lengths match.
        System.arraycopy(sourceKey, 0, keyExpansion, 0, keyLength);
        context.position = 0;
        blocks: while (true) {
          // The loop reads indices[position + 1], and position changes only inside the
          // reflectively invoked method below. The loop ends only when that call moves position
          // past indices.length.
          if (context.position < indices.length) {
            int entry = stateA + 47;
            stateB = entry % 128;
            charBuffer[0x0] = (char) (indices[context.position] >> 0x10);
            charBuffer[0x1] = (char) indices[context.position];
            charBuffer[0x2] = (char) (indices[context.position + 0x1] >> 0x10);
            charBuffer[0x3] = (char) indices[context.position + 0x1];

            // Splitting each int into two 16-bit chars and joining them again gives back the same
            // value. For example, 0x12345678 becomes 0x1234 and 0x5678, which recombine to
            // 0x12345678.
            context.left = (charBuffer[0x0] << 0x10) + charBuffer[0x1];
            context.right = (charBuffer[0x2] << 0x10) + charBuffer[0x3];

            IntArrayUtils.transformKey(keyExpansion);
            int step = stateA + 105;
            stateB = step % 128;
            if (step % 2 == 0) {
            }

            // Sixteen rounds, each mixing keyExpansion[i] into left and swapping the halves.
            // keyExpansion therefore needs at least 18 words, because indices 16 and 17 are read
            // after the rounds.
            for (int i = 0; i < 16; i++) {
              context.left ^= keyExpansion[i];
              int mixed = IntArrayUtils.mixWord(context.left);
              int temp;
              try {
                Object[] args = new Object[4];
                args[3] = context;
                args[2] = context;
                args[1] = mixed;
                args[0] = context;
                Object method = MethodLookup.cached(1115630962);
                if (method == null) {
                  int offset = KeyEvent.normalizeMetaState(0) + 535;
                  float complex = TypedValue.complexToFloat(0);
                  int count = 3 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  char seed = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                  byte nameLength = (byte) (keyOffset - 4);
                  byte nameStart = (byte) nameLength;
                  method = MethodLookup.resolve(offset, count, seed, -65845012, false,
                      decodeBytes(nameLength, nameStart, (byte) (nameStart + 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                // The round result comes from a reflectively resolved method taking the context
                // and the mixWord output. A failure breaks out of the block loop to the rethrow
                // path instead of returning partial output.
                temp = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }

              context.left = context.right;
              context.right = temp;
            }

            // Swaps the halves back, because the last round also swapped them, before the final
            // whitening with keyExpansion[16] and [17].
            int t = context.left;
            context.left = context.right;
            context.right = t;

            context.right ^= keyExpansion[16];
            context.left ^= keyExpansion[17];

            int v0 = context.left, v1 = context.right;

            charBuffer[0x0] = (char) (context.left >>> 0x10);
            charBuffer[0x1] = (char) context.left;
            charBuffer[0x2] = (char) (context.right >>> 0x10);
            charBuffer[0x3] = (char) context.right;

            IntArrayUtils.transformKey(keyExpansion);

            resultChars[context.position * 0x2] = charBuffer[0x0];
            resultChars[context.position * 0x2 + 0x1] = charBuffer[0x1];
            resultChars[context.position * 0x2 + 0x2] = charBuffer[0x2];
            resultChars[context.position * 0x2 + 0x3] = charBuffer[0x3];

            try {
              Object[] args = {context, context};
              Object method = MethodLookup.cached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve(72 - AndroidCharacter.getMirror('0'),
                    6 - TextUtils.indexOf("", "", 0),
                    (char) (10249 - Gravity.getAbsoluteGravity(0, 0)), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }

          // Reached once position passes the end of indices. Only the first length chars become
          // the string, so length must not exceed indices.length * 2.
          output[0x0] = new String(resultChars, 0x0, length);
          return;
        }
      }
      // Method.invoke wraps a failure in an exception whose cause is the real error, so that cause
      // is thrown when it exists; otherwise the caught throwable itself is thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Passing everything through rethrow lets checked exceptions leave this method without a
      // throws clause.
      throw rethrow(undeclared);
    }
  }

  // Rebuilds a method name from encodedData
  private static String decodeBytes(byte length, int seed, short offset) {
    final int fixedBase = 0x64;
    int adjustedBase = offset + fixedBase;
    byte[] data = encodedData;
    // index is incremented before each read, so the first byte read from data is at 4 - 2 * seed.
    int index = 3 - seed * 0x2;
    int size = (length * 0x2) + 0x1;
    byte[] decoded = new byte[size];
    int position;
    // With no data array, the running value is reset to size - index before any byte is written.
    if (data == null) {
      position = 0;
      adjustedBase = -index + size;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      decoded[position] = (byte) adjustedBase;
      if (++position == size) {
        return new String(decoded, 0);
      }
      adjustedBase = -data[index] + adjustedBase;
    }
  }

  /**
   * The unchecked cast to T means the compiler treats any Throwable as unchecked here. The
   * RuntimeException return type lets callers write throw rethrow(e) so control flow still ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
    throw (T) value;
  }


}
