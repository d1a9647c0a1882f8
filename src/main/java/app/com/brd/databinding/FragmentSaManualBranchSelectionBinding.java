/*
 * Inflates and binds the views of the fragment_sa_manual_branch_selection layout, whose root is a
 * ConstraintLayout, so callers can reach its child views and the bindings of its included layouts
 * through final fields. The two inflate overloads funnel into bind, which looks up each child by
 * id in a fixed order, wraps included layouts in their own bindings and builds the instance only
 * when every id is found. On the first missing id it throws a NullPointerException whose message
 * is a decoded prefix followed by that id's resource name. Every public method also steps the
 * shared static counters bindingTick and bindingTock, each kept in the range 0 to 127 by the
 * modulo 128.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentSaManualBranchSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot and getRootLayout both return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final LayoutSaItemSelectionBinding componentSelectBranch;

  @NonNull
  public final LayoutSaItemSelectionBinding componentSelectCity;

  @NonNull
  public final SaHeaderMainLayoutBinding componentTopHeader;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Group groupChangeControls;

  @NonNull
  public final LayoutHeaderComponentBinding header;

  private FragmentSaManualBranchSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHeader, @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull LayoutSaItemSelectionBinding componentSelectBranch,
      @NonNull LayoutSaItemSelectionBinding componentSelectCity,
      @NonNull SaHeaderMainLayoutBinding componentTopHeader, @NonNull ConstraintLayout content,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Group groupChangeControls,
      @NonNull LayoutHeaderComponentBinding header) {
    // Only bind calls this constructor, after it has checked that every view below is non-null.
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.componentContinue = componentContinue;
    this.componentSelectBranch = componentSelectBranch;
    this.componentSelectCity = componentSelectCity;
    this.componentTopHeader = componentTopHeader;
    this.content = content;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.groupChangeControls = groupChangeControls;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The counter step here only updates shared static state; the returned view comes from
    // getRootLayout, which steps the counters again.
    int tick = bindingTock + 31;
    bindingTick = tick % 128;
    if (tick % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int tick = bindingTick + 33;
    int tock = bindingTock = tick % 128;
    // Returns the stored root, typed as ConstraintLayout rather than the View that the ViewBinding
    // interface requires.
    ConstraintLayout rootView = this.rootView;
    int next = tock + 121;
    bindingTick = next % 128;
    return rootView;
  }

  @NonNull
  public static FragmentSaManualBranchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    int tick = bindingTick + 73;
    bindingTock = tick % 128;
    // Delegates with no parent and no attachment, so the root gets no parent layout params and the
    // caller must add it to a hierarchy.
    FragmentSaManualBranchSelectionBinding binding = inflate(inflater, null, false);
    int next = bindingTock + 21;
    bindingTick = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentSaManualBranchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int tick = bindingTick + 27;
    bindingTock = tick % 128;
    // The layout is always inflated with attachToParent false, and the root is added by hand below
    // when requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sa_manual_branch_selection, parent, false);
    if (attachToParent) {
      int next = bindingTock + 115;
      bindingTick = next % 128;
      if (next % 2 != 0) {
        parent.addView(root);
        int trap = 3 / 0;
      } else {
        parent.addView(root);
      }
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSaManualBranchSelectionBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so when a lookup fails the error message names exactly
    // the id that was missing.
    int id;
    // Any missing view breaks out of this labelled block to the error path below, skipping
    // construction; the lookups run in layout order and stop at the first missing one.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      int tick = bindingTick + 19;
      bindingTock = tick % 128;
      // Included layouts are bound through their own bind methods, which can throw for ids missing
      // inside them before this method reaches its later lookups.
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.component_select_branch;
      View componentSelectBranch = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectBranch == null) {
        break missingId;
      }
      LayoutSaItemSelectionBinding binding_componentSelectBranch = LayoutSaItemSelectionBinding.bind(componentSelectBranch);

      id = R.id.component_select_city;
      View componentSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (componentSelectCity == null) {
        break missingId;
      }
      LayoutSaItemSelectionBinding binding_componentSelectCity = LayoutSaItemSelectionBinding.bind(componentSelectCity);

      id = R.id.component_top_header;
      View componentTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (componentTopHeader == null) {
        break missingId;
      }
      SaHeaderMainLayoutBinding binding_componentTopHeader = SaHeaderMainLayoutBinding.bind(componentTopHeader);

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      int contentTick = bindingTock + 121;
      bindingTick = contentTick % 128;
      id = R.id.glEnd;
      Guideline glEnd;
      if (contentTick % 2 != 0) {
        glEnd = ViewBindings.findChildViewById(rootView, id);
        int trap = 91 / 0;
      } else {
        glEnd = ViewBindings.findChildViewById(rootView, id);
      }
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.groupChangeControls;
      Group groupChangeControls = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeControls == null) {
        break missingId;
      }

      int groupTick = bindingTick + 67;
      bindingTock = groupTick % 128;
      id = R.id.header;
      if (groupTick % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderComponentBinding binding_header = LayoutHeaderComponentBinding.bind(header);

      // The cast requires the root passed to bind to be a ConstraintLayout; any other view type
      // makes it throw ClassCastException.
      return new FragmentSaManualBranchSelectionBinding((ConstraintLayout) rootView, barrierHeader,
          binding_componentContinue, binding_componentSelectBranch, binding_componentSelectCity,
          binding_componentTopHeader, content, glEnd, glStart, groupChangeControls,
          binding_header);
    }
    // Reached only through a break, when the view for id was not found; the resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    // The sign of the packed position, -1, 0 or 1, is added to 32, and the sum is the number of
    // characters decode keeps.
    int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 32;
    int[] encoded = {};
    Object[] decoded = new Object[1];
    decode(messageLength, encoded, decoded);
    // The decoded prefix is interned and joined with the missing resource name to form the
    // exception text.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Byte source read by decodeName; its first element also seeds the names passed to
   * MethodLookup.resolve.
   */
  private static final byte[] lookupBytes = {};
  private static final int byteSeed;
  /**
   * decodeTick and decodeTock are stepped by decode the way bindingTick and bindingTock are
   * stepped by the binding methods.
   */
  private static int decodeTick;
  private static int decodeTock;
  private static int bindingTick;
  private static int bindingTock;
  /**
   * Key words that decode passes through a reflected method before it uses them as round keys.
   */
  private static int[] keySchedule;

  static {
    // The counters start at 0 and 1, so the first step in any method begins from known values.
    byteSeed = 109;
    decodeTick = 0;
    decodeTock = 1;
    bindingTick = 0;
    bindingTock = 1;
    keySchedule = new int[]{};
  }

  // Decodes an encrypted string from packed int blocks into out[0], keeping the first count chars.
  private static void decode(int count, int[] data, Object[] out) {
    // Each pair of ints in data holds one block of 64 bits; decode runs a 16-round Feistel network
    // on it with round keys from keySchedule and writes four chars per block. Methods are fetched
    // from MethodLookup by numeric id and resolved only when the cache has no entry.
    try {
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      char[] chars = new char[data.length * 2];
      int[] key = keySchedule;
      // Records the first failure from a reflected call; the code after the labelled block unwraps
      // and rethrows it.
      Throwable failure;
      invokeFailed: {
        if (key != null) {
          int tick = decodeTick + 93;
          decodeTock = tick % 128;
          int keyLength;
          int[] mapped;
          if (tick % 2 == 0) {
            keyLength = key.length;
            mapped = new int[keyLength];
          } else {
            keyLength = key.length;
            mapped = new int[keyLength];
          }
          for (int k = 0; k < keyLength; k++) {
            int word = key[k];
            int value;
            try {
              Object[] args = {word};
              // The cached method maps one key word to another; the lookup and its fallback
              // resolve repeat for every word.
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int resolveOffset = 511 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int resolveLength = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char resolveKey = (char) (AndroidCharacter.getMirror('0') + 37150);
                byte seed = lookupBytes[0];
                byte negated = (byte) -seed;
                method = MethodLookup.resolve(resolveOffset, resolveLength, resolveKey, 1742618425, false,
                    decodeName(negated, (byte) (negated + 1), (byte) seed), new Class[]{int.class});
              }
              // A null receiver means the resolved method is static.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break invokeFailed;
            }
            mapped[k] = value;
          }
          key = mapped;
        }
        // Round keys take their length from the mapped key; the round loop below needs at least 18
        // of them, indices 0 to 17.
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        // The key schedule is mapped a second time, and these values are the ones copied into
        // roundKeys.
        int[] source = keySchedule;
        if (source != null) {
          int sourceLength = source.length;
          int[] mapped = new int[sourceLength];
          for (int k = 0; k < sourceLength; k++) {
            int word = source[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int resolveOffset = 511 - KeyEvent.normalizeMetaState(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int resolveLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 3;
                char resolveKey = (char) (37198 - View.combineMeasuredStates(0, 0));
                byte seed = lookupBytes[0];
                byte negated = (byte) -seed;
                method = MethodLookup.resolve(resolveOffset, resolveLength, resolveKey, 1742618425, false,
                    decodeName(negated, (byte) (negated + 1), (byte) seed), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                // An exception thrown inside the reflected method arrives wrapped, so its cause is
                // rethrown in its place when present.
                throw cause;
              }
              throw e;
            }
            mapped[k] = value;
          }
          int tick = decodeTick + 99;
          decodeTock = tick % 128;
          source = mapped;
        }
        // Copies only keyLength words, which works because both mappings were built from the same
        // keySchedule array.
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        // state.index counts ints in data, and every block reads data[index] and data[index + 1],
        // so data must have an even length.
        state.index = 0;
        blocks: while (true) {
          if (state.index < data.length) {
            // Splitting each int into two 16-bit chars and joining them again gives back the same
            // 32-bit word; for example 0x00010002 becomes chars 0x0001 and 0x0002 and joins to
            // 0x00010002 again.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // scheduleKey is applied to roundKeys before the rounds of every block and again after
            // the block's output is taken.
            IntArrayUtils.scheduleKey(roundKeys);
            int round = 0;
            while (round < 16) {
              int tick = decodeTock + 101;
              decodeTick = tick % 128;
              if (tick % 2 != 0) {
                state.left ^= roundKeys[round];
                int mixed = IntArrayUtils.mix(state.left);
                int value;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = MethodLookup.getCached(1115630962);
                  if (method == null) {
                    int resolveOffset = View.MeasureSpec.getSize(0) + 535;
                    float minVolume = AudioTrack.getMinVolume();
                    int resolveLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                    float complexValue = TypedValue.complexToFloat(0);
                    char resolveKey = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    byte negated = (byte) -lookupBytes[0];
                    byte next = (byte) (negated + 1);
                    method = MethodLookup.resolve(resolveOffset, resolveLength, resolveKey, -65845012, false,
                        decodeName(negated, next, (byte) next),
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
                round += 78;
                continue;
              }
              // One Feistel round: the left half is XORed with this round's key, mixed, and passed
              // with the state to the reflected round function, whose result becomes the new right
              // half while the old right half moves left.
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.getCached(1115630962);
                if (method == null) {
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  int resolveOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 534;
                  int resolveLength = 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  char resolveKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  byte negated = (byte) -lookupBytes[0];
                  byte next = (byte) (negated + 1);
                  method = MethodLookup.resolve(resolveOffset, resolveLength, resolveKey, -65845012, false,
                      decodeName(negated, next, (byte) next),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break blocks;
              }
              state.left = state.right;
              state.right = value;
              round++;
            }
            // Undoes the swap made by the last round, then XORs in the two final round keys, 16
            // and 17, to give the output halves.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            // The unsigned shift splits each half into high and low 16-bit chars with no sign
            // extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.scheduleKey(roundKeys);
            // Block output goes to chars at index * 2 through index * 2 + 3, so chars, sized
            // data.length * 2, is filled in order as index moves on by two per block.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              // The state is handed to this reflected call after every block; the loop itself
              // never advances state.index, so the called method has to do it for the loop to end.
              Object[] args = {state, state};
              Object method = MethodLookup.getCached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 24,
                    MotionEvent.axisFromString("") + 7,
                    (char) (TextUtils.indexOf("", "", 0) + 10249), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Keeps the first count chars; a count greater than data.length * 2 makes the String
          // constructor throw StringIndexOutOfBoundsException.
          out[0] = new String(chars, 0, count);
          return;
        }
      }
      // Failures from the reflected calls are unwrapped to their cause when one exists, the same
      // as in the second key mapping.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      // Every throwable, checked ones included, leaves decode unchanged through rethrow, so decode
      // needs no throws clause.
      throw rethrow(throwable);
    }
  }

  // Builds a method name from the lookup bytes.
  private static String decodeName(short start, byte lengthSeed, byte valueSeed) {
    // The result holds 1 - lengthSeed * 3 bytes, so lengthSeed must be zero or negative; for
    // example lengthSeed -1 gives span -3, four bytes and a last index of 3. Each following byte
    // is the previous one minus the next source byte, starting from 101 - valueSeed and reading
    // from index start + 5.
    int span = lengthSeed * 3;
    int position = start + 4;
    int value = 101 - valueSeed;
    byte[] source = lookupBytes;
    byte[] result = new byte[1 - span];
    int last = 0 - span;
    int index;
    if (source == null) {
      index = 0;
      value = -position + value;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      // Stores the current value before the end check, so the byte at the last index is written
      // before the method returns.
      result[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor turns each byte into the low half of a char whose high byte is 0.
        return new String(result, 0);
      }
      index++;
      value = -source[position] + value;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at run time, so the cast always succeeds and any Throwable is thrown unchecked;
    // the RuntimeException return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
