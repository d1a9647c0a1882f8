/*
 * Binds the account selection card layout. It inflates the layout resource, looks up each child
 * view by id and holds the views as public fields, so callers reach them without further lookups.
 * inflate hands off to bind, which either builds the binding from every required child or throws a
 * NullPointerException naming the first id it could not find. The text of that exception is
 * produced at run time by decode, which builds each character through reflectively resolved static
 * methods and uses buildName to form the method names it passes to MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.IntTriple;

public final class LayoutAccountSelectionBinding implements ViewBinding {
  /**
   * Byte deltas read by buildName; each byte taken from here is subtracted from the previous
   * output byte to give the next one.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Passed as the second argument to the per-character method that decode invokes for every
   * character.
   */
  private static final int STRING_KEY = -1215772646;

  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; bind casts the inflated
   * root to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final Group groupHideShowOnSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final TextView lblAccount;

  @NonNull
  public final RecyclerView recyclerViewSearchItems;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View selectItem;

  @NonNull
  public final TextView selectionValue;

  private LayoutAccountSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountNo, @NonNull Group groupHideShowOnSearch,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageView2, @NonNull ImageView imgPrimary, @NonNull TextView lblAccount,
      @NonNull RecyclerView recyclerViewSearchItems, @NonNull SearchView searchView,
      @NonNull View selectItem, @NonNull TextView selectionValue) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.groupHideShowOnSearch = groupHideShowOnSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView2 = imageView2;
    this.imgPrimary = imgPrimary;
    this.lblAccount = lblAccount;
    this.recyclerViewSearchItems = recyclerViewSearchItems;
    this.searchView = searchView;
    this.selectItem = selectItem;
    this.selectionValue = selectionValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached.
   */
  @NonNull
  public static LayoutAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The root is added
    // by hand below when attachToParent is set, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.layout_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountSelectionBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when the labelled block is left early it still holds
    // the id of the first child that was not found. Later children are not looked up at all.
    int id;
    missingId: {
      id = R.id.account_no;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.group_hide_show_on_search;
      Group groupHideShowOnSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupHideShowOnSearch == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_primary;
      ImageView imgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimary == null) {
        break missingId;
      }

      id = R.id.lbl_account;
      TextView lblAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView_search_items;
      RecyclerView recyclerViewSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchItems == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_item;
      View selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.selection_value;
      TextView selectionValue = ViewBindings.findChildViewById(rootView, id);
      if (selectionValue == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root must itself be a
      // MaterialCardView or the cast throws ClassCastException.
      return new LayoutAccountSelectionBinding((MaterialCardView) rootView, accountNo,
          groupHideShowOnSearch, guidelineEnd, guidelineStart, imageView2, imgPrimary, lblAccount,
          recyclerViewSearchItems, searchView, selectItem, selectionValue);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    decode((Process.getThreadPriority(0) + 20 >> 6) + 140, new char[]{},
        31 - (Process.getThreadPriority(0) + 20 >> 6), 7 - TextUtils.lastIndexOf("", '0', 0, 0),
        false, decoded);
    // intern returns the pooled copy of the decoded prefix before the missing resource name is
    // concatenated onto it.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an encoded char array into decoded[0]: shifts each char by offset, transforms it
  // through a reflectively resolved method, then optionally rotates and reverses the result.
  private static void decode(int offset, char[] encoded, int length, int rotation,
      boolean reverse, Object[] decoded) {
    try {
      // One IntTriple holds the loop index, the current encoded character and the rotation. It is
      // also the object the reflective index-advancing call receives, so both loops share its
      // counter.
      IntTriple state = new IntTriple();
      char[] result = new char[length];
      state.index = 0;
      // Nothing in this loop body except the second reflective call changes state.index, so the
      // loop ends only if that call moves it up to length. encoded must hold at least length
      // chars.
      while (state.index < length) {
        state.current = encoded[state.index];
        // Each char first gets offset added, and the char cast cuts the sum to 16 bits.
        result[state.index] = (char) (offset + state.current);
        int position = state.index;
        char value = result[position];
        int key = STRING_KEY;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) value;
          // The method is fetched from MethodLookup.cached by an integer key and resolved by name
          // and parameter types only when that returns null. It is static, since invoke is called
          // with a null receiver.
          Object method = MethodLookup.cached(590080652);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte start = (byte) 0;
            byte first = (byte) (start + 1);
            method = MethodLookup.resolve(TextUtils.indexOf("", "", 0) + 448,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                (char) (59491 - TextUtils.indexOf("", "", 0)), -1656254702, false,
                buildName(start, first, (byte) (first - 1)), new Class[]{int.class, int.class});
          }
          // The (value, STRING_KEY) call returns a boxed Character that replaces the shifted char
          // in place.
          result[position] = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException.
          // Rethrowing the cause passes on the original exception, and anything without a cause is
          // rethrown as is.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        // Advances state.index.
        try {
          Object[] args = {state, state};
          // The advancing method is looked up the same way, with parameters (Object, Object), and
          // gets the shared state object as both arguments.
          Object method = MethodLookup.cached(-490233314);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte start = (byte) 0;
            byte first = (byte) start;
            method = MethodLookup.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 508,
                3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                (char) (Color.alpha(0) + 22441), 1554761600, false,
                buildName(start, first, (byte) first), new Class[]{Object.class, Object.class});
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
      // Rotates left by rotation places. For "abcde" with rotation 2, copy keeps the original,
      // "ab" goes to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab". A rotation larger
      // than length makes arraycopy throw IndexOutOfBoundsException, and zero or a negative value
      // skips the step.
      if (rotation > 0) {
        state.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          // Fills reversed from the back of result, so "cdeab" becomes "baedc"; the counter again
          // moves only through the reflective call.
          reversed[state.index] = result[length - state.index - 1];
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.cached(-490233314);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              byte start = (byte) 0;
              byte first = (byte) start;
              method = MethodLookup.resolve((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 508,
                  3 - (KeyEvent.getMaxKeyCode() >> 16),
                  (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                      + 22440),
                  1554761600, false, buildName(start, first, (byte) first),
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
        result = reversed;
      }
      // The finished chars are handed back through the one-element array, because the method
      // returns nothing.
      decoded[0] = new String(result);
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows the original throwable, checked or not, without this method declaring
      // it.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from NAME_BYTES.
  private static String buildName(int start, int first, int count) {
    // The name is count*3+1 bytes long. The first byte is first+98, and each later byte is the
    // previous one minus the next byte of data, read from index start*3+4 onward. With count 0 the
    // length is 1, so the loop writes only first+98 and returns before reading data.
    int length = count * 3 + 1;
    int value = first + 98;
    int source = start * 3 + 4;
    byte[] data = NAME_BYTES;
    byte[] out = new byte[length];
    int position;
    if (data == null) {
      int next = source;
      next++;
      position = 0;
      value = -source + length;
      source = next;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      if (next == length) {
        // new String(bytes, 0) maps each byte to the char with the same low eight bits and a zero
        // high byte, so negative bytes become chars 128 to 255.
        return new String(out, 0);
      }
      byte delta = data[source];
      source++;
      position = next;
      value = -delta + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes this cast unchecked at run time, so the throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
    // never returns normally.
    throw (T) thrown;
  }
}
