/*
 * Binds the three child views of the item_login_frag_menu layout. inflate turns the layout into a
 * view tree and can add it to a parent, then passes it to bind. bind looks up each child by id and
 * wraps them, with the root ConstraintLayout, in a new binding. If a child is missing, bind builds
 * a message from decodeString's output plus the missing id's resource name and throws
 * NullPointerException. The binding methods share the static counters stateA and stateB, which are
 * reduced modulo 128 on every update.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import reflect.StringHelper;

public final class ItemLoginFragMenuBinding implements ViewBinding {
  /**
   * Stored by bind after a cast from the inflated root, so the layout root must be a
   * ConstraintLayout; getRootLayout and getRoot return this field.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView cvRoundCorner;

  public final ImageView ivIcon;

  public final TextView tvBottomHint;

  /**
   * Only bind calls this, after it has checked that each child view is non-null.
   */
  private ItemLoginFragMenuBinding(ConstraintLayout rootView,
      MaterialCardView cvRoundCorner, ImageView ivIcon,
      TextView tvBottomHint) {
    this.rootView = rootView;
    this.cvRoundCorner = cvRoundCorner;
    this.ivIcon = ivIcon;
    this.tvBottomHint = tvBottomHint;
  }

  // The counters and the branches on their parity belong to the obfuscated control flow.
  @Override
  public final View getRoot() {
    // Each update adds a constant and takes % 128, keeping the counters in 0..127; for example
    // stateB 100 plus 95 gives 195, and 195 % 128 stores 67.
    int counter = stateB + 95;
    stateA = counter % 128;
    ConstraintLayout root;
    if (counter % 2 != 0) {
      root = getRootLayout();
      int trap = 32 / 0;
    } else {
      root = getRootLayout();
    }
    counter = stateA + 43;
    stateB = counter % 128;
    if (counter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * The counter updates do not affect the result, which is always the stored rootView.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = stateB + 41;
    int next = stateA = counter % 128;
    int parity = counter % 2;
    ConstraintLayout root = rootView;
    counter = next + 65;
    stateB = counter % 128;
    parity = counter % 2;
    return root;
  }

  /**
   * Inflates with no parent and without attaching, then binds the result.
   */
  public static ItemLoginFragMenuBinding inflate(LayoutInflater inflater) {
    int counter = stateA + 123;
    stateB = counter % 128;
    int parity = counter % 2;
    ItemLoginFragMenuBinding binding = inflate(inflater, null, false);
    counter = stateB + 7;
    stateA = counter % 128;
    parity = counter % 2;
    return binding;
  }

  /**
   * When attachToParent is false the inflated view is bound and returned at once; otherwise it is
   * added with parent.addView first, so parent must be non-null in that case.
   */
  public static ItemLoginFragMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = stateA + 73;
    stateB = counter % 128;
    View root;
    if (counter % 2 == 0) {
      root = inflater.inflate(R.layout.item_login_frag_menu, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.item_login_frag_menu, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    counter = stateA + 61;
    stateB = counter % 128;
    parent.addView(root);
    return bind(root);
  }

  /**
   * Children are looked up in the order cv_round_corner, iv_icon, tv_bottom_hint, and id is
   * reassigned before each lookup, so after a break it holds the id of the first view that was not
   * found.
   */
  public static ItemLoginFragMenuBinding bind(View rootView) {
    int counter = stateB + 125;
    stateA = counter % 128;
    int parity = counter % 2;
    int id;
    // A break from this labeled block skips the successful return and lands on the error path
    // below it.
    missingId: {
      id = R.id.cv_round_corner;
      MaterialCardView cvRoundCorner;
      if (parity != 0) {
        cvRoundCorner = ViewBindings.findChildViewById(rootView, id);
        int trap = 1 / 0;
        if (cvRoundCorner == null) {
          break missingId;
        }
      } else {
        cvRoundCorner = ViewBindings.findChildViewById(rootView, id);
        if (cvRoundCorner == null) {
          break missingId;
        }
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      counter = stateB + 63;
      stateA = counter % 128;
      id = R.id.tv_bottom_hint;
      if (counter % 2 != 0) {
        TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      // All three lookups succeeded, so the constructor receives only non-null children.
      ItemLoginFragMenuBinding binding = new ItemLoginFragMenuBinding((ConstraintLayout) rootView,
          cvRoundCorner, ivIcon, tvBottomHint);
      counter = stateB + 61;
      stateA = counter % 128;
      parity = counter % 2;
      return binding;
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = new byte[]{};
    // Color.green(0) is 0, so the key argument is 127.
    int offset = Color.green(0) + 127;
    final Object[] result = new Object[1];
    // decodeString writes its string into result[0], which is then interned and joined with the
    // resource name.
    decodeString(encoded, null, offset, null, result);
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  /**
   * The source of the byte increments that decodeText adds.
   */
  private static final byte[] emptyBytes = new byte[]{};

  private static final int xorKey = 211;

  /**
   * opIndexA and opIndexB are counters that only decodeString updates, each kept modulo 128.
   */
  private static int opIndexA = 0;

  private static int opIndexB = 1;

  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * decodeString maps each entry of this table, then indexes the mapped copy with the input
   * values.
   */
  private static char[] charTable = new char[]{};

  /**
   * Starting value passed through a reflected method to produce the seed that decodeString
   * subtracts.
   */
  private static int lookupSeed = 2083945996;

  /**
   * useChars and useBytes choose decodeString's input; useBytes is tested first, so while it is
   * true only the byte array is read.
   */
  private static boolean useChars = true;

  private static boolean useBytes = true;

  // Decodes a string through the character table and reflectively resolved helpers; the result goes to result[0].
  private static void decodeString(byte[] data, int[] offsets, int key, char[] charOffsets, Object[] result) {
    StringHelper helper = new StringHelper();
    char[] finalTable = charTable;

    // Each table character is passed to a method that MethodLookup supplies; getCachedMethod is
    // tried first, and findMethod runs only when it returns null.
    if (charTable != null) {
      char[] decoded = new char[finalTable.length];
      int counter = opIndexB + 49;
      opIndexA = counter % 128;
      if (counter % 2 != 0) {
        int quotient = 3 / 3;
      }
      int i = 0;
      while (i < finalTable.length) {
        char c = finalTable[i];
        try {
          Object method = MethodLookup.getCachedMethod(884647761);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            method = MethodLookup.findMethod(49 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                6 - TextUtils.indexOf("", ""), (char) TextUtils.getOffsetAfter("", 0), -1965636913, false, "",
                new Class[]{int.class});
          }
          decoded[i] = (Character) ((Method) method).invoke(null, (int) c);
        } catch (Throwable $ex) {
          Throwable $cause = $ex.getCause();
          if ($cause != null) {
            throw sneakyThrow($cause);
          }
          throw sneakyThrow($ex);
        }
        i += 1;
      }
      finalTable = decoded;
    }

    int finalSeed = lookupSeed;
    try {
      Object method = MethodLookup.getCachedMethod(-527748713);
      if (method == null) {
        method = MethodLookup.findMethod(534 - MotionEvent.axisFromString(""), TextUtils.indexOf("", '0', 0, 0) + 4,
            (char) (android.os.Process.myTid() >> 22), 1592218633,
            false, decodeText((byte) 0, (byte) 1, (byte) 0), new Class[]{int.class});
      }
      finalSeed = (Integer) ((Method) method).invoke(null, finalSeed);
    } catch (Throwable $ex) {
      Throwable $cause = $ex.getCause();
      if ($cause != null) {
        throw sneakyThrow($cause);
      }
      throw sneakyThrow($ex);
    }

    if (useBytes) {
      // The loop body does not change helper.index itself; the loop ends only if the invoked
      // method, which receives helper, advances it.
      helper.length = data.length;
      char[] decoded = new char[helper.length];
      helper.index = 0;
      while (helper.index < helper.length) {
        // Input is read back to front: with length 3, index 0 reads data[2]. That byte plus key
        // indexes finalTable, and finalSeed is subtracted to give the character.
        decoded[helper.index] = (char) (finalTable[data[helper.length - 1 - helper.index] + key] - finalSeed);
        try {
          Object method = MethodLookup.getCachedMethod(-986271398);
          if (method == null) {
            method = MethodLookup.findMethod(TextUtils.lastIndexOf("", '0', 0) + 297,
                (ViewConfiguration.getScrollBarSize() >> 8) + 6, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                2069550276, false, decodeText((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, helper, helper);
        } catch (Throwable $ex) {
          Throwable $cause = $ex.getCause();
          if ($cause != null) {
            throw sneakyThrow($cause);
          }
          throw sneakyThrow($ex);
        }
      }
      result[0] = new String(decoded);
      return;
    }

    if (useChars) {
      helper.length = charOffsets.length;
      char[] decoded = new char[helper.length];
      helper.index = 0;
      while (helper.index < helper.length) {
        int counter = opIndexA + 73;
        opIndexB = counter % 128;
        // Same reverse walk as the byte branch, but key is subtracted from the input value instead
        // of added.
        decoded[helper.index] = (char) (finalTable[charOffsets[helper.length - 1 - helper.index] - key] - finalSeed);
        try {
          Object method = MethodLookup.getCachedMethod(-986271398);
          if (method == null) {
            method = MethodLookup.findMethod(Gravity.getAbsoluteGravity(0, 0) + 296, 6 - TextUtils.indexOf("", ""),
                (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 2069550276, false,
                decodeText((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, helper, helper);
        } catch (Throwable $ex) {
          Throwable $cause = $ex.getCause();
          if ($cause != null) {
            throw sneakyThrow($cause);
          }
          throw sneakyThrow($ex);
        }
      }
      result[0] = new String(decoded);
      return;
    }

    // Fallback branch, reached only when both flags are false; it reads offsets and advances
    // helper.index itself.
    helper.length = offsets.length;
    char[] decoded = new char[helper.length];
    helper.index = 0;
    while (helper.index < helper.length) {
      int counter = opIndexB + 111;
      opIndexA = counter % 128;
      decoded[helper.index] = (char) (finalTable[offsets[helper.length - 1 - helper.index] - key] - finalSeed);
      helper.index += 1;
    }
    result[0] = new String(decoded);
  }

  /**
   * Builds size*2+1 bytes, where the first is 116 - 4*first and each later byte adds
   * emptyBytes[$val], starting at $val = 4*start+4. With size 0 it writes one byte and returns
   * without reading emptyBytes. new String(bytes, 0) uses 0 as each char's high byte.
   */
  private static String decodeText(byte size, int first, int start) {
    int i;
    int $step = 116 - (first * 4);
    int $val = (start * 4) + 4;
    byte[] decoded = new byte[(size * 2) + 1];
    int $idx = 0;
    if (emptyBytes == null) {
      $step = decoded.length + $step;
      $val += 1;
    }
    while (true) {
      i = $idx + 1;
      decoded[$idx] = (byte) $step;
      if (i == decoded.length) {
        return new String(decoded, 0);
      }
      $step += emptyBytes[$val];
      $val += 1;
      $idx = i;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
    // the path end.
    throw (T) thrown;
  }

}
