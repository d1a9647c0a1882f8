/*
 * Holds the views of one inflated layout. The static inflate methods inflate the layout resource
 * without attaching it, optionally add it to the parent, and pass the root to bind. bind looks up
 * four child views by id and wraps them, with the root ConstraintLayout, in a new instance. When a
 * view is missing, bind throws a NullPointerException whose message is a string built by
 * decodeChars plus the resource name of the missing id. Static int counters, shared by all
 * instances and calls, are updated in most methods; their parity picks branches in getRoot and
 * getRootLayout.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentBundlePackagesDetailBinding implements ViewBinding {
  private static final byte[] encodedBytes = {};

  private static final int xorKey;

  /**
   * stepEven and stepOdd are touched only inside decodeChars, where each loop pass sets one from
   * the other plus a constant, modulo 128.
   */
  private static int stepEven;

  private static int stepOdd;

  /**
   * boundaryCounter and debugCounter are set from each other plus positive constants, modulo 128,
   * so they stay within 0 to 127.
   */
  private static int boundaryCounter;

  private static int debugCounter;

  /**
   * decodeChars reads this array from its offset argument, one element per output character.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged to the second helper for every character decodeChars produces.
   */
  private static long seedValue;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterPackageBtn;

  @NonNull
  public final TabLayout packageFilterTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  static {
    xorKey = 223;
    stepEven = 0;
    stepOdd = 1;
    boundaryCounter = 0;
    debugCounter = 1;
    encodedChars = new char[]{};
    seedValue = -2810424902725290243L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // From the initial debugCounter of 1, step is 78, so boundaryCounter becomes 78 and the even
    // value skips the branch.
    int step = debugCounter + 77;
    boundaryCounter = step % 128;
    // On an odd counter value the call below is followed by a NullPointerException.
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    // Continuing the trace, getRootLayout sees boundaryCounter 78 and leaves debugCounter at 1, so
    // nextStep here is 94.
    ConstraintLayout root = getRootLayout();
    int nextStep = debugCounter + 93;
    boundaryCounter = nextStep % 128;
    return root;
  }

  /**
   * Private, so instances come only from bind.
   */
  private FragmentBundlePackagesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterPackageBtn, @NonNull TabLayout packageFilterTabLayout,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.filterPackageBtn = filterPackageBtn;
    this.packageFilterTabLayout = packageFilterTabLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Worked trace: with boundaryCounter 78, step is 129, debugCounter becomes 1 and the odd step
    // takes the else branch. Then nextStep is 14, boundaryCounter becomes 14, and the even value
    // skips the second branch.
    int step = boundaryCounter + 51;
    int nextStep = step % 128;
    debugCounter = nextStep;
    ConstraintLayout rootView;
    // The divisions by zero throw ArithmeticException on the matching counter parity.
    if (step % 2 == 0) {
      rootView = this.rootView;
      int trap = 82 / 0;
    } else {
      rootView = this.rootView;
    }
    nextStep += 13;
    boundaryCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 72 / 0;
    }
    return rootView;
  }

  @NonNull
  public static FragmentBundlePackagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    int step = boundaryCounter + 113;
    debugCounter = step % 128;
    // Delegates with no parent and attachToParent false, so the root is returned unattached.
    FragmentBundlePackagesDetailBinding binding = inflate(inflater, null, false);
    int nextStep = boundaryCounter + 93;
    debugCounter = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentBundlePackagesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = boundaryCounter + 39;
    debugCounter = step % 128;
    // Always passes false so the inflater never attaches; attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_bundle_packages_detail, parent, false);
    if (attachToParent) {
      int nextStep = debugCounter + 17;
      boundaryCounter = nextStep % 128;
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentBundlePackagesDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null it still holds the id
    // that failed. Views are checked in a fixed order, and the first missing one decides the
    // message.
    int id = R.id.filter_PackageBtn;
    AppCompatImageView filterPackageBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (filterPackageBtn != null) {
      int step = debugCounter + 65;
      boundaryCounter = step % 128;
      id = R.id.packageFilter_tab_layout;
      TabLayout packageFilterTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (packageFilterTabLayout != null) {
        int nextStep = debugCounter + 35;
        boundaryCounter = nextStep % 128;
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
          id = R.id.tab_layout;
          TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
          if (tabLayout != null) {
            // The cast requires the bound root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new FragmentBundlePackagesDetailBinding(constraintLayout, filterPackageBtn,
                packageFilterTabLayout, recyclerView, tabLayout);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // TextUtils.indexOf returns -1 when the character is absent, so offset becomes 0 and length
    // becomes 31.
    int offset = -1 - TextUtils.indexOf("", '0', 0, 0);
    char key = (char) ExpandableListView.getPackedPositionType(0L);
    int length = TextUtils.indexOf("", '0', 0, 0) + 32;
    Object[] result = new Object[1];
    decodeChars(offset, key, length, result);
    // The decoded prefix is interned, then the missing view's resource name is appended.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes length characters of encodedChars starting at offset through reflectively
  // resolved helpers and stores the resulting string in result[0].
  private static void decodeChars(int offset, char key, int length, Object[] result) {
    try {
      // The holder's debugCounter is the loop index. Nothing in the loop body increments it
      // directly, so progress depends on the third helper, which receives the holder twice.
      IntHolder intHolder = new IntHolder();
      long[] decoded = new long[length];
      intHolder.debugCounter = 0;
      while (intHolder.debugCounter < length) {
        int index = intHolder.debugCounter;
        char encoded = encodedChars[offset + index];
        long expanded;
        try {
          Object[] args = {(int) encoded};
          // Each helper is first fetched from MethodLookup.cached by an int key. Only when that
          // returns null is MethodLookup.resolve called, with numbers from platform calls, a name
          // from decodeString and the parameter types.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            int first = 112 - TextUtils.indexOf("", "", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int second = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char third = (char) (-16777216 - Color.rgb(0, 0, 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          // A null receiver means the resolved method must be static; its result is unboxed as a
          // Long.
          expanded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown to surface the helper's own throwable. Other failures propagate unchanged.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long position = index;
        long seed = FragmentBundlePackagesDetailBinding.seedValue;
        long mixed;
        try {
          // The array is filled from the last slot to the first; the call order is expanded,
          // position, seed, then key as an int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = position;
          args[0] = expanded;
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            int first = 535 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int second = KeyEvent.normalizeMetaState(0) + 3;
            char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 6396340, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = mixed;
        try {
          Object[] args = {intHolder, intHolder};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int first = 414 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int second = KeyEvent.getDeadChar(0, 0) + 10;
            char third = (char) (-1 - TextUtils.indexOf("", '0'));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 21696264, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 2)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int step = stepOdd + 33;
        stepEven = step % 128;
      }
      // The second pass narrows each long to a char, keeping the low 16 bits; for example, 0x10041
      // becomes 0x0041.
      char[] chars = new char[length];
      // The shared index is reset, then advanced by the same helper as in the first pass.
      intHolder.debugCounter = 0;
      while (intHolder.debugCounter < length) {
        chars[intHolder.debugCounter] = (char) (int) decoded[intHolder.debugCounter];
        try {
          Object[] args = {intHolder, intHolder};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 414;
            int second = 10 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 21696264, false,
                decodeString(zero, zeroCopy, (byte) (zeroCopy + 2)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int step = stepEven + 35;
        stepOdd = step % 128;
      }
      result[0] = new String(chars);
    } catch (Throwable throwable) {
      // rethrow lets checked throwables leave without a throws clause.
      throw rethrow(throwable);
    }
  }

  // Builds a string from encodedBytes as a running sum of byte offsets.
  private static String decodeString(int count, short start, short base) {
    // position is pre-incremented before each read, so the first summed byte is at 4 - 4 * start.
    // The output has count * 4 + 1 bytes: the first is value itself, and each later one adds the
    // next source byte.
    int position = 3 - start * 4;
    int value = base * 2 + 105;
    int last = count * 4;
    byte[] source = encodedBytes;
    byte[] bytes = new byte[last + 1];
    int index = -1;
    if (source == null) {
      value = position + last;
    }
    while (true) {
      index++;
      position++;
      bytes[index] = (byte) value;
      if (index == last) {
        // This String constructor makes each char from the hibyte argument 0 and the unsigned
        // byte, so chars range from 0 to 255.
        return new String(bytes, 0);
      }
      value += source[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased at run time, so any throwable is rethrown as is. The
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
    // path end.
    throw (T) thrown;
  }
}
