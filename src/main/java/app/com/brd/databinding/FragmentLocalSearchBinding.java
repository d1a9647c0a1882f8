/*
 * Wraps the views of the local search fragment layout, whose root is a BlurView, in one object
 * with a public final field for each child view. Callers get an instance from inflate, which
 * inflates the layout and can add it to a parent, or from bind, which looks up each child by id on
 * an already inflated root. bind throws a NullPointerException naming the first child id it cannot
 * find, and builds that message's prefix through decodeString. decodeString resolves its character
 * routines reflectively through MethodLookup, using keys built by buildKeyString. The static
 * counters are shared, unsynchronized state that most of the methods update modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentLocalSearchBinding implements ViewBinding {
  /**
   * Byte source read by buildKeyString and by the key arguments passed to MethodLookup.loadMethod;
   * its first two entries supply each key's start and prefix values.
   */
  private static final byte[] encodedBytes = {};
  private static final int KEY_SEED;
  // Rolling counters used by the string decoder.
  private static int counterA;
  private static int counterB;
  // Rolling counters mixed into the control flow of the binding methods.
  private static int branchCounterA;
  private static int branchCounterB;
  /**
   * Character table that decodeString converts element by element through a reflectively loaded
   * method, then indexes as a grid whose row length is the decoded width.
   */
  private static char[] encodedChars;
  /**
   * Passed through the same reflective method as the table to produce the grid width used in the
   * row and column arithmetic.
   */
  private static char fallbackChar;

  /**
   * The same object as blurView, because bind passes the cast root for both arguments; getRoot
   * returns it.
   */
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageButton closeDesc;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView lblMyCards;

  @NonNull
  public final TextView lblRecentCategories;

  @NonNull
  public final ShapeableImageView mic;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerViewMyCards;

  @NonNull
  public final RecyclerView recyclerViewRelatedCategories;

  @NonNull
  public final RecyclerView recyclerViewWidgets;

  @NonNull
  public final ConstraintLayout rootItems;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SearchView searchView;

  static {
    KEY_SEED = 214;
    counterA = 0;
    counterB = 1;
    branchCounterA = 0;
    branchCounterB = 1;
    encodedChars = new char[]{};
    fallbackChar = '\u0cf3';
  }

  /**
   * Stores the views exactly as bind found them; bind is the only shown caller. Nothing is looked
   * up or checked here, so every argument must already be non-null.
   */
  private FragmentLocalSearchBinding(@NonNull BlurView rootView, @NonNull ImageButton arrowBack,
      @NonNull BlurView blurView, @NonNull ImageButton closeDesc,
      @NonNull MaterialCardView descriptionCard, @NonNull TextView itemDesc,
      @NonNull TextView itemType, @NonNull TextView lblMyCards,
      @NonNull TextView lblRecentCategories, @NonNull ShapeableImageView mic,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView recyclerViewMyCards,
      @NonNull RecyclerView recyclerViewRelatedCategories,
      @NonNull RecyclerView recyclerViewWidgets, @NonNull ConstraintLayout rootItems,
      @NonNull NestedScrollView scrollContainer, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.blurView = blurView;
    this.closeDesc = closeDesc;
    this.descriptionCard = descriptionCard;
    this.itemDesc = itemDesc;
    this.itemType = itemType;
    this.lblMyCards = lblMyCards;
    this.lblRecentCategories = lblRecentCategories;
    this.mic = mic;
    this.parent = parent;
    this.recyclerViewMyCards = recyclerViewMyCards;
    this.recyclerViewRelatedCategories = recyclerViewRelatedCategories;
    this.recyclerViewWidgets = recyclerViewWidgets;
    this.rootItems = rootItems;
    this.scrollContainer = scrollContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each counter update takes % 128, so the stored value stays in 0..127. With the initial
    // branchCounterB of 1, counter is 34, and the path that returns the root runs.
    int counter = branchCounterB + 33;
    branchCounterA = counter % 128;
    if (counter % 2 != 0) {
      getRootBlurView();
      throw null;
    }
    // The root comes from getRootBlurView, so both getters hand out the same BlurView instance.
    BlurView root = getRootBlurView();
    int next = branchCounterA + 107;
    branchCounterB = next % 128;
    return root;
  }

  @NonNull
  public BlurView getRootBlurView() {
    // Reads branchCounterA and writes branchCounterB twice. These static counters are not
    // synchronized, so calls from several threads can interleave their updates.
    int counter = branchCounterA;
    int next = counter + 119;
    branchCounterB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    BlurView rootView = this.rootView;
    counter += 53;
    branchCounterB = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = branchCounterA + 7;
    branchCounterB = counter % 128;
    // Delegates to the three-argument inflate, which in turn calls bind, so a missing child fails
    // here with the same NullPointerException.
    FragmentLocalSearchBinding binding = inflate(inflater, null, false);
    int next = branchCounterA + 117;
    branchCounterB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = branchCounterB + 37;
    branchCounterA = counter % 128;
    // Always inflates with attachToParent false and adds the view itself afterwards. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local_search, parent, false);
    if (attachToParent) {
      int next = branchCounterB + 59;
      branchCounterA = next % 128;
      if (next % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both inflate overloads
    // return a fully bound instance.
    return bind(root);
  }

  @NonNull
  public static FragmentLocalSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and breaks out of missingId, id
    // still holds the id of the view that was not found, and the error message names it.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first missing child, so the error reports
      // only the earliest absent view even when several are missing.
      id = R.id.arrow_back;
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      int counter = branchCounterA + 1;
      branchCounterB = counter % 128;
      int parity = counter % 2;
      id = R.id.close_desc;
      if (parity == 0) {
        BlurView blurView = (BlurView) rootView;
        ImageButton closeDesc = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }

      // The root itself becomes the blurView field, so the layout's root element must be a
      // BlurView; any other root type makes this cast throw ClassCastException.
      BlurView blurView = (BlurView) rootView;

      ImageButton closeDesc = ViewBindings.findChildViewById(rootView, id);
      if (closeDesc == null) {
        break missingId;
      }

      id = R.id.description_card;
      MaterialCardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.lbl_my_cards;
      TextView lblMyCards = ViewBindings.findChildViewById(rootView, id);
      if (lblMyCards == null) {
        break missingId;
      }

      id = R.id.lbl_recent_categories;
      TextView lblRecentCategories = ViewBindings.findChildViewById(rootView, id);
      if (lblRecentCategories == null) {
        break missingId;
      }

      counter = branchCounterA + 33;
      branchCounterB = counter % 128;
      parity = counter % 2;
      id = R.id.mic;
      if (parity == 0) {
        ShapeableImageView mic = ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      ShapeableImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants for the id. This local named parent is a
      // child ConstraintLayout and has nothing to do with the ViewGroup parameter of inflate.
      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recycler_view_my_cards;
      RecyclerView recyclerViewMyCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyCards == null) {
        break missingId;
      }

      id = R.id.recycler_view_related_categories;
      RecyclerView recyclerViewRelatedCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelatedCategories == null) {
        break missingId;
      }

      id = R.id.recycler_view_widgets;
      RecyclerView recyclerViewWidgets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWidgets == null) {
        break missingId;
      }

      id = R.id.root_items;
      ConstraintLayout rootItems = ViewBindings.findChildViewById(rootView, id);
      if (rootItems == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      counter = branchCounterA + 27;
      branchCounterB = counter % 128;
      parity = counter % 2;
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded; the root is passed twice, as
      // rootView and as blurView.
      FragmentLocalSearchBinding binding = new FragmentLocalSearchBinding((BlurView) rootView,
          arrowBack, blurView, closeDesc, descriptionCard, itemDesc, itemType, lblMyCards,
          lblRecentCategories, mic, parent, recyclerViewMyCards, recyclerViewRelatedCategories,
          recyclerViewWidgets, rootItems, scrollContainer, searchView);
      counter = branchCounterA + 43;
      branchCounterB = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // decoded message prefix. intern makes equal prefixes share one String instance.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encodedMessage = {};
    int messageLength = (KeyEvent.getMaxKeyCode() >> 16) + 31;
    byte messageShift = (byte) (78 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    Object[] decoded = new Object[1];
    decodeString(encodedMessage, messageLength, messageShift, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    // Because it is thrown as NullPointerException, callers of bind or inflate see a missing
    // layout child as that unchecked exception.
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0] using a character table resolved at runtime.
  private static void decodeString(char[] encoded, int length, byte shift, Object[] out) {
    // Every failure in the body, from the reflective calls or elsewhere, reaches the outer catch
    // and is rethrown through rethrow, so the method declares no checked exceptions.
    try {
      // state carries the current pair index, both characters and their rows and columns; it is
      // passed as arguments to the reflectively invoked helpers, whose results are read back from
      // it.
      ParsedFields state = new ParsedFields();
      char[] table = encodedChars;
      Throwable failure;
      decoding: {
        // When encodedChars is null, the table is used as it stands and the per-character
        // conversion is skipped.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char c = table[i];
            char decodedChar;
            try {
              Object[] args = {(int) c};
              // loadMethod runs only when findCached returns null, and the resulting Method is
              // invoked the same way in both cases.
              Object method = MethodLookup.findCached(1367257159);
              if (method == null) {
                int first = Color.argb(0, 0, 0, 0) + 320;
                int second = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char third = (char) (3213 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte[] bytes = encodedBytes;
                byte keyStart = (byte) (bytes[0] - 1);
                byte keyPrefix = bytes[1];
                method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                    buildKeyString(keyStart, keyPrefix, (byte) (keyPrefix - 2)),
                    new Class[]{int.class});
              }
              // The Method is invoked with a null receiver, so it must be static. It takes the
              // character as an int and returns a Character, which becomes the table entry.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Breaking out of decoding with failure set skips the rest of the decode and
              // continues at the cause unwrapping below.
              break decoding;
            }
            decodedTable[i] = decodedChar;
          }
          int counter = counterB + 33;
          counterA = counter % 128;
          table = decodedTable;
        }
        char widthChar = fallbackChar;
        char width;
        try {
          Object[] args = {(int) widthChar};
          Object method = MethodLookup.findCached(1367257159);
          if (method == null) {
            int first = 320 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int second = TextUtils.indexOf("", '0', 0, 0) + 7;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char third = (char) ((elapsedRealtimeNanos < 0L ? -1
                : elapsedRealtimeNanos == 0L ? 0 : 1) + 3212);
            byte[] bytes = encodedBytes;
            byte keyStart = (byte) (bytes[0] - 1);
            byte keyPrefix = bytes[1];
            method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                buildKeyString(keyStart, keyPrefix, (byte) (keyPrefix - 2)),
                new Class[]{int.class});
          }
          // The width takes part in every position calculation as row * width + column; for
          // example, width 8, row 2 and column 3 give index 19.
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        // Characters are decoded in pairs. For an odd length the last one is handled alone: with
        // length 5, pairLength is 4, result[4] is encoded[4] minus shift, and indices 0 to 3 form
        // two pairs.
        char[] result = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (encoded[pairLength] - shift);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.firstChar = encoded[state.index];
            state.secondChar = encoded[state.index + 1];
            if (state.firstChar == state.secondChar) {
              int counter = counterA + 47;
              counterB = counter % 128;
              if (counter % 2 == 0) {
                result[state.index] = (char) (state.firstChar >> shift);
                result[state.index / 0] = (char) (state.secondChar - shift);
              } else {
                // Each character of an equal pair has shift subtracted without touching the table;
                // for example, two 'e' with shift 1 become two 'd'.
                result[state.index] = (char) (state.firstChar - shift);
                result[state.index + 1] = (char) (state.secondChar - shift);
              }
            } else {
              // A pair of different characters is mapped through the grid. The helper's returned
              // column is compared with state.secondColumn to choose one of three cases.
              int lookupColumn;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.findCached(-171403031);
                if (method == null) {
                  int first = TextUtils.indexOf("", '0', 0) + 113;
                  int second = 6 - KeyEvent.normalizeMetaState(0);
                  char third = (char) TextUtils.indexOf("", "", 0);
                  byte keyStart = (byte) (encodedBytes[0] - 1);
                  byte keyPrefix = keyStart;
                  method = MethodLookup.loadMethod(first, second, third, 1269103991, false,
                      buildKeyString(keyStart, keyPrefix, keyPrefix),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookupColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              // When that column matches the second character's column, a second helper supplies
              // the table index for the first output, and the second output comes from secondRow *
              // width + secondColumn.
              if (lookupColumn == state.secondColumn) {
                int lookupPosition;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.findCached(-269196218);
                  if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int first = 303 - (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1);
                    int second = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                    char third = (char) (Color.alpha(0) + 17106);
                    byte keyStart = (byte) (encodedBytes[0] - 1);
                    byte keyPrefix = (byte) (keyStart + 3);
                    method = MethodLookup.loadMethod(first, second, third, 1368916440, false,
                        buildKeyString(keyStart, keyPrefix, (byte) (keyPrefix - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  lookupPosition = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                int secondPosition = state.secondRow * width + state.secondColumn;
                result[state.index] = table[lookupPosition];
                result[state.index + 1] = table[secondPosition];
              } else if (state.firstRow == state.secondRow) {
                // Same row: both columns move one place left, wrapping around. Adding width - 1
                // before % keeps the result non-negative, so with width 5, column 0 becomes (0 +
                // 4) % 5 = 4 and column 3 becomes 2.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstPosition = state.firstRow * width + state.firstColumn;
                int secondPosition = state.secondRow * width + state.secondColumn;
                result[state.index] = table[firstPosition];
                result[state.index + 1] = table[secondPosition];
              } else {
                // Different rows and columns: each character keeps its row and takes the other's
                // column, the opposite corners of the rectangle they span. With width 5, (row 1,
                // col 0) and (row 3, col 2) give indices 1*5+2 = 7 and 3*5+0 = 15.
                int firstPosition = state.firstRow * width + state.secondColumn;
                int secondPosition = state.secondRow * width + state.firstColumn;
                result[state.index] = table[firstPosition];
                result[state.index + 1] = table[secondPosition];
              }
            }
            // Advancing by two keeps index on pair starts; since pairLength is even, index + 1
            // never passes pairLength - 1.
            state.index += 2;
          }
        }
        // counterB does not change inside this loop, so every iteration takes the same branch.
        // With counterB at 1, the counter is 44 each time, and each character is XORed with 0x359a
        // in turn; an odd counter would XOR only positions 0, 19, 38 and so on.
        int position = 0;
        while (position < length) {
          int counter = counterB + 43;
          counterA = counter % 128;
          if (counter % 2 != 0) {
            result[position] ^= 0x1724;
            position += 19;
            continue;
          }
          result[position] ^= 0x359a;
          position++;
        }
        // The decoded characters become a new String in out[0], the method's only output; bind
        // reads decoded[0] after the call.
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps exceptions thrown by the called method in InvocationTargetException,
      // so the cause, when there is one, is thrown in place of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a String of startPos * 3 + 1 characters. The first is prefix + 117, and each next one
   * subtracts the next byte of encodedBytes, read from index 4 - len * 2 onward; for example,
   * prefix 10 and bytes 3 and 5 give 127, 124 and 119. Each value is truncated to a byte, and the
   * hibyte-0 String constructor turns byte b into char b & 0xff.
   */
  private static String buildKeyString(final int startPos, final int prefix, final int len) {
    byte[] resultBytes = encodedBytes;
    int current = prefix + 117;
    int rbLen = 4 - len * 2;
    int prLen = startPos * 3;
    byte[] buffer = new byte[prLen + 1];
    int mod;

    if (resultBytes == null) {
      int next = rbLen;
      next++;
      current += -rbLen;
      rbLen = next;
      mod = 0;
    } else {
      mod = 0;
    }
    while (true) {
      buffer[mod] = (byte) current;
      int k = mod + 1;
      if (mod == prLen) {
        return new String(buffer, 0);
      }
      byte b = resultBytes[rbLen];
      rbLen++;
      current += -b;
      mod = k;
    }
  }

  /**
   * The cast to the type variable is unchecked and erased, so any Throwable, checked or not,
   * escapes without a throws clause. The RuntimeException return type lets callers write throw
   * rethrow(t); the method itself never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
