/*
 * Binds the views of the account selection layout. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up ten child views
 * by id and keeps them, with the root, in final fields. If an id is not found, bind builds a
 * message by passing values from static tables through helper methods resolved by reflection,
 * appends the resource name of that id, and throws NullPointerException. The static counters
 * stateA and stateB change on every call to getRoot, inflate and bind and choose branches there,
 * so all instances share them.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private, and each holds the root
 * ConstraintLayout plus the ten child views found under it.
 */
public final class LayoutAccountSelection2Binding implements ViewBinding {
  /**
   * Read by decodeName as a list of signed steps added one at a time to a running byte value,
   * starting at index 4 minus twice the start argument.
   */
  private static final byte[] nameData = {};

  private static final int nameSeed;

  /**
   * Counter reduced mod 128 inside decodeString, whose parity picks which of the two per-character
   * branches runs.
   */
  private static int decodeStateA;

  private static int decodeStateB;

  /**
   * Paired with stateB: each update adds a constant to one counter and stores the sum mod 128 in
   * the other, which keeps both in 0..127.
   */
  private static int stateA;

  private static int stateB;

  /**
   * Source characters for decodeString, read at offset plus the current position.
   */
  private static char[] encodedChars;

  /**
   * Passed as the third argument of the four-argument helper, the same for every character
   * decoded.
   */
  private static long decodeKey;

  private final ConstraintLayout rootView;

  public final AppCompatTextView accountNumber;

  public final AppCompatTextView accountTitle;

  public final ShapeableImageView arrow;

  public final ShapeableImageView cvAmountCardShadow;

  public final MaterialCardView cvSelection;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final AppCompatImageView iconSelectionType;

  public final View selectItem;

  public final AppCompatTextView selectionName;

  static {
    nameSeed = 69;
    decodeStateA = 0;
    decodeStateB = 1;
    stateA = 0;
    stateB = 1;
    encodedChars = new char[]{};
    decodeKey = 1524609744054632770L;
  }

