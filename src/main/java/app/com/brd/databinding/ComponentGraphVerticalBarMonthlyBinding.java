/*
 * Binds a card layout that holds credit and debit sub-cards and a background container to typed
 * fields. The inflate methods inflate the layout resource, attach it to a parent when asked, and
 * hand the view to bind. bind looks up each child by id in a fixed order and builds the binding.
 * If a child is missing, it throws a NullPointerException whose message is a string from
 * decryptString followed by the missing id's resource name. The public methods and decryptString
 * also update unsynchronized static counters that are shared by every instance and thread.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class ComponentGraphVerticalBarMonthlyBinding implements ViewBinding {
  /**
   * Byte table read by decodeString, starting from a position derived from that method's length
   * argument.
   */
  private static final byte[] encodedData = new byte[]{  };
  private static final int keyMask = 77;
  /**
   * The flowState pair is advanced by decryptString and the counter pair by the binding methods;
   * each update takes a non-negative sum modulo 128, so the values stay in 0..127.
   */
  private static int flowStateA = 0;
  private static int flowStateB = 1;
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Char table that decryptString slices after first passing each of its characters through a
   * reflectively loaded method.
   */
  private static char[] encodedChars = new char[]{  };

  /**
   * The inflated view itself; bind casts it to MaterialCardView and both root getters return it.
   */
  private final MaterialCardView rootView;

  /**
   * The public child fields are set once in the constructor from bind, which checks each lookup
   * for null before calling it.
   */
  public final MaterialCardView creditM;

  public final RelativeLayout creditViewM;

  public final MaterialCardView debitM;

  public final RelativeLayout debitViewM;

  public final RelativeLayout mainBgM;

  private ComponentGraphVerticalBarMonthlyBinding(MaterialCardView rootView,
      MaterialCardView creditM, RelativeLayout creditViewM,
      MaterialCardView debitM, RelativeLayout debitViewM,
      RelativeLayout mainBgM) {
    this.rootView = rootView;
    this.creditM = creditM;
    this.creditViewM = creditViewM;
    this.debitM = debitM;
    this.debitViewM = debitViewM;
    this.mainBgM = mainBgM;
  }

  @Override
  public final View getRoot() {
    int step = counterA + 91;
    counterB = step % 128;
    if (step % 2 == 0) {
      getRootCard();
      throw null;
    }
    return getRootCard();
  }

  public final MaterialCardView getRootCard() {
    int step = counterB + 67;
    int next = step % 128;
    counterA = next;
    if (step % 2 != 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    MaterialCardView materialCardView = this.rootView;
    next += 33;
    counterB = next % 128;
    return materialCardView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the view is not attached and gets no
   * layout params from a parent.
   */
  public static ComponentGraphVerticalBarMonthlyBinding inflate(LayoutInflater layoutInflater) {
    int step = counterB + 55;
    counterA = step % 128;
    ComponentGraphVerticalBarMonthlyBinding inflate = inflate(layoutInflater, null, false);
    int nextStep = counterB + 27;
    counterA = nextStep % 128;
    return inflate;
  }

  /**
   * When attachToParent is true the parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  public static ComponentGraphVerticalBarMonthlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = counterA + 15;
    counterB = step % 128;
    View view;
    if (step % 2 == 0) {
      view = inflater.inflate(R.layout.component_graph_vertical_bar_monthly, parent, true);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.component_graph_vertical_bar_monthly, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    int attachStep = counterA + 81;
    counterB = attachStep % 128;
    if (attachStep % 2 == 0) {
      parent.addView(view);
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    parent.addView(view);
    int bindStep = counterB + 45;
    counterA = bindStep % 128;
    return bind(view);
  }

  /**
   * The view must be this layout's root card, because it is cast to MaterialCardView once all
   * children are found. missingId always holds the id being looked up, so a null result that
   * breaks out of lookup leaves it naming the missing child. For example, if credit_m and
   * credit_view_m are found but debit_m is not, the message ends with debit_m's resource name.
   */
  public static ComponentGraphVerticalBarMonthlyBinding bind(View view) {
    int step = counterB + 79;
    counterA = step % 128;
    int parity = step % 2;
    int missingId = R.id.credit_m;
    // Each break lookup skips straight to the error path after the block; only a complete set of
    // children reaches the return.
    lookup: {
      MaterialCardView creditM;
      if (parity != 0) {
        creditM = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.credit_m);
        int trap = 21 / 0;
        if (creditM == null) {
          break lookup;
        }
      } else {
        creditM = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.credit_m);
        if (creditM == null) {
          break lookup;
        }
      }
      // Updated before each lookup so the error path can report this id if it comes back null.
      missingId = R.id.credit_view_m;
      RelativeLayout creditViewM = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.credit_view_m);
      if (creditViewM != null) {
        missingId = R.id.debit_m;
        MaterialCardView debitM = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.debit_m);
        if (debitM != null) {
          int debitStep = counterA + 5;
          counterB = debitStep % 128;
          missingId = R.id.debit_view_m;
          RelativeLayout debitViewM = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.debit_view_m);
          if (debitViewM != null) {
            missingId = R.id.main_bg_m;
            RelativeLayout mainBgM = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_bg_m);
            if (mainBgM != null) {
              MaterialCardView root = (MaterialCardView) view;
              ComponentGraphVerticalBarMonthlyBinding binding = new ComponentGraphVerticalBarMonthlyBinding(root,
                  creditM, creditViewM, debitM, debitViewM, mainBgM);
              int returnStep = counterA + 7;
              counterB = returnStep % 128;
              if (returnStep % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
              }
              return binding;
            }
          }
        }
      }
    }
    // getResourceName yields the full package:type/entry form of the missing id, which is appended
    // to the decoded prefix.
    String resourceName = view.getResources().getResourceName(missingId);
    int[] params = {};
    byte[] flags = {};
    Object[] result = new Object[1];
    // decryptString writes its string into result[0] and returns nothing.
    decryptString(params, flags, true, result);
    // The decoded prefix is interned, then the resource name is concatenated to it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes a slice of the shared char table (substitution, mixing, rotation, reversal, shift) into result[0].
  private static void decryptString(int[] params, byte[] flags, boolean reverse, Object[] result) {
    try {
      IntHolder2 holder = new IntHolder2();
      // params is laid out as start, length, shift and rotation.
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] data = encodedChars;
      Throwable failure;
      decode: {
        // When the table exists, each char is swapped for the Character returned by a one-int
        // method. The method is fetched from MethodLookup's cache by id, or loaded and then used
        // when that cache has no entry.
        if (data != null) {
          int tableLength = data.length;
          char[] substitutedData = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            int step = flowStateB + 31;
            flowStateA = step % 128;
            char element = data[i];
            char substitutedElement;
            try {
              Object[] args = {(int) element};
              Object method = MethodLookup.getCachedMethod(848394456);
              if (method == null) {
                int first = 78 - View.resolveSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int second = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char key = (char) (10756 - TextUtils.getOffsetBefore("", 0));
                byte base = (byte) 2;
                byte offset = (byte) (base - 3);
                method = MethodLookup.loadMethod(first, second, key, -1929568954, false,
                    decodeString(base, offset, (byte) (offset + 1)), new Class[]{int.class});
              }
              substitutedElement = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A failure is recorded and the decode block is left, so the code after the block
              // can rethrow its cause.
              failure = e;
              break decode;
            }
            substitutedData[i] = substitutedElement;
          }
          int step = flowStateA + 41;
          flowStateB = step % 128;
          data = substitutedData;
        }
        char[] output = new char[length];
        // Copies the slice from start to start + length; a slice outside the table throws from
        // arraycopy.
        System.arraycopy(data, start, output, 0, length);
        // Each flag byte chooses one of two two-argument methods. Both receive the current char
        // and the previous output char, so each result depends on the one before it; position 1,
        // for example, is mixed with permutedOutput[0].
        if (flags != null) {
          char[] permutedOutput = new char[length];
          holder.value = 0;
          char previousCharacter = '\0';
          while (holder.value < length) {
            int step = flowStateA + 45;
            flowStateB = step % 128;
            if (step % 2 == 0 ? flags[holder.value] == 1 : flags[holder.value] == 1) {
              int position = holder.value;
              char currentCharacter = output[holder.value];
              char mixedCharacter;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previousCharacter;
                args[0] = (int) currentCharacter;
                Object method = MethodLookup.getCachedMethod(-712647920);
                if (method == null) {
                  int first = Color.alpha(0) + 484;
                  int second = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                  char key = (char) (TextUtils.getOffsetBefore("", 0) + 33512);
                  byte base = (byte) 0;
                  byte offset = (byte) (base - 1);
                  method = MethodLookup.loadMethod(first, second, key, 1810480782, false,
                      decodeString(base, offset, (byte) (offset + 1)), new Class[]{int.class, int.class});
                }
                mixedCharacter = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              permutedOutput[position] = mixedCharacter;
            } else {
              int position = holder.value;
              char currentCharacter = output[holder.value];
              char mixedCharacter;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previousCharacter;
                args[0] = (int) currentCharacter;
                Object method = MethodLookup.getCachedMethod(2099920266);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  method = MethodLookup.loadMethod(73
                          - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                      (char) (Color.green(0) + 18001), -1018800108, false, "",
                      new Class[]{int.class, int.class});
                }
                mixedCharacter = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              permutedOutput[position] = mixedCharacter;
              int nextStep = flowStateB + 77;
              flowStateA = nextStep % 128;
            }
            previousCharacter = permutedOutput[holder.value];
            try {
              // Nothing else in this loop changes holder.value, so the loop ends only if this
              // reflective call advances it.
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCachedMethod(541561906);
              if (method == null) {
                int first = AndroidCharacter.getMirror('0') + 412;
                int second = 6 - Gravity.getAbsoluteGravity(0, 0);
                char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 54379);
                byte base = (byte) (keyMask & 3);
                byte offset = (byte) -base;
                method = MethodLookup.loadMethod(first, second, key, -1641287252, false,
                    decodeString(base, offset, (byte) (offset + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Reflective invoke wraps what the target throws, so the wrapped cause is rethrown
              // in place of the wrapper when there is one.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          output = permutedOutput;
        }
        // Rotates left by rotation. With length 5 and rotation 2, the chars abcde become cdeab:
        // the first two go to positions 3 and 4, and the last three move to the front. A rotation
        // above length makes split negative and arraycopy throws.
        if (rotation > 0) {
          char[] shiftedOutput = new char[length];
          System.arraycopy(output, 0, shiftedOutput, 0, length);
          int split = length - rotation;
          System.arraycopy(shiftedOutput, 0, output, split, rotation);
          System.arraycopy(shiftedOutput, rotation, output, 0, split);
        }
        // Reverses the chars in place order; bind passes true here.
        if (reverse) {
          int step = flowStateA + 9;
          flowStateB = step % 128;
          char[] reversedOutput;
          int index;
          if (step % 2 == 0) {
            reversedOutput = new char[length];
            index = 0;
          } else {
            index = 0;
            reversedOutput = new char[length];
          }
          while (true) {
            holder.value = index;
            if (holder.value >= length) {
              break;
            }
            reversedOutput[holder.value] = output[length - holder.value - 1];
            index = holder.value + 1;
          }
          output = reversedOutput;
        }
        // Subtracts shift, read again as params[2], from every char. For example, 'd' (100) with
        // shift 3 becomes 'a' (97).
        if (shift > 0) {
          int index = 0;
          while (true) {
            holder.value = index;
            if (holder.value >= length) {
              break;
            }
            output[holder.value] = (char) (output[holder.value] - params[2]);
            index = holder.value + 1;
          }
        }
        result[0] = new String(output);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Builds a name string from the running sums over encodedData.
  private static String decodeString(short offset, int length, int index) {
    // The buffer holds 2 * index + 1 bytes. The first byte comes from 2 * offset + 102, and each
    // later byte adds the next encodedData entry, starting at position length + 5; with index 1,
    // three bytes are built from two table reads.
    int size = (2 * index) + 1;
    byte[] dst = new byte[size];
    int initialIndex = 0;
    int index2 = 4 + length;
    int index3 = (2 * offset) + 102;
    byte[] bArr = encodedData;
    if (bArr == null) {
      initialIndex = 0;
      index3 += size;
    }
    while (true) {
      index2++;
      dst[initialIndex] = (byte) index3;
      initialIndex++;
      if (initialIndex == size) {
        // The String(byte[], int) constructor sets each char's high byte to 0 and its low byte to
        // the buffer byte.
        return new String(dst, 0);
      }
      index3 += bArr[index2];
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast unchecked, so the throwable propagates as is. Callers write throw
    // sneakyThrow(th) only to satisfy the compiler, because this method never returns.
    throw (T) thrown;
  }
}
