/*
 * Binds the views of the layout_item_selection_os layout to typed final fields so callers can
 * reach them without repeated id lookups. The two inflate methods inflate the layout, optionally
 * add it to a parent, and hand the root view to bind. bind looks up each child by id and builds
 * the binding only if every lookup succeeds. If a lookup fails, bind builds a message with
 * decodeChars, which in turn uses decodeString and helper methods found through MethodLookup, then
 * throws NullPointerException with the missing resource name appended. Every method also advances
 * a set of static counters shared across all instances, each kept modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class LayoutItemSelectionOsBinding implements ViewBinding {
  /**
   * Byte source that decodeString reads by position, adding each byte to a running value.
   */
  private static final byte[] encodedData = {};

  private static final int dataLength = 9;

  /**
   * toggleA and toggleB are advanced once per character in the decodeChars loop, each reduced
   * modulo 128.
   */
  private static int toggleA = 0;

  private static int toggleB = 1;

  /**
   * stateIndex and stateCounter are shared by getRoot, getRootLayout, inflate and bind; each
   * update adds a constant to one of them and stores the result modulo 128 in the other.
   */
  private static int stateIndex = 0;

  private static int stateCounter = 1;

  /**
   * The three key fields are set once in the static block and folded into every character that
   * decodeChars produces.
   */
  private static long xorKeyLong;

  private static int xorKeyInt;

  private static char xorKeyChar;

  static {
    xorKeyLong = 4970463725918451325L;
    xorKeyInt = -1952746600;
    xorKeyChar = '\u767d';
  }

  /**
   * bind casts the inflated root to ConstraintLayout before storing it here, so a layout with a
   * different root type fails with ClassCastException rather than the NullPointerException used
   * for missing children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final Group groupHideShowOnSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconSelectionType;

  @NonNull
  public final RecyclerView recyclerViewSearchItems;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View selectItem;

  @NonNull
  public final TextView selectionName;

  @NonNull
  public final TextView selectionValue;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after every
   * child view has been found.
   */
  private LayoutItemSelectionOsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView card1,
      @NonNull Group groupHideShowOnSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView iconSelectionType,
      @NonNull RecyclerView recyclerViewSearchItems, @NonNull SearchView searchView,
      @NonNull View selectItem, @NonNull TextView selectionName, @NonNull TextView selectionValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card1 = card1;
    this.groupHideShowOnSearch = groupHideShowOnSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSelectionType = iconSelectionType;
    this.recyclerViewSearchItems = recyclerViewSearchItems;
    this.searchView = searchView;
    this.selectItem = selectItem;
    this.selectionName = selectionName;
    this.selectionValue = selectionValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy ViewBinding;
    // the counter arithmetic changes only shared static state.
    int next = stateIndex + 21;
    stateCounter = next % 128;
    int parity = next % 2;
    ConstraintLayout root = this.getRootLayout();
    if (parity == 0) {
      int trap = 4 / 0;
    }
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // Returns the stored root; the counters are advanced before and after the read.
    int next = stateCounter + 23;
    int index = stateIndex = next % 128;
    ConstraintLayout root = this.rootView;
    int after = index + 43;
    stateCounter = after % 128;
    if (after % 2 == 0) {
      int trap = 31 / 0;
    }
    return root;
  }

  @NonNull
  public static LayoutItemSelectionOsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the attach flag passed on is taken from the parity of the advanced
    // counter, not fixed by the caller.
    int next = stateCounter + 85;
    stateIndex = next % 128;
    LayoutItemSelectionOsBinding binding = inflate(inflater, (ViewGroup) null, next % 2 != 0);
    int after = stateCounter + 9;
    stateIndex = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  // Decodes data into out[0], mixing it with the seed and table through reflectively resolved helpers.
  private static void decodeChars(char[] seed, char[] data, char seedMask, int tableShift, char[] table,
      Object[] out) {
    // The seed and table are copied so the caller's arrays are never modified; the writes to
    // seedCopy[0] and tableCopy[2] need at least one seed entry and three table entries, or they
    // throw ArrayIndexOutOfBoundsException.
    try {
      // state carries the current position and a working value, and it is passed to the reflected
      // helpers, which read and update it.
      CharIntHolder state = new CharIntHolder();
      int seedLength = seed.length;
      char[] seedCopy = new char[seedLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(seed, 0, seedCopy, 0, seedLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      seedCopy[0] ^= seedMask;
      tableCopy[2] += (char) tableShift;
      int length = data.length;
      char[] result = new char[length];
      state.index = 0;
      // Produces one output character per data character; state.index is advanced only at the end
      // of each pass.
      while (state.index < length) {
        int counter = toggleB + 17;
        toggleA = counter % 128;
        int tableIndex;
        int seedIndex;
        try {
          // find returns a cached Method for the key, or null; resolve is called only on a miss to
          // obtain it.
          Object method = MethodLookup.find(-616750766);
          if (method == null) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            method = MethodLookup.resolve(362 - Color.red(0), 6 - (android.os.Process.myTid() >> 22),
                (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 48926), 1699824844, false,
                decodeString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class});
          }
          // The first helper yields the table position and the second the seed position, both
          // computed from the shared state.
          tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});
          Object secondMethod = MethodLookup.find(-2127209001);
          if (secondMethod == null) {
            secondMethod = MethodLookup.resolve(60 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                Color.green(0) + 6, (char) (43249 - Color.alpha(0)), 1062811721, false, "",
                new Class[]{Object.class});
          }
          seedIndex = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});
        } catch (Throwable e) {
          // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause is
          // rethrown so the helper's own exception reaches the caller.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The seed is read at the position modulo 4, so a seed with fewer than four entries throws
        // once the loop passes its length.
        int seedProduct = seedCopy[state.index % 4] * 32718;
        char tableChar = tableCopy[tableIndex];
        try {
          Object method = MethodLookup.find(1900689338);
          if (method == null) {
            method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() >> 16) + 374,
                View.combineMeasuredStates(0, 0) + 6,
                (char) (58976 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), -819572188, false,
                decodeString((byte) 0, (byte) 0, (byte) encodedData[3]),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, new Object[]{state, seedProduct, (int) tableChar});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixedSeed = seedCopy[seedIndex] * 32718;
        char mixedTable = tableCopy[tableIndex];
        char mixed;
        try {
          Object method = MethodLookup.find(622277679);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            method = MethodLookup.resolve(Color.blue(0) + 448,
                6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                (char) (59491 - ExpandableListView.getPackedPositionGroup(0L)), -1686416975, false,
                decodeString((byte) 0, (byte) 0, (byte) 13), new Class[]{int.class, int.class});
          }
          // The fourth helper combines the seed product and table character into the char that
          // replaces a table entry.
          mixed = (Character) ((Method) method).invoke(null, new Object[]{mixedSeed, (int) mixedTable});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Both copies are written back before the next pass, so later characters depend on every
        // earlier one; reordering these writes changes the output.
        tableCopy[seedIndex] = mixed;
        seedCopy[seedIndex] = state.value;
        // The key term does not vary with position because the key fields never change after
        // static init; only the data character and the updated seed entry differ between
        // characters.
        result[state.index] = (char) (int) (data[state.index] ^ seedCopy[seedIndex]
            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
        state.index++;
        int counterAfter = toggleA + 51;
        toggleB = counterAfter % 128;
      }
      // The result goes through out[0] because the method returns void; bind reads it from
      // decoded[0].
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // rethrowUnchecked lets checked exceptions from reflection escape without a throws clause.
      throw rethrowUnchecked(thrown);
    }
  }

  @NonNull
  public static LayoutItemSelectionOsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = stateCounter + 45;
    stateIndex = next % 128;
    View root;
    // Both branches differ only in the attach flag given to LayoutInflater; when attachToParent is
    // false, the inflated view is bound at once and never added to parent.
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.layout_item_selection_os, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.layout_item_selection_os, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true, so parent must be non-null here or addView throws
    // NullPointerException.
    parent.addView(root);
    int after = stateIndex + 83;
    stateCounter = after % 128;
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectionOsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for, so after a break it names the
    // first missing child, and the code after the block reports it.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.card1;
      MaterialCardView card1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      id = R.id.group_hide_show_on_search;
      Group groupHideShowOnSearch = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupHideShowOnSearch == null) {
        break missingId;
      }
      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }
      // Counter updates between lookups touch only static state and do not affect which view is
      // found.
      int counter = stateIndex + 1;
      stateCounter = counter % 128;
      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }
      int iconCounter = stateIndex + 93;
      stateCounter = iconCounter % 128;
      int iconParity = iconCounter % 2;
      id = R.id.icon_selection_type;
      ImageView iconSelectionType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconParity == 0) {
        int trap = 94 / 0;
      }
      if (iconSelectionType == null) {
        break missingId;
      }
      id = R.id.recyclerView_search_items;
      RecyclerView recyclerViewSearchItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchItems == null) {
        break missingId;
      }
      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      int selectCounter = stateCounter + 93;
      stateIndex = selectCounter % 128;
      int selectParity = selectCounter % 2;
      id = R.id.select_item;
      View selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectParity != 0) {
        int trap = 57 / 0;
      }
      if (selectItem == null) {
        break missingId;
      }
      id = R.id.selection_name;
      TextView selectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionName == null) {
        break missingId;
      }
      id = R.id.selection_value;
      TextView selectionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionValue == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null, which matches the @NonNull contract of
      // the fields.
      LayoutItemSelectionOsBinding binding = new LayoutItemSelectionOsBinding((ConstraintLayout) rootView,
          arrow, card1, groupHideShowOnSearch, guidelineEnd, guidelineStart, iconSelectionType,
          recyclerViewSearchItems, searchView, selectItem, selectionName, selectionValue);
      int boundCounter = stateCounter + 35;
      stateIndex = boundCounter % 128;
      if (boundCounter % 2 != 0) {
        int trap = 81 / 0;
      }
      return binding;
    }
    // The entry name of the failed id is appended to the decoded prefix, so the exception message
    // identifies which view is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] seed = {};
    char[] data = {};
    char seedMask = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 40226);
    long realtime = SystemClock.elapsedRealtimeNanos();
    int tableShift = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1040996583;
    char[] table = {};
    Object[] decoded = new Object[1];
    decodeChars(seed, data, seedMask, tableShift, table, decoded);
    // The decoded text is interned before concatenation, so repeated failures share one prefix
    // instance.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from encodedData using a running byte sum.
  private static String decodeString(byte start, byte count, short initial) {
    // Writes count * 4 + 1 bytes: the first is derived from initial, and each later byte is the
    // previous one plus encodedData at a position that starts at 4 - 2 * start and rises by one
    // each step, truncated to a byte.
    byte[] data = encodedData;
    int lastIndex = count * 4;
    int position = 3 - start * 2;
    int key = 122 - initial * 4;
    byte[] result = new byte[lastIndex + 1];
    int written = 0;
    if (data == null) {
      key = position + lastIndex;
    }

    while (true) {
      result[written] = (byte) key;
      position++;
      if (written == lastIndex) {
        // The deprecated hibyte constructor maps each byte to a char with a zero high byte, so
        // this is a fixed byte-to-char mapping independent of the platform charset.
        return new String(result, 0);
      }

      key = data[position] + key;
      written++;
    }
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable is rethrown unchanged without being
   * declared; the RuntimeException return type only lets callers write throw at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
