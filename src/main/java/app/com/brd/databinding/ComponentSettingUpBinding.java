/*
 * Binds the views of the component_setting_up layout. The two-argument and three-argument inflate
 * methods load the layout without attaching it, add it to the parent only on request, and pass the
 * root to bind. bind looks up one image view and two text views by id and wraps them, with the
 * root, in a new instance. When a child is missing, bind builds a message prefix through
 * $decodeString and throws a NullPointerException ending in that child's resource name.
 * $decodeString maps a char table through reflectively found static methods, then rotates,
 * reverses and shifts the result, using buildName to assemble member names for those lookups. Most
 * methods advance shared static counters kept in 0..127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and its three child views. Instances come only from bind,
 * because the constructor is private.
 */
public final class ComponentSettingUpBinding implements ViewBinding {
  /**
   * Delta table read by buildName: each byte is added to a running value to produce the next byte
   * of a name.
   */
  private static final byte[] $decodeBytes = {};

  private static final int $decodeSeed = 224;

  // Counters driving the opaque branch checks in the decoder.
  private static int $decodeState = 0;

  private static int $decodeCounter = 1;

  // Counters driving the opaque branch checks in the binding methods.
  private static int branchState = 0;

  private static int branchCounter = 1;

  /**
   * Source characters that $decodeString maps one by one before it slices out the requested range.
   */
  private static char[] $decodeChars = {};

  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @Override
  @NonNull
  public final View getRoot() {
    // The counter update wraps with % 128, so branchState stays in 0..127. The returned view is
    // the same rootView field that getRootLayout reads.
    int next = branchCounter + 53;
    branchState = next % 128;
    ConstraintLayout root = getRootLayout();
    int after = branchState + 99;
    branchCounter = after % 128;
    return root;
  }

