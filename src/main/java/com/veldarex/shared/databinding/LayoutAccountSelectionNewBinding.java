/*
 * Binds the account selection layout to typed view fields. inflate builds the view tree with a
 * LayoutInflater and may add it to a parent, then bind finds each of thirteen child views by id
 * and passes them, with the root, to the private constructor. When a child is missing, bind throws
 * a NullPointerException whose message is a prefix built by decodeChars plus the missing id's
 * resource name. decodeChars builds that prefix one character at a time through three reflectively
 * resolved static helpers, whose names come from decodeString. Static counter pairs are stepped
 * modulo 128 as these methods run, and their parity selects branches.
 */
package com.veldarex.shared.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the layout root and its child views. The public final fields let callers reach each child
 * without calling findViewById again.
 */
public final class LayoutAccountSelectionNewBinding implements ViewBinding {
  private static final byte[] nameBytes = {};
  private static final int nameBase = 130;
  /**
   * decodeCounter and decodeCounterNext are used only by decodeChars. Each step reads one of the
   * pair and writes the other, modulo 128.
   */
  private static int decodeCounter = 0;
  private static int decodeCounterNext = 1;
  /**
   * bindCounter and bindCounterNext are shared in the same way by getRoot, both inflate overloads
   * and bind.
   */
  private static int bindCounter = 0;
  private static int bindCounterNext = 1;
  /**
   * decodeChars reads this array at index offset + position, so offset plus length must stay
   * within its size.
   */
  private static char[] encodedChars = new char[]{};
  /**
   * Passed unchanged to the second helper in decodeChars as its third argument for every
   * character.
   */
  private static long decodeKey = -1508528900538273840L;

