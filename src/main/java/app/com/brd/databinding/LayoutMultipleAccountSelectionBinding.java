/*
 * Binds the views of the multiple-account-selection layout. inflate expands the layout resource,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each required
 * child by id and builds an instance that holds them all. If a child is absent, bind stops at the
 * first missing id and throws a NullPointerException whose message is a decoded prefix followed by
 * that id's resource name. decryptText and decryptLiteral build that text through methods resolved
 * reflectively with MethodLookup, while static counters are advanced modulo 128 along the way.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Holds final references to the layout root and eleven child views, all set once in the private
 * constructor, so instances come only from bind.
 */
public final class LayoutMultipleAccountSelectionBinding implements ViewBinding {
  public final ImageView arrow;

  public final CardView20r card1;

  /**
   * Changing the visibility of a ConstraintLayout Group changes every view it references, so this
   * one field can show or hide several views together.
   */
  public final Group groupHideShowOnSearch;

  public final ImageView iconSelectionType;

  public final LinearLayout llAccounts;

  public final RecyclerView recyclerViewSearchItems;

  public final SearchView searchView;

  /**
   * Declared as plain View, so bind applies no cast to this lookup and any view class with that id
   * is accepted.
   */
  public final View selectAccountItem;

  public final TextView selectionName;

  public final TextView selectionValue;

  public final TextView tvAccountNumber;

