/*
 * Binds the views of the QR dialog layout to typed fields and hands out its root, in the
 * ViewBinding style. A layout is inflated without being attached, optionally added to a parent,
 * and passed to bind, which finds each required child by id and builds the binding only when all
 * are present. If any child is absent, bind throws NullPointerException naming that view's
 * resource. Every public method also advances a pair of shared static counters, and decodeString,
 * tableString and rethrow support bind's error path.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

@SuppressWarnings("FieldCanBeLocal")
public final class FragmentRaastP2pQrDialogBinding implements ViewBinding {
  /**
   * Byte table read by tableString, starting at index indexSeed + 5.
   */
  private static final byte[] keyTable = {};
  private static final int tableSize;
  /**
   * These two counters are advanced only inside decodeString.
   */
  private static int decodeCycleA;
  private static int decodeCycleB;
  /**
   * Shared counters that each public method advances by adding a small constant and reducing mod
   * 128; the parity of the sum picks which branch runs. They start at 0 and 1 and are only
   * assigned non-negative sums mod 128, so they stay within 0 to 127.
   */
  private static int cycleA;
  private static int cycleB;
  /**
   * Each mask is XORed with the same 64-bit constant in decodeString and folded into every output
   * char, so changing any one of them changes every decoded char.
   */
  private static long maskLong;
  private static int maskInt;
  private static char maskChar;

  /**
   * Layout root given to bind; getRoot and getRootLayout both return it.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the private constructor, which only bind calls after
   * every lookup has found its view, so these fields are non-null for the life of the binding.
   */
  @androidx.annotation.NonNull
  public final ImageButton btnClose;

  @androidx.annotation.NonNull
  public final MaterialButton btnShare;

  @androidx.annotation.NonNull
  public final ShapeableImageView npcIcon;

  @androidx.annotation.NonNull
  public final MaterialTextView tvAccHolderName;

  @androidx.annotation.NonNull
  public final MaterialTextView tvAccountNo;

  @androidx.annotation.NonNull
  public final MaterialTextView tvAmountValue;

  @androidx.annotation.NonNull
  public final MaterialTextView tvDisappearText;

  @androidx.annotation.NonNull
  public final MaterialTextView tvQrGenerated;

  static {
    tableSize = 212;
    decodeCycleA = 0;
    decodeCycleB = 1;
    cycleA = 0;
    cycleB = 1;
    maskLong = 4970463725918451325L;
    maskInt = -1508935315;
    maskChar = '\u767d';
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy ViewBinding.
    int step = cycleB + 39;
    cycleA = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentRaastP2pQrDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageButton btnClose, @androidx.annotation.NonNull MaterialButton btnShare,
      @androidx.annotation.NonNull ShapeableImageView npcIcon,
      @androidx.annotation.NonNull MaterialTextView tvAccHolderName,
      @androidx.annotation.NonNull MaterialTextView tvAccountNo,
      @androidx.annotation.NonNull MaterialTextView tvAmountValue,
      @androidx.annotation.NonNull MaterialTextView tvDisappearText,
      @androidx.annotation.NonNull MaterialTextView tvQrGenerated) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.npcIcon = npcIcon;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvAmountValue = tvAmountValue;
    this.tvDisappearText = tvDisappearText;
    this.tvQrGenerated = tvQrGenerated;
  }

  @androidx.annotation.NonNull
  public final ConstraintLayout getRootLayout() {
    int current = cycleA;
    int step = current + 41;
    cycleB = step % 128;
    // The stored root is read once and returned unchanged.
    ConstraintLayout constraintLayout = this.rootView;
    int nextStep = current + 49;
    cycleB = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  @androidx.annotation.NonNull
  public static FragmentRaastP2pQrDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; it delegates to the three-argument inflate, which ends
    // in bind.
    int step = cycleA + 11;
    cycleB = step % 128;
    FragmentRaastP2pQrDialogBinding inflate = inflate(inflater, null, step % 2 == 0);
    int nextStep = cycleA + 29;
    cycleB = nextStep % 128;
    return inflate;
  }

  @androidx.annotation.NonNull
  public static FragmentRaastP2pQrDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; attaching is done by addView below, so bind always receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_raast_p2p_qr_dialog, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      int step = cycleA + 51;
      cycleB = step % 128;
      if (step % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
      int nextStep = cycleB + 63;
      cycleA = nextStep % 128;
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentRaastP2pQrDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Children are looked up in a fixed order, and id always holds the id of the view currently
    // being sought, so after a break it names the first missing view. Each cast assumes the
    // layout's view type; a view of another type throws ClassCastException.
    int step = cycleB + 45;
    cycleA = step % 128;
    int id = R.id.btnClose;
    ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnClose);
    // Any failed lookup breaks out of this block and falls through to the error path after it.
    missing: {
      if (btnClose != null) {
        id = R.id.btn_share;
        MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_share);
        if (btnShare != null) {
          id = R.id.npc_icon;
          ShapeableImageView npcIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.npc_icon);
          if (npcIcon != null) {
            int iconStep = cycleB + 41;
            cycleA = iconStep % 128;
            MaterialTextView tvAccHolderName;
            if (iconStep % 2 != 0) {
              tvAccHolderName = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvAccHolderName);
              int trap = 81 / 0;
              if (tvAccHolderName == null) {
                id = R.id.tvAccHolderName;
                break missing;
              }
            } else {
              tvAccHolderName = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvAccHolderName);
              if (tvAccHolderName == null) {
                id = R.id.tvAccHolderName;
                break missing;
              }
            }
            id = R.id.tvAccountNo;
            MaterialTextView tvAccountNo = (MaterialTextView) ViewBindings.findChildViewById(rootView,
                R.id.tvAccountNo);
            if (tvAccountNo != null) {
              id = R.id.tvAmountValue;
              MaterialTextView tvAmountValue = (MaterialTextView) ViewBindings.findChildViewById(rootView,
                  R.id.tvAmountValue);
              if (tvAmountValue != null) {
                id = R.id.tvDisappearText;
                MaterialTextView tvDisappearText = (MaterialTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tvDisappearText);
                if (tvDisappearText != null) {
                  id = R.id.tvQrGenerated;
                  MaterialTextView tvQrGenerated = (MaterialTextView) ViewBindings.findChildViewById(rootView,
                      R.id.tvQrGenerated);
                  if (tvQrGenerated != null) {
                    // The view passed to bind must itself be a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    FragmentRaastP2pQrDialogBinding fragmentRaastP2pQrDialogBinding = new FragmentRaastP2pQrDialogBinding(layout, btnClose, btnShare, npcIcon, tvAccHolderName, tvAccountNo, tvAmountValue, tvDisappearText, tvQrGenerated);
                    int doneStep = cycleB + 31;
                    cycleA = doneStep % 128;
                    if (doneStep % 2 != 0) {
                      throw null;
                    }
                    return fragmentRaastP2pQrDialogBinding;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Error path: getResourceName turns the missing id into its full resource name, which is
    // appended to a message prefix produced by decodeString and thrown, so callers see which view
    // was absent.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    char keyMask = (char) (ExpandableListView.getPackedPositionType(0L) + 33096);
    int stateOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 1183029598;
    char[] stateSource = {};
    Object[] decoded;
    // decoded and result are the same one-slot array; decodeString writes its string into slot 0.
    Object[] result = decoded = new Object[1];
    decodeString(key, data, keyMask, stateOffset, stateSource, decoded);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0], resolving helper methods reflectively.
  private static void decodeString(char[] key, char[] data, char keyMask, int stateOffset, char[] stateSource,
      Object[] out) {
    // Every throwable from the body, including failures from reflection, reaches the catch below
    // and is rethrown unchecked.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      // Key and state are copied so that the XOR, the addition and the per-char writes below never
      // modify the caller's arrays.
      char[] keyCopy = new char[keyLength];
      int stateLength = stateSource.length;
      char[] state = new char[stateLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(stateSource, 0, state, 0, stateLength);
      keyCopy[0] ^= keyMask;
      state[2] += (char) stateOffset;
      int dataLength = data.length;
      char[] result = new char[dataLength];
      holder.position = 0;
      int step = decodeCycleB + 81;
      decodeCycleA = step % 128;
      // One output char is produced per data char; holder.position serves both as the loop index
      // and as state passed to the helpers.
      while (holder.position < dataLength) {
        int loopStep = decodeCycleB + 77;
        decodeCycleA = loopStep % 128;
        Throwable failure;
        attempt: {
          int first;
          int second;
          try {
            Object[] firstArgs = {holder};
            // Each helper is first requested from MethodLookup.cached by a numeric key; only when
            // that yields null is MethodLookup.resolve asked for it, with the helper's parameter
            // types given as the Class array.
            Object firstMethod = MethodLookup.cached(-616750766);
            if (firstMethod == null) {
              int lookupA = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 362;
              int lookupB = 5 - android.os.Process.getGidForName("");
              char lookupC = (char) (48927 - Color.blue(0));
              byte base = (byte) 0;
              firstMethod = MethodLookup.resolve(lookupA, lookupB, lookupC, 1699824844, false,
                  tableString(base, (byte) (base | 0xe), (byte) -1), new Class[]{Object.class});
            }
            // first indexes state, and second indexes both keyCopy and state, so both returned
            // ints must lie within those arrays' bounds.
            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {holder};
            Object secondMethod = MethodLookup.cached(-2127209001);
            if (secondMethod == null) {
              int lookupA = View.combineMeasuredStates(0, 0) + 60;
              long uptimeMillis = SystemClock.uptimeMillis();
              secondMethod = MethodLookup.resolve(lookupA, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                  (char) (ImageFormat.getBitsPerPixel(0) + 43250), 1062811721, false, "",
                  new Class[]{Object.class});
            }
            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable caught) {
            failure = caught;
            break attempt;
          }
          // position % 4 cycles through the first four key chars; for example, position 6 reads
          // keyCopy[2].
          int mixed = keyCopy[holder.position % 4] * 32718;
          char stateChar = state[first];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) stateChar;
            updateArgs[1] = mixed;
            updateArgs[0] = holder;
            // The update helper receives holder, the mixed key value and the state char; its
            // effect appears through holder.current, which is read below.
            Object updateMethod = MethodLookup.cached(1900689338);
            if (updateMethod == null) {
              int lookupA = (ViewConfiguration.getFadingEdgeLength() >> 16) + 374;
              int lookupB = 5 - TextUtils.lastIndexOf("", '0');
              char lookupC = (char) (58976 - View.MeasureSpec.getMode(0));
              byte base = (byte) 0;
              byte copy = (byte) base;
              updateMethod = MethodLookup.resolve(lookupA, lookupB, lookupC, -819572188, false,
                  tableString(base, copy, (byte) (copy - 1)), new Class[]{Object.class, int.class, int.class});
            }
            ((Method) updateMethod).invoke(null, updateArgs);
          } catch (Throwable caught) {
            failure = caught;
            break attempt;
          }
          int mixedSecond = keyCopy[second] * 32718;
          char stateCharSecond = state[first];
          char produced;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) stateCharSecond;
            mixArgs[0] = mixedSecond;
            Object mixMethod = MethodLookup.cached(622277679);
            if (mixMethod == null) {
              int lookupA = View.MeasureSpec.getSize(0) + 448;
              int lookupB = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
              char lookupC = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59491);
              byte base = (byte) 0;
              byte next = (byte) (base + 1);
              mixMethod = MethodLookup.resolve(lookupA, lookupB, lookupC, -1686416975, false,
                  tableString(base, next, (byte) -next), new Class[]{int.class, int.class});
            }
            // The mix helper's char result replaces state[second].
            produced = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable caught) {
            failure = caught;
            break attempt;
          }
          // state and keyCopy are both updated before the output char is computed, so each char
          // depends on every earlier step; moving these writes after the XOR would change the
          // output.
          state[second] = produced;
          keyCopy[second] = holder.current;
          // The output char is the data char XOR the updated keyCopy[second] XOR the three
          // adjusted masks; the final char cast keeps only the low 16 bits.
          result[holder.position] = (char) (int) (data[holder.position] ^ keyCopy[second]
              ^ (maskLong ^ 0x44faa26c9055767dL)
              ^ (int) (maskInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          holder.position++;
          continue;
        }
        // Method.invoke wraps a helper's exception in InvocationTargetException, so getCause
        // unwraps it and the helper's own exception propagates; a failure with no cause is thrown
        // as it is.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The string is built only after every position has been filled.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape without being declared.
      throw rethrow(thrown);
    }
  }

  // Builds a string from the byte table; used as a reflective lookup name.
  private static String tableString(int lengthSeed, byte valueSeed, short indexSeed) {
    // index starts at indexSeed + 4 and is incremented before each table read, so the first byte
    // read is table[indexSeed + 5].
    int index = indexSeed + 4;
    int value = valueSeed * 4 + 66;
    // length is 1 - 4 * lengthSeed; for example, lengthSeed -2 gives 9 bytes, and lengthSeed 0
    // gives a single byte with no table read.
    int length = 1 - lengthSeed * 4;
    byte[] table = keyTable;
    byte[] bytes = new byte[length];
    int position;
    if (table == null) {
      value += -length;
      position = 0;
    } else {
      position = 0;
    }
    // Each byte is written before the length check, so exactly length bytes are filled; each later
    // value is the previous one minus the next table byte, truncated to a byte.
    while (true) {
      int next = position + 1;
      bytes[position] = (byte) value;
      index++;
      if (next == length) {
        // The hibyte constructor with 0 makes each char equal to its byte & 0xff.
        return new String(bytes, 0);
      }
      value += -table[index];
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased, so any throwable passes unchecked; the method never returns
    // normally, and its RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