  /**
   * Kept private and returned by getRoot. bind casts the root it is given to ConstraintLayout, so
   * a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final AppCompatTextView accountTitle;

  @NonNull
  public final ShapeableImageView arrow;

  @NonNull
  public final ShapeableImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView cvSelection;

  @NonNull
  public final Group groupHideShowOnSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView iconSelectionType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Bound as a plain View with no cast, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View selectItem;

  @NonNull
  public final AppCompatTextView selectionName;

  /**
   * Only bind calls this constructor, and only after every child lookup has returned a non-null
   * view.
   */
  private LayoutAccountSelectionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountNumber, @NonNull AppCompatTextView accountTitle,
      @NonNull ShapeableImageView arrow, @NonNull ShapeableImageView cvAmountCardShadow,
      @NonNull MaterialCardView cvSelection, @NonNull Group groupHideShowOnSearch,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView iconSelectionType, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull View selectItem,
      @NonNull AppCompatTextView selectionName) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountTitle = accountTitle;
    this.arrow = arrow;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvSelection = cvSelection;
    this.groupHideShowOnSearch = groupHideShowOnSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSelectionType = iconSelectionType;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectItem = selectItem;
    this.selectionName = selectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Steps bindCounterNext from bindCounter. bindCounter itself is left unchanged here.
    int counter = bindCounter;
    bindCounterNext = (counter + 61) % 128;
    if ((counter + 61) % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static LayoutAccountSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = bindCounter;
    bindCounterNext = (counter + 89) % 128;
    int parity = (counter + 89) % 2;
    LayoutAccountSelectionNewBinding inflate = inflate(inflater, null, parity == 0);
    int next = bindCounterNext;
    bindCounter = (next + 95) % 128;
    if ((next + 95) % 2 == 0) {
      return inflate;
    }
    throw null;
  }

  /**
   * The layout is always inflated detached. When attachToParent is true, it is added to the parent
   * by hand afterwards. This way the inflated root, not the parent, reaches bind.
   */
  @NonNull
  public static LayoutAccountSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = bindCounterNext;
    bindCounter = (counter + 53) % 128;
    int parity = (counter + 53) % 2;
    // Passing false keeps inflate returning the layout's own root. With true it would return
    // parent, and bind would then look for the children under the wrong view.
    View inflate = inflater.inflate(R.layout.layout_account_selection_new, parent, false);
    if (!attachToParent) {
      return bind(inflate);
    }
    int next = bindCounterNext;
    bindCounter = (next + 75) % 128;
    int nextParity = (next + 75) % 2;
    // parent must be non-null here. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    parent.addView(inflate);
    return bind(inflate);
  }

  @NonNull
  public static LayoutAccountSelectionNewBinding bind(@NonNull View rootView) {
    int start = bindCounter;
    bindCounterNext = (start + 99) % 128;
    int startParity = (start + 99) % 2;
    // id is reassigned before each lookup. If a lookup returns null, id still holds the missing
    // view's id when control falls through to the error path.
    int id = R.id.account_number;
    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (appCompatTextView != null) {
      int afterNumber = bindCounter;
      bindCounterNext = (afterNumber + 91) % 128;
      int afterNumberParity = (afterNumber + 91) % 2;
      id = R.id.account_title;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 != null) {
        id = R.id.arrow;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (shapeableImageView != null) {
          id = R.id.cvAmountCardShadow;
          ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
          if (shapeableImageView2 != null) {
            id = R.id.cvSelection;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (materialCardView != null) {
              id = R.id.group_hide_show_on_search;
              Group group = (Group) ViewBindings.findChildViewById(rootView, id);
              if (group != null) {
                id = R.id.guideline_end;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                  id = R.id.guideline_start;
                  Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                  if (guideline2 != null) {
                    int afterGuidelines = bindCounter;
                    bindCounterNext = (afterGuidelines + 101) % 128;
                    int afterGuidelinesParity = (afterGuidelines + 101) % 2;
                    id = R.id.icon_selection_type;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView != null) {
                      id = R.id.recycler_view;
                      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                      if (recyclerView != null) {
                        int afterRecycler = bindCounterNext;
                        bindCounter = (afterRecycler + 3) % 128;
                        int afterRecyclerParity = (afterRecycler + 3) % 2;
                        id = R.id.search_view;
                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
                        if (searchView != null) {
                          id = R.id.select_item;
                          View selectItem = ViewBindings.findChildViewById(rootView, id);
                          if (selectItem != null) {
                            id = R.id.selection_name;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView3 != null) {
                              // Reached only when all thirteen lookups succeed.
                              return new LayoutAccountSelectionNewBinding((ConstraintLayout) rootView, appCompatTextView, appCompatTextView2, shapeableImageView, shapeableImageView2, materialCardView, group, guideline, guideline2, appCompatImageView, recyclerView, searchView, selectItem, appCompatTextView3);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResources().getResourceName throws Resources.NotFoundException if the id has no resource
    // name.
    String resourceName = rootView.getResources().getResourceName(id);
    // The offset, key and length for decodeChars are computed from platform calls rather than
    // written as literals.
    int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int length = 31 - (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1));
    Object[] result = new Object[1];
    decodeChars(offset, key, length, result);
    // The decoded prefix is interned and then joined with the resource name of the first missing
    // view, for example the name for R.id.arrow when only that lookup failed.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers.
  private static void decodeChars(int offset, char key, int length, Object[] out) {
    // For each position, the first helper maps the encoded char to a long. The second combines
    // that long with the position, decodeKey and key. The third is given the index holder. A
    // second pass then turns the longs into chars.
    try {
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      int step = decodeCounterNext + 99;
      decodeCounter = step % 128;
      if (step % 2 != 0) {
        int dead = 3 / 2;
      }
      // Nothing in this loop body assigns index.value. Only the third helper call, which receives
      // index, can move the loop forward.
      while (index.value < length) {
        int loopStep = decodeCounter + 45;
        decodeCounterNext = loopStep % 128;
        int position = index.value;
        char encoded = encodedChars[offset + position];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          // When cached returns null, the Method is resolved from computed arguments, a name from
          // decodeString and a single int parameter type.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            int first = 112 - View.MeasureSpec.getMode(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int second = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
            char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            byte zeroByte = (byte) 0;
            byte zeroByteCopy = (byte) zeroByte;
            method = MethodLookup.resolve(first, second, third, 1787546822, false,
                decodeString(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{int.class});
          }
          // invoke is given a null receiver, so the helper must be static. A null return would
          // fail when the Long is unboxed to long.
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException.
          // Rethrowing the cause surfaces the helper's own exception. Other failures, such as
          // IllegalAccessException, carry no cause and are rethrown unchanged.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        long positionLong = position;
        long keyValue = decodeKey;
        long result;
        try {
          // The slots are filled from last to first, but the final order is mixed, position,
          // decodeKey, key. This matches the parameter types long, long, long, int.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = positionLong;
          args[0] = mixed;
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            int first = TextUtils.lastIndexOf("", '0', 0, 0) + 536;
            int second = View.MeasureSpec.getMode(0) + 3;
            char third = (char) TextUtils.getCapsMode("", 0, 0);
            byte zeroByte = (byte) 0;
            byte zeroByteCopy = (byte) zeroByte;
            method = MethodLookup.resolve(first, second, third, 6396340, false,
                decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 1)),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          result = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        // The slot is chosen by position, which was read before the index helper runs, so that
        // call cannot shift where this result is stored.
        decoded[position] = result;
        try {
          // The same IntHolder is passed as both arguments. The helper is resolved with two Object
          // parameters.
          Object[] args = {index, index};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            int first = 414 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int second = TextUtils.indexOf("", '0', 0) + 11;
            char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte zeroByte = (byte) 0;
            byte zeroByteCopy = (byte) zeroByte;
            method = MethodLookup.resolve(first, second, third, 21696264, false,
                decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 2)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        int endStep = decodeCounter + 53;
        decodeCounterNext = endStep % 128;
      }
      // Each long is narrowed to a char, which keeps only its low 16 bits. For example, 0x10041
      // becomes 0x0041.
      char[] chars = new char[length];
      // The first loop exits only once index.value is at least length, so it must be reset before
      // the copy pass.
      index.value = 0;
      while (index.value < length) {
        int copyStep = decodeCounterNext + 99;
        decodeCounter = copyStep % 128;
        Throwable failure;
        // Both catch paths leave this labeled block with the caught Throwable in failure and share
        // the unwrap that follows it. A successful call on the even path skips the unwrap with
        // continue.
        failed: {
          if (copyStep % 2 != 0) {
            chars[index.value] = (char) (int) decoded[index.value];
            try {
              Object[] args = {index, index};
              Object method = MethodLookup.cached(-1087935850);
              if (method == null) {
                int first = TextUtils.indexOf("", '0', 0) + 415;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int second = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char third = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                byte zeroByte = (byte) 0;
                byte zeroByteCopy = (byte) zeroByte;
                method = MethodLookup.resolve(first, second, third, 21696264, false,
                    decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 2)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            ((Object) null).hashCode();
            throw null;
          }
          chars[index.value] = (char) (int) decoded[index.value];
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.cached(-1087935850);
            if (method == null) {
              int first = KeyEvent.keyCodeFromString("") + 414;
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int second = 11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
              char third = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
              byte zeroByte = (byte) 0;
              byte zeroByteCopy = (byte) zeroByte;
              method = MethodLookup.resolve(first, second, third, 21696264, false,
                  decodeString(zeroByte, zeroByteCopy, (byte) (zeroByteCopy + 2)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The String is returned through out[0], which bind reads as result[0].
      out[0] = new String(chars);
    } catch (Throwable undeclared) {
      // rethrowUnchecked lets checked Throwables from the helpers leave this method without a
      // throws clause. The exception object is unchanged.
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Builds a byte array of length 1 - 2 * lengthSeed. The first byte is valueSeed * 2 + 105, and
   * each later byte adds the next entry of nameBytes, starting at index 4 - 4 * positionSeed. With
   * lengthSeed -1 the array holds 3 bytes, the loop stops at index 2, and two entries of nameBytes
   * are read.
   */
  private static String decodeString(short lengthSeed, byte positionSeed, short valueSeed) {
    byte[] bytes = nameBytes;
    int value = valueSeed * 2 + 105;
    int doubledLength = lengthSeed * 2;
    int position = 4 - positionSeed * 4;
    byte[] out = new byte[1 - doubledLength];
    int last = 0 - doubledLength;
    int index;
    // When nameBytes is null, position is folded into the starting value once and then advanced.
    if (bytes == null) {
      index = 0;
      value = position++ + value;
    } else {
      index = 0;
    }
    // The loop exits only through the return, when index reaches last. last is the final index of
    // out, so every slot is written exactly once.
    while (true) {
      out[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) | (b &
        // 0xff). With hibyte 0, bytes 0x80 to 0xFF become U+0080 to U+00FF, and no charset
        // decoding takes place.
        return new String(out, 0);
      }
      index++;
      byte delta = bytes[position];
      position++;
      value += delta;
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so a checked Throwable is thrown without being
   * declared. The RuntimeException return type lets callers write throw rethrowUnchecked(...) so
   * the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
