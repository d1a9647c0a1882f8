/*
 * Binds the children of the fragment_sa_banking_preference layout to typed fields, and builds an
 * error message when a required child is absent. inflate inflates the layout, may add it to a
 * parent, and passes the view to bind. bind looks up each required child by id, wraps nested
 * layouts in their own binding classes and calls the private constructor. On a failed lookup it
 * appends the id's resource name to text produced by decryptString and throws
 * NullPointerException. The static counters are shared and unsynchronized, are reduced modulo 128
 * on each call, and their parity picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodLookup;

public final class FragmentSaBankingPreferenceBinding implements ViewBinding {
  /**
   * decodeBytes reads this array at increasing positions and adds each byte to a running value.
   */
  private static final byte[] encodedBytes = {};

  private static final int encodedLength = 62;

  /**
   * decryptString reads this counter and stores it plus a small constant, modulo 128, into stateB.
   * Its parity then picks a branch.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  // Control-flow counters; the branches below depend on their parity.
  private static int flowState = 0;

  /**
   * inflate(LayoutInflater) writes this counter. getRoot, the three-argument inflate and bind read
   * it to update flowState.
   */
  private static int flowStep = 1;

  /**
   * Holds the subkey words that decryptString decodes before use. The block loop reads
   * schedule[16] and schedule[17], so at least 18 entries are needed.
   */
  private static int[] keySchedule = new int[]{};

  /**
   * Root view returned by getRoot. bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSingleOptionSelectionBinding accountType;

  @NonNull
  public final LayoutStringPickerBinding compAccountType;

  @NonNull
  public final LayoutStringPickerBinding compOccupation;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LayoutHeaderComponentBinding header;

  @NonNull
  public final ScrollView scrollingContent;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field here is
   * set to a real view or child binding.
   */
  private FragmentSaBankingPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSingleOptionSelectionBinding accountType,
      @NonNull LayoutStringPickerBinding compAccountType,
      @NonNull LayoutStringPickerBinding compOccupation,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull LayoutHeaderComponentBinding header,
      @NonNull ScrollView scrollingContent) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.compAccountType = compAccountType;
    this.compOccupation = compOccupation;
    this.componentContinue = componentContinue;
    this.componentTopHeader = componentTopHeader;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.header = header;
    this.scrollingContent = scrollingContent;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Example: with flowStep 1, next is 114, so flowState becomes 114, parity is 0 and the root is
    // returned.
    int next = flowStep + 113;
    flowState = next % 128;
    int parity = next % 2;
    ConstraintLayout constraintLayout = this.rootView;
    if (parity != 0) {
      int fault = 21 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static FragmentSaBankingPreferenceBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // The attach flag passed on is whether flowState + 79 is even. With flowState 0 the sum is 79,
    // which is odd, so false is passed and the view stays detached.
    int next = flowState + 79;
    flowStep = next % 128;
    return inflate(layoutInflater, null, next % 2 == 0);
  }

  @NonNull
  public static FragmentSaBankingPreferenceBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean z) {
    // The parity of flowStep + 9 decides whether LayoutInflater attaches the view itself. With
    // flowStep 1 the sum is 10, which is even, so the else branch inflates with attachToRoot
    // false.
    int next = flowStep + 9;
    flowState = next % 128;
    View inflate;
    if (next % 2 != 0) {
      inflate = layoutInflater.inflate(R.layout.fragment_sa_banking_preference, viewGroup, true);
      if (!z) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.fragment_sa_banking_preference, viewGroup, false);
      if (!z) {
        return bind(inflate);
      }
    }
    // This is reached only when z is true. The view is then added to viewGroup by hand, so
    // viewGroup must be non-null on this path.
    int step = flowStep + 23;
    flowState = step % 128;
    viewGroup.addView(inflate);
    return bind(inflate);
  }

  /**
   * Runs a 16-round Feistel network over pairs of ints, and each pair yields four chars. The key
   * words are decoded through a method that is resolved reflectively and cached. The first length
   * chars of the output go into result[0]. Any throwable, checked or not, leaves through rethrow.
   */
  private static void decryptString(int length, int[] encrypted, Object[] result) {
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each int carries two 16-bit chars, so the output holds twice as many chars as there are
      // ints. The loop reads encrypted[index + 1], so pairs are expected.
      char[] output = new char[encrypted.length * 2];
      int[] keys = keySchedule;
      if (keys != null) {
        int keyCount = keys.length;
        int[] decodedKeys = new int[keyCount];
        for (int k = 0; k < keyCount; k++) {
          int key = keys[k];
          int decodedKey;
          try {
            Object[] args = {key};
            // On a cache miss the method is resolved by MethodLookup.resolve from constants offset
            // by platform calls, and later passes reuse the cached result.
            Object method = MethodLookup.getCached(-642622809);
            if (method == null) {
              int first = 511 - Drawable.resolveOpacity(0, 0);
              int second = (ViewConfiguration.getTapTimeout() >> 16) + 3;
              char third = (char) (37198 - View.combineMeasuredStates(0, 0));
              byte zero = (byte) 0;
              byte count = (byte) zero;
              method = MethodLookup.resolve(first, second, third, 1742618425, false,
                  decodeBytes(zero, count, (byte) (count + 1)), new Class[]{int.class});
            }
            decodedKey = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedKeys[k] = decodedKey;
        }
        keys = decodedKeys;
      }
      // The length of the decoded keys fixes the size of schedule and how many words arraycopy
      // moves.
      int keyCount = keys.length;
      int[] schedule = new int[keyCount];
      // keySchedule is decoded a second time. This second result, not the first, is the one copied
      // into schedule.
      int[] scheduleKeys = keySchedule;
      if (scheduleKeys != null) {
        int next = stateA + 3;
        stateB = next % 128;
        int count;
        int[] decoded;
        int position;
        if (next % 2 == 0) {
          count = scheduleKeys.length;
          decoded = new int[count];
          position = 1;
        } else {
          count = scheduleKeys.length;
          decoded = new int[count];
          position = 0;
        }
        while (position < count) {
          int step = stateA + 39;
          stateB = step % 128;
          if (step % 2 == 0) {
            int key = scheduleKeys[position];
            int decodedKey;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 511;
                int second = View.resolveSizeAndState(0, 0, 0) + 3;
                char third = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 37198);
                byte zero = (byte) 0;
                byte byteCount = (byte) zero;
                method = MethodLookup.resolve(first, second, third, 1742618425, false,
                    decodeBytes(zero, byteCount, (byte) (byteCount + 1)), new Class[]{int.class});
              }
              decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[position] = decodedKey;
            continue;
          }
          // Decodes the entry and moves position on by one. Example: with stateA 0, 0 + 39 is odd,
          // so this path handles every entry.
          int key = scheduleKeys[position];
          int decodedKey;
          try {
            Object[] args = {key};
            Object method = MethodLookup.getCached(-642622809);
            if (method == null) {
              int first = 510 - ImageFormat.getBitsPerPixel(0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
              char third = (char) (37198 - View.MeasureSpec.getSize(0));
              byte zero = (byte) 0;
              byte byteCount = (byte) zero;
              method = MethodLookup.resolve(first, second, third, 1742618425, false,
                  decodeBytes(zero, byteCount, (byte) (byteCount + 1)), new Class[]{int.class});
            }
            decodedKey = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[position] = decodedKey;
          position++;
        }
        scheduleKeys = decoded;
      }
      // Copies the decoded words into a new array, so the rotations below never touch keySchedule.
      System.arraycopy(scheduleKeys, 0, schedule, 0, keyCount);
      state.index = 0;
      // The reflective call at the end of each pass advances state.index.
      while (state.index < encrypted.length) {
        int next = stateA + 59;
        stateB = next % 128;
        // Splits the two ints into four 16-bit chars and joins them back into two 32-bit halves.
        // Example: encrypted[index] = 0x00010002 gives block[0] 0x0001, block[1] 0x0002 and left
        // 0x00010002.
        block[0] = (char) (encrypted[state.index] >> 16);
        block[1] = (char) encrypted[state.index];
        block[2] = (char) (encrypted[state.index + 1] >> 16);
        block[3] = (char) encrypted[state.index + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // rotateKeys is called once before the rounds and once after them, so the schedule is
        // different for each block.
        CipherState.rotateKeys(schedule);
        // Each round XORs left with that round's subkey and passes it through roundFunction. A
        // reflective call combines the result with state to make the new right half, and the old
        // right half moves to the left.
        for (int round = 0; round < 16; round++) {
          state.left ^= schedule[round];
          int mixed = CipherState.roundFunction(state.left);
          int value;
          try {
            Object[] args = new Object[4];
            args[3] = state;
            args[2] = state;
            args[1] = mixed;
            args[0] = state;
            Object method = MethodLookup.getCached(1115630962);
            if (method == null) {
              int first = 534 - TextUtils.lastIndexOf("", '0', 0);
              int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
              float maxVolume = AudioTrack.getMaxVolume();
              char third = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              byte zero = (byte) 0;
              byte byteCount = (byte) zero;
              method = MethodLookup.resolve(first, second, third, -65845012, false,
                  decodeBytes(zero, byteCount, (byte) byteCount),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = value;
        }
        // Undoes the swap from the last round, then XORs in the two final subkeys, 16 and 17.
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= schedule[16];
        state.left ^= schedule[17];
        int leftHalf = state.left;
        int rightHalf = state.right;
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        CipherState.rotateKeys(schedule);
        // index counts ints and each int holds two chars, so the block's four chars start at char
        // position index * 2.
        output[state.index * 2] = block[0];
        output[state.index * 2 + 1] = block[1];
        output[state.index * 2 + 2] = block[2];
        output[state.index * 2 + 3] = block[3];
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(-286704317);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            method = MethodLookup.resolve(25
                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
                (char) (View.resolveSizeAndState(0, 0, 0) + 10249), 1350916317, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // length must not exceed the output size, or the String constructor throws.
      result[0] = new String(output, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @NonNull
  public static FragmentSaBankingPreferenceBinding bind(@NonNull View view) {
    // missingId always holds the id being looked up. When a lookup fails, it names the first
    // absent child, in this order.
    int next = flowStep + 33;
    flowState = next % 128;
    int missingId = R.id.account_type;
    View viewById = ViewBindings.findChildViewById(view, R.id.account_type);
    if (viewById != null) {
      int step = flowStep + 83;
      flowState = step % 128;
      LayoutSingleOptionSelectionBinding bind = LayoutSingleOptionSelectionBinding.bind(viewById);
      missingId = R.id.comp_account_type;
      View viewById2 = ViewBindings.findChildViewById(view, R.id.comp_account_type);
      if (viewById2 != null) {
        LayoutStringPickerBinding bind2 = LayoutStringPickerBinding.bind(viewById2);
        missingId = R.id.comp_occupation;
        View viewById3 = ViewBindings.findChildViewById(view, R.id.comp_occupation);
        if (viewById3 != null) {
          LayoutStringPickerBinding bind3 = LayoutStringPickerBinding.bind(viewById3);
          missingId = R.id.component_continue;
          View viewById4 = ViewBindings.findChildViewById(view, R.id.component_continue);
          if (viewById4 != null) {
            ComponentContinueBlackBinding bind4 = ComponentContinueBlackBinding.bind(viewById4);
            missingId = R.id.component_top_header;
            View viewById5 = ViewBindings.findChildViewById(view, R.id.component_top_header);
            if (viewById5 != null) {
              SaHeaderMainLayoutBinding bind5 = SaHeaderMainLayoutBinding.bind(viewById5);
              missingId = R.id.glEnd;
              Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
              if (guideline != null) {
                // Example: with flowStep 1 the sum is 84, which is even, so glStart is looked up
                // on the normal path.
                int guidelineStep = flowStep + 83;
                flowState = guidelineStep % 128;
                if (guidelineStep % 2 != 0) {
                  Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                  ((Object) null).hashCode();
                  throw null;
                }
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                if (guideline2 != null) {
                  missingId = R.id.header;
                  View viewById6 = ViewBindings.findChildViewById(view, R.id.header);
                  if (viewById6 != null) {
                    LayoutHeaderComponentBinding bind6 = LayoutHeaderComponentBinding.bind(viewById6);
                    missingId = R.id.scrollingContent;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollingContent);
                    if (scrollView != null) {
                      // The root is cast to ConstraintLayout, so binding any other kind of view
                      // throws ClassCastException.
                      return new FragmentSaBankingPreferenceBinding((ConstraintLayout) view, bind, bind2, bind3, bind4, bind5, guideline, guideline2, bind6, scrollView);
                    }
                  }
                } else {
                  // glStart is looked up without first setting missingId, so the id is recorded
                  // here instead.
                  missingId = R.id.glStart;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full "package:type/entry" name. It throws
    // Resources.NotFoundException for an unknown id.
    String resourceName = view.getResources().getResourceName(missingId);
    // '0' has no mirrored form, so getMirror returns it unchanged as 48, and 79 − 48 gives 31 as
    // the prefix length.
    int messageLength = 79 - AndroidCharacter.getMirror('0');
    int[] encrypted = {};
    Object[] objArr = new Object[1];
    decryptString(messageLength, encrypted, objArr);
    // The decrypted prefix is interned, then the missing view's resource name is appended to it.
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds count * 4 + 1 bytes. The first byte is 101 − base, and each later byte is the previous
   * value plus the next source byte. Example: offset 0 starts position at 3, so the first byte
   * read is source[4]. The String(byte[], int) constructor puts the given high byte, here 0, above
   * each byte, which maps each byte to a char from 0 to 255.
   */
  private static String decodeBytes(short offset, byte count, short base) {
    int position = 3 - offset * 4;
    byte[] source = encodedBytes;
    int value = 101 - base;
    int last = count * 4;
    byte[] decoded = new byte[last + 1];
    int index;
    if (source == null) {
      index = 0;
      value = position + last;
    } else {
      index = 0;
    }
    while (true) {
      decoded[index] = (byte) value;
      if (index == last) {
        return new String(decoded, 0);
      }
      position++;
      byte current = source[position];
      index++;
      value = current + value;
    }
  }

  // Throws a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and never checked, so the throwable leaves unchanged. The return
    // type lets call sites write throw rethrow(e), so the compiler sees that path end.
    throw (T) thrown;
  }
}
