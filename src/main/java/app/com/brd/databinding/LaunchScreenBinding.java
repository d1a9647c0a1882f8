/*
 * Inflates the launch_screen layout and wraps its root LinearLayout. The one-argument inflate
 * delegates to the three-argument one, which inflates without attaching, optionally adds the view
 * to the parent, and passes it to bind, which casts the view and builds the instance. On a null
 * view, bind gets its exception message from decodeString, which maps a slice of the shared
 * character table through reflectively resolved methods, then optionally rotates, reverses and
 * shifts it. The static counters are updated modulo 128 along these paths, and certain parities
 * end in a thrown exception.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class LaunchScreenBinding implements ViewBinding {
  /**
   * Read by buildName, where each output byte after the first is the previous byte plus the next
   * entry of this table.
   */
  private static final byte[] nameBytes = {};
  /**
   * Set to 3 in the static block, so nameSeed - 4 in decodeString gives nameStart -1, and
   * buildName then starts reading at index -1 + 4 = 3.
   */
  private static final int nameSeed;
  // Opaque state driving the control-flow checks
  private static int decodeMix;
  private static int decodeSeed;
  /**
   * branchSeed and branchMix are written alternately by getRoot, both inflate methods and bind, so
   * each call's parity test depends on the calls made before it.
   */
  private static int branchSeed;
  private static int branchMix;
  // Encoded character table shared by all decoded strings
  private static char[] encodedChars;

  @NonNull
  private final LinearLayout rootView;

  static {
    nameSeed = 3;
    decodeMix = 0;
    decodeSeed = 1;
    branchSeed = 0;
    branchMix = 1;
    encodedChars = new char[]{};
  }

  private LaunchScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // With branchSeed at its initial 0, step is 101, which is odd, so the root is returned and
    // branchMix ends as 71. An even step throws instead of returning.
    int seed = branchSeed;
    int step = seed + 101;
    branchMix = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout root = this.rootView;
    // This overwrites the branchMix value stored from step, so only seed + 71 survives the call.
    seed += 71;
    branchMix = seed % 128;
    return root;
  }

  @NonNull
  public static LaunchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // From the initial state, branchMix 1 gives step 114. The null parent and false flag mean the
    // view is returned unattached.
    int step = branchMix + 113;
    branchSeed = step % 128;
    LaunchScreenBinding binding = inflate(inflater, null, false);
    int next = branchSeed + 101;
    branchMix = next % 128;
    return binding;
  }

  @NonNull
  public static LaunchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches do the same work. Inflating with attachToParent false and then calling addView
    // attaches the view exactly once. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    int step = branchSeed + 43;
    branchMix = step % 128;
    View root;
    if (step % 2 == 0) {
      root = inflater.inflate(R.layout.launch_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.launch_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    LaunchScreenBinding binding = bind(root);
    // Traced from a first call to inflate(inflater): branchMix 29 here becomes 119 after bind, so
    // next is 242. That is even, so no throw, and branchSeed becomes 114.
    int next = branchMix + 123;
    branchSeed = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static LaunchScreenBinding bind(@NonNull View rootView) {
    int step = branchMix + 85;
    branchSeed = step % 128;
    // Only a non-null view is wrapped. A view that is not a LinearLayout makes the cast throw a
    // ClassCastException.
    if (rootView != null) {
      LinearLayout layout = (LinearLayout) rootView;
      LaunchScreenBinding binding = new LaunchScreenBinding(layout);
      int next = branchSeed + 5;
      branchMix = next % 128;
      // An even value divides by zero and throws an ArithmeticException. In the trace from
      // inflate, next is 119, which is odd, so the binding is returned.
      if (next % 2 == 0) {
        int failed = 19 / 0;
      }
      return binding;
    }

    // decodeString reads params[0] through params[3] as start offset, length, shift and rotation.
    // The string it leaves in shaperObjs[0] is interned and becomes the exception message.
    final int[] shaperT = new int[]{};
    final byte[] shaperL = {};
    final Object[] shaperObjs = new Object[1];
    decodeString(shaperT, shaperL, false, shaperObjs);
    throw new NullPointerException(((String) shaperObjs[0]).intern());
  }

  // Decodes a string from the shared character table; the result is stored in results[0]
  private static void decodeString(
      int[] params,
      byte[] maskArray,
      boolean reverse,
      Object[] results
  ) {
    // Every throwable raised inside, including failures of the reflective calls, is sent through
    // rethrow so it leaves without a checked declaration.
    try {
      IntHolder2 holder = new IntHolder2();
      int valueblock = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      Throwable failure;
      decode:
      {
        // Each table character is first mapped through a one-argument method. MethodLookup.cached
        // is tried first, and resolve is called only when it returns null. A failed invoke jumps
        // to the unwrapping code after the labeled block.
        if (source != null) {
          int sourceLength = source.length;
          char[] decodedChars = new char[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            char target = source[index];
            char decoded;
            try {
              Object[] args = {(int) target};
              Object method = MethodLookup.cached(848394456);
              if (method == null) {
                int first = (android.os.Process.myPid() >> 22) + 78;
                float complexToFloat = TypedValue.complexToFloat(0);
                int second = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 10757);
                byte nameStart = (byte) (nameSeed - 4);
                byte nameEnd = (byte) (nameStart + 3);
                method = MethodLookup.resolve(first, second, third, -1929568954, false,
                    buildName(nameStart, nameEnd, (byte) (nameEnd - 2)), new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            decodedChars[index] = decoded;
          }
          source = decodedChars;
        }

        char[] modifiedChars;
        char[] resChars = new char[length];
        // The slice is length characters starting at valueblock. If that range runs past the
        // table, arraycopy throws.
        System.arraycopy(source, valueblock, resChars, 0, length);

        // A mask entry of 1 picks one two-argument method, and any other value picks a different
        // one. Both receive the current character and base, so every output character depends on
        // the one produced before it.
        if (maskArray != null) {
          modifiedChars = new char[length];
          holder.value = 0;
          char base = '\0';

          while (holder.value < length) {
            if (maskArray[holder.value] == 1) {
              int step = decodeSeed + 109;
              decodeMix = step % 128;
              int position = holder.value;
              char target = resChars[holder.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) base;
                args[0] = (int) target;
                Object method = MethodLookup.cached(-712647920);
                if (method == null) {
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 485;
                  int second = 6 - Color.argb(0, 0, 0, 0);
                  char third = (char) (android.os.Process.getGidForName("") + 33513);
                  byte nameStart = (byte) (nameSeed - 4);
                  byte nameEnd = (byte) (nameStart + 1);
                  method = MethodLookup.resolve(first, second, third, 1810480782, false,
                      buildName(nameStart, nameEnd, (byte) nameEnd), new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              modifiedChars[position] = decoded;
            } else {
              int position = holder.value;
              char target = resChars[holder.value];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) base;
                args[0] = (int) target;
                Object method = MethodLookup.cached(2099920266);
                if (method == null) {
                  method = MethodLookup.resolve(71 - TextUtils.indexOf("", '0'),
                      6 - TextUtils.indexOf("", "", 0),
                      (char) (AndroidCharacter.getMirror('0') + 17953), -1018800108, false, "",
                      new Class[]{int.class, int.class});
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              modifiedChars[position] = decoded;
            }

            // base starts at '\0' for the first position and then carries each output character
            // into the next step.
            base = modifiedChars[holder.value];
            // Advances holder.value
            try {
              // The loop ends only when this call advances holder.value to length.
              Object[] args = {holder, holder};
              Object method = MethodLookup.cached(541561906);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int first = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 461;
                int second = (android.os.Process.myTid() >> 22) + 6;
                long packedPositionAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                char third = (char) ((packedPositionAgain < 0L ? -1
                    : packedPositionAgain == 0L ? 0 : 1) + 54380);
                byte nameStart = (byte) (nameSeed - 4);
                byte nameEnd = (byte) -nameStart;
                method = MethodLookup.resolve(first, second, third, -1641287252, false,
                    buildName(nameStart, nameEnd, (byte) (nameEnd - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          resChars = modifiedChars;
        }

        // This is a left rotation. For length 5 and rotation 2, splitIndex is 3 and "abcde"
        // becomes "cdeab". A rotation larger than length makes splitIndex negative, and arraycopy
        // then throws.
        if (rotation > 0) {
          modifiedChars = new char[length];
          System.arraycopy(resChars, 0, modifiedChars, 0, length);
          int splitIndex = length - rotation;
          System.arraycopy(modifiedChars, 0, resChars, splitIndex, rotation);
          System.arraycopy(modifiedChars, rotation, resChars, 0, splitIndex);
        }

        // Reversal runs after rotation, so "cdeab" from the example becomes "baedc".
        if (reverse) {
          modifiedChars = new char[length];
          holder.value = 0;
          int step = decodeMix + 3;
          decodeSeed = step % 128;
          while (holder.value < length) {
            modifiedChars[holder.value] = resChars[length - holder.value - 1];
            holder.value++;
          }
          resChars = modifiedChars;
        }

        if (shift > 0) {
          holder.value = 0;
          while (holder.value < length) {
            // Each character is lowered by params[2]; with a shift of 3, 'd' becomes 'a'.
            resChars[holder.value] = (char) (resChars[holder.value] - params[2]);
            holder.value++;
            int step = decodeSeed + 61;
            decodeMix = step % 128;
          }
        }

        String result = new String(resChars);
        int step = decodeMix + 35;
        decodeSeed = step % 128;
        // An even step throws before results[0] is set, so the caller sees no result.
        if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        results[0] = result;
        return;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException. Rethrowing
      // its cause surfaces the underlying error, and the failure itself is rethrown when there is
      // no cause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a member name from nameBytes
  private static String buildName(byte offsetBase, int valueBase, byte countBase) {
    // The output holds 1 - 2 * countBase bytes. The first byte is valueBase * 2 + 102, and reading
    // starts after offsetBase + 4. For example, countBase -1 gives 3 bytes, and the loop returns
    // once position reaches 2.
    int index = offsetBase + 4;
    int value = valueBase * 2 + 102;
    int count = countBase * 2;
    byte[] source = nameBytes;
    byte[] out = new byte[1 - count];
    int last = 0 - count;
    int position;
    // With no table, value is reset to index + last before the loop.
    if (source == null) {
      position = 0;
      value = index + last;
    } else {
      position = 0;
    }
    while (true) {
      out[position] = (byte) value;
      if (position == last) {
        // The String(byte[], int) constructor uses each byte as the low eight bits of a char, with
        // the high bits set to 0.
        return new String(out, 0);
      }
      position++;
      index++;
      value = source[index] + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure turns the cast into a plain rethrow. The caller's T is inferred as unchecked,
    // so checked exceptions escape without a throws clause. The method never returns normally, and
    // the declared RuntimeException result only lets callers write "throw rethrow(...)".
    throw (T) thrown;
  }
}