  private ComponentSettingUpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int next = branchCounter + 27;
    int state = branchState = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = state + 87;
    branchCounter = after % 128;
    return rootView;
  }

  @NonNull
  public static ComponentSettingUpBinding inflate(@NonNull LayoutInflater inflater) {
    int next = branchState + 53;
    branchCounter = next % 128;
    ComponentSettingUpBinding o = inflate(inflater, null, next % 2 == 0);
    int after = branchCounter + 31;
    branchState = after % 128;
    if (after % 2 != 0) {
      Object object = null;
      object.hashCode();
      throw null;
    }
    return o;
  }

  @NonNull
  public static ComponentSettingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.component_setting_up, parent, false);
    if (attachToParent) {
      int next = branchCounter + 85;
      branchState = next % 128;
      if (next % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind validates the children, and its NullPointerException propagates out of inflate
    // unchanged.
    ComponentSettingUpBinding o = bind(root);
    int after = branchCounter + 99;
    branchState = after % 128;
    if (after % 2 != 0) {
      Object object = null;
      object.hashCode();
      throw null;
    }
    return o;
  }

  @NonNull
  public static ComponentSettingUpBinding bind(@NonNull View rootView) {
    // id records which child is being looked up, so the failure message names the first one
    // missing. For example, if ivStatus is found but tvHeading is not, id is R.id.tvHeading when
    // control falls through to the error path.
    int id = R.id.ivStatus;
    AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStatus);
    if (ivStatus != null) {
      int next = branchCounter + 1;
      branchState = next % 128;
      int parity = next % 2;
      id = R.id.tvHeading;
      if (parity != 0) {
        TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
        Object object = null;
        object.hashCode();
        throw null;
      }
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading != null) {
        id = R.id.tvSubHeading;
        TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubHeading);
        if (tvSubHeading != null) {
          // The cast requires the root to be a ConstraintLayout; any other root type raises
          // ClassCastException here.
          ConstraintLayout o = (ConstraintLayout) rootView;
          ComponentSettingUpBinding o3 = new ComponentSettingUpBinding(o, ivStatus, tvHeading, tvSubHeading);
          int after = branchState + 73;
          branchCounter = after % 128;
          if (after % 2 == 0) {
            throw null;
          }
          return o3;
        }
      }
    }
    // getResourceName turns the numeric id into a package:type/entry string, which is appended to
    // the decoded prefix.
    String string = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] flags = {};
    Object[] out = new Object[1];
    // reverse is true for this call, and the decoded text is returned through out[0].
    $decodeString(params, flags, true, out);
    throw new NullPointerException(((String) out[0]).intern().concat(string));
  }

  // Decodes an obfuscated string from $decodeChars using reflective helpers.
  private static void $decodeString(int[] params, byte[] flags, boolean reverse,
      Object[] out) {
    try {
      IndexHolder holder = new IndexHolder();
      // params supplies four values: offset and length of the slice, a per-char shift, and a
      // rotation count.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = $decodeChars;
      // Each table char is replaced by the result of a one-int static method. The method is
      // fetched from MethodLookup's cache and is looked up only on a miss.
      if (source != null) {
        int next = $decodeCounter + 19;
        $decodeState = next % 128;
        int count = source.length;
        char[] mapped = new char[count];
        for (int index = 0; index < count; index++) {
          char c = source[index];
          char value;
          try {
            Object[] args = {(int) c};
            Object method = MethodLookup.cached(848394456);
            if (method == null) {
              int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 78;
              int second = ExpandableListView.getPackedPositionChild(0L) + 7;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                  + 10757);
              byte high = (byte) 2;
              byte low = (byte) (high - 2);
              method = MethodLookup.lookup(first, second, key, -1929568954, false, buildName(high, low, (byte) low),
                  new Class[] {int.class});
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[index] = value;
        }
        int after = $decodeCounter + 55;
        $decodeState = after % 128;
        source = mapped;
      }
      char[] chars = new char[length];
      // Copies chars offset to offset+length-1 from the mapped table. Bounds outside the table
      // make arraycopy throw.
      System.arraycopy(source, offset, chars, 0, length);
      // With flags present, each char goes through a two-int method that takes the current char
      // and the previously decoded char. flags[i] == 1 picks one method and any other value picks
      // the other, so every output depends on the one before it.
      if (flags != null) {
        char[] decoded = new char[length];
        holder.index = 0;
        char previous = '\0';
        while (holder.index < length) {
          if (flags[holder.index] == 1) {
            int next = $decodeState + 77;
            $decodeCounter = next % 128;
            int position = holder.index;
            char current = chars[holder.index];
            char value;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = MethodLookup.cached(-712647920);
              if (method == null) {
                int first = TextUtils.indexOf("", '0', 0) + 485;
                int second = 6 - View.getDefaultSize(0, 0);
                char key = (char) (33512 - Color.alpha(0));
                byte high = (byte) 0;
                byte low = (byte) high;
                method = MethodLookup.lookup(first, second, key, 1810480782, false,
                    buildName(high, low, (byte) low), new Class[] {int.class, int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[position] = value;
          } else {
            int position = holder.index;
            char current = chars[holder.index];
            char value;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = MethodLookup.cached(2099920266);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                method = MethodLookup.lookup((zoomControlsTimeout < 0L ? -1
                    : zoomControlsTimeout == 0L ? 0 : 1) + 71,
                    6 - (android.os.Process.myTid() >> 22),
                    (char) (18001 - KeyEvent.keyCodeFromString("")), -1018800108, false, "",
                    new Class[] {int.class, int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[position] = value;
            int next = $decodeState + 97;
            $decodeCounter = next % 128;
          }
          // Carries the decoded char forward as the second argument for the next position.
          previous = decoded[holder.index];
          // The loop body never increments holder.index itself. This reflective call, which
          // receives the holder, is the only step that can move it forward.
          try {
            Object[] args = {holder, holder};
            Object method = MethodLookup.cached(541561906);
            if (method == null) {
              int first = 460 - KeyEvent.normalizeMetaState(0);
              int second = 6 - View.MeasureSpec.getSize(0);
              char key = (char) (54379 - (android.os.Process.myTid() >> 22));
              byte high = (byte) 1;
              byte low = (byte) (high - 1);
              method = MethodLookup.lookup(first, second, key, -1641287252, false, buildName(high, low, (byte) low),
                  new Class[] {Object.class, Object.class});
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
        chars = decoded;
      }
      // Rotates left by rotation, so rotation must not exceed length. For example, with length 5
      // and rotation 2, "abcde" gives split 3: "ab" moves to positions 3 and 4 and "cde" to
      // positions 0 to 2, giving "cdeab".
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      }
      // Reverses in place order, so "cdeab" becomes "baedc".
      if (reverse) {
        int next = $decodeState + 115;
        $decodeCounter = next % 128;
        char[] reversed = new char[length];
        holder.index = 0;
        while (holder.index < length) {
          reversed[holder.index] = chars[length - holder.index - 1];
          holder.index++;
        }
        chars = reversed;
      }
      // Subtracts params[2] from each char, for example 'e' (101) with shift 4 becomes 'a' (97).
      // Char arithmetic wraps modulo 65536.
      if (shift > 0) {
        holder.index = 0;
        while (holder.index < length) {
          int next = $decodeState + 103;
          $decodeCounter = next % 128;
          chars[holder.index] = (char) (chars[holder.index] - params[2]);
          holder.index++;
        }
      }
      out[0] = new String(chars);
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  // Builds a member name from the $decodeBytes deltas.
  private static String buildName(byte high, byte low, int size) {
    // The start index into $decodeBytes is low*2+4, the start value is high*2+102, and the output
    // length is size*4+1. For example, high 3, low 1 and size 1 give a start index of 6, a start
    // value of 108 and 5 bytes, using the deltas at indexes 6 to 9.
    int position = low * 2 + 4;
    int value = high * 2 + 102;
    byte[] source = $decodeBytes;
    int length = size * 4 + 1;
    byte[] result = new byte[length];
    int index;
    if (source == null) {
      int step = position;
      position++;
      value += step;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int nextIndex = index + 1;
      // The first byte written is the start value itself, and each later byte adds the next delta.
      result[index] = (byte) value;
      if (nextIndex == length) {
        // The deprecated hibyte constructor builds each char as (0 << 8) | (byte & 0xff), so every
        // byte maps to a char in 0..255.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
      index = nextIndex;
    }
  }

  /**
   * The cast to the type parameter is unchecked, so th is thrown as-is without wrapping. Declaring
   * a return type lets callers write throw rethrowUnchecked(th), so the compiler sees that the
   * path ends.
   */
  private static <E extends Throwable> RuntimeException rethrowUnchecked(
      Throwable th) throws E {
    throw (E) (th);
  }
}