  /**
   * Every argument reaches this constructor only after bind has checked it for null, so none of
   * the fields is ever null.
   */
  private LayoutMultipleAccountSelectionBinding(ConstraintLayout rootView,
      ImageView arrow, CardView20r card1,
      Group groupHideShowOnSearch, ImageView iconSelectionType,
      LinearLayout llAccounts, RecyclerView recyclerViewSearchItems,
      SearchView searchView, View selectAccountItem,
      TextView selectionName, TextView selectionValue,
      TextView tvAccountNumber) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card1 = card1;
    this.groupHideShowOnSearch = groupHideShowOnSearch;
    this.iconSelectionType = iconSelectionType;
    this.llAccounts = llAccounts;
    this.recyclerViewSearchItems = recyclerViewSearchItems;
    this.searchView = searchView;
    this.selectAccountItem = selectAccountItem;
    this.selectionName = selectionName;
    this.selectionValue = selectionValue;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  public final View getRoot() {
    int i2 = accessFrame + 99;
    frameIndex = i2 % 128;
    if (i2 % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    int i2 = accessFrame + 1;
    frameIndex = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * bind casts the bound root to ConstraintLayout, so binding a view of another class fails there
   * with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Byte increments that decryptLiteral adds one by one to its running value to produce each
   * following byte.
   */
  private static final byte[] decodeTable = {};

  private static final int decodeSeed = 223;

  private static int stepCounter = 0;

  private static int stepCounterNext = 1;

  /**
   * accessFrame and frameIndex are counters that the binding methods keep updating from each
   * other, each new value reduced modulo 128.
   */
  private static int accessFrame = 0;

  private static int frameIndex = 1;

  /**
   * Character table that decryptText first maps through a reflectively loaded method and then
   * indexes into to pick output characters.
   */
  private static char[] encodedChars = {};

  /**
   * Passed through a reflectively loaded method once per decryptText call; the result is
   * subtracted from every picked character.
   */
  private static int decodeKey = 2083946280;

  /**
   * useLength and forward choose the loop in decryptText: forward selects the byte-array loop,
   * otherwise useLength selects the key loop, and else the steps loop runs.
   */
  private static boolean useLength = true;

  private static boolean forward = true;

  /**
   * Inflates without a parent and without attaching, so the root receives no layout params from
   * any container.
   */
  public static LayoutMultipleAccountSelectionBinding inflate(LayoutInflater layoutInflater) {
    int i2 = frameIndex + 81;
    accessFrame = i2 % 128;
    LayoutMultipleAccountSelectionBinding layoutMultipleAccountSelectionBinding = inflate(layoutInflater, null, false);
    int i4 = accessFrame + 49;
    frameIndex = i4 % 128;
    return layoutMultipleAccountSelectionBinding;
  }

  /**
   * The inflater is never asked to attach; when attachToParent is true the root is added
   * afterwards, so parent must then be non-null or addView throws NullPointerException.
   */
  public static LayoutMultipleAccountSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i2 = frameIndex + 35;
    accessFrame = i2 % 128;
    View root = inflater.inflate(R.layout.layout_multiple_account_selection, parent, false);
    if (!(!attachToParent)) {
      int i4 = frameIndex + 67;
      accessFrame = i4 % 128;
      parent.addView(root);
      int i6 = frameIndex + 15;
      accessFrame = i6 % 128;
    }
    return bind(root);
  }

  /**
   * Each lookup is nested under the success of the previous one, so the first null drops straight
   * to the error path with missingId still naming that view. Results are cast to the field types,
   * so a view of the wrong class throws ClassCastException instead. For example, if search_view is
   * absent, missingId was set to R.id.search_view just before its lookup, and the message names
   * it.
   */
  public static LayoutMultipleAccountSelectionBinding bind(View rootView) {
    int i2 = accessFrame + 117;
    frameIndex = i2 % 128;
    // Id of the child view that was looked up last, reported if it is missing
    int missingId = R.id.arrow;
    ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
    if (arrow != null) {
      int i4 = frameIndex + 17;
      accessFrame = i4 % 128;
      int i5 = i4 % 2;
      missingId = R.id.card1;
      if (i5 != 0) {
        CardView20r card1 = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card1);
        throw null;
      }
      CardView20r card1 = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card1);
      if (card1 != null) {
        missingId = R.id.group_hide_show_on_search;
        Group groupHideShowOnSearch = (Group) ViewBindings.findChildViewById(rootView, R.id.group_hide_show_on_search);
        if (groupHideShowOnSearch != null) {
          missingId = R.id.icon_selection_type;
          ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_selection_type);
          if (iconSelectionType != null) {
            missingId = R.id.llAccounts;
            LinearLayout llAccounts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAccounts);
            if (llAccounts != null) {
              int i6 = frameIndex + 37;
              accessFrame = i6 % 128;
              int i7 = i6 % 2;
              missingId = R.id.recyclerView_search_items;
              if (i7 != 0) {
                RecyclerView recyclerViewSearchItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_search_items);
                throw null;
              }
              RecyclerView recyclerViewSearchItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_search_items);
              if (recyclerViewSearchItems != null) {
                missingId = R.id.search_view;
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, R.id.search_view);
                if (searchView != null) {
                  missingId = R.id.selectAccountItem;
                  View selectAccountItem = ViewBindings.findChildViewById(rootView, R.id.selectAccountItem);
                  if (selectAccountItem != null) {
                    missingId = R.id.selection_name;
                    TextView selectionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.selection_name);
                    if (selectionName != null) {
                      missingId = R.id.selection_value;
                      TextView selectionValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.selection_value);
                      if (selectionValue != null) {
                        int i8 = accessFrame + 29;
                        frameIndex = i8 % 128;
                        missingId = R.id.tvAccountNumber;
                        TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountNumber);
                        if (tvAccountNumber != null) {
                          return new LayoutMultipleAccountSelectionBinding((ConstraintLayout) rootView, arrow, card1, groupHideShowOnSearch, iconSelectionType, llAccounts, recyclerViewSearchItems, searchView, selectAccountItem, selectionName, selectionValue, tvAccountNumber);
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
    // getResourceName turns the id into its package:type/name form, which makes the failure
    // message identify the missing view.
    String resourceName = rootView.getResources().getResourceName(missingId);
    byte[] bArr = {};
    int step = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
    Object[] objArr = new Object[1];
    // decryptText returns its text through objArr[0]; the interned result is used as the prefix of
    // the exception message.
    decryptText(bArr, null, step, null, objArr);
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from the char table, picking entries by the given indices
  private static void decryptText(byte[] in, int[] steps, int step, char[] key, Object[] out) {
    try {
      // IntPair carries the loop length and the current index; in two of the loops only the
      // reflectively invoked method receives it, so that method must advance index or the loop
      // never ends.
      IntPair intPair = new IntPair();
      char[] chars = LayoutMultipleAccountSelectionBinding.encodedChars;
      Throwable e;
      decode: {
        // When the table exists, a translated copy is built first, and the later loops index into
        // that copy instead of the raw table.
        if (chars != null) {
          int length = chars.length;
          char[] cArr = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            char c = chars[i2];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.findCached(884647761);
              // findCached is consulted first, and loadMethod is called only when it returns null,
              // using arguments computed from framework values here.
              if (method == null) {
                int i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 49;
                int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = MethodLookup.loadMethod(i3, i4,
                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    -1965636913, false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break decode;
            }
            cArr[i2] = charValue;
          }
          int i2 = stepCounter + 107;
          stepCounterNext = i2 % 128;
          chars = cArr;
        }
        // The key is transformed once per call, and the resulting intValue is subtracted from
        // every output character in all three loops.
        int keyValue = decodeKey;
        int intValue;
        try {
          Object[] args = {keyValue};
          Object method = MethodLookup.findCached(-527748713);
          if (method == null) {
            int i3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 535;
            int i4 = 2 - MotionEvent.axisFromString("");
            char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte b = (byte) 0;
            byte b1 = (byte) b;
            method = MethodLookup.loadMethod(i3, i4, c, 1592218633, false, decryptLiteral(b, b1, (byte) b1),
                new Class[]{int.class});
          }
          intValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          e = e1;
          break decode;
        }
        if (!forward) {
          if (useLength) {
            int i3 = stepCounter + 17;
            stepCounterNext = i3 % 128;
            int length;
            if (i3 % 2 == 0) {
              intPair.length = key.length;
              length = intPair.length;
            } else {
              intPair.length = key.length;
              length = intPair.length;
            }
            char[] cArr = new char[length];
            intPair.index = 0;
            // Walks key back to front: with length 3, output 0 takes key[2] and output 2 takes
            // key[0], each minus step, as the table index.
            while (intPair.index < intPair.length) {
              int i4 = stepCounter + 35;
              stepCounterNext = i4 % 128;
              cArr[intPair.index] = (char) (chars[key[intPair.length - 1 - intPair.index] - step] - intValue);
              try {
                Object[] args = {intPair, intPair};
                Object method = MethodLookup.findCached(-986271398);
                if (method == null) {
                  int i6 = 296 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                  char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  method = MethodLookup.loadMethod(i6, i7, c, 2069550276, false,
                      decryptLiteral(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break decode;
              }
            }
            out[0] = new String(cArr);
            return;
          }
          intPair.length = steps.length;
          char[] cArr = new char[intPair.length];
          intPair.index = 0;
          while (intPair.index < intPair.length) {
            int i3 = stepCounter + 117;
            stepCounterNext = i3 % 128;
            int next;
            if (i3 % 2 == 0) {
              cArr[intPair.index] = (char) (chars[steps[intPair.length % 0 - intPair.index] + step] * intValue);
              next = intPair.index;
            } else {
              // Same reverse walk over steps as the key loop, but here the index is advanced
              // directly rather than by an invoked method.
              cArr[intPair.index] = (char) (chars[steps[intPair.length - 1 - intPair.index] - step] - intValue);
              next = intPair.index + 1;
            }
            intPair.index = next;
          }
          out[0] = new String(cArr);
          return;
        }
        int i3 = stepCounter + 125;
        stepCounterNext = i3 % 128;
        // Output length equals in.length, and each output character comes from a byte read in
        // reverse order.
        intPair.length = in.length;
        char[] cArr = new char[intPair.length];
        intPair.index = 0;
        while (true) {
          if (intPair.index >= intPair.length) {
            out[0] = new String(cArr);
            return;
          }
          // For length 4, index 0 reads in[3]; that byte plus step indexes the translated table,
          // and intValue is subtracted from the picked character.
          cArr[intPair.index] = (char) (chars[in[intPair.length - 1 - intPair.index] + step] - intValue);
          try {
            Object[] args = {intPair, intPair};
            Object method = MethodLookup.findCached(-986271398);
            if (method == null) {
              int i5 = TextUtils.getOffsetBefore("", 0) + 296;
              int i6 = Color.blue(0) + 6;
              char c = (char) (android.os.Process.myPid() >> 22);
              byte b = (byte) 0;
              byte b1 = (byte) b;
              method = MethodLookup.loadMethod(i5, i6, c, 2069550276, false, decryptLiteral(b, b1, (byte) (b1 + 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break;
          }
        }
      }
      // Reflective invoke wraps exceptions in InvocationTargetException; throwing its cause
      // surfaces the original error, otherwise the caught throwable is rethrown as it is.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave a method that has no throws clause; the throw
      // keyword here only satisfies the compiler, since rethrow never returns.
      throw rethrow(undeclared);
    }
  }

  /**
   * Produces 1 - offset*4 bytes: the first comes from seed, and each later one adds the next
   * decodeTable entry. Callers pass offset 0, so the array holds one byte and the loop returns on
   * its first pass. new String(bytes, 0) uses high byte 0, so each byte becomes the char with the
   * same unsigned value.
   */
  private static String decryptLiteral(short offset, int length, byte seed) {
    int i3 = seed * 4 + 112;
    int i2 = offset * 4;
    byte[] bArr2 = decodeTable;
    int i = 4 - length * 3;
    byte[] bArr = new byte[1 - i2];
    int last = 0 - i2;
    int i4 = -1;
    // When the table is absent, the start value and the read position are shifted before the loop
    // begins.
    if (bArr2 == null) {
      i3 = last + i3;
      i++;
    }
    while (true) {
      i4++;
      bArr[i4] = (byte) i3;
      if (i4 == last) {
        return new String(bArr, 0);
      }
      i3 += bArr2[i];
      i++;
    }
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable keeps its own class; the
    // RuntimeException return type exists only so that callers can write throw rethrow(x).
    throw (T) thrown;
  }
}
