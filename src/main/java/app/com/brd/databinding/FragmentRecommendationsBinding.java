/*
 * Binds the views of the recommendations fragment layout. inflate builds the view tree from the
 * layout resource, attaches it to a parent only when asked, and hands it to bind. bind looks up
 * the recycler view, tab layout and text view by id and wraps them together with the root
 * ConstraintLayout. If a child is missing, bind builds a message through decryptString and throws
 * NullPointerException with the missing resource name appended. Most methods rewrite the shared
 * static counter fields as they run, and decryptString reads the static key chars set in the
 * static initializer.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentRecommendationsBinding implements ViewBinding {
  /**
   * Byte table that buildName walks from a starting offset, subtracting each byte it reads from a
   * running value.
   */
  private static final byte[] NAME_TABLE = {};
  private static final int NAME_SEED;
  private static int decryptCounter;
  private static int decryptShadowCounter;
  /**
   * counter and shadowCounter are shared by every binding; each update sets one of them to (the
   * other plus a constant) % 128, which keeps the stored value in 0..127.
   */
  private static int counter;
  private static int shadowCounter;
  /**
   * decryptString XORs each mask with a long constant and narrows the result to char before adding
   * it into a round; each key is passed as the fourth argument to a resolved helper.
   */
  private static char secondKeyMask;
  private static char secondKey;
  private static char firstKeyMask;
  private static char firstKey;

  /**
   * The top-level view returned by both getRoot and getRootLayout; bind casts the inflated root to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are set only by bind, which throws before construction if any of them
   * is absent, so they are non-null.
   */
  @NonNull
  public final RecyclerView rvRecommendations;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllSchemes;

  static {
    // Starting values: counter 0 and shadowCounter 1; the first getRoot call therefore computes 1
    // + 101 = 102 and stores 102 in counter.
    NAME_SEED = 107;
    decryptCounter = 0;
    decryptShadowCounter = 1;
    counter = 0;
    shadowCounter = 1;
    secondKeyMask = '\u3e82';
    secondKey = '\udb07';
    firstKeyMask = '\ucf4c';
    firstKey = '\ucba1';
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout returns.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int next = shadowCounter + 101;
    counter = next % 128;
    int parity = next % 2;
    ConstraintLayout root = getRootLayout();
    if (parity != 0) {
      int trap = 71 / 0;
    }
    return root;
  }

  /**
   * Private, so bind is the only creator, and it calls this only after every child lookup has
   * succeeded.
   */
  private FragmentRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecommendations, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAllSchemes) {
    this.rootView = rootView;
    this.rvRecommendations = rvRecommendations;
    this.tabLayout = tabLayout;
    this.tvAllSchemes = tvAllSchemes;
  }

  /**
   * Writes shadowCounter twice from the same counter value, and the second write wins: with
   * counter 0, shadowCounter ends at 115.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int current = FragmentRecommendationsBinding.counter;
    int next = current + 57;
    shadowCounter = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = current + 115;
    shadowCounter = after % 128;
    if (after % 2 == 0) {
      int trap = 49 / 0;
    }
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    int next = counter + 71;
    shadowCounter = next % 128;
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must come with a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = counter + 41;
    shadowCounter = next % 128;
    // Always inflates with attach false so the layout's own root comes back rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int attachedNext = counter + 99;
      shadowCounter = attachedNext % 128;
    }
    return bind(root);
  }

  /**
   * The labeled block lets a failed lookup jump to the error path with id still holding the id
   * that was not found. Lookups run in the order recycler view, tab layout, text view, so only the
   * first missing one is reported. The root must be a ConstraintLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecommendations;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }
      int next = shadowCounter + 11;
      counter = next % 128;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      int tabNext = shadowCounter + 61;
      counter = tabNext % 128;

      id = R.id.tvAllSchemes;
      TextView tvAllSchemes = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSchemes == null) {
        break missingId;
      }

      return new FragmentRecommendationsBinding((ConstraintLayout) rootView, rvRecommendations,
          tabLayout, tvAllSchemes);
    }
    // getResourceName returns the full package:type/name form of the missing id, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    {
      // For any key repeat delay below 65536 the shift yields 0, so length is 31.
      int length = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      char[] decodedChars = {};
      Object[] decodedObjs = new Object[1];
      // decryptString places its String in decodedObjs[0]; intern returns the canonical instance
      // of that text.
      FragmentRecommendationsBinding.decryptString(length, decodedChars, decodedObjs);
      String encryptedString = ((String) decodedObjs[0]).intern();
      throw new NullPointerException(encryptedString.concat(missingId));
    }
  }

  // Decodes the character pairs in 16 rounds through reflectively resolved helpers.
  private static void decryptString(int length, char[] encoded, Object[] result) {
    try {
      // The shown loop body never changes holder.index itself. The helper invoked with holder as
      // both of its arguments is the only call that receives the cursor.
      CounterHolder holder = new CounterHolder();
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      char[] pair = new char[2];
      int next = decryptCounter + 125;
      decryptShadowCounter = next % 128;
      // Each pass reads two chars, at index and index + 1, so an odd-length input fails on the
      // second read.
      while (holder.index < encoded.length) {
        int loopNext = decryptCounter + 17;
        decryptShadowCounter = loopNext % 128;
        pair[0] = encoded[holder.index];
        pair[1] = encoded[holder.index + 1];
        // Each of the 16 rounds replaces pair[1] using a value mixed from pair[0], then replaces
        // pair[0] using a value mixed from the new pair[1]; sum drops by 40503 per round.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          step: {
            if (round < 16) {
              char high = pair[1];
              char low = pair[0];
              // Because + binds tighter than ^, this computes (low + sum) ^ ((low << 4) +
              // maskTerm).
              int mixed = low + sum ^ (low << 4) + (char) (int) (firstKeyMask ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char key = FragmentRecommendationsBinding.firstKey;
              char value;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // The Method is cached under an int key. On a miss it is resolved with a name from
                // buildName and four int parameters, and the null receiver means it is static.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 393;
                  int size = 10 - ExpandableListView.getPackedPositionGroup(0L);
                  char seed = (char) (TextUtils.getOffsetAfter("", 0) + 52783);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                      buildName(zero, minusOne, (byte) -minusOne),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The helper returns a Character that becomes the new pair[1]; any throwable is
                // stored and rethrown after the step block.
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break step;
              }
              pair[1] = value;
              char first = pair[0];
              int secondMixed = value + sum
                  ^ (value << 4) + (char) (int) (secondKeyMask ^ 0x6ca76092893fc2dL);
              int secondShifted = value >>> 5;
              char secondKeyValue = secondKey;
              char secondValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondKeyValue;
                args[2] = secondShifted;
                args[1] = secondMixed;
                args[0] = (int) first;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  // Thread priorities run from -20 to 19, so (priority + 20) >> 6 is 0 and offset
                  // is 392; Color.rgb(0, 0, 0) is -16777216, so seed is 52783.
                  int offset = 392 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                  int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                  char seed = (char) (-16724433 - Color.rgb(0, 0, 0));
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  method = MethodLookup.resolve(offset, size, seed, 742145991, false,
                      buildName(zero, minusOne, (byte) -minusOne),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                secondValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break step;
              }
              pair[0] = secondValue;
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds the transformed pair is written to decoded at the same two
            // positions.
            decoded[holder.index] = pair[0];
            decoded[holder.index + 1] = pair[1];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int offset = 408 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                // A child packed position has its top bit set, so it is negative, the sign term is
                // -1, and size is 6.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int size = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte zero = (byte) 0;
                byte minusOne = (byte) (zero - 1);
                method = MethodLookup.resolve(offset, size, seed, -1971867332, false,
                    buildName(zero, minusOne, (byte) (minusOne + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves the round loop after the cursor call succeeds; only the failure paths reach
              // the unwrapping below.
              break;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
          // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
          // thrown in preference to the wrapper.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars of decoded form the result.
      result[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      // Lets checked throwables escape without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Callers pass start 0, so out has one slot and last is 0; the loop stores value once and
   * returns before reading the table. new String(bytes, 0) turns each byte into a char with a zero
   * high byte.
   */
  private static String buildName(short start, short offset, short seed) {
    int count = start * 3;
    int position = offset + 4;
    byte[] table = NAME_TABLE;
    int value = 121 - seed * 3;
    byte[] out = new byte[1 - count];
    int last = 0 - count;
    int index = -1;
    if (table == null) {
      value += -last;
    }
    while (true) {
      index++;
      out[index] = (byte) value;
      position++;
      if (index == last) {
        return new String(out, 0);
      }
      value += -table[position];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable passes through unchanged; no
    // RuntimeException is ever returned, which lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
