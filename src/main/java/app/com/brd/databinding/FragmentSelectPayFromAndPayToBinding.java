/*
 * Binds the pay-from and pay-to fragment layout to typed fields. The inflate methods inflate
 * R.layout.fragment_select_pay_from_and_pay_to and pass the root to bind. bind looks up each
 * required child by id, wraps nested layouts in their own binding classes, and stores everything
 * through the private constructor. If a required child is absent, bind joins a prefix built by
 * decodeStringInto with the missing id's resource name and throws NullPointerException.
 * decodeStringInto and decodeString build strings from the static tables, and decodeStringInto
 * resolves helper methods through MethodLookup by reflection. Several methods rewrite shared
 * static counters mod 128, without synchronization.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;
import com.veldarex.shared.databinding.LayoutTextPayFromBinding;
import com.veldarex.shared.databinding.LayoutTextPayToBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentSelectPayFromAndPayToBinding implements ViewBinding {
  /**
   * Byte table read by decodeString; each entry it reads is subtracted from a running byte value.
   */
  private static final byte[] encodedBytes = {};

  private static final int decodeKey;

  /**
   * decodeStringInto rewrites decodeCounterA and decodeCounterB, and the parity of decodeCounterA
   * plus 109 picks which of its two loop branches runs.
   */
  private static int decodeCounterA;

  private static int decodeCounterB;

  /**
   * getRoot, inflate and bind update flowCounter and flowState; each new value is taken % 128 from
   * small non-negative sums, so both stay within 0..127.
   */
  private static int flowCounter;

  private static int flowState;

  /**
   * Source characters for decodeStringInto, indexed from its poolOffset argument.
   */
  private static char[] encodedChars;

  /**
   * Passed unchanged as the third argument of the combining method in decodeStringInto.
   */
  private static long decodeSeed;

  static {
    decodeKey = 205;
    decodeCounterA = 0;
    decodeCounterB = 1;
    flowCounter = 0;
    flowState = 1;
    encodedChars = new char[]{};
    decodeSeed = -255315713819685853L;
  }

  /**
   * Puts a string of length chars in out[0]. Each source char encodedChars[poolOffset + i] is
   * mapped by one reflected method, then combined with i, decodeSeed and keyChar by a second. The
   * results are narrowed to chars. poolOffset + length must not exceed encodedChars.length, and
   * out needs at least one slot. Any failure is rethrown unchecked.
   */
  private static void decodeStringInto(int poolOffset, char keyChar, int length, Object[] out) {
    try {
      // The index sits in a holder so that the reflected step method can change index.value
      // through the reference. Nothing else here advances it after a reset, so the loop depends on
      // that call to move forward.
      IntHolder index = new IntHolder();
      long[] decoded = new long[length];
      index.value = 0;
      int counter = decodeCounterB + 17;
      decodeCounterA = counter % 128;
      Throwable failure;
      decodeLoop:
      while (true) {
        // Once every position is filled, this second phase narrows each long to a char by keeping
        // its low 16 bits, and steps the index with the same reflected call.
        if (index.value >= length) {
          char[] chars = new char[length];
          index.value = 0;
          while (index.value < length) {
            chars[index.value] = (char) decoded[index.value];
            try {
              Object[] args = {index, index};
              // Fetches the index-stepping method by its integer key. A null means it is not
              // resolved yet, so it is resolved from computed arguments and a name from
              // decodeString.
              Object method = MethodLookup.getCached(-1087935850);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 413;
                int second = TextUtils.indexOf("", "") + 10;
                char seedChar = (char) ExpandableListView.getPackedPositionType(0L);
                byte base = (byte) 0;
                byte shifted = (byte) (base + 2);
                method = MethodLookup.resolve(first, second, seedChar, 21696264, false,
                    decodeString(base, shifted, (byte) (shifted - 2)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // The labeled break is needed because a plain break would leave only the inner while
              // loop. The label jumps to the shared rethrow after the outer loop.
              break decodeLoop;
            }
            int step = decodeCounterB + 23;
            decodeCounterA = step % 128;
          }
          // The result goes through out because the method returns void, and the caller reads
          // out[0].
          out[0] = new String(chars);
          return;
        }
        int branch = decodeCounterA + 109;
        decodeCounterB = branch % 128;
        // Both branches do the same work on position. They differ only in the platform calls used
        // to compute the arguments for MethodLookup.resolve.
        if (branch % 2 == 0) {
          int position = index.value;
          char encoded = encodedChars[poolOffset + position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(-723015336);
            if (method == null) {
              int first = 112 - View.MeasureSpec.getSize(0);
              int second = Color.green(0) + 6;
              char seedChar = (char) TextUtils.indexOf("", "", 0);
              byte base = (byte) 0;
              byte shifted = (byte) base;
              method = MethodLookup.resolve(first, second, seedChar, 1787546822, false,
                  decodeString(base, shifted, (byte) shifted),
                  new Class[]{int.class});
            }
            // If the reflected method returns something that is not a Long, this unboxing cast
            // throws ClassCastException, which the catch below records.
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          long positionLong = position;
          long seed = decodeSeed;
          long result;
          try {
            // The slots are filled in reverse order, but they match the parameter types long,
            // long, long, int: mapped value, position, seed and key char.
            Object[] args = new Object[4];
            args[3] = (int) keyChar;
            args[2] = seed;
            args[1] = positionLong;
            args[0] = mapped;
            Object method = MethodLookup.getCached(-1106379734);
            if (method == null) {
              int first = ExpandableListView.getPackedPositionGroup(0L) + 535;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int second = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
              char seedChar = (char) (Color.rgb(0, 0, 0) + 16777216);
              byte base = (byte) 0;
              byte shifted = (byte) (base + 1);
              method = MethodLookup.resolve(first, second, seedChar, 6396340, false,
                  decodeString(base, shifted, (byte) (shifted - 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          // The result is stored at the position captured before the step call, so the step's
          // change to the index cannot move where the result lands.
          decoded[position] = result;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              int first = 414 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              float minVolumeAgain = AudioTrack.getMinVolume();
              int second = (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 10;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              char seedChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
              byte base = (byte) 0;
              byte shifted = (byte) (base + 2);
              method = MethodLookup.resolve(first, second, seedChar, 21696264, false,
                  decodeString(base, shifted, (byte) (shifted - 2)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // continue goes back to the length check. A caught failure instead falls through to
            // the break after the if/else.
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        } else {
          int position = index.value;
          char encoded = encodedChars[poolOffset + position];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(-723015336);
            if (method == null) {
              int first = 112 - View.resolveSizeAndState(0, 0, 0);
              int second = 5 - android.os.Process.getGidForName("");
              char seedChar = (char) (android.os.Process.myTid() >> 22);
              byte base = (byte) 0;
              byte shifted = (byte) base;
              method = MethodLookup.resolve(first, second, seedChar, 1787546822, false,
                  decodeString(base, shifted, (byte) shifted),
                  new Class[]{int.class});
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          long positionLong = position;
          long seed = decodeSeed;
          long result;
          try {
            Object[] args = new Object[4];
            args[3] = (int) keyChar;
            args[2] = seed;
            args[1] = positionLong;
            args[0] = mapped;
            Object method = MethodLookup.getCached(-1106379734);
            if (method == null) {
              int first = 535 - (ViewConfiguration.getEdgeSlop() >> 16);
              int second = Gravity.getAbsoluteGravity(0, 0) + 3;
              char seedChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
              byte base = (byte) 0;
              byte shifted = (byte) (base + 1);
              method = MethodLookup.resolve(first, second, seedChar, 6396340, false,
                  decodeString(base, shifted, (byte) (shifted - 1)),
                  new Class[]{long.class, long.class, long.class, int.class});
            }
            result = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          decoded[position] = result;
          try {
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(-1087935850);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int first = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 413;
              int second = View.combineMeasuredStates(0, 0) + 10;
              char seedChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
              byte base = (byte) 0;
              byte shifted = (byte) (base + 2);
              method = MethodLookup.resolve(first, second, seedChar, 21696264, false,
                  decodeString(base, shifted, (byte) (shifted - 2)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // This is reached only after a failure was recorded, because both branches otherwise
        // continue.
        break;
      }
      // Reflection wraps exceptions thrown inside the invoked method in InvocationTargetException.
      // Unwrapping rethrows the helper's own exception when there is one, and otherwise the
      // reflection or cast error itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Both rethrows pass through sneakyThrow, so the method needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds count*3+1 bytes. The first byte is offset*2+105, and each later byte is the previous
   * running value minus the next table entry, read from index 4 - length*3. For count 2 the array
   * has 7 bytes, so 6 entries are read. The high-byte String constructor with 0 makes each char
   * the byte's unsigned value, 0 to 255.
   */
  private static String decodeString(byte length, short offset, int count) {
    int cursor = 4 - length * 3;
    byte[] in = encodedBytes;
    int start = offset * 2 + 105;
    int size = count * 3 + 1;
    byte[] raw = new byte[size];
    fill: {
      int position;
      int step;
      int written;
      if (in == null) {
        position = cursor;
        step = size;
        written = 0;
      } else {
        position = cursor;
        cursor = start;
        written = 1;
        raw[0] = (byte) cursor;
        // With count 0 the size is 1, so the single byte is start and the table is never read.
        if (written == size) {
          break fill;
        }
        step = in[position];
      }
      while (true) {
        // The running value is an int; the byte cast keeps only its low 8 bits.
        cursor += -step;
        position++;
        raw[written++] = (byte) cursor;
        if (written == size) {
          break;
        }
        // The next entry is read only when another byte is still needed, so exactly size - 1
        // entries are used.
        step = in[position];
      }
    }
    return new String(raw, 0);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * The view passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding wrapped around the component_continue child.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  /**
   * The from and to account areas share LayoutAccountSelectionNewBinding but are bound to
   * different children.
   */
  @NonNull
  public final LayoutAccountSelectionNewBinding fromSelectAccountLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references.
   */
  @NonNull
  public final Group groupPayFrom;

  @NonNull
  public final Group groupPayTo;

  @NonNull
  public final LayoutTextPayFromBinding payFrom;

  @NonNull
  public final LayoutTextPayToBinding payTo;

  @NonNull
  public final LayoutAccountSelectionNewBinding toSelectAccountLayout;

  private FragmentSelectPayFromAndPayToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull LayoutAccountSelectionNewBinding fromSelectAccountLayout,
      @NonNull Group groupPayFrom, @NonNull Group groupPayTo, @NonNull LayoutTextPayFromBinding payFrom,
      @NonNull LayoutTextPayToBinding payTo,
      @NonNull LayoutAccountSelectionNewBinding toSelectAccountLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.componentContinue = componentContinue;
    this.fromSelectAccountLayout = fromSelectAccountLayout;
    this.groupPayFrom = groupPayFrom;
    this.groupPayTo = groupPayTo;
    this.payFrom = payFrom;
    this.payTo = payTo;
    this.toSelectAccountLayout = toSelectAccountLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Both flowState updates derive from this single read of flowCounter, and the returned value
    // is the stored rootView.
    int counter = flowCounter;
    int first = counter + 35;
    flowState = first % 128;
    ConstraintLayout root = this.rootView;
    int second = counter + 51;
    flowState = second % 128;
    if (second % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FragmentSelectPayFromAndPayToBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = flowCounter + 13;
    flowState = counter % 128;
    // With a null parent the root is not attached, and the inflater creates no parent layout
    // params for it.
    FragmentSelectPayFromAndPayToBinding binding = inflate(inflater, null, false);
    int check = flowState + 103;
    flowCounter = check % 128;
    if (check % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentSelectPayFromAndPayToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the parent only supplies layout
    // params, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_pay_from_and_pay_to, parent, false);
    if (attachToParent) {
      int before = flowCounter + 83;
      flowState = before % 128;
      parent.addView(root);
      int after = flowCounter + 109;
      flowState = after % 128;
    }
    // bind runs on the inflated root whether or not it was attached.
    FragmentSelectPayFromAndPayToBinding binding = bind(root);
    int check = flowCounter + 55;
    flowState = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentSelectPayFromAndPayToBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      // The root itself is the clRoot view; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Children are looked up in a fixed order, and id is set before each lookup, so after a
      // break it names the first missing child.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int counter = flowState + 111;
      flowCounter = counter % 128;
      // The nested binding is built from the found child and looks up that child's own views.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.from_select_account_layout;
      View fromSelectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromSelectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_fromSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(fromSelectAccountLayout);

      id = R.id.group_pay_from;
      // findChildViewById is generic, so its result is assigned straight to Group. A view with
      // this id of another type fails with ClassCastException.
      Group groupPayFrom = ViewBindings.findChildViewById(rootView, id);
      if (groupPayFrom == null) {
        break missingId;
      }

      id = R.id.group_pay_to;
      Group groupPayTo = ViewBindings.findChildViewById(rootView, id);
      if (groupPayTo == null) {
        break missingId;
      }

      id = R.id.pay_from;
      View payFrom = ViewBindings.findChildViewById(rootView, id);
      if (payFrom == null) {
        break missingId;
      }
      int check = flowState + 85;
      flowCounter = check % 128;
      if (check % 2 != 0) {
        LayoutTextPayFromBinding.bind(payFrom);
        ViewBindings.findChildViewById(rootView, R.id.pay_to);
        throw null;
      }
      // pay_from and pay_to use separate text binding classes.
      LayoutTextPayFromBinding binding_payFrom = LayoutTextPayFromBinding.bind(payFrom);

      id = R.id.pay_to;
      View payTo = ViewBindings.findChildViewById(rootView, id);
      if (payTo == null) {
        break missingId;
      }
      LayoutTextPayToBinding binding_payTo = LayoutTextPayToBinding.bind(payTo);

      id = R.id.to_select_account_layout;
      View toSelectAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toSelectAccountLayout == null) {
        break missingId;
      }
      LayoutAccountSelectionNewBinding binding_toSelectAccountLayout = LayoutAccountSelectionNewBinding.bind(toSelectAccountLayout);

      // rootView is passed twice, once as the root and once as clRoot.
      return new FragmentSelectPayFromAndPayToBinding((ConstraintLayout) rootView, clRoot,
          binding_componentContinue, binding_fromSelectAccountLayout, groupPayFrom, groupPayTo,
          binding_payFrom, binding_payTo, binding_toSelectAccountLayout);
    }
    // getResourceName returns the full package:type/entry form, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    int poolOffset = View.combineMeasuredStates(0, 0);
    long threadTime = SystemClock.currentThreadTimeMillis();
    char keyChar = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
    int length = 31 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] decoded = new Object[1];
    // The prefix comes from decodeStringInto using the computed offset, key char and length, and
    // is returned in decoded[0].
    decodeStringInto(poolOffset, keyChar, length, decoded);
    // The interned prefix is followed by the resource name, so when pay_to is missing the message
    // ends in id/pay_to.
    String message = ((String) decoded[0]).intern().concat(missingId);
    // Throwing here, instead of returning, means callers never receive a partly bound instance.
    throw new NullPointerException(message);
  }
}
