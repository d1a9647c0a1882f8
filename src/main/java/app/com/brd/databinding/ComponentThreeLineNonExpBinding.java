/*
 * Turns the component_three_line_non_exp layout into a binding that holds its ConstraintLayout
 * root and eight child views. The inflate overloads inflate the layout, call addView on the parent
 * when asked, and pass the view to bind. bind looks up each child id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. All
 * methods share the static toggle counters, so the order of calls affects their values.
 * decodeString builds the message prefix one character at a time through methods that MethodLookup
 * resolves by numeric key, and decryptString supplies their lookup names.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ComponentThreeLineNonExpBinding implements ViewBinding {
  /**
   * Byte table read by decryptString; every call site here asks for a one-byte name, so the loop
   * returns before any entry is read.
   */
  private static final byte[] encodedBytes = {};
  private static final int stringSeed;
  /**
   * Only decodeString touches these, and each update stores a sum modulo 128, so they stay in
   * 0..127.
   */
  private static int stepCounterA;
  private static int stepCounterB;
  /**
   * getRoot, getRootView, inflate and bind all share these; each update stores the other toggle
   * plus a constant, modulo 128, and the parity of that sum picks the branch that runs.
   */
  private static int toggleA;
  private static int toggleB;
  /**
   * Passed as the second int argument to the per-character method resolved under key 590080652.
   */
  private static int lookupKey;

  /**
   * Layout root handed back by both getRoot and getRootView.
   */
  private final ConstraintLayout rootView;

  /**
   * All public view fields are assigned once in the constructor, and only bind calls it, after
   * each lookup returned non-null.
   */
  @NonNull
  public final MaterialCardView cvMobileNumber;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconSelectionType;

  @NonNull
  public final View selectItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  static {
    stringSeed = 39;
    stepCounterA = 0;
    stepCounterB = 1;
    toggleA = 0;
    toggleB = 1;
    lookupKey = -1215772664;
  }

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ComponentThreeLineNonExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvMobileNumber, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView iconSelectionType,
      @NonNull View selectItem, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cvMobileNumber = cvMobileNumber;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSelectionType = iconSelectionType;
    this.selectItem = selectItem;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Trace from the startup values: toggleA 0 gives i1 107 and toggleB 107, which is odd, so the
    // else branch reads the root; then 107 + 85 = 192, toggleA 64, even, so root is returned.
    int i1 = toggleA + 107;
    toggleB = i1 % 128;
    ConstraintLayout root;
    if (i1 % 2 == 0) {
      root = getRootView();
      int i2 = 21 / 0;
    } else {
      root = getRootView();
    }
    int i2 = toggleB + 85;
    toggleA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    // With toggleB 1, i3 is 54 and toggleA 54, even. The second update adds 51 to toggleB's old
    // value, not to i3: 52, even, so the field is returned.
    int i2 = toggleB;
    int i3 = i2 + 53;
    toggleA = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    i2 += 51;
    toggleA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public static ComponentThreeLineNonExpBinding inflate(@NonNull LayoutInflater inflater) {
    int i2 = toggleA;
    int i3 = i2 + 121;
    toggleB = i3 % 128;
    // Null parent and false attach, so the inflated view comes back unattached.
    ComponentThreeLineNonExpBinding inflate = inflate(inflater, null, false);
    int i5 = toggleA;
    int i6 = i5 + 25;
    toggleB = i6 % 128;
    if (i6 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }

  @NonNull
  public static ComponentThreeLineNonExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i2 = toggleB;
    int i3 = i2 + 1;
    toggleA = i3 % 128;
    // The attach flag given to LayoutInflater follows the parity of toggleB + 1, not
    // attachToParent; with toggleB 1 the sum is 2 and the false branch runs.
    View inflate = i3 % 2 == 0 ? inflater.inflate(R.layout.component_three_line_non_exp, parent, false) : inflater.inflate(R.layout.component_three_line_non_exp, parent, true);
    if (!attachToParent) {
      return bind(inflate);
    }
    // Reached only when attachToParent is true, so parent must then be non-null.
    parent.addView(inflate);
    int i7 = toggleA;
    int i8 = i7 + 123;
    toggleB = i8 % 128;
    return bind(inflate);
  }

  /**
   * Decodes an obfuscated character array and stores the resulting string in result[0].
   */
  private static void decodeString(int value, char[] charArray, int length, int rotation,
      boolean reverse, Object[] result) {
    // Each input char is offset by value, then a reflectively resolved method maps it with
    // lookupKey to a new char. A second resolved method advances the shared IntTriple. The buffer
    // is then optionally rotated and reversed, and the string goes into result[0].
    try {
      IntTriple intTriple = new IntTriple();
      // charArray must have at least length entries, or the read below throws
      // ArrayIndexOutOfBoundsException.
      char[] output = new char[length];
      // the index is advanced by the reflectively resolved helper
      for (intTriple.index = 0; intTriple.index < length;) {
        intTriple.current = charArray[intTriple.index];
        output[intTriple.index] = (char) (value + intTriple.current);
        int index = intTriple.index;
        char c = output[index];
        int key = lookupKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) c;
          // cached returns null when nothing is stored for the key; resolve is then called with
          // arguments built from framework calls and a name from decryptString, and the int, int
          // parameter types match args.
          Object method = MethodLookup.cached(590080652);
          if (method == null) {
            int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 449;
            int i6 = 5 - TextUtils.lastIndexOf("", '0');
            char c1 = (char) (TextUtils.indexOf("", "", 0) + 59491);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.resolve(i5, i6, c1, -1656254702, false,
                decryptString(b, b1, (byte) b1), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to let
          // the real exception reach sneakyThrow.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        output[index] = charValue;
        try {
          // The same IntTriple fills both slots; the loop has no increment of its own, so it ends
          // only once this call moves index up to length.
          Object[] args = {intTriple, intTriple};
          Object method = MethodLookup.cached(-490233314);
          if (method == null) {
            int i5 = 507 - (byte) KeyEvent.getModifierMetaStateMask();
            int i6 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
            char c1 = (char) (22440 - TextUtils.lastIndexOf("", '0'));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            method = MethodLookup.resolve(i5, i6, c1, 1554761600, false,
                decryptString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Left-rotates output by rotation places; length 5, rotation 2 turns "abcde" into "cdeab". A
      // rotation larger than length makes arraycopy throw.
      if (rotation > 0) {
        int i1 = stepCounterB + 103;
        stepCounterA = i1 % 128;
        intTriple.rotation = rotation;
        char[] bufferArray = new char[length];
        System.arraycopy(output, 0, bufferArray, 0, length);
        System.arraycopy(bufferArray, 0, output, length - intTriple.rotation,
            intTriple.rotation);
        System.arraycopy(bufferArray, intTriple.rotation, output, 0,
            length - intTriple.rotation);
      }
      // Reverses output into a new buffer, turning "cdeab" into "baedc"; again the helper call
      // must move index forward.
      if (reverse) {
        char[] bufferArray2 = new char[length];
        for (intTriple.index = 0; intTriple.index < length;) {
          bufferArray2[intTriple.index] = output[length - intTriple.index - 1];
          try {
            Object[] args = {intTriple, intTriple};
            Object method = MethodLookup.cached(-490233314);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int i4 = 509 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              int i5 = (android.os.Process.myTid() >> 22) + 3;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22440);
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.resolve(i4, i5, c, 1554761600, false,
                  decryptString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        int i4 = stepCounterA + 49;
        stepCounterB = i4 % 128;
        output = bufferArray2;
      }
      result[0] = new String(output);
    } catch (Throwable thrown) {
      // Rethrows any throwable, checked or not, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static ComponentThreeLineNonExpBinding bind(@NonNull View rootView) {
    // id always holds the id being looked for, so the failure message names the view that was
    // missing.
    int id = R.id.cvMobileNumber;
    MaterialCardView cvMobileNumber = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvMobileNumber);
    if (cvMobileNumber != null) {
      int i2 = toggleB + 31;
      toggleA = i2 % 128;
      int i3 = i2 % 2;
      id = R.id.guideline_end;
      // Breaking out of this block skips the remaining lookups with id still equal to
      // guideline_end.
      missingView: {
        Guideline guidelineEnd;
        if (i3 != 0) {
          guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
          int i4 = 1 / 0;
          if (guidelineEnd == null) {
            break missingView;
          }
        } else {
          guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
          if (guidelineEnd == null) {
            break missingView;
          }
        }
        // Each id assignment comes before its lookup, so a null result leaves id naming that view.
        id = R.id.guideline_start;
        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);
        if (guidelineStart != null) {
          int i4 = toggleB + 89;
          toggleA = i4 % 128;
          int i5 = i4 % 2;
          id = R.id.icon_selection_type;
          if (i5 != 0) {
            ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_selection_type);
            throw null;
          }
          ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_selection_type);
          if (iconSelectionType != null) {
            // id is not set to tvTitle before tvTitle's lookup, so the else branch below stores it
            // once that lookup fails.
            id = R.id.select_item;
            View selectItem = ViewBindings.findChildViewById(rootView, R.id.select_item);
            if (selectItem != null) {
              int i6 = toggleA + 57;
              toggleB = i6 % 128;
              if (i6 % 2 == 0) {
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                ((Object) null).hashCode();
                throw null;
              }
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
              if (tvTitle != null) {
                id = R.id.tvType;
                TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvType);
                if (tvType != null) {
                  int i7 = toggleB + 65;
                  toggleA = i7 % 128;
                  if (i7 % 2 != 0) {
                    TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvValue);
                    throw null;
                  }
                  TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvValue);
                  if (tvValue != null) {
                    // rootView is cast, so bind expects the view passed in to be a
                    // ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    return new ComponentThreeLineNonExpBinding(layout, cvMobileNumber, guidelineEnd,
                        guidelineStart, iconSelectionType, selectItem, tvTitle, tvType, tvValue);
                  }
                  // Set after a failed tvValue lookup, because id still held tvType.
                  id = R.id.tvValue;
                }
              } else {
                id = R.id.tvTitle;
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName gives the full package:type/entry name of the missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = 126 - View.resolveSize(0, 0);
    char[] encoded = {};
    int length = (ViewConfiguration.getTouchSlop() >> 8) + 31;
    int rotation = 19 - TextUtils.getOffsetAfter("", 0);
    Object[] result = new Object[1];
    // decodeString writes the message prefix into result[0]; offset, length and rotation come from
    // framework calls.
    decodeString(offset, encoded, length, rotation, false, result);
    // Prefix and resource name are joined into the text of the NullPointerException.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds a short lookup name from the encoded byte table.
   */
  private static String decryptString(byte offset, short endIndex, int byteArrayStart) {
    // The output holds offset * 3 + 1 bytes. The first byte is 99 - endIndex, and each later byte
    // subtracts the next table entry. Callers pass offset 0, so i is 1, one byte is written, and k
    // reaches i before the table is read.
    int i2 = 4 - byteArrayStart * 2;
    int value = 99 - endIndex;
    byte[] encoded = encodedBytes;
    int i = offset * 3 + 1;
    byte[] output = new byte[i];
    int k;
    if (encoded == null) {
      value = i + -i2;
      i2++;
      k = 0;
    } else {
      k = 0;
    }
    while (true) {
      output[k] = (byte) value;
      if (++k == i) {
        // The String(byte[], int hibyte) constructor builds each char from hibyte << 8 | (b &
        // 0xff); with hibyte 0, each char equals its byte's unsigned value.
        return new String(output, 0);
      }
      value += -encoded[i2];
      i2++;
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic casts are erased, so a checked throwable passes through undeclared; the
    // RuntimeException return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
