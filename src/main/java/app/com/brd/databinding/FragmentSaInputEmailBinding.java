/*
 * Builds a typed holder for the views of the fragment_sa_input_email layout. inflate inflates the
 * layout, attaches it to the parent itself when asked, then hands the root to bind. bind looks up
 * each child by id, wraps included layouts in their own binding classes and passes everything to
 * the private constructor. A missing child makes bind throw a NullPointerException whose message
 * is the string produced by decryptChars followed by the id's resource name. frameSlot and
 * frameCursor are static counters shared by every method here and updated modulo 128 on each call,
 * while decryptChars and decodeString share encodedChars, scrambledBytes and maskChar.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * View binding for the fragment_sa_input_email layout.
 */
public final class FragmentSaInputEmailBinding implements ViewBinding {
    private static final int xorKey = 149;
    /**
     * decryptChars writes lastCursor as cursorStep plus a constant, modulo 128, and reads
     * cursorStep without changing it.
     */
    private static int lastCursor = 0;
    private static int cursorStep = 1;
    /**
     * Table that decryptChars maps entry by entry through a reflected method before it indexes
     * into it; when this is null, the table is left unmapped.
     */
    private static char[] encodedChars = {};
    /**
     * Both counters are rewritten as a sum modulo 128, so for non-negative inputs they stay in
     * 0..127, starting from 0 and 1.
     */
    private static int frameSlot = 0;
    private static int frameCursor = 1;
    /**
     * decodeString reads byte deltas from this array, and decryptChars negates entry 3 to use as a
     * name key.
     */
    private static final byte[] scrambledBytes = {};
    /**
     * Passed through the reflected char method to get the mask, which serves as the row width and
     * modulus of the table grid in decryptChars.
     */
    private static char maskChar = '\u0cf3';

    @NonNull
    @Override
    public final View getRoot() {
        // Adds 9 to frameCursor and stores the result modulo 128 in frameSlot; the parity of the
        // sum picks the branch. For example, frameCursor 1 gives 10, so frameSlot becomes 10 and
        // the even path returns getRootLayout.
        int next = frameCursor + 9;
        frameSlot = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    
    /**
     * Root passed in by bind and returned by getRootLayout.
     */
    private final ConstraintLayout rootView;

public final TextInputLayout cardEmailNumber;

/**
 * componentContinue, componentTopHeader and header hold bindings of included layouts, each made by
 * that class's bind on the found child view, not the view itself.
 */
public final ComponentContinueBlackBinding componentContinue;

public final SaHeaderMainLayoutBinding componentTopHeader;

public final ConstraintLayout content;

public final TextInputEditText email;

public final Guideline glEnd;

public final Guideline glStart;

public final LayoutHeaderComponentBinding header;

/**
 * Only bind calls this, and only after every lookup has succeeded, so each field receives a
 * non-null value.
 */
private FragmentSaInputEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout cardEmailNumber,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader,
      @NonNull ConstraintLayout content, @NonNull TextInputEditText email,
      @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull LayoutHeaderComponentBinding header) {
    this.rootView = rootView;
    this.cardEmailNumber = cardEmailNumber;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.email = email;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
  }

/**
 * Moves frameSlot plus 87 into frameCursor, then that value plus 95 into frameSlot, both modulo
 * 128. For example, frameSlot 10 gives frameCursor 97, then 192 % 128 = 64 in frameSlot, which is
 * even, so the root is returned.
 */
public final ConstraintLayout getRootLayout() {
    int next = frameSlot + 87;
    int cursor = frameCursor = next % 128;
    ConstraintLayout root = this.rootView;
    int after = cursor + 95;
    frameSlot = after % 128;
    if (after % 2 != 0) {
      int crash = 8 / 0;
    }
    return root;
  }

/**
 * Delegates with a null parent and attachToParent false, so the inflated view is not attached
 * anywhere.
 */
public static FragmentSaInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    int next = frameCursor + 7;
    frameSlot = next % 128;
    FragmentSaInputEmailBinding binding = inflate(inflater, null, false);
    int after = frameSlot + 55;
    frameCursor = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

@NonNull
  public static FragmentSaInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = frameCursor + 5;
    frameSlot = next % 128;
    // Inflation always passes false for attaching, and the view is added below only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sa_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are found within the inflated root either way.
    FragmentSaInputEmailBinding binding = bind(root);
    int after = frameCursor + 33;
    frameSlot = after % 128;
    if (after % 2 != 0) {
      int crash = 51 / 0;
    }
    return binding;
  }

