/*
 * Binds the views of the phone-number selection dialog layout: inflate loads the layout, and bind
 * looks up each required child by id and wraps them in an instance that returns its
 * ConstraintLayout root through getRoot. When a child is missing, bind builds an error message
 * from a string decoded by decodeChars plus the missing view's resource name, and throws it as a
 * NullPointerException. decodeChars works through char pairs in 16 rounds, calling helper methods
 * looked up through MethodLookup. Most methods also update the shared static counters stateMark
 * and stateSlot, keeping each in 0..127 through the modulo.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentSelectPhoneNumDialogBinding implements ViewBinding {
  /**
   * Byte table that decryptBytes walks forward from a start position, subtracting each entry from
   * a running value.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  private static int stateCounter;
  private static int stateValue;
  private static int stateSlot;
  private static int stateMark;
  /**
   * Key chars for the two half-updates in decodeChars: the first pair feeds the update of pair[1],
   * the second pair the update of pair[0].
   */
  private static char secondShiftKey;
  private static char secondMixKey;
  private static char firstShiftKey;
  private static char firstMixKey;

  /**
   * Root of the inflated layout; bind takes it from the view it was given.
   */
  private final ConstraintLayout rootView;

  /**
   * The public views are assigned once in the constructor, and bind only passes values it has
   * checked for null.
   */
  public final MaterialButton btnCancel;

  public final ShapeableImageView ivAlert;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tvTitle;

  static {
      nameSeed = 232;
      stateCounter = 0;
      stateValue = 1;
      stateSlot = 0;
      stateMark = 1;
      secondShiftKey = '\u397e';
      secondMixKey = '\u3d19';
      firstShiftKey = '\u1728';
      firstMixKey = '\u9ba3';
  }

  @Override
  public final View getRoot() {
      // The sums stay small and non-negative, so after the modulo stateSlot is always between 0
      // and 127.
      int i2 = stateMark + 17;
      stateSlot = i2 % 128;
      ConstraintLayout rootLayout = getRootLayout();
      int i4 = stateMark + 69;
      stateSlot = i4 % 128;
      return rootLayout;
  }

  private FragmentSelectPhoneNumDialogBinding(ConstraintLayout constraintLayout,
      MaterialButton btnCancel, ShapeableImageView ivAlert,
      RecyclerView recyclerView, AppCompatTextView tvTitle) {
    this.rootView = constraintLayout;
    this.btnCancel = btnCancel;
    this.ivAlert = ivAlert;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout getRootLayout() {
      int i2 = stateMark + 61;
      int i3 = stateSlot = i2 % 128;
      ConstraintLayout constraintLayout = this.rootView;
      int i5 = i3 + 23;
      stateMark = i5 % 128;
      return constraintLayout;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static FragmentSelectPhoneNumDialogBinding inflate(LayoutInflater layoutInflater) {
      int i2 = stateSlot + 107;
      stateMark = i2 % 128;
      FragmentSelectPhoneNumDialogBinding inflate = inflate(layoutInflater, null, false);
      int i4 = stateSlot + 43;
      stateMark = i4 % 128;
      if (i4 % 2 == 0) {
          int i5 = 5 / 0;
      }
      return inflate;
  }

  public static FragmentSelectPhoneNumDialogBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean z) {
      int i2 = stateSlot + 43;
      stateMark = i2 % 128;
      // Inflates with attachToParent false even when z is true, so the parent supplies layout
      // params but attaching is left to the next step; when z is true, viewGroup must be non-null.
      View inflate = layoutInflater.inflate(R.layout.fragment_select_phone_num_dialog, viewGroup, false);
      if (z) {
          viewGroup.addView(inflate);
          int i4 = stateMark + 123;
          stateSlot = i4 % 128;
      }
      return bind(inflate);
  }

  /**
   * Looks up the children in order: btn_cancel, iv_alert, recyclerView, tv_title; the root itself
   * must be a ConstraintLayout or the cast fails.
   */
  public static FragmentSelectPhoneNumDialogBinding bind(View view) {
      // id always holds the last id tried, so on failure the message below names the first child
      // that is missing.
      int id = R.id.btn_cancel;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (materialButton != null) {
          int i2 = stateMark + 39;
          stateSlot = i2 % 128;
          id = R.id.iv_alert;
          ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
          if (shapeableImageView != null) {
              int i4 = stateSlot + 47;
              stateMark = i4 % 128;
              if (i4 % 2 == 0) {
                  RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                  throw null;
              }
              id = R.id.recyclerView;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
              if (recyclerView != null) {
                  id = R.id.tv_title;
                  AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (appCompatTextView != null) {
                      ConstraintLayout constraintLayout = (ConstraintLayout) view;
                      return new FragmentSelectPhoneNumDialogBinding(constraintLayout, materialButton, shapeableImageView, recyclerView, appCompatTextView);
                  }
              }
          }
      }
      // Reached whenever any lookup returns null.
      String resourceName = view.getResources().getResourceName(id);
      // View.resolveSize with a zero, unspecified spec returns 0, so length is 31.
      int length = View.resolveSize(0, 0) + 31;
      char[] encoded = {};
      Object[] objArr = new Object[1];
      decodeChars(length, encoded, objArr);
      String message = ((String) objArr[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
  }

    // Decodes the encoded char pairs round by round through reflectively resolved helpers.
    private static void decodeChars(int length, char[] encoded, Object[] result) {
        try {
            CounterHolder holder = new CounterHolder();
            char[] decoded = new char[encoded.length];
            holder.index = 0;
            char[] pair = new char[2];
            while (holder.index < encoded.length) {
                // With stateCounter at 0, i2 is 123, which is odd, so the else branch loads both
                // halves and starts at round 0.
                int i2 = stateCounter + 123;
                stateValue = i2 % 128;
                int round;
                if (i2 % 2 == 0) {
                    pair[0] = encoded[holder.index];
                    pair[0] = encoded[holder.index];
                    round = 1;
                } else {
                    pair[0] = encoded[holder.index];
                    pair[1] = encoded[holder.index + 1];
                    round = 0;
                }
                int i3 = stateCounter + 59;
                stateValue = i3 % 128;
                // Round constant; it starts at 58224 and drops by 40503 after each round.
                int delta = 58224;
                while (round < 16) {
                    char high = pair[1];
                    char low = pair[0];
                    // Since + binds tighter than ^, this is (low + delta) ^ ((low << 4) + key),
                    // where the cast keeps only the low 16 bits of the xor with the long constant.
                    int mixed = low + delta ^ (low << 4) + (char) (int) (firstShiftKey ^ 0x6ca76092893fc2dL);
                    int shifted = low >>> 5;
                    char mixKey = firstMixKey;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // Looks for a cached method first and resolves it only on a miss.
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The sign of the zoom timeout (-1, 0 or 1) plus 391, so a positive
                            // timeout gives 392.
                            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 391;
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so count is
                            // 10.
                            int count = Color.rgb(0, 0, 0) + 16777226;
                            // A pressed-state duration under 65536 shifts to 0, which leaves
                            // 52783.
                            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52783);
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            method = MethodLookup.resolve(offset, count, key, 742145991, false,
                                    decryptBytes(b, b2, (byte) (b2 - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the helper's own exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[1] = charValue;
                    char lowNext = pair[0];
                    // Same mixing as above, but on the freshly computed high half with the second
                    // key pair.
                    int mixed2 = charValue + delta
                            ^ (charValue << 4) + (char) (int) (secondShiftKey ^ 0x6ca76092893fc2dL);
                    int shifted2 = charValue >>> 5;
                    char mixKey2 = secondMixKey;
                    char charValue2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) lowNext;
                        Object method = MethodLookup.getCached(-1840227751);
                        if (method == null) {
                            // For delays under 65536 ms this gives 392, and the next two lines
                            // give 10 and 52783, matching the arguments of the first lookup for
                            // the same cache id.
                            int offset = 392 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            // getPackedPositionGroup(0L) is 0, so count is 10.
                            int count = 10 - ExpandableListView.getPackedPositionGroup(0L);
                            char key = (char) (52783 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            method = MethodLookup.resolve(offset, count, key, 742145991, false,
                                    decryptBytes(b, b2, (byte) (b2 - 1)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        charValue2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = charValue2;
                    delta -= 40503;
                    round++;
                }
                // The pair is written back at holder.index and holder.index + 1, so encoded needs
                // an even length.
                decoded[holder.index] = pair[0];
                decoded[holder.index + 1] = pair[1];
                try {
                    // holder is passed as both arguments, and nothing else in this loop changes
                    // holder.index.
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.getCached(874239138);
                    if (method == null) {
                        int offset = 408 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        // '0' has no mirror form, so getMirror returns '0' (48) and count is 6.
                        int count = AndroidCharacter.getMirror('0') - 42;
                        // Process ids below 4194304 shift to 0.
                        char key = (char) (android.os.Process.myPid() >> 22);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodLookup.resolve(offset, count, key, -1971867332, false, decryptBytes(b, b2, (byte) b2),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps only the first length chars of the decoded buffer.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds size * 2 + 1 bytes: the first comes from base, and each later byte subtracts the next
     * table entry after start's position.
     */
    private static String decryptBytes(short start, int base, byte size) {
        int value = 121 - base * 3;
        byte[] bArr = nameBytes;
        int position = 3 - start * 4;
        int length = size * 2 + 1;
        byte[] bytes = new byte[length];
        int i;
        if (bArr == null) {
            value += -length;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == length) {
                // The deprecated hibyte constructor turns each byte into a char with a zero high
                // byte.
                return new String(bytes, 0);
            }
            position++;
            value += -bArr[position];
            i = next;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so a checked exception can escape without
     * being declared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
