/*
 * Binds the views of the fragment_ma_b_m_v layout to typed fields. inflate builds the view tree,
 * and bind looks up each required child by id, wraps the two included layouts in their own binding
 * classes, and builds the instance through the private constructor. If a child is missing, bind
 * decodes a message prefix with decodeString, appends the missing view's resource name and throws
 * NullPointerException. decodeString reads the static alphabet and gridKey and maps their
 * characters through methods resolved by MethodLookup, whose names come from decodeMethodName. The
 * static counters are updated along these paths and are shared by every caller without
 * synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentMaBMVBinding implements ViewBinding {
  /**
   * Byte table read by decodeMethodName, which starts at index 3 - start * 2 and moves forward one
   * entry per output byte.
   */
  private static final byte[] methodNameBytes = {};
  private static final int methodNameSeed;

  // The counters keep a fixed parity (even/odd), so the guards that test them never fire.
  private static int decodeEvenCounter;
  /**
   * Only decodeString touches decodeEvenCounter and decodeOddCounter, while getRoot, inflate and
   * bind share evenCounter and oddCounter; every update stores a sum modulo 128, so stored values
   * stay in 0..127.
   */
  private static int decodeOddCounter;
  private static int evenCounter;
  private static int oddCounter;

  /**
   * Grid of characters that decodeString indexes as row * width + column; each entry goes through
   * a reflected mapping before use, into a local copy.
   */
  private static char[] alphabet;
  /**
   * Mapped through the same reflected method as the alphabet entries, and the result becomes the
   * grid width in decodeString.
   */
  private static char gridKey;

  /**
   * Returned by getRoot; it is the View passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included layout, built by ComponentContinueBlackBinding.bind on the child found
   * under R.id.component_continue.
   */
  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icBmvLeftScan;

  @NonNull
  public final TextView tvBmvHelp;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  static {
    methodNameSeed = 70;
    decodeEvenCounter = 0;
    decodeOddCounter = 1;
    evenCounter = 0;
    oddCounter = 1;
    alphabet = new char[]{};
    gridKey = '\u0cf3';
  }

  /**
   * Private, so instances come only from bind, after each child view has been found non-null.
   */
  private FragmentMaBMVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icBmvLeftScan, @NonNull TextView tvBmvHelp,
      @NonNull TextView tvHeading, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.tvBmvHelp = tvBmvHelp;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Worked trace from the initial state: oddCounter 1 gives step 114, so evenCounter becomes
    // 114; check is 233, so oddCounter becomes 105 and the branch below is skipped because 233 is
    // odd.
    int step = oddCounter + 113;
    int next = evenCounter = step % 128;
    ConstraintLayout root = rootView;
    int check = next + 119;
    oddCounter = check % 128;
    if (check % 2 == 0) {
      int fault = 4 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentMaBMVBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    int step = oddCounter + 49;
    evenCounter = step % 128;
    FragmentMaBMVBinding binding = inflate(inflater, null, false);
    int check = oddCounter + 27;
    evenCounter = check % 128;
    if (check % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentMaBMVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = evenCounter + 95;
    oddCounter = step % 128;
    // The inflater is always told not to attach; when attachToParent is true, addView below
    // attaches explicitly, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_ma_b_m_v, parent, false);
    if (attachToParent) {
      int check = oddCounter + 47;
      evenCounter = check % 128;
      if (check % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaBMVBinding bind(@NonNull View rootView) {
    // With evenCounter at its initial 0, step is 3, so parity is 1 and the lookup below takes the
    // normal path.
    int step = evenCounter + 3;
    oddCounter = step % 128;
    int parity = step % 2;
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.component_continue;
      if (parity == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // Included layouts are wrapped through their own bind methods, which look up the children
      // inside that layout.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Counter updates are interleaved between lookups; the lookup order itself does not change
      // which views are required.
      int scanStep = oddCounter + 95;
      evenCounter = scanStep % 128;
      int scanParity = scanStep % 2;
      id = R.id.ic_bmv_left_scan;
      if (scanParity != 0) {
        AppCompatImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      AppCompatImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
      if (icBmvLeftScan == null) {
        break missingId;
      }

      id = R.id.tvBmvHelp;
      TextView tvBmvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBmvHelp == null) {
        break missingId;
      }

      int headingStep = evenCounter + 121;
      oddCounter = headingStep % 128;
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      int messageStep = evenCounter + 51;
      oddCounter = messageStep % 128;
      int messageParity = messageStep % 2;
      id = R.id.tvMessage;
      if (messageParity == 0) {
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      FragmentMaBMVBinding binding = new FragmentMaBMVBinding((ConstraintLayout) rootView, binding_componentContinue,
          binding_componentTopHeader, guideline, icBmvLeftScan, tvBmvHelp, tvHeading, tvMessage);
      int doneStep = oddCounter + 3;
      evenCounter = doneStep % 128;
      if (doneStep % 2 != 0) {
        int fault = 32 / 0;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the missing id, which forms the
    // tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int length = 31 - (ViewConfiguration.getLongPressTimeout() >> 16);
    byte shift = (byte) (120 - AndroidCharacter.getMirror('0'));
    Object[] out = new Object[1];
    // decodeString writes its result into out[0], using length as the number of output characters
    // and shift as the amount subtracted from unpaired or doubled characters.
    decodeString(encoded, length, shift, out);
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes a string by substituting character pairs through the alphabet grid.
  private static void decodeString(char[] encoded, int length, byte shift, Object[] out) {
    // Every failure funnels into rethrow, so checked exceptions, including causes unwrapped from
    // reflective calls, leave this method without a throws clause.
    try {
      // Passed to the reflected helpers below; the pair loop keeps its position and characters
      // here and reads its row and column fields after those calls.
      ParsedFields state = new ParsedFields();
      char[] alphabet = FragmentMaBMVBinding.alphabet;
      Throwable failure;
      decode: {
        if (alphabet != null) {
          int step = decodeOddCounter + 87;
          decodeEvenCounter = step % 128;
          int size;
          char[] decodedAlphabet;
          // Both branches allocate the same size; only the counter update before them differs.
          if (step % 2 != 0) {
            size = alphabet.length;
            decodedAlphabet = new char[size];
          } else {
            size = alphabet.length;
            decodedAlphabet = new char[size];
          }
          for (int index = 0; index < size; index++) {
            char source = alphabet[index];
            char mapped;
            try {
              Object[] args = {(int) source};
              // A cache miss resolves the method with MethodLookup.loadMethod, naming it via
              // decodeMethodName; it is invoked statically with the character as an int and
              // returns a Character.
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                int first = Color.blue(0) + 320;
                int second = android.os.Process.getGidForName("") + 7;
                char key = (char) (3212 - ImageFormat.getBitsPerPixel(0));
                byte low = (byte) 0;
                byte high = (byte) low;
                method = MethodLookup.loadMethod(first, second, key, -283978279, false,
                    decodeMethodName(low, high, (byte) (high + 1)), new Class[]{int.class});
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            decodedAlphabet[index] = mapped;
          }
          // Only the local reference is replaced, so the static alphabet keeps its original
          // entries and every call maps them again.
          alphabet = decodedAlphabet;
        }
        char keySource = gridKey;
        char width;
        try {
          Object[] args = {(int) keySource};
          // Uses the same method id as the alphabet mapping, so gridKey passes through the same
          // transformation to produce width.
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int first = 320 - KeyEvent.normalizeMetaState(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int second = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char key = (char) (android.os.Process.getGidForName("") + 3214);
            byte low = (byte) 0;
            byte high = (byte) low;
            method = MethodLookup.loadMethod(first, second, key, -283978279, false,
                decodeMethodName(low, high, (byte) (high + 1)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        char[] decoded = new char[length];
        int pairLimit;
        // An odd length leaves the last character unpaired; for length 5, pairLimit is 4 and
        // decoded[4] is encoded[4] minus shift.
        if (length % 2 != 0) {
          int step = decodeOddCounter + 55;
          decodeEvenCounter = step % 128;
          pairLimit = length - 1;
          decoded[pairLimit] = (char) (encoded[pairLimit] - shift);
        } else {
          pairLimit = length;
        }
        if (pairLimit > 1) {
          int step = decodeOddCounter + 45;
          decodeEvenCounter = step % 128;
          state.position = 0;
          // Characters are taken two at a time; position advances by 2 after each pair.
          while (state.position < pairLimit) {
            state.firstChar = encoded[state.position];
            state.secondChar = encoded[state.position + 1];
            // A pair of identical characters bypasses the grid, and each character just has shift
            // subtracted.
            if (state.firstChar == state.secondChar) {
              decoded[state.position] = (char) (state.firstChar - shift);
              decoded[state.position + 1] = (char) (state.secondChar - shift);
            } else {
              int firstColumn;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 112;
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int second = 6
                      - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  method = MethodLookup.loadMethod(first, second, key, 1269103991, false,
                      decodeMethodName(low, high, (byte) (high + 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                // The reflected helper returns the first character's column, and it is compared
                // with state.secondColumn to choose among the three cases.
                firstColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              // Same column: the helper supplies the first index and the second is computed
              // directly; with width 5, row 2 and column 3 give index 13.
              if (firstColumn == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int first = 302 - TextUtils.getCapsMode("", 0, 0);
                    int second = 6 - View.resolveSize(0, 0);
                    char key = (char) (17154 - AndroidCharacter.getMirror('0'));
                    byte low = (byte) 0;
                    byte high = (byte) low;
                    method = MethodLookup.loadMethod(first, second, key, 1368916440, false,
                        decodeMethodName(low, high, (byte) high),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                decoded[state.position] = alphabet[firstIndex];
                decoded[state.position + 1] = alphabet[secondIndex];
              }
            }
            state.position += 2;
          }
        }
        // The XOR runs after substitution on every character, including the unpaired last one and
        // identical pairs.
        for (int index = 0; index < length; index++) {
          decoded[index] ^= 0x359a;
        }
        out[0] = new String(decoded);
        return;
      }
      // Reflective failures usually wrap the real exception, so its cause is thrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a byte array of length 1 - count * 4, starting at 120 - seed and subtracting each later
   * table byte from the running value; with count 0 it writes one byte and returns without reading
   * the table.
   */
  private static String decodeMethodName(byte start, short count, int seed) {
    int value = 120 - seed;
    int index = 3 - start * 2;
    byte[] source = methodNameBytes;
    int scaled = count * 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    if (source == null) {
      position = 0;
      value = -index + last;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // The constructor with a high byte of 0 turns each byte into a char with its upper 8 bits
        // clear.
        return new String(result, 0);
      }
      index++;
      byte next = source[index];
      position++;
      value = -next + value;
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked or not, propagates
   * undeclared; the RuntimeException return type lets callers write throw rethrow(...) to end a
   * path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
