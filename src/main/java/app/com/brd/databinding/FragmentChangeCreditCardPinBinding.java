/*
 * Binds the views of the change-card-PIN fragment layout to typed final fields, so callers reach
 * them without repeated lookups. Control runs from either inflate overload into bind, which finds
 * each child by resource id in a fixed order and builds the binding only when every lookup
 * succeeds. If a view is absent, bind names its resource and throws NullPointerException, with a
 * message prefix produced by decryptStrings. Most methods also advance the shared static counters
 * stateA and stateB modulo 128 on each call. decryptStrings draws on keyTable, decodeString,
 * encodedData and reflective methods resolved through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.BlockedSelectionTextInputEt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentChangeCreditCardPinBinding implements ViewBinding {
  private static final int encodedKeyLength = 145;
  /**
   * Shared counters that each binding method reads and rewrites; they are static, so every
   * instance and thread sees and changes the same values, kept in 0–127 by the modulo.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Second pair of counters, used only inside decryptStrings in the same add-then-modulo-128
   * pattern.
   */
  private static int sequenceA = 0;
  private static int sequenceB = 1;
  /**
   * Byte source read by decodeString; it is a final array literal, so the null branch in
   * decodeString is never taken.
   */
  private static final byte[] encodedData = {
  };
  /**
   * Key material for decryptStrings, mapped entry by entry through a reflective int-to-int method
   * before use.
   */
  private static int[] keyTable = new int[] {};

  public final CardView20r card;

  /**
   * The inflated layout root, exposed only through getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root view for both parameters.
   */
  public final ConstraintLayout clRoot;

  /**
   * Nested binding built from the included continue-button view, not a plain view.
   */
  public final ComponentContinueButtonBinding compContinue;

  public final View gradTop;

  public final ScrollView slRoot;

  public final BlockedSelectionTextInputEt tieExpiry;

  public final TextInputEditText tieLast4Digits;

  public final TextInputLayout tilExpiry;

  public final TextInputLayout tilLast4Digits;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentChangeCreditCardPinBinding(ConstraintLayout rootView,
      CardView20r card, ConstraintLayout clRoot,
      ComponentContinueButtonBinding compContinue, View gradTop,
      ScrollView slRoot, BlockedSelectionTextInputEt tieExpiry,
      TextInputEditText tieLast4Digits, TextInputLayout tilExpiry,
      TextInputLayout tilLast4Digits) {
    this.rootView = rootView;
    this.card = card;
    this.clRoot = clRoot;
    this.compContinue = compContinue;
    this.gradTop = gradTop;
    this.slRoot = slRoot;
    this.tieExpiry = tieExpiry;
    this.tieLast4Digits = tieLast4Digits;
    this.tilExpiry = tilExpiry;
    this.tilLast4Digits = tilLast4Digits;
  }

  @Override
  public final View getRoot() {
    // Advances stateA from stateB before handing back the root through getRootLayout.
    int next = stateB + 23;
    stateA = next % 128;
    ConstraintLayout root = getRootLayout();
    int next2 = stateB + 121;
    stateA = next2 % 128;
    if (next2 % 2 != 0) {
      int trap = 71 / 0;
    }
    return root;
  }

  /**
   * Returns the stored root layout after updating stateB from stateA.
   */
  public final ConstraintLayout getRootLayout() {
    int next = stateA + 85;
    stateB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates without a parent, so the new view is not attached and the caller must add it.
   */
  public static FragmentChangeCreditCardPinBinding inflate(LayoutInflater inflater) {
    int next = stateA + 25;
    stateB = next % 128;
    FragmentChangeCreditCardPinBinding binding = inflate(inflater, null, false);
    int next2 = stateA + 69;
    stateB = next2 % 128;
    return binding;
  }

  public static FragmentChangeCreditCardPinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = stateB + 49;
    stateA = next % 128;
    // attachToRoot is always false here; the parent is still passed so the inflater can create
    // layout params from it.
    View view = inflater.inflate(R.layout.fragment_change_credit_card_pin, parent, false);
    // Manual attach; a true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(view);
    }
    FragmentChangeCreditCardPinBinding binding = bind(view);
    int next2 = stateB + 5;
    stateA = next2 % 128;
    if (next2 % 2 != 0) {
      int trap = 88 / 0;
    }
    return binding;
  }

  /**
   * Views are looked up in a fixed order, and any null jumps to the error path after the labeled
   * block.
   */
  public static FragmentChangeCreditCardPinBinding bind(View rootView) {
    int next = stateB + 47;
    stateA = next % 128;
    int parity = next % 2;
    // id always holds the id being looked up, so after a failed lookup it names the first view
    // that is missing.
    int id = R.id.card;
    missing: {
      CardView20r card;
      if (parity != 0) {
        card = (CardView20r) ViewBindings.findChildViewById(rootView, id);
        int trap = 63 / 0;
        if (card == null) {
          break missing;
        }
      } else {
        card = (CardView20r) ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
          break missing;
        }
      }
      // The root itself must be a ConstraintLayout; any other view type throws ClassCastException
      // at this cast.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue != null) {
        // The included view is turned into its own binding before the lookups go on.
        ComponentContinueButtonBinding binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
        id = R.id.gradTop;
        View gradTop = ViewBindings.findChildViewById(rootView, id);
        if (gradTop != null) {
          id = R.id.slRoot;
          ScrollView slRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
          if (slRoot != null) {
            id = R.id.tieExpiry;
            BlockedSelectionTextInputEt tieExpiry = (BlockedSelectionTextInputEt) ViewBindings.findChildViewById(rootView, id);
            if (tieExpiry != null) {
              int next2 = stateA + 57;
              stateB = next2 % 128;
              int parity2 = next2 % 2;
              id = R.id.tieLast4Digits;
              if (parity2 == 0) {
                TextInputEditText tieLast4Digits = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
              }
              TextInputEditText tieLast4Digits = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
              if (tieLast4Digits != null) {
                id = R.id.tilExpiry;
                TextInputLayout tilExpiry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (tilExpiry != null) {
                  int next3 = stateB + 47;
                  stateA = next3 % 128;
                  id = R.id.tilLast4Digits;
                  TextInputLayout tilLast4Digits = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                  if (tilLast4Digits != null) {
                    // Reached only when all eight lookups found a view.
                    FragmentChangeCreditCardPinBinding binding = new FragmentChangeCreditCardPinBinding((ConstraintLayout) rootView, card, rootView2, binding_compContinue, gradTop, slRoot, tieExpiry, tieLast4Digits, tilExpiry, tilLast4Digits);
                    int next4 = stateB + 85;
                    stateA = next4 % 128;
                    return binding;
                  }
                }
              }
            }
          }
        }
      }
    }

    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] result = new Object[1];
    // The decrypted prefix lands in result[0], which the next line concatenates with the resource
    // name.
    decryptStrings(TextUtils.getCapsMode("", 0, 0)+31, new int[0], result);
    String concat = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(concat);
  }

  // Builds a string from the byte offsets stored in encodedData.
  private static String decodeString(int decodeOffset, byte length, byte modifiers) {
    // Output length is 1 minus twice modifiers, and lastIndex marks the final slot; with modifiers
    // 0 that is one byte at index 0.
    int doubled = (modifiers * 2);
    int currentIndex = (decodeOffset * 2) + 4;
    // The first output byte is 101 minus length; for example length 1 gives 100.
    int current = 101 - length;
    byte[] data = encodedData;
    byte[] expandedChars = new byte[(1 - doubled)];
    int lastIndex = 0 - doubled;
    int index;
    if (data == null) {
      int previousIndex = currentIndex;
      index = 0;
      currentIndex++;
      current = previousIndex + -lastIndex;
    } else {
      index = 0;
    }

    // Each later byte is the previous value minus the next byte of encodedData, read from index
    // 2·decodeOffset+4 onward; with modifiers 0 the loop returns on its first pass without reading
    // any data.
    while (true) {
      expandedChars[index] = (byte) current;
      if (index == lastIndex) {
        // The hibyte constructor with 0 turns each byte into the char of its unsigned value,
        // 0–255.
        return new String(expandedChars, 0);
      }
      index += 1;
      byte nextByte = data[currentIndex];
      currentIndex += 1;
      current += -nextByte;
    }
  }

  // Decrypts the blocks in ints with a 16-round Feistel cipher keyed by keyTable and
  // stores the first decryptedLength chars in out[0].
  private static void decryptStrings(int decryptedLength, int[] ints, Object[] out) {
    try {
      // Carries left, right and index between this method and the reflective helpers, which
      // receive it as an argument.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each input int supplies two 16-bit chars, so the output buffer is twice the input length.
      char[] chars = new char[(ints.length * 2)];
      int[] table = keyTable;

      if (table != null) {
        int seqBIncremented = sequenceB + 45;
        sequenceA = seqBIncremented % 128;
        int decodedLength;
        int[] decodedIntArray;
        if (seqBIncremented % 2 != 0) {
          decodedLength = table.length;
          decodedIntArray = new int[decodedLength];
        } else {
          decodedLength = table.length;
          decodedIntArray = new int[decodedLength];
        }

        // Each key entry goes through the same reflective int-to-int method; the resulting array
        // is used below only for its length.
        for (int k = 0; k < decodedLength; k++) {
          int key = table[k];
          try {
            Object[] args = new Object[]{key};
            // The Method is fetched from the MethodLookup cache by a fixed id and created through
            // createLookup only when the cache returns null.
            Object method = MethodLookup.findCached(-642622809);
            if (method == null) {
              method = MethodLookup.createLookup(511 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 3 - TextUtils.getTrimmedLength(""), (char) (37198 + TextUtils.indexOf((CharSequence) "", "", 0)), 1742618425, false, decodeString(0, (byte) 1, (byte) 0), new Class[]{Integer.TYPE});
            }
            Object result = ((Method) method).invoke(null, args);
            decodedIntArray[k] = ((Integer) result).intValue();
          } catch (Throwable th) {
            // Reflective invoke wraps failures from the target in InvocationTargetException; the
            // cause is rethrown so callers see the original error.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        table = decodedIntArray;
      }

      // keys is sized from the first pass but filled from the second decode of keyTable below.
      int keyLength = table.length;
      int[] keys = new int[keyLength];
      int[] source = keyTable;
      if (source != null) {
        int seqAIncremented = sequenceA + 1;
        sequenceB = seqAIncremented % 128;
        int[] decoded;
        int k;
        int sourceLength;
        if (seqAIncremented % 2 == 0) {
          sourceLength = source.length;
          decoded = new int[sourceLength];
          k = 1;
        } else {
          sourceLength = source.length;
          decoded = new int[sourceLength];
          k = 0;
        }
        while (k < sourceLength) {
          int step = sequenceA + 61;
          sequenceB = step % 128;
          if (step % 2 == 0) {
            int key = source[k];
            try {
              Object[] args = new Object[]{key};
              Object method = MethodLookup.findCached(-642622809);
              if (method == null) {
                method = MethodLookup.createLookup(511 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 3 + Color.argb(0, 0, 0, 0), (char) (37198 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 1742618425, false, decodeString(0, (byte) 1, (byte) 0), new Class[]{Integer.TYPE});
              }
              Object result = ((Method) method).invoke(null, args);
              decoded[k] = ((Integer) result).intValue();
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            k %= 0;
          } else {
            int key = source[k];
            try {
              Object[] args = new Object[]{key};
              Object method = MethodLookup.findCached(-642622809);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = MethodLookup.createLookup(512 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 3 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (37197 - TextUtils.indexOf("", '0', 0)), 1742618425, false, decodeString(0, (byte) 1, (byte) 0), new Class[]{Integer.TYPE});
              }
              Object result = ((Method) method).invoke(null, args);
              decoded[k] = ((Integer) result).intValue();
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            k++;
          }
        }
        source = decoded;
      }

      // Copies exactly keyLength decoded entries into keys, which the rounds then read at indexes
      // 0–17.
      System.arraycopy(source, 0, keys, 0, keyLength);
      state.index = 0;

      // state.index is advanced by the reflective call at the end of each block
      while (state.index < ints.length) {
        // Splits two consecutive ints into four 16-bit halves, high half first.
        block[0] = (char) (ints[state.index] >> 16);
        block[1] = (char) ints[state.index];
        block[2] = (char) (ints[state.index + 1] >> 16);
        block[3] = (char) ints[state.index + 1];
        // Rejoins the halves into 32-bit left and right words; the chars are unsigned, so each int
        // is rebuilt unchanged.
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // The key array is passed to IntArrayUtils.expand both before and after each block's
        // rounds.
        IntArrayUtils.expand(keys);

        for (int round = 0; round < 16; round++) {
          state.left ^= keys[round];
          // Each round mixes the key into left, transforms it, and lets a reflective helper
          // combine it with state to give the new right word.
          int transformed = IntArrayUtils.transform(state.left);
          int transformValue;
          try {
            Object[] transformArgs = new Object[]{state, transformed, state, state};
            Object transformMethod = MethodLookup.findCached(1115630962);
            if (transformMethod == null) {
              transformMethod = MethodLookup.createLookup(535 - TextUtils.indexOf((CharSequence) "", "", 0, 0), 2 - (byte) KeyEvent.getModifierMetaStateMask(), (char) KeyEvent.getDeadChar(0, 0), -65845012, false, decodeString(0, (byte) 0, (byte) 0), new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
            }
            Object transformResult = ((Method) transformMethod).invoke(null, transformArgs);
            transformValue = ((Integer) transformResult).intValue();
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // The classic swap: the old right becomes the new left.
          state.left = state.right;
          state.right = transformValue;
        }

        // Swaps back once after the last round, so the final round leaves its halves unswapped.
        int tempLeft = state.left;
        state.left = state.right;
        state.right = tempLeft;

        // Output whitening with the last two keys, 16 and 17.
        state.right ^= keys[16];
        state.left ^= keys[17];

        int outLeft = state.left;
        int outRight = state.right;

        // Unsigned shifts split the result words back into four chars.
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;

        IntArrayUtils.expand(keys);

        // Output lands at twice the block's int index, so blocks starting at int positions 0 and 2
        // fill chars 0–3 and 4–7.
        chars[state.index * 2] = block[0];
        chars[(state.index * 2) + 1] = block[1];
        chars[(state.index * 2) + 2] = block[2];
        chars[(state.index * 2) + 3] = block[3];

        try {
          // The helper receives state twice and is resolved through the same cache-then-create
          // lookup.
          Object[] writeArgs = new Object[]{state, state};
          Object writeMethod = MethodLookup.findCached(-286704317);
          if (writeMethod == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            writeMethod = MethodLookup.createLookup((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23, 6 + Color.red(0), (char) (10297 - AndroidCharacter.getMirror('0')), 1350916317, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) writeMethod).invoke(null, writeArgs);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }

      // Keeps only the first decryptedLength chars of the buffer.
      out[0] = new String(chars, 0, decryptedLength);
    } catch (Throwable th) {
      // Any throwable, checked or not, passes out unchanged.
      throw sneakyThrow(th);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked at run time, and at the call site T is inferred as
    // RuntimeException, so checked exceptions escape without a throws clause.
    throw (T) thrown;
  }
}
