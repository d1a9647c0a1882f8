/*
 * Binds the views of the add-mobile-top-up fragment layout. The inflate methods inflate
 * R.layout.bnp_fragment_add_mobile_top_up and pass its root to bind, which finds each child view
 * by id, wraps the two included layouts in their own bindings and stores everything in final
 * fields. If an id is not found, bind throws a NullPointerException whose message is text produced
 * by decodeString followed by the resource name of that id. decodeString builds its text from
 * static tables and a seed, using methods resolved at runtime through MethodLookup, and hands the
 * result back through an output array.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Gives callers direct references to the fragment's input fields and included layouts, so they
 * need no repeated findViewById calls.
 */
public final class BnpFragmentAddMobileTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included item-selection layout found under R.id.component.
   */
  @NonNull
  public final LayoutItemSelectionBinding component;

  /**
   * Binding of the included continue-button layout found under R.id.component_continue.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputEditText mobileNumber;

  /**
   * TextInputLayout found under R.id.mobile_number_il; mobileNumber is looked up separately by its
   * own id.
   */
  @NonNull
  public final TextInputLayout mobileNumberIl;

  @NonNull
  public final TextInputEditText nickName;

  @NonNull
  public final TextInputLayout nickNameIl;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * succeeded; no field is ever null.
   */
  private BnpFragmentAddMobileTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemSelectionBinding component,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputEditText mobileNumber, @NonNull TextInputLayout mobileNumberIl,
      @NonNull TextInputEditText nickName, @NonNull TextInputLayout nickNameIl) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
    this.mobileNumber = mobileNumber;
    this.mobileNumberIl = mobileNumberIl;
    this.nickName = nickName;
    this.nickNameIl = nickNameIl;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    int i1 = sequenceB + 53;
    sequenceA = i1 % 128;
    ConstraintLayout root = rootView;
    int i3 = sequenceB + 11;
    sequenceA = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return root;
  }

  @NonNull
  public static BnpFragmentAddMobileTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    int i1 = sequenceA + 95;
    sequenceB = i1 % 128;
    // Passes no parent and no attach, so the returned root has no parent until the caller adds it.
    BnpFragmentAddMobileTopUpBinding binding = inflate(inflater, null, false);
    int i3 = sequenceA + 101;
    sequenceB = i3 % 128;
    if (i3 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static BnpFragmentAddMobileTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i1 = sequenceA + 65;
    sequenceB = i1 % 128;
    // Inflates with attachToRoot false even when attaching and adds the view by hand afterwards,
    // because inflating with true would return the parent instead of the layout's own root, and
    // bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.bnp_fragment_add_mobile_top_up, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
      int i3 = sequenceB + 23;
      sequenceA = i3 % 128;
    }
    return bind(root);
  }

  @NonNull
  public static BnpFragmentAddMobileTopUpBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the path where all six
    // views are found returns from inside it.
    missingId: {
      id = R.id.component;
      View component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }
      // Included layouts go through their own bind so that their children are resolved as well.
      LayoutItemSelectionBinding binding_component = LayoutItemSelectionBinding.bind(component);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.mobile_number;
      TextInputEditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }
      int i1 = sequenceB + 101;
      sequenceA = i1 % 128;

      id = R.id.mobile_number_il;
      TextInputLayout mobileNumberIl = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberIl == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextInputEditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }
      int i3 = sequenceA + 29;
      sequenceB = i3 % 128;
      if (i3 % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.nick_name_il);
        throw null;
      }

      id = R.id.nick_name_il;
      TextInputLayout nickNameIl = ViewBindings.findChildViewById(rootView, id);
      if (nickNameIl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      BnpFragmentAddMobileTopUpBinding binding = new BnpFragmentAddMobileTopUpBinding((ConstraintLayout) rootView, binding_component,
          binding_componentContinue, mobileNumber, mobileNumberIl, nickName, nickNameIl);
      int i4 = sequenceB + 87;
      sequenceA = i4 % 128;
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the missing id, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    int offset = Drawable.resolveOpacity(0, 0) + 127;
    Object[] decoded = new Object[1];
    decodeString(encoded, null, offset, null, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  /**
   * Source of the byte deltas that decodeName adds up.
   */
  private static final byte[] encodedBytes = {};
  private static final int lookupLength = 22;
  private static int callIndex = 0;
  private static int nextCallIndex = 1;
  private static int sequenceA = 0;
  private static int sequenceB = 1;

  private static char[] charTable = {};
  /**
   * Passed to a method looked up at runtime, whose result becomes the shift that decodeString
   * subtracts from each character.
   */
  private static int seed = 2083946472;
  /**
   * Selects the toCompare branch of decodeString; it is checked only when bytesMode is false.
   */
  private static boolean charsMode = true;
  private static boolean bytesMode = true;

  /**
   * Builds a string of v2 bytes: the first byte is the start value i, and each later byte is the
   * running total after adding the next encodedBytes entry, read from index v onward. new
   * String(bytes, 0) sets the high byte of every char to zero. With v2 of 0 the first write
   * already goes out of bounds.
   */
  private static String decodeName(int b, byte b1, byte b2) {
    int v = 4 - b * 4;
    int i = 116 - b2 * 4;
    int v2 = 1 - b1 * 3;
    byte[] buffer = encodedBytes;
    byte[] bufferLimit = new byte[v2];
    int i1 = 0;
    if (buffer == null) {
      i += v2;
      v++;
    }

    while (true) {
      int idx = i1 + 1;
      bufferLimit[i1] = (byte) i;
      if (idx == v2) {
        return new String(bufferLimit, 0);
      }
      i += buffer[v];
      v++;
      i1 = idx;
    }
  }

  /**
   * Returns its text in object[0] rather than as a return value. It first maps each charTable
   * entry through a looked-up int-to-char method, then gets a shift value from seed, then decodes
   * one input chosen by the mode flags: encodedBytes if bytesMode, else toCompare if charsMode,
   * else toBeDecoded.
   */
  private static void decodeString(byte[] encodedBytes, int[] toBeDecoded, int theInteger, char[] toCompare, Object[] object) {
    try {
      IntPair intPair = new IntPair();

      // Each table entry is mapped through a method looked up at runtime.
      char[] decodedCharTable = charTable;
      if (decodedCharTable != null) {
        int length = decodedCharTable.length;
        char[] mapped = new char[length];
        for (int i1 = 0; i1 < length; i1++) {
          char decodedChar = decodedCharTable[i1];
          try {
            Object[] args = {(int) decodedChar};
            Object item = MethodLookup.findMethod(884647761);
            if (item == null) {
              item = MethodLookup.lookupMethod(
                      (48 - Drawable.resolveOpacity(0, 0)),
                      (6 - (ViewConfiguration.getTapTimeout() >> 16)),
                      ((char) (1 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L))),
                      -1965636913, false, "",
                      new Class[] { int.class });
            }
            decodedChar = (Character) ((Method) item).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // underlying cause is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[i1] = decodedChar;
        }
        // Only the local reference is replaced; the charTable field keeps its unmapped values, so
        // the mapping runs again on every call.
        decodedCharTable = mapped;
      }

      int decodedShiftValue;
      try {
        Object[] obj = {seed};
        Object item = MethodLookup.findMethod(-527748713);
        if (item == null) {
          item = MethodLookup.lookupMethod(
                  (534 - android.os.Process.getGidForName("")),
                  (3 - View.MeasureSpec.getSize(0)),
                  ((char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)),
                  1592218633, false, decodeName((byte) 0, (byte) 0, (byte) 1),
                  new Class[] { int.class });
        }
        decodedShiftValue = (Integer) ((Method) item).invoke(null, obj);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // Input is read from its last element backwards, so block holds the reverse order; each
      // element is shifted by theInteger, used as an index into the mapped table, and reduced by
      // the shift value.
      if (bytesMode) {
        intPair.length = encodedBytes.length;
        char[] block = new char[intPair.length];
        intPair.index = 0;
        while (intPair.index < intPair.length) {
          int i5 = callIndex + 33;
          nextCallIndex = i5 % 128;
          block[intPair.index] = (char) (decodedCharTable[encodedBytes[intPair.length - 1 - intPair.index] + theInteger] - decodedShiftValue);

          try {
            // Nothing else in this loop changes intPair.index, so the looked-up method must
            // advance it or the loop never ends.
            Object[] items2 = {intPair, intPair};
            Object item2 = MethodLookup.findMethod(-986271398);
            if (item2 == null) {
              item2 = MethodLookup.lookupMethod(
                      (Color.argb(0, 0, 0, 0) + 296),
                      (TextUtils.getOffsetBefore("", 0) + 6),
                      ((char) ExpandableListView.getPackedPositionGroup(0L)),
                      2069550276, false, decodeName((byte) 0, (byte) 0, (byte) 0),
                      new Class[] { Object.class, Object.class });
            }
            ((Method) item2).invoke(null, items2);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        object[0] = new String(block);
        return;
      }

      if (charsMode) {
        int i5 = callIndex + 15;
        nextCallIndex = i5 % 128;
        // toCompare must be non-null on this path; here theInteger is subtracted from each element
        // before indexing.
        intPair.length = toCompare.length;
        char[] block = new char[intPair.length];
        intPair.index = 0;
        while (intPair.index < intPair.length) {
          block[intPair.index] = (char) (decodedCharTable[toCompare[intPair.length - 1 - intPair.index] - theInteger] - decodedShiftValue);

          try {
            Object[] items2 = {intPair, intPair};
            Object item2 = MethodLookup.findMethod(-986271398);
            if (item2 == null) {
              item2 = MethodLookup.lookupMethod(
                      (-16776920 - Color.rgb(0, 0, 0)),
                      (android.os.Process.getGidForName("") + 7),
                      ((char) (ViewConfiguration.getLongPressTimeout() >> 16)),
                      2069550276, false, decodeName((byte) 0, (byte) 0, (byte) 0),
                      new Class[] { Object.class, Object.class });
            }
            ((Method) item2).invoke(null, items2);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        object[0] = new String(block);
        return;
      }

      // Reached only when both mode flags are false; toBeDecoded must then be non-null.
      intPair.length = toBeDecoded.length;
      char[] block = new char[intPair.length];
      intPair.index = 0;
      while (intPair.index < intPair.length) {
        int i5 = callIndex + 111;
        nextCallIndex = i5 % 128;
        int next;
        if (i5 % 2 == 0) {
          block[intPair.index] = (char) (decodedCharTable[toBeDecoded[intPair.length - intPair.index] << theInteger] >> decodedShiftValue);
          next = intPair.index << 1;
        } else {
          block[intPair.index] = (char) (decodedCharTable[toBeDecoded[intPair.length - 1 - intPair.index] - theInteger] - decodedShiftValue);
          next = intPair.index + 1;
        }
        intPair.index = next;
      }
      object[0] = new String(block);
    } catch (Throwable thrown) {
      // Every failure, checked or not, leaves through rethrow, so decodeString needs no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is not checked at runtime, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
