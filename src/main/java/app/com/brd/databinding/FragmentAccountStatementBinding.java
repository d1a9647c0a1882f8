/*
 * Binds the views of the account statement fragment layout: inflate turns the layout resource into
 * a view tree, bind looks up fourteen required child views by id, and the private constructor
 * stores them with the RelativeLayout root in final fields. getRoot hands out the root through
 * getRootLayout. The static guard counters are read and rewritten by the binding and decode
 * methods, so their values depend on the order of earlier calls. When a child is missing, bind
 * builds its error text with decodeString, which resolves its per-character helpers reflectively
 * through MethodLookup and buildName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentAccountStatementBinding implements ViewBinding {
  // Byte table used by buildName to assemble reflective method names.
  private static final byte[] NAME_TABLE = {};
  private static final int NAME_SEED;

  // Guard counters for the string decoder; their parity steers no-op branches.
  private static int decodeGuardCounter;
  private static int decodeGuardSeed;

  // Guard counters for the binding methods; an unexpected parity throws.
  private static int guardCounter;
  private static int guardSeed;

  // Key parts mixed into every decoded character.
  private static long longKey;
  private static int intKey;
  private static char charKey;

  /**
   * Kept private and handed out through getRootLayout and getRoot; bind fills it by casting the
   * view it was given, so a root that is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once construction succeeds, since bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView availableLimit;

  @NonNull
  public final TextView ccAvailableLimit;

  @NonNull
  public final RelativeLayout creditCardAvailableLimitContainer;

  @NonNull
  public final CardView20r creditCardInfo;

  @NonNull
  public final ImageView filterDate;

  @NonNull
  public final ImageView iconCcAvailableLimit;

  @NonNull
  public final ImageView iconCcBalance;

  @NonNull
  public final ImageView iconCcLimit;

  @NonNull
  public final TextView lblAvailableLimit;

  @NonNull
  public final TextView lblCcAvailableLimit;

  @NonNull
  public final TextView lblOutstandingBalance;

  @NonNull
  public final TextView outstandingBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  static {
    NAME_SEED = 42;
    // The guard seeds start at 1 and the counters at 0; the worked traces in getRoot and inflate
    // start from these values.
    decodeGuardCounter = 0;
    decodeGuardSeed = 1;
    guardCounter = 0;
    guardSeed = 1;
    longKey = 4970463725918451325L;
    intKey = -1873447299;
    charKey = '\u9ce0';
  }

  /**
   * Only bind calls this constructor, after every child lookup has produced a view, so it only
   * assigns fields and checks nothing.
   */
  private FragmentAccountStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLimit, @NonNull TextView ccAvailableLimit,
      @NonNull RelativeLayout creditCardAvailableLimitContainer,
      @NonNull CardView20r creditCardInfo, @NonNull ImageView filterDate,
      @NonNull ImageView iconCcAvailableLimit, @NonNull ImageView iconCcBalance,
      @NonNull ImageView iconCcLimit, @NonNull TextView lblAvailableLimit,
      @NonNull TextView lblCcAvailableLimit, @NonNull TextView lblOutstandingBalance,
      @NonNull TextView outstandingBalance, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.availableLimit = availableLimit;
    this.ccAvailableLimit = ccAvailableLimit;
    this.creditCardAvailableLimitContainer = creditCardAvailableLimitContainer;
    this.creditCardInfo = creditCardInfo;
    this.filterDate = filterDate;
    this.iconCcAvailableLimit = iconCcAvailableLimit;
    this.iconCcBalance = iconCcBalance;
    this.iconCcLimit = iconCcLimit;
    this.lblAvailableLimit = lblAvailableLimit;
    this.lblCcAvailableLimit = lblCcAvailableLimit;
    this.lblOutstandingBalance = lblOutstandingBalance;
    this.outstandingBalance = outstandingBalance;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Starting from the initial guardSeed of 1, guardCounter becomes 66; getRootLayout then leaves
    // guardSeed at 71, so check below is 90, which is even, and the root is returned.
    int guard = guardSeed + 65;
    guardCounter = guard % 128;
    RelativeLayout root = getRootLayout();
    int check = guardSeed + 19;
    guardCounter = check % 128;
    if (check % 2 != 0) {
      throw null;
    }
    return root;
  }

  // Decodes data into out[0], using key and table together with reflectively resolved helpers.
  private static void decodeString(char[] key, char[] data, char seedChar, int seedShift,
      char[] table, Object[] out) {
    try {
      CharIntHolder state = new CharIntHolder();
      // The loop mutates only these copies, so the caller's key and table arrays are left
      // unchanged; the seed character and shift are applied to the copies alone.
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      keyCopy[0] ^= seedChar;
      tableCopy[2] += (char) seedShift;
      int dataLength = data.length;
      char[] result = new char[dataLength];
      // state.index is the position in data and drives the loop; the reflective helpers read and
      // update state, and state.value supplies the new key character each round.
      state.index = 0;
      int guard = decodeGuardSeed + 101;
      decodeGuardCounter = guard % 128;
      // Each round produces exactly one output character at state.index, and the index advances
      // only after that character is written.
      while (state.index < dataLength) {
        int loopGuard = decodeGuardSeed + 9;
        decodeGuardCounter = loopGuard % 128;
        Throwable failure;
        failed: {
          int tableIndex;
          int keyIndex;
          try {
            Object[] tableIndexArgs = {state};
            // Each helper is first looked up in the MethodLookup cache by its numeric key;
            // resolve, given a name from buildName and the helper's parameter types, runs only
            // while that lookup returns null.
            Object tableIndexMethod = MethodLookup.cached(-616750766);
            if (tableIndexMethod == null) {
              int nameOffset = 362 - KeyEvent.keyCodeFromString("");
              int nameLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 48927);
              byte seed = (byte) (NAME_TABLE[1] - 1);
              byte offset = seed;
              tableIndexMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, 1699824844,
                  false, buildName(seed, offset, (byte) offset), new Class[]{Object.class});
            }
            // tableIndex picks the table character fed to the update and mix helpers, and keyIndex
            // picks the key slot rewritten at the end of this round.
            tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
            Object[] keyIndexArgs = {state};
            Object keyIndexMethod = MethodLookup.cached(-2127209001);
            if (keyIndexMethod == null) {
              long threadTime = SystemClock.currentThreadTimeMillis();
              int nameOffset = 61 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
              int nameLength = 5 - android.os.Process.getGidForName("");
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              keyIndexMethod = MethodLookup.resolve(nameOffset, nameLength,
                  (char) (43250 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                  1062811721, false, "", new Class[]{Object.class});
            }
            keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            // A failure in any helper call leaves the labeled block with the throwable in failure,
            // skipping the rest of the round.
            break failed;
          }
          // The key character is taken at state.index % 4, so only the first four key slots feed
          // this product; the char is promoted to int before multiplying by 32718, so the product
          // does not wrap as a char would.
          int scaledKey = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) tableChar;
            updateArgs[1] = scaledKey;
            updateArgs[0] = state;
            Object updateMethod = MethodLookup.cached(1900689338);
            if (updateMethod == null) {
              int nameOffset = 374 - Color.red(0);
              int nameLength = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                  + 58977);
              byte seed = (byte) (NAME_TABLE[1] - 1);
              updateMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, -819572188,
                  false, buildName((byte) 14, seed, (byte) seed),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) updateMethod).invoke(null, updateArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          // The mix helper takes the key character at keyIndex, scaled the same way, and the
          // current table character, and returns the character stored back into the table.
          int scaledKeyAtIndex = keyCopy[keyIndex] * 32718;
          char mixChar = tableCopy[tableIndex];
          char mixed;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) mixChar;
            mixArgs[0] = scaledKeyAtIndex;
            Object mixMethod = MethodLookup.cached(622277679);
            if (mixMethod == null) {
              int nameOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 449;
              int nameLength = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
              float minVolume = AudioTrack.getMinVolume();
              char nameKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 59491);
              byte seed = (byte) (NAME_TABLE[1] - 1);
              mixMethod = MethodLookup.resolve(nameOffset, nameLength, nameKey, -1686416975,
                  false, buildName((byte) 13, seed, (byte) seed),
                  new Class[]{int.class, int.class});
            }
            mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break failed;
          }
          // Writing back both the table slot and the key slot at keyIndex makes each later
          // character depend on all earlier rounds, so the output must be produced strictly in
          // index order.
          tableCopy[keyIndex] = mixed;
          keyCopy[keyIndex] = state.value;
          // The output character is the data character XORed with the refreshed key slot and with
          // three values, each a static key field XORed with the same mask; the long result is cut
          // to its low 16 bits by the casts.
          result[state.index] = (char) (int) (data[state.index] ^ keyCopy[keyIndex]
              ^ (longKey ^ 0x44faa26c9055767dL)
              ^ (int) (intKey ^ 0x44faa26c9055767dL)
              ^ (char) (int) (charKey ^ 0x44faa26c9055767dL));
          state.index++;
          int nextGuard = decodeGuardSeed + 119;
          decodeGuardCounter = nextGuard % 128;
          continue;
        }
        // Unwrap reflective invocation failures.
        Throwable cause = failure.getCause();
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so its cause
        // is rethrown in preference; a throwable with no cause, such as an IllegalAccessException,
        // is rethrown as is.
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // out is a one-slot holder; only out[0] is written, and only after every data character has
      // been processed.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // Everything thrown, checked or not, leaves through sneakyThrow, so the method declares no
      // exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Called from getRoot on the initial values, counter is 66, so guardSeed becomes 103 and then
    // 71; 71 is odd, so the branch is skipped and the root returned.
    int counter = guardCounter;
    int guard = counter + 37;
    guardSeed = guard % 128;
    RelativeLayout rootView = this.rootView;
    int check = counter + 5;
    guardSeed = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // From the initial values, guardCounter becomes 96 here; the three-argument inflate and bind
    // leave guardCounter at 76, so check is 179 % 128 = 51, which is odd, and the binding is
    // returned.
    int guard = guardSeed + 95;
    guardCounter = guard % 128;
    FragmentAccountStatementBinding binding = inflate(inflater, null, false);
    int check = guardCounter + 103;
    guardSeed = check % 128;
    if (check % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int guard = guardSeed + 89;
    guardCounter = guard % 128;
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent; bind needs that root, and attaching is done afterwards by
    // addView when asked.
    View root = inflater.inflate(R.layout.fragment_account_statement, parent, false);
    // parent may be null only when attachToParent is false; with true, addView is called on it.
    if (attachToParent) {
      int attachGuard = guardSeed + 73;
      guardCounter = attachGuard % 128;
      parent.addView(root);
    }
    // bind throws NullPointerException if a required child is absent, so the view may already be
    // added to parent when that happens.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountStatementBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of missingId leaves it
    // naming the first child that was not found.
    int id;
    // Children are looked up in a fixed order and the first null result stops the search; later
    // ids are not checked.
    missingId: {
      id = R.id.available_limit;
      TextView availableLimit = ViewBindings.findChildViewById(rootView, id);
      if (availableLimit == null) {
        break missingId;
      }

      id = R.id.cc_available_limit;
      TextView ccAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (ccAvailableLimit == null) {
        break missingId;
      }

      id = R.id.credit_card_available_limit_container;
      RelativeLayout creditCardAvailableLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAvailableLimitContainer == null) {
        break missingId;
      }

      // Traced from the one-argument inflate on initial values, guardCounter is 90 here, so
      // cardGuard is 117, which is odd, and the lookup below runs normally; the later guards leave
      // guardSeed at 19 and guardCounter at 76.
      int cardGuard = guardCounter + 27;
      guardSeed = cardGuard % 128;
      id = R.id.credit_card_info;
      if (cardGuard % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      CardView20r creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }

      id = R.id.filter_date;
      ImageView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.icon_cc_available_limit;
      ImageView iconCcAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (iconCcAvailableLimit == null) {
        break missingId;
      }

      id = R.id.icon_cc_balance;
      ImageView iconCcBalance = ViewBindings.findChildViewById(rootView, id);
      if (iconCcBalance == null) {
        break missingId;
      }

      id = R.id.icon_cc_limit;
      ImageView iconCcLimit = ViewBindings.findChildViewById(rootView, id);
      if (iconCcLimit == null) {
        break missingId;
      }

      id = R.id.lbl_available_limit;
      TextView lblAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (lblAvailableLimit == null) {
        break missingId;
      }

      int labelGuard = guardSeed + 9;
      guardCounter = labelGuard % 128;
      id = R.id.lbl_cc_available_limit;
      TextView lblCcAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (lblCcAvailableLimit == null) {
        break missingId;
      }

      int ccLabelGuard = guardCounter + 31;
      guardSeed = ccLabelGuard % 128;
      id = R.id.lbl_outstanding_balance;
      TextView lblOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblOutstandingBalance == null) {
        break missingId;
      }

      int balanceGuard = guardSeed + 47;
      guardCounter = balanceGuard % 128;
      id = R.id.outstanding_balance;
      TextView outstandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalance == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      int listGuard = guardCounter + 71;
      guardSeed = listGuard % 128;
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentAccountStatementBinding((RelativeLayout) rootView, availableLimit,
          ccAvailableLimit, creditCardAvailableLimitContainer, creditCardInfo, filterDate,
          iconCcAvailableLimit, iconCcBalance, iconCcLimit, lblAvailableLimit, lblCcAvailableLimit,
          lblOutstandingBalance, outstandingBalance, recyclerView, tabLayout);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the decoded text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    // seedChar and seedShift go to decodeString, where seedChar is XORed into the first key
    // character and seedShift is added to the third table character.
    char seedChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 1559);
    int seedShift = Color.green(0) - 1539515513;
    char[] table = {};
    Object[] out = new Object[1];
    decodeString(key, data, seedChar, seedShift, table, out);
    // intern returns the pooled instance of the decoded text before the resource name is
    // concatenated onto it.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Builds a name from NAME_TABLE, starting at the given offsets.
  private static String buildName(byte offsetSeed, byte startSeed, short lengthSeed) {
    // position is incremented before each read, so the first table byte used is at index 4 -
    // startSeed * 4.
    int position = 3 - startSeed * 4;
    byte[] source = NAME_TABLE;
    // current starts at 122 - offsetSeed * 4 and becomes the first byte; each later byte is the
    // previous value minus the table byte at the next position, kept to its low eight bits by the
    // byte cast.
    int current = 122 - offsetSeed * 4;
    int doubled = lengthSeed * 2;
    // The output holds 1 - 2 * lengthSeed bytes and the loop returns once index reaches that count
    // minus one; for example lengthSeed -1 gives three bytes at indices 0 to 2, built with two
    // table reads.
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (source == null) {
      current = -current + position;
      index = -1;
    }
    while (true) {
      index++;
      position++;
      bytes[index] = (byte) current;
      if (index == last) {
        // new String(bytes, 0) uses 0 as the high byte of every char, so each byte maps to one
        // char in the range 0 to 255.
        return new String(bytes, 0);
      }
      current = -source[position] + current;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the cast checks nothing at run time and the throwable is rethrown
    // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(t) so that
    // statement ends control flow.
    throw (T) thrown;
  }
}