@NonNull
  public static FragmentSaInputEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.cardEmailNumber;
      TextInputLayout cardEmailNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardEmailNumber == null) {
        break missingId;
      }
      int next = frameSlot + 43;
      frameCursor = next % 128;
      if (next % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.component_continue);
        throw null;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout is bound on its found root, and its own bind checks that layout's
      // children.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      int nextHeader = frameCursor + 91;
      frameSlot = nextHeader % 128;
      if (nextHeader % 2 != 0) {
        SaHeaderMainLayoutBinding.bind(componentTopHeader);
        ViewBindings.findChildViewById(rootView, R.id.content);
        throw null;
      }

      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }
      // Only advances the counter; no branch depends on it here.
      int nextGuide = frameSlot + 117;
      frameCursor = nextGuide % 128;

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

      // rootView must itself be a ConstraintLayout, or this cast fails.
      return new FragmentSaInputEmailBinding((ConstraintLayout) rootView, cardEmailNumber,
          binding_componentContinue, binding_componentTopHeader, content, email, glEnd, glStart,
          binding_header);
    }
    // Resource name of the id whose lookup failed, appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    // decryptChars writes its result into decoded[0]; the length argument is 31 because
    // Color.alpha(0) is 0.
    decryptChars(new char[]{}, 31 - Color.alpha(0), (byte) (115 - (android.os.Process.myTid() >> 22)), decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

/**
 * Decodes an obfuscated string into result[0].
 */
private static void decryptChars(final char[] chars, final int length, final byte key, final Object[] result) {
  // Every throwable from the body is passed to rethrow, so checked exceptions from reflection
  // escape without a throws clause.
  try {
    // state carries the pair index (second), the current two chars (pairA, pairB) and the grid
    // coordinates row, column, first and offset that the reflected methods set.
    ParsedFields state = new ParsedFields();
    char[] table = encodedChars;
    if (table != null) {
      int next = cursorStep + 125;
      lastCursor = next % 128;
      int tableLength;
      char[] decodedTable;
      int index;
      // The parity of the counter sum picks whether mapping starts at index 1 or 0.
      if (next % 2 != 0) {
        tableLength = table.length;
        decodedTable = new char[tableLength];
        index = 1;
      } else {
        tableLength = table.length;
        decodedTable = new char[tableLength];
        index = 0;
      }
      while (index < tableLength) {
        int step = cursorStep + 103;
        lastCursor = step % 128;
        if (step % 2 != 0) {
          char encoded = table[index];
          char value;
          try {
            Object[] args = {(int) encoded};
            // Looks up the cached method with id 1367257159; on a miss it is found through
            // MethodLookup.lookupMethod with values computed from platform calls, a name from
            // decodeString and one int parameter.
            Object method = MethodLookup.findCachedMethod(1367257159);
            if (method == null) {
              int first = 320 - ExpandableListView.getPackedPositionType(0L);
              int second = 6 - KeyEvent.keyCodeFromString("");
              char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3213);
              byte nameKey = (byte) -scrambledBytes[3];
              method = MethodLookup.lookupMethod(first, second, third, -283978279, false,
                  decodeString((byte) 0, nameKey, (byte) (nameKey - 2)), new Class[]{int.class});
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable invokeError) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown to surface the original error.
            Throwable cause = invokeError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw invokeError;
          }
          // Each mapped value goes into a new array, and that array then replaces table.
          decodedTable[index] = value;
          continue;
        }
        char encoded = table[index];
        char value;
        try {
          Object[] args = {(int) encoded};
          Object method = MethodLookup.findCachedMethod(1367257159);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            int first = 321 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int second = 5 - ImageFormat.getBitsPerPixel(0);
            float minVolume = AudioTrack.getMinVolume();
            char third = (char) (3213 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte nameKey = (byte) -scrambledBytes[3];
            method = MethodLookup.lookupMethod(first, second, third, -283978279, false,
                decodeString((byte) 0, nameKey, (byte) (nameKey - 2)), new Class[]{int.class});
          }
          value = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable invokeError) {
          Throwable cause = invokeError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw invokeError;
        }
        decodedTable[index] = value;
        index++;
      }
      table = decodedTable;
    }
    char mask;
    try {
      // The mask comes from maskChar through the same cached method as the table mapping.
      Object[] args = {(int) maskChar};
      Object method = MethodLookup.findCachedMethod(1367257159);
      if (method == null) {
        int first = 368 - AndroidCharacter.getMirror('0');
        int second = 5 - (byte) KeyEvent.getModifierMetaStateMask();
        char third = (char) (-16774003 - Color.rgb(0, 0, 0));
        byte nameKey = (byte) -scrambledBytes[3];
        method = MethodLookup.lookupMethod(first, second, third, -283978279, false,
            decodeString((byte) 0, nameKey, (byte) (nameKey - 2)), new Class[]{int.class});
      }
      mask = (Character) ((Method) method).invoke(null, args);
    } catch (Throwable invokeError) {
      Throwable cause = invokeError.getCause();
      if (cause != null) {
        throw cause;
      }
      throw invokeError;
    }
    char[] output = new char[length];
    int pairLength;
    // An odd length leaves the last char unpaired and decoded by subtracting key alone. For length
    // 31, pairLength is 30 and output[30] = chars[30] - key.
    if (length % 2 != 0) {
      int next = cursorStep + 89;
      lastCursor = next % 128;
      pairLength = length - 1;
      output[pairLength] = (char) (chars[pairLength] - key);
    } else {
      pairLength = length;
    }
    if (pairLength > 1) {
      state.second = 0;
      while (state.second < pairLength) {
        state.pairA = chars[state.second];
        state.pairB = chars[state.second + 1];
        // Two equal chars are each decoded by subtracting key, with no table lookup.
        if (state.pairA == state.pairB) {
          output[state.second] = (char) (state.pairA - key);
          output[state.second + 1] = (char) (state.pairB - key);
        } else {
          int col;
          try {
            // This reflected method receives state and mask and sets state's coordinates; its
            // integer result is compared with state.first to choose one of three cases.
            Object[] args = {state, state, (int) mask, state, state, (int) mask, state, state,
                (int) mask, state, state, (int) mask, state};
            Object method = MethodLookup.findCachedMethod(-171403031);
            if (method == null) {
              long threadTime = SystemClock.currentThreadTimeMillis();
              int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 111;
              int second = 6 - TextUtils.indexOf("", "", 0);
              long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char third = (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1);
              byte nameKey = (byte) 0;
              byte nameShift = nameKey;
              method = MethodLookup.lookupMethod(first, second, third, 1269103991, false,
                  decodeString(nameKey, nameShift, nameShift),
                  new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
            }
            col = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable invokeError) {
            Throwable cause = invokeError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw invokeError;
          }
          if (col == state.first) {
            int next = cursorStep + 83;
            lastCursor = next % 128;
            int col2;
            try {
              Object[] args = {state, state, (int) mask, (int) mask, state, state, (int) mask,
                  (int) mask, state, (int) mask, state};
              Object method = MethodLookup.findCachedMethod(-269196218);
              if (method == null) {
                long uptime = SystemClock.uptimeMillis();
                int first = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 301;
                int second = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char third = (char) (TextUtils.lastIndexOf("", '0') + 17107);
                byte nameKey = (byte) 0;
                byte nameShift = (byte) (nameKey + 3);
                method = MethodLookup.lookupMethod(first, second, third, 1368916440, false,
                    decodeString(nameKey, nameShift, (byte) (nameShift - 3)),
                    new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
              }
              col2 = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable invokeError) {
              Throwable cause = invokeError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw invokeError;
            }
            // Table indexes are row-major, as row times mask plus column, so table is treated as a
            // grid mask entries wide.
            int i5 = state.row * mask + state.first;
            output[state.second] = table[col2];
            output[state.second + 1] = table[i5];
          } else if (state.column == state.row) {
            // Both coordinates step back by one and wrap within 0..mask-1. With mask 5 and offset
            // 0, (0 + 5 - 1) % 5 gives 4.
            state.offset = (state.offset + mask - 1) % mask;
            state.first = (char) ((state.first + mask - 1) % mask);
            int i6 = state.column * mask + state.offset;
            int i7 = state.row * mask + state.first;
            output[state.second] = table[i6];
            output[state.second + 1] = table[i7];
          } else {
            // In the remaining case the coordinates cross: column pairs with first and row pairs
            // with offset.
            int i8 = state.column * mask + state.first;
            int i9 = state.row * mask + state.offset;
            output[state.second] = table[i8];
            output[state.second + 1] = table[i9];
          }
        }
        // Moves to the next pair of chars; pairLength is even, so index second + 1 stays in range.
        state.second += 2;
      }
    }
    for (int i10 = 0; i10 < length; i10++) {
      // After the pair decoding, every output char is XORed with 0x359a, including the unpaired
      // last one.
      output[i10] ^= 0x359a;
    }
    result[0] = new String(output);
  } catch (final Throwable thrown) {
    throw rethrow(thrown);
  }
}

private static String decodeString(final int b, final byte b2, final byte b3) {
    // The output has 1 - 3*b3 bytes, so b3 must be 0 or negative. With b3 = -1, out has 4 bytes
    // and last is 3.
    int scaled = b3 * 3;
    byte[] source = scrambledBytes;
    // The first delta read is at index 4 - 3*b, because sourceIndex is incremented before use.
    int sourceIndex = 3 - b * 3;
    // The first byte is b2 + 117, and each later byte is the previous one minus the next
    // scrambledBytes entry.
    int value = b2 + 117;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int i = -1;
    if (source == null) {
        value = sourceIndex + -last;
    }
    while (true) {
        i++;
        sourceIndex++;
        out[i] = (byte) value;
        if (i == last) {
            // This String constructor uses 0 as the high byte of each char, so every byte becomes
            // a char in the 0..255 range.
            return new String(out, 0);
        }
        value += -source[sourceIndex];
    }
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure, the cast to T is unchecked, so any throwable passes through. The
    // RuntimeException return type lets callers write throw rethrow(x) as a statement the compiler
    // sees as ending the path.
    throw (T) thrown;
}

}
