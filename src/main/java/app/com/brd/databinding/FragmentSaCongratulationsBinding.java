/*
 * Binds the views of the congratulations fragment layout to typed fields. inflate builds the view
 * tree from the layout resource, optionally attaches it to a parent, and passes the root to bind,
 * which looks up each child by id and wraps the included layouts in their own bindings. If a child
 * is absent, bind throws NullPointerException whose message is a prefix produced by decodeChars
 * followed by the missing resource's name. decodeChars maps input elements through a character
 * table and a shift, both obtained from reflectively resolved static methods whose lookup names
 * come from decodeString. Static counters, each kept in 0..127 by % 128, are advanced along the
 * getRoot, inflate, bind and decode paths.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentSaCongratulationsBinding implements ViewBinding {
  /**
   * Delta bytes that decodeString adds, one per output byte after the first.
   */
  private static final byte[] nameBytes = {};
  /**
   * Set to 5 in the static block, so every nameBase - 5 below yields 0.
   */
  private static final int nameBase;
  /**
   * Step counters advanced only by decodeChars.
   */
  private static int decodeFlowCounter;
  private static int decodeFlowState;
  /**
   * Step counters shared by getRoot, getRootLayout, inflate and bind.
   */
  private static int flowCounter;
  private static int flowState;
  /**
   * Table indexed by each input element in decodeChars; every entry is first mapped through a
   * resolved method, and only the mapped local copy is used.
   */
  private static char[] charTable;
  /**
   * Argument to the resolved method whose Integer result is subtracted from every decoded char.
   */
  private static int charShiftKey;
  /**
   * Select the input array decodeChars reads; useByteInput is checked first, so while it is true
   * the byte path runs and the other arrays are ignored.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;

  @NonNull
  public final LayoutDisplayAccountDetailBinding accountNumberComponent;

  @NonNull
  public final LayoutDisplayAccountDetailBinding accountTitleComponent;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final AppCompatTextView tvAccountInfo;

  @NonNull
  public final TextView tvCongratulations;

  /**
   * Top-level view of the inflated layout, returned by getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  static {
    nameBase = 5;
    decodeFlowCounter = 0;
    decodeFlowState = 1;
    flowCounter = 0;
    flowState = 1;
    charTable = new char[]{};
    charShiftKey = 2083945984;
    useCharInput = true;
    useByteInput = true;
  }

  /**
   * Only bind calls this, after every child lookup has returned non-null, so no field is null.
   */
  private FragmentSaCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDisplayAccountDetailBinding accountNumberComponent,
      @NonNull LayoutDisplayAccountDetailBinding accountTitleComponent,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull ImageView ivTick,
      @NonNull AppCompatTextView tvAccountInfo, @NonNull TextView tvCongratulations) {
    this.rootView = rootView;
    this.accountNumberComponent = accountNumberComponent;
    this.accountTitleComponent = accountTitleComponent;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.ivTick = ivTick;
    this.tvAccountInfo = tvAccountInfo;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public View getRoot() {
    int step = flowCounter + 15;
    flowState = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    // The returned view is the same object getRootLayout returns.
    int next = flowState + 43;
    flowCounter = next % 128;
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // flowCounter is read once, so both flowState updates derive from the same value; with a
    // counter of 0 flowState ends at 59, the first result being overwritten.
    int counter = flowCounter;
    int step = counter + 33;
    flowState = step % 128;
    ConstraintLayout root = this.rootView;
    int next = counter + 59;
    flowState = next % 128;
    return root;
  }

  @NonNull
  public static FragmentSaCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowState + 31;
    flowCounter = step % 128;
    // No parent and attachToParent false, so the returned root is detached.
    FragmentSaCongratulationsBinding binding = inflate(inflater, null, false);
    int next = flowState + 79;
    flowCounter = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentSaCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 119;
    flowState = step % 128;
    // Inflates with attachToRoot false and attaches manually below, so bind receives the layout
    // root itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_sa_congratulations, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      int next = flowCounter + 3;
      flowState = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaCongratulationsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left without returning it names the
    // child that was missing.
    int id;
    missingId: {
      // Children are looked up in a fixed order, and each included layout is bound as soon as it
      // is found, before the next id is tried.
      id = R.id.accountNumberComponent;
      View accountNumberComponent = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberComponent != null) {
        int step = flowState + 37;
        flowCounter = step % 128;
        LayoutDisplayAccountDetailBinding binding_accountNumberComponent = LayoutDisplayAccountDetailBinding.bind(accountNumberComponent);
        id = R.id.accountTitleComponent;
        View accountTitleComponent = ViewBindings.findChildViewById(rootView, id);
        if (step % 2 != 0) {
          int trap = 94 / 0;
        }
        if (accountTitleComponent != null) {
          LayoutDisplayAccountDetailBinding binding_accountTitleComponent = LayoutDisplayAccountDetailBinding.bind(accountTitleComponent);
          id = R.id.component_continue;
          View componentContinue = ViewBindings.findChildViewById(rootView, id);
          if (componentContinue != null) {
            ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);
            id = R.id.component_top_header;
            View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (componentTopHeader != null) {
              SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);
              id = R.id.ivTick;
              ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
              // These checks use break while the earlier ones fall out of the nested ifs; both
              // routes reach the error code after the block with id still set.
              if (ivTick == null) {
                break missingId;
              }

              id = R.id.tvAccountInfo;
              AppCompatTextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
              if (tvAccountInfo == null) {
                break missingId;
              }

              int textStep = flowState + 63;
              flowCounter = textStep % 128;
              id = R.id.tvCongratulations;
              TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
              if (textStep % 2 != 0) {
                int trap = 13 / 0;
              }
              if (tvCongratulations == null) {
                break missingId;
              }

              // The cast requires the layout's top-level element to be a ConstraintLayout; any
              // other type fails with ClassCastException.
              FragmentSaCongratulationsBinding binding = new FragmentSaCongratulationsBinding((ConstraintLayout) rootView,
                  binding_accountNumberComponent, binding_accountTitleComponent,
                  binding_componentContinue, binding_componentTopHeader, ivTick, tvAccountInfo,
                  tvCongratulations);
              int next = flowState + 69;
              flowCounter = next % 128;
              return binding;
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // Color.green(0) is 0, so offset is 127, which the byte path adds to each element before
    // indexing the table.
    int offset = Color.green(0) + 127;
    Object[] decoded = new Object[1];
    // keyInts and keyChars are passed as null, relying on useByteInput so that neither is read.
    decodeChars(encoded, null, offset, null, decoded);
    // intern yields the canonical instance of the decoded prefix before the resource name is
    // appended.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string through the character table; the result goes into result[0].
  private static void decodeChars(final byte[] key, final int[] keyInts, final int offset,
      final char[] keyChars, final Object[] result) {
    // Every throwable, including causes rethrown from the inner blocks, reaches the outer catch
    // and leaves unchanged through rethrowUnchecked, so no checked exception is declared.
    try {
      // cursor carries index and length; the byte and char loops advance only through the resolved
      // method mutating it.
      IntPair cursor = new IntPair();
      char[] table = charTable;
      Throwable failure;
      failed: {
        if (table != null) {
          int step = decodeFlowState + 109;
          decodeFlowCounter = step % 128;
          int length = table.length;
          char[] decodedTable = new char[length];
          for (int index = 0; index < length; index++) {
            int next = decodeFlowCounter + 101;
            decodeFlowState = next % 128;
            char c = table[index];
            char value;
            try {
              Object[] args = {(int) c};
              // A cached Method is reused when present; otherwise resolve is asked for one taking
              // a single int.
              Object method = MethodLookup.findCached(884647761);
              if (method == null) {
                method = MethodLookup.resolve(48 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                    (char) View.resolveSize(0, 0), -1965636913, false, "", new Class[]{int.class});
              }
              // Invoked with a null receiver, so the resolved method must be static; its Character
              // result is unboxed into the copy.
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Leaving the labeled block lands on the code after it, which throws the cause of
              // the reflective wrapper in place of the wrapper itself.
              failure = thrown;
              break failed;
            }
            decodedTable[index] = value;
          }
          int end = decodeFlowCounter + 19;
          decodeFlowState = end % 128;
          if (end % 2 == 0) {
            int half = 4 / 2;
          }
          table = decodedTable;
        }
        // shift is computed once per call and applied to every output char.
        int shiftKey = charShiftKey;
        int shift;
        try {
          Object[] args = {shiftKey};
          Object method = MethodLookup.findCached(-527748713);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // These Android queries feed resolve's integer arguments; each is folded to a sign of
            // -1, 0 or 1 before being combined.
            int first = 536 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int second = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char third = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            // nameBase - 5 is 0, so decodeString receives 0, 0, 0 here and 0, 0, 1 at the
            // cursor-advance lookups.
            byte base = (byte) (nameBase - 5);
            byte baseCopy = (byte) base;
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                decodeString(base, baseCopy, (byte) baseCopy), new Class[]{int.class});
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Unwraps the invocation wrapper so the underlying exception propagates.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        if (useByteInput) {
          int step = decodeFlowCounter + 83;
          decodeFlowState = step % 128;
          // The byte path walks key backward: output position i takes table[key[length - 1 - i] +
          // offset] - shift, so for a three-byte key position 0 uses key[2].
          cursor.length = key.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            chars[cursor.index] = (char) (table[key[cursor.length - 1 - cursor.index] + offset] - shift);
            // The looked-up method advances the cursor.
            try {
              // The same cursor is passed as both arguments.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                int first = (ViewConfiguration.getEdgeSlop() >> 16) + 296;
                int second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char third = (char) KeyEvent.getDeadChar(0, 0);
                byte base = (byte) (nameBase - 5);
                byte baseCopy = (byte) base;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeString(base, baseCopy, (byte) (baseCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
          }
          // The text goes into result[0] rather than a return value, so callers read and cast it.
          result[0] = new String(chars);
          return;
        }
        // The char path walks keyChars backward too, but subtracts offset instead of adding it.
        if (useCharInput) {
          cursor.length = keyChars.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int step = decodeFlowCounter + 11;
            decodeFlowState = step % 128;
            chars[cursor.index] = (char) (table[keyChars[cursor.length - 1 - cursor.index] - offset] - shift);
            // The looked-up method advances the cursor.
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.findCached(-986271398);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int first = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 295;
                int second = ExpandableListView.getPackedPositionGroup(0L) + 6;
                char third = (char) (MotionEvent.axisFromString("") + 1);
                byte base = (byte) (nameBase - 5);
                byte baseCopy = (byte) base;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeString(base, baseCopy, (byte) (baseCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
          }
          result[0] = new String(chars);
          return;
        }
        // The int path advances the cursor itself instead of calling a resolved method.
        cursor.length = keyInts.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int step = decodeFlowCounter + 5;
          decodeFlowState = step % 128;
          int nextIndex;
          if (step % 2 == 0) {
            chars[cursor.index] = (char) (table[keyInts[cursor.length >> 1
                << cursor.index] + offset] << shift);
            nextIndex = cursor.index;
          } else {
            chars[cursor.index] = (char) (table[keyInts[cursor.length - 1
                - cursor.index] - offset] - shift);
            nextIndex = cursor.index + 1;
          }
          cursor.index = nextIndex;
          int next = decodeFlowState + 5;
          decodeFlowCounter = next % 128;
        }
        result[0] = new String(chars);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Builds 1 - len*4 bytes: the first is encVal*4 + 112, and each later byte adds the next
   * nameBytes delta to the previous value.
   */
  private static String decodeString(int len, byte initVal, short encVal) {
    byte[] source = nameBytes;
    int value = encVal * 4 + 112;
    int scaled = len * 4;
    int position = 4 - initVal * 4;
    byte[] out = new byte[1 - scaled];
    // last is the final index to write, so out, of length last + 1, is filled exactly; with len 0
    // a single byte is written and returned.
    int last = 0 - scaled;
    int index;
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + last;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      out[index] = (byte) value;
      if (index == last) {
        // String(byte[], int hibyte) with hibyte 0 turns each byte into the char of its unsigned
        // value, using no charset.
        return new String(out, 0);
      }
      index++;
      byte delta = source[position];
      position++;
      value = delta + value;
    }
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, leave without being declared;
   * the method never returns, so callers write throw before the call to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
