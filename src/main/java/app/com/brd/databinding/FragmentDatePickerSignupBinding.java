/*
 * Binds the views of the signup date-picker layout to typed fields. Callers use inflate, or bind
 * on a view they already have. bind looks up each child by id in a fixed order and stops at the
 * first id it cannot find; it then throws a NullPointerException whose message ends with that id's
 * resource name. The message prefix is built at runtime by decodeString, which resolves its helper
 * methods reflectively through MethodLookup. The static flowCounter and flowToggle values are
 * rewritten on most calls, and every instance method reads and writes that shared state.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentDatePickerSignupBinding implements ViewBinding {
  /**
   * Byte source that decodeName reads when building the member names it passes to
   * MethodLookup.resolve.
   */
  private static final byte[] nameTable = {};
  private static final int nameTableSeed;
  private static int decodeCounter;
  private static int decodeStep;
  /**
   * Shared step values, each stored as a sum modulo 128 and so kept between 0 and 127. The
   * accessors and inflate methods update them without changing what the normal path returns.
   */
  private static int flowCounter;
  private static int flowToggle;
  /**
   * Each of these three values is XORed with the same long constant, and the results are mixed
   * into every character decodeString produces.
   */
  private static long decodeKey;
  private static int decodeMask;
  private static char decodeChar;

  /**
   * The inflated layout root, returned by getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included header layout, created by SignupHeaderBinding.bind on the
   * view found under comp_signup_header.
   */
  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  /**
   * A nested binding for the view found under component_continue.
   */
  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  /**
   * The three card containers, presumably one each for the day, month and year columns.
   */
  @NonNull
  public final CardView20r cvDay;

  @NonNull
  public final CardView20r cvMonth;

  @NonNull
  public final CardView20r cvYear;

  /**
   * The three lists shown inside the cards; their adapters are set up by the calling fragment, not
   * here.
   */
  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvYear;

  static {
    // Assigned in one static block, so every value is fixed before any binding method runs.
    nameTableSeed = 30;
    decodeCounter = 0;
    decodeStep = 1;
    flowCounter = 0;
    flowToggle = 1;
    decodeKey = -8379319505537789029L;
    decodeMask = -1873447299;
    decodeChar = '\u767d';
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout as getRootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    int step = flowCounter + 65;
    flowToggle = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentDatePickerSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue, @NonNull CardView20r cvDay,
      @NonNull CardView20r cvMonth, @NonNull CardView20r cvYear, @NonNull RecyclerView rvDay,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.cvDay = cvDay;
    this.cvMonth = cvMonth;
    this.cvYear = cvYear;
    this.rvDay = rvDay;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
  }

  /**
   * Returns the stored root and advances both step values on the way.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowCounter + 77;
    int toggle = flowToggle = step % 128;
    ConstraintLayout layout = this.rootView;
    int nextStep = toggle + 75;
    flowCounter = nextStep % 128;
    return layout;
  }

  /**
   * Inflates without a parent and does not attach, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentDatePickerSignupBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowCounter + 55;
    flowToggle = step % 128;
    FragmentDatePickerSignupBinding binding = inflate(inflater, null, false);
    int nextStep = flowCounter + 13;
    flowToggle = nextStep % 128;
    return binding;
  }

  /**
   * When attachToParent is true, addView is called on parent, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static FragmentDatePickerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowToggle + 65;
    flowCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_date_picker_signup, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Inflates with attach set to false and then adds the root explicitly, so the parent
      // receives the view only when the caller asks for it.
      root = inflater.inflate(R.layout.fragment_date_picker_signup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // Inflation alone does not check the child ids; bind does that and throws if any is missing.
    FragmentDatePickerSignupBinding binding = bind(root);
    int nextStep = flowToggle + 77;
    flowCounter = nextStep % 128;
    return binding;
  }

  /**
   * Checks children in the order header, continue, cvDay, cvMonth, cvYear, rvDay, rvMonth, rvYear.
   * Before each lookup, id is set to that child's id, so on failure it names the first missing
   * view.
   */
  @NonNull
  public static FragmentDatePickerSignupBinding bind(@NonNull View rootView) {
    int id = R.id.comp_signup_header;
    // Looks up the child by id under rootView and returns null when it is absent, which sends
    // control to the failure path.
    View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
    if (compSignupHeader != null) {
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue != null) {
        ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);
        id = R.id.cvDay;
        CardView20r cvDay = ViewBindings.findChildViewById(rootView, id);
        if (cvDay != null) {
          int dayStep = flowToggle + 49;
          flowCounter = dayStep % 128;
          id = R.id.cvMonth;
          CardView20r cvMonth = ViewBindings.findChildViewById(rootView, id);
          if (cvMonth != null) {
            int monthStep = flowCounter + 125;
            flowToggle = monthStep % 128;
            int monthParity = monthStep % 2;
            id = R.id.cvYear;
            if (monthParity == 0) {
              CardView20r cvYearChecked = ViewBindings.findChildViewById(rootView, id);
              throw null;
            }
            CardView20r cvYear = ViewBindings.findChildViewById(rootView, id);
            // A break from this labelled block skips the constructor and falls through to the code
            // that builds the exception, with id still holding the child that was not found.
            missingId: {
              if (cvYear != null) {
                id = R.id.rvDay;
                RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
                if (rvDay != null) {
                  int rvDayStep = flowCounter + 57;
                  flowToggle = rvDayStep % 128;
                  int rvDayParity = rvDayStep % 2;
                  id = R.id.rvMonth;
                  RecyclerView rvMonth;
                  if (rvDayParity == 0) {
                    rvMonth = ViewBindings.findChildViewById(rootView, id);
                    int failure = 7 / 0;
                    if (rvMonth == null) {
                      break missingId;
                    }
                  } else {
                    rvMonth = ViewBindings.findChildViewById(rootView, id);
                    if (rvMonth == null) {
                      break missingId;
                    }
                  }
                  int rvMonthStep = flowToggle + 13;
                  flowCounter = rvMonthStep % 128;
                  missingYear: {
                    RecyclerView rvYear;
                    if (rvMonthStep % 2 != 0) {
                      rvYear = ViewBindings.findChildViewById(rootView, R.id.rvYear);
                      int failure = 30 / 0;
                      if (rvYear == null) {
                        break missingYear;
                      }
                    } else {
                      rvYear = ViewBindings.findChildViewById(rootView, R.id.rvYear);
                      if (rvYear == null) {
                        break missingYear;
                      }
                    }
                    // The cast needs the layout's top element to be a ConstraintLayout; any other
                    // root type raises ClassCastException here.
                    return new FragmentDatePickerSignupBinding((ConstraintLayout) rootView,
                        binding_compSignupHeader, binding_componentContinue, cvDay, cvMonth, cvYear, rvDay,
                        rvMonth, rvYear);
                  }
                  // The rvYear lookups pass R.id.rvYear directly instead of using id, so id is set
                  // here to make the message name rvYear rather than rvMonth.
                  id = R.id.rvYear;
                }
              }
            }
          }
        }
      }
    }
    // Turns the missing id into its full resource name, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] key = {};
    char[] data = {};
    // These arguments are computed at runtime and passed to decodeString, which builds the message
    // prefix.
    char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 23318);
    int shift = -7305588 + TextUtils.getOffsetAfter("", 0);
    char[] table = {};
    Object[] result = new Object[1];
    decodeString(key, data, seed, shift, table, result);
    // decodeString leaves its result in result[0]. The interned prefix followed by the resource
    // name forms the message.
    String message = ((String) result[0]).intern().concat(missingId);
    // Missing views are reported as a NullPointerException, not through a return value, so bind
    // never returns null.
    throw new NullPointerException(message);
  }

  // Decodes the given character data and stores the resulting string in out[0].
  private static void decodeString(char[] key, char[] data, char seed, int shift, char[] table,
      Object[] out) {
    // Every failure inside the loop, checked or not, ends up in the outer catch and leaves through
    // sneakyThrow.
    try {
      CharIntHolder holder = new CharIntHolder();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // Works on copies, so the caller's key and table arrays are not changed by the edits below.
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      // Before the loop starts, the first key slot is XORed with seed and the third table slot is
      // shifted by shift.
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) shift;
      int dataLength = data.length;
      char[] decoded = new char[dataLength];
      holder.position = 0;
      int step = decodeStep + 71;
      decodeCounter = step % 128;
      // Each pass decodes one character at holder.position. The helper calls below must run in
      // order, because the later ones use the indices returned by the earlier ones.
      while (holder.position < dataLength) {
        int loopStep = decodeStep + 125;
        decodeCounter = loopStep % 128;
        Throwable failure;
        invokeFailed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {holder};
            // Each helper is first looked up in MethodLookup's cache by an integer id. On a miss
            // it is resolved from runtime-computed arguments and a name built by decodeName.
            Object method = MethodLookup.getCached(-616750766);
            if (method == null) {
              int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 362;
              float minVolume = AudioTrack.getMinVolume();
              int length = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              char marker = (char) (48927 - (ViewConfiguration.getPressedStateDuration() >> 16));
              byte nameByte = (byte) 0;
              method = MethodLookup.resolve(offset, length, marker, 1699824844, false,
                  decodeName(nameByte, (byte) nameTable[2], nameByte), new Class[]{Object.class});
            }
            // firstIndex selects a slot in tableCopy and secondIndex selects a slot in keyCopy;
            // both come back as boxed Integers from static reflective calls.
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {holder};
            Object secondMethod = MethodLookup.getCached(-2127209001);
            if (secondMethod == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              secondMethod = MethodLookup.resolve(
                  (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59,
                  6 - View.MeasureSpec.getSize(0),
                  (char) (ExpandableListView.getPackedPositionChild(0L) + 43250), 1062811721, false,
                  "", new Class[]{Object.class});
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break invokeFailed;
          }
          // The third call takes holder, a key character times 32718, and the table character at
          // firstIndex, and returns nothing.
          int keyProduct = keyCopy[holder.position % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = keyProduct;
            args[0] = holder;
            Object method = MethodLookup.getCached(1900689338);
            if (method == null) {
              int offset = 374 - View.combineMeasuredStates(0, 0);
              int length = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
              char marker = (char) (58976 - ExpandableListView.getPackedPositionGroup(0L));
              byte nameByte = (byte) 0;
              byte nameByteCopy = (byte) nameByte;
              method = MethodLookup.resolve(offset, length, marker, -819572188, false,
                  decodeName(nameByte, nameByteCopy, (byte) nameByteCopy),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break invokeFailed;
          }
          // The fourth call mixes the key character at secondIndex, times 32718, with the same
          // table character and returns a new char.
          int secondProduct = keyCopy[secondIndex] * 32718;
          char secondTableChar = tableCopy[firstIndex];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) secondTableChar;
            args[0] = secondProduct;
            Object method = MethodLookup.getCached(622277679);
            if (method == null) {
              int offset = 448 - (android.os.Process.myPid() >> 22);
              int length = Color.rgb(0, 0, 0) + 16777222;
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              char marker = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                  + 59491);
              byte nameByte = (byte) 0;
              byte nextNameByte = (byte) (nameByte + 1);
              method = MethodLookup.resolve(offset, length, marker, -1686416975, false,
                  decodeName(nameByte, nextNameByte, (byte) (nextNameByte - 1)),
                  new Class[]{int.class, int.class});
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break invokeFailed;
          }
          // Writes back into both copies, so later characters depend on every earlier step.
          tableCopy[secondIndex] = mixed;
          keyCopy[secondIndex] = holder.current;
          // The output character is the input character XORed with the updated key slot and the
          // three constant-derived values.
          decoded[holder.position] = (char) (int) (data[holder.position] ^ keyCopy[secondIndex]
              ^ (decodeKey ^ 0x44faa26c9055767dL)
              ^ (int) (decodeMask ^ 0x44faa26c9055767dL)
              ^ (char) (int) (decodeChar ^ 0x44faa26c9055767dL));
          holder.position++;
          continue;
        }
        // Method.invoke wraps exceptions thrown by the target method, so the cause is rethrown
        // when present; otherwise the lookup or invoke failure itself is rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Only a loop that completes fills out[0]; any failure leaves it unset.
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      // Passes the throwable on unchanged, letting checked exceptions leave a method that declares
      // none.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a member name from the bytes in nameTable.
  private static String decodeName(byte first, short second, int third) {
    byte[] table = nameTable;
    // The first byte is second*4+66, the array length is 1-2*first, and reading starts at
    // third*4+4.
    int value = second * 4 + 66;
    int count = first * 2;
    int index = third * 4 + 4;
    // With first equal to 0, count is 0, so the array holds one byte and last is 0.
    byte[] bytes = new byte[1 - count];
    int last = 0 - count;
    int pos = -1;
    if (table == null) {
      value = last + index;
      index++;
      pos = -1;
    }
    // Each pass stores the running value and then adds the next table byte. With one byte, the
    // loop returns on its first pass without reading the table.
    while (true) {
      pos++;
      bytes[pos] = (byte) value;
      if (pos == last) {
        // This String constructor uses 0 as the high byte of every character, so each char equals
        // its byte value read as unsigned, from 0 to 255.
        return new String(bytes, 0);
      }
      value += table[index];
      index++;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast unchecked, so the original throwable is rethrown as it is. The
    // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler treats
    // the path as ended.
    throw (T) thrown;
  }
}
