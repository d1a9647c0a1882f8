/*
 * Binds the fragment_aa_username layout to typed fields. inflate expands the layout, optionally
 * adds it to a parent, and passes the root to bind. bind finds the username_layout child, wraps it
 * with UsernameLayoutBinding.bind and stores it with the root ConstraintLayout. If the child is
 * missing, bind gets a message prefix from decode, which walks encodedChars through helpers found
 * via MethodLookup under names from buildName, then throws NullPointerException. The public
 * methods also rewrite the shared static counters stateCursor and stateCursorAlt, each as the
 * other plus a constant, modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import runtime.MethodLookup;

public final class FragmentAaUsernameBinding implements ViewBinding {
  /**
   * Per-step deltas that buildName adds to its running byte, read from index 4 - start * 2 onward.
   */
  private static final byte[] NAME_DELTAS = {};
  /**
   * Masked with 1 or 2 in decode to form nameBase; with 255, NAME_MASK & 2 is 2 and NAME_MASK & 1
   * is 1.
   */
  private static final int NAME_MASK;
  private static int decodeStepA;
  private static int decodeStepB;
  /**
   * After their first update both counters stay in 0..127, since each is a non-negative value
   * reduced modulo 128.
   */
  private static int stateCursor;
  private static int stateCursorAlt;
  /**
   * Source chars that decode reads at offset + position.
   */
  private static char[] encodedChars;
  /**
   * Passed as the key argument to the per-character combining helper in decode.
   */
  private static long decodeKey;

  /**
   * The inflated layout's root, which getRoot returns through getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the username_layout child, built in bind before the constructor runs.
   */
  @NonNull
  public final UsernameLayoutBinding usernameLayout;

  static {
    NAME_MASK = 255;
    decodeStepA = 0;
    decodeStepB = 1;
    stateCursor = 0;
    stateCursorAlt = 1;
    encodedChars = new char[]{};
    decodeKey = 461478558527544542L;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example with the initial stateCursorAlt of 1: stateCursor becomes 86 here and 56 after the
    // delegate returns.
    int step = stateCursorAlt + 85;
    stateCursor = step % 128;
    ConstraintLayout res = getRootLayout();
    int stepAfter = stateCursorAlt + 55;
    stateCursor = stepAfter % 128;
    return res;
  }

  /**
   * Instances come only from bind, which first checks that the child view exists.
   */
  private FragmentAaUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull UsernameLayoutBinding usernameLayout) {
    this.rootView = rootView;
    this.usernameLayout = usernameLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int cursor = stateCursorAlt;
    int step = cursor + 57;
    stateCursor = step % 128;
    ConstraintLayout res = this.rootView;
    int stepAfter = cursor + 49;
    stateCursor = stepAfter % 128;
    if (stepAfter % 2 != 0) {
      throw null;
    }
    return res;
  }

  @NonNull
  public static FragmentAaUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the returned root stays detached.
    int step = stateCursor + 101;
    stateCursorAlt = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAaUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned directly; attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aa_username, parent, false);
    if (attachToParent) {
      int step = stateCursor + 57;
      stateCursorAlt = step % 128;
      if (step % 2 == 0) {
        parent.addView(root);
        int trap = 88 / 0;
      } else {
        parent.addView(root);
      }
    }
    FragmentAaUsernameBinding res = bind(root);
    int step = stateCursorAlt + 83;
    stateCursor = step % 128;
    return res;
  }

  @NonNull
  public static FragmentAaUsernameBinding bind(@NonNull View rootView) {
    int step = stateCursorAlt + 95;
    stateCursor = step % 128;
    // Searches rootView's descendants for username_layout; null means the layout lacks that child.
    View root = ViewBindings.findChildViewById(rootView, R.id.username_layout);
    if (root != null) {
      UsernameLayoutBinding usernameLayout =
          UsernameLayoutBinding.bind(root);
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      FragmentAaUsernameBinding res = new FragmentAaUsernameBinding((ConstraintLayout) rootView, usernameLayout);
      int stepAfter = stateCursorAlt + 13;
      stateCursor = stepAfter % 128;
      return res;
    }
    // Full resource name of the missing id, appended to the decoded prefix in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(R.id.username_layout);
    // Decode the message prefix reported for the missing child view
    int offset = Drawable.resolveOpacity(0, 0);
    // seed is 1 minus the sign of the zoom timeout; a positive timeout gives 0.
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    char seed = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
    float maxVolume = AudioTrack.getMaxVolume();
    // length is 32 minus the sign of the max volume; a positive volume gives 31.
    int length = 32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] out = new Object[1];
    decode(offset, seed, length, out);
    String errMsg = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(errMsg);
  }

  // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers
  private static void decode(int offset, char seed, int length, Object[] out) {
    // Runs in two phases: the first fills values[pos] for each position by mapping the source char
    // and combining it with position, key and seed. The second narrows each value to a char and
    // stores the String in out[0]. Within these loops only the counter-advancing helper changes
    // counter.value, so that call must raise it for either loop to end.
    try {
      IntHolder counter = new IntHolder();
      long[] values = new long[length];
      counter.value = 0;
      // Holds the Throwable from whichever reflective call failed; every break leads to the
      // rethrow at the end.
      Throwable failure;
      while (true) {
        // Switches to the second phase once every position is filled; a length of 0 reaches this
        // at once and yields an empty string.
        if (counter.value >= length) {
          char[] chars = new char[length];
          counter.value = 0;
          int step = decodeStepB + 11;
          decodeStepA = step % 128;
          while (true) {
            if (counter.value >= length) {
              out[0] = new String(chars);
              return;
            }
            int innerStep = decodeStepA + 25;
            decodeStepB = innerStep % 128;
            if (innerStep % 2 == 0) {
              chars[counter.value] = (char) (int) values[counter.value];
              try {
                Object[] args = {counter, counter};
                Object method = MethodLookup.cached(-1087935850);
                if (method == null) {
                  int slot = 414 - (android.os.Process.myTid() >> 22);
                  int span = 10 - Color.blue(0);
                  char tag = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                  byte nameBase = (byte) (NAME_MASK & 2);
                  byte nameStart = (byte) (nameBase - 2);
                  method = MethodLookup.resolve(slot, span, tag, 21696264, false,
                      buildName(nameBase, nameStart, (byte) nameStart),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              ((Object) null).hashCode();
              throw null;
            }
            // The cast keeps only the low 16 bits of each long as the char.
            chars[counter.value] = (char) (int) values[counter.value];
            try {
              Object[] args = {counter, counter};
              Object method = MethodLookup.cached(-1087935850);
              if (method == null) {
                int slot = 413 - TextUtils.indexOf("", '0', 0);
                int span = TextUtils.indexOf("", "") + 10;
                float minVolume = AudioTrack.getMinVolume();
                char tag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                byte nameBase = (byte) (NAME_MASK & 2);
                byte nameStart = (byte) (nameBase - 2);
                method = MethodLookup.resolve(slot, span, tag, 21696264, false,
                    buildName(nameBase, nameStart, (byte) nameStart),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          break;
        }
        int pos = counter.value;
        // offset + length must stay within encodedChars or this index throws.
        char encoded = encodedChars[offset + pos];
        long mapped;
        try {
          Object[] args = {(int) encoded};
          // Each helper is first looked up by an int id with MethodLookup.cached. Only on null is
          // resolve called with slot, span and tag values computed from platform calls, a name
          // from buildName and the parameter types. The Method is then invoked with a null
          // receiver.
          Object method = MethodLookup.cached(-723015336);
          if (method == null) {
            int slot = 112 - View.getDefaultSize(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int span = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
            char tag = (char) (AndroidCharacter.getMirror('0') - 48);
            byte nameBase = (byte) 0;
            byte nameStart = (byte) nameBase;
            method = MethodLookup.resolve(slot, span, tag, 1787546822, false,
                buildName(nameBase, nameStart, (byte) nameStart),
                new Class[]{int.class});
          }
          // Unboxed as Long, so the helper must return a long value.
          mapped = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        long position = pos;
        long key = decodeKey;
        long decoded;
        try {
          // Argument order mapped, position, key, seed matches the declared parameter types long,
          // long, long, int.
          Object[] args = new Object[4];
          args[3] = (int) seed;
          args[2] = key;
          args[1] = position;
          args[0] = mapped;
          Object method = MethodLookup.cached(-1106379734);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int slot = 535 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int span = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char tag = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            byte nameBase = (byte) (NAME_MASK & 1);
            byte nameStart = (byte) (nameBase - 1);
            method = MethodLookup.resolve(slot, span, tag, 6396340, false,
                buildName(nameBase, nameStart, (byte) nameStart),
                new Class[]{long.class, long.class, long.class, int.class});
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        // Stored for the second phase, which narrows it to a char.
        values[pos] = decoded;
        try {
          Object[] args = {counter, counter};
          Object method = MethodLookup.cached(-1087935850);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            int slot = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 414;
            int span = -16777206 - Color.rgb(0, 0, 0);
            char tag = (char) (MotionEvent.axisFromString("") + 1);
            byte nameBase = (byte) (NAME_MASK & 2);
            byte nameStart = (byte) (nameBase - 2);
            method = MethodLookup.resolve(slot, span, tag, 21696264, false,
                buildName(nameBase, nameStart, (byte) nameStart),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Moves to the next position only after the counter call succeeds; an exception falls
          // through to the break.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Anything thrown above, checked or not, leaves through rethrow without a throws clause on
      // decode.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from a start byte plus running deltas taken from NAME_DELTAS
  private static String buildName(byte base, short count, byte start) {
    // The result has count * 3 + 1 bytes, so count 1 gives 4. The first byte is base * 2 + 105,
    // and each later byte adds deltas[pos] to the previous one.
    int last = count * 3;
    int pos = 4 - start * 2;
    int current = base * 2 + 105;
    byte[] deltas = NAME_DELTAS;
    byte[] result = new byte[last + 1];
    int i = -1;
    // With no delta table, current is reset to last + pos and pos moves one step forward.
    if (deltas == null) {
      current = last + pos++;
    }
    while (true) {
      i++;
      result[i] = (byte) current;
      if (i == last) {
        // The hibyte constructor with 0 maps each byte to the char with value byte & 0xff.
        return new String(result, 0);
      }
      byte delta = deltas[pos];
      pos++;
      current += delta;
    }
  }

  // Throws any Throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the erased type variable is unchecked, so the original Throwable propagates
    // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