  /**
   * Stores the views without checking them, because bind only reaches this call once every lookup
   * has returned non-null.
   */
  private LayoutAccountSelection2Binding(ConstraintLayout rootView,
      AppCompatTextView accountNumber, AppCompatTextView accountTitle,
      ShapeableImageView arrow, ShapeableImageView cvAmountCardShadow,
      MaterialCardView cvSelection, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatImageView iconSelectionType,
      View selectItem, AppCompatTextView selectionName) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountTitle = accountTitle;
    this.arrow = arrow;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvSelection = cvSelection;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSelectionType = iconSelectionType;
    this.selectItem = selectItem;
    this.selectionName = selectionName;
  }

  // Decodes an obfuscated string from encodedChars into out[0] via reflectively resolved helpers.
  private static void decodeString(int offset, char key, int length, Object[] out) {
    // Every Throwable, checked ones from reflection included, ends in the outer catch and leaves
    // through rethrow, so the method needs no throws clause.
    try {
      // After each reset, index.value is changed nowhere in this method except by the helper that
      // receives index twice, so the loops advance only through that call.
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      Throwable failure;
      outer:
      while (true) {
        // Once every slot of decoded is filled, a second pass narrows each long to a char (keeping
        // its low 16 bits) and stores the resulting String in out[0].
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (index.value < length) {
            chars[index.value] = (char) (int) decoded[index.value];
            try {
              Object[] args = {index, index};
              // A cached Method is used when present. Otherwise it is resolved from three small
              // numbers computed from platform calls, a name from decodeName and the parameter
              // types. Each helper keeps the same cache key in every branch.
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                int first = 413 - TextUtils.indexOf("", '0', 0);
                int second = TextUtils.indexOf("", '0', 0, 0) + 11;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char third = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                method = MethodLookup.resolve(first, second, third, 21696264, false,
                    decodeName((byte) 0, (byte) 0, 0), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break outer;
            }
            int next = decodeStateB + 49;
            decodeStateA = next % 128;
          }
          out[0] = new String(chars);
          return;
        }
        // With decodeStateA at its initial 0, step is 119, which is odd, so the else branch runs.
        // decodeStateA does not change during this first pass, so every character takes the same
        // branch.
        int step = decodeStateA + 119;
        decodeStateB = step % 128;
        if (step % 2 == 0) {
          int position = index.value;
          char encoded = encodedChars[offset / position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(-723015336);
            if (method == null) {
              int first = 112 - KeyEvent.getDeadChar(0, 0);
              int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
              long uptimeMillis = SystemClock.uptimeMillis();
              char third = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
              method = MethodLookup.resolve(first, second, third, 1787546822, false,
                  decodeName((byte) 0, (byte) 0, 2), new Class[]{int.class});
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          long positionValue = position;
          long keyValue = decodeKey;
          long result;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mapped;
            Object method = MethodLookup.getCached(-1106379734);
            if (method == null) {
              int first = 535 - (KeyEvent.getMaxKeyCode() >> 16);
              int second = TextUtils.indexOf("", '0', 0) + 4;
              char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
              method = MethodLookup.resolve(first, second, third, 6396340, false,
                  decodeName((byte) 0, (byte) 0, 1),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          decoded[position] = result;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 414;
              int second = 9 - TextUtils.lastIndexOf("", '0');
              char third = (char) Drawable.resolveOpacity(0, 0);
              method = MethodLookup.resolve(first, second, third, 21696264, false,
                  decodeName((byte) 0, (byte) 0, 0), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        } else {
          int position = index.value;
          // Each character goes through two helpers: a one-argument one maps the char to a long,
          // then a four-argument one combines that long with the position, decodeKey and key. Its
          // result fills decoded[position].
          char encoded = encodedChars[offset + position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(-723015336);
            if (method == null) {
              int first = 111 - TextUtils.lastIndexOf("", '0', 0);
              int second = 6 - TextUtils.indexOf("", "");
              float complexToFloat = TypedValue.complexToFloat(0);
              char third = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              method = MethodLookup.resolve(first, second, third, 1787546822, false,
                  decodeName((byte) 0, (byte) 0, 2), new Class[]{int.class});
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          long positionValue = position;
          long keyValue = decodeKey;
          long result;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mapped;
            Object method = MethodLookup.getCached(-1106379734);
            if (method == null) {
              int first = 535 - TextUtils.getCapsMode("", 0, 0);
              int second = ImageFormat.getBitsPerPixel(0) + 4;
              char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
              method = MethodLookup.resolve(first, second, third, 6396340, false,
                  decodeName((byte) 0, (byte) 0, 1),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          decoded[position] = result;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              int first = View.combineMeasuredStates(0, 0) + 414;
              int second = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char third = (char) ((globalActionKeyTimeout < 0L ? -1
                  : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
              method = MethodLookup.resolve(first, second, third, 21696264, false,
                  decodeName((byte) 0, (byte) 0, 0), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Returns to the length check at the top. A failure in this call instead falls through
            // to the break below, with failure set.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the helper in InvocationTargetException, so the
      // cause is thrown when present and the caller sees the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public ConstraintLayout getRoot() {
    // Both stateB updates start from the same stateA. With stateA at its initial 0, check is 109,
    // which is odd, so the stored root is returned.
    int current = stateA;
    int next = current + 97;
    stateB = next % 128;
    ConstraintLayout root = this.rootView;
    int check = current + 109;
    stateB = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Passing a null parent means no layout params are generated for the root and nothing is
   * attached.
   */
  public static LayoutAccountSelection2Binding inflate(LayoutInflater inflater) {
    int before = stateB + 105;
    stateA = before % 128;
    LayoutAccountSelection2Binding binding = inflate(inflater, null, false);
    int after = stateB + 7;
    stateA = after % 128;
    return binding;
  }

  public static LayoutAccountSelection2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, never the parent, so
    // bind gets the view it expects. Attaching is done separately below, while parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.layout_account_selection_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      int step = stateA + 63;
      stateB = step % 128;
      if (step % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    LayoutAccountSelection2Binding binding = bind(root);
    int step = stateB + 9;
    stateA = step % 128;
    if (step % 2 != 0) {
      int crash = 49 / 0;
    }
    return binding;
  }

  /**
   * id always holds the last id looked up. A failed lookup breaks out of the labeled block with id
   * still set, so the error path can name exactly the view that was missing. The lookups run in a
   * fixed order, and the first missing id ends the search.
   */
  public static LayoutAccountSelection2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.account_number;
      AppCompatTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_title;
      AppCompatTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }
      int afterTitle = stateB + 81;
      stateA = afterTitle % 128;

      id = R.id.arrow;
      ShapeableImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      ShapeableImageView cvAmountCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }
      int afterShadow = stateB + 5;
      stateA = afterShadow % 128;

      id = R.id.cvSelection;
      MaterialCardView cvSelection = ViewBindings.findChildViewById(rootView, id);
      if (cvSelection == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon_selection_type;
      AppCompatImageView iconSelectionType = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectionType == null) {
        break missingId;
      }
      int afterIcon = stateA + 31;
      stateB = afterIcon % 128;

      id = R.id.select_item;
      View selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }
      int afterSelect = stateB + 37;
      stateA = afterSelect % 128;

      AppCompatTextView selectionName;
      if (afterSelect % 2 != 0) {
        id = R.id.selection_name;
        selectionName = ViewBindings.findChildViewById(rootView, id);
        int crash = 37 / 0;
        if (selectionName == null) {
          break missingId;
        }
      } else {
        id = R.id.selection_name;
        selectionName = ViewBindings.findChildViewById(rootView, id);
        if (selectionName == null) {
          break missingId;
        }
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutAccountSelection2Binding((ConstraintLayout) rootView, accountNumber,
          accountTitle, arrow, cvAmountCardShadow, cvSelection, guidelineEnd, guidelineStart,
          iconSelectionType, selectItem, selectionName);
    }
    // Reached only by a break out of missingId. getResourceName turns the missing id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // The offset, key and length for decodeString are computed from platform calls.
    int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
    float minVolume = AudioTrack.getMinVolume();
    char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 62909);
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int length = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    Object[] out = new Object[1];
    decodeString(offset, key, length, out);
    // The decoded prefix is interned and joined to the resource name. Every missing id therefore
    // produces the same exception type, differing only in the name at the end.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds the name of a reflectively resolved helper method from nameData.
  private static String decodeName(byte length, byte start, int seed) {
    // The running byte value starts at 109 minus twice the seed.
    int value = 109 - seed * 2;
    byte[] data = nameData;
    // The output has length times 4 plus 1 bytes. A length of 0, as in every call in this class,
    // gives a single byte holding only the starting value, returned before nameData is read.
    int last = length * 4;
    int position = 4 - start * 2;
    byte[] result = new byte[last + 1];
    int index;
    // With no table present, the starting value is raised by last and reading begins one position
    // later.
    if (data == null) {
      index = 0;
      value = last + value;
      position++;
    } else {
      index = 0;
    }
    // Writes the current value, stops when the last slot is filled, and otherwise adds the next
    // nameData step to make the following byte.
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // This String constructor makes each char from a byte with the given high byte, here 0, so
        // each char equals its byte's unsigned value.
        return new String(result, 0);
      }
      index++;
      value += data[position];
      position++;
    }
  }

  /**
   * The cast to T is erased at run time, so the original Throwable, checked or not, is thrown
   * without being wrapped. Returning RuntimeException lets callers write throw rethrow(...), so
   * the compiler treats that path as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
