/*
 * Binds the two children of a profile card layout whose root is a MaterialCardView. inflate
 * inflates the layout without attaching it, adds the root to the parent when asked, then passes it
 * to bind. bind finds ivIcon and tvText by id and builds the binding. The static counters stateC
 * and stateD are advanced modulo 128 by the entry points, and their parity picks branches, so
 * results depend on earlier calls. A missing child is reported with text from decodeText, which
 * passes the input through CharPermuter.permute and rewrites each char with a runtime-resolved
 * helper, followed by the missing id's resource name.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class ComponentProfileCardBinding implements ViewBinding {
  /**
   * Byte source for decodeBytes, where each byte after the first is subtracted from a running
   * value; a one-byte result never reads it.
   */
  private static final byte[] ENCODED_DATA = {};

  private static final int KEY = 245;

  private static int stateA = 0;

  private static int stateB = 1;

  private static int stateC = 0;

  private static int stateD = 1;

  /**
   * keyLong is XORed with a constant to seed the permutation and is passed raw as the helper's key
   * argument.
   */
  private static long keyLong = -5350569119613630347L;

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  @Override
  @NonNull
  public View getRoot() {
    final int zero = 2 % 2;
    // From the initial stateC of 0, stateD becomes 59; getRootView then moves it again.
    ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 59)
        % 128;
    final int parity = ComponentProfileCardBinding.stateD % 2;
    MaterialCardView root = getRootView();
    ComponentProfileCardBinding.stateC = (ComponentProfileCardBinding.stateD + 7)
        % 128;
    final int returnParity = ComponentProfileCardBinding.stateC % 2;
    return root;
  }

  private ComponentProfileCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView ivIcon, @NonNull final TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public MaterialCardView getRootView() {
    final int zero = 2 % 2;
    // Worked example: with stateC 0, stateD becomes 115.
    ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 115)
        % 128;
    if (ComponentProfileCardBinding.stateD % 2 == 0) {
      throw new NullPointerException();
    }
    return rootView;
  }

  @NonNull
  public static ComponentProfileCardBinding inflate(@NonNull final LayoutInflater inflater) {
    final int zero = 2 % 2;
    ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 17)
        % 128;
    final int parity = ComponentProfileCardBinding.stateD % 2;
    // A null parent and false are passed, so this overload never attaches.
    ComponentProfileCardBinding binding = inflate(inflater, null, false);
    // The value is recomputed after the call because the three-argument overload and bind move
    // both counters.
    ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 17)
        % 128;
    if (ComponentProfileCardBinding.stateD % 2 == 0) {
      throw new NullPointerException();
    }
    return binding;
  }

  @NonNull
  public static ComponentProfileCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final int zero = 2 % 2;
    // Inflating with attachToParent false returns the layout root, which bind casts to
    // MaterialCardView.
    final View root = inflater.inflate(R.layout.component_profile_card, parent, false);
    if (attachToParent) {
      ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 19)
          % 128;
      final int parity = ComponentProfileCardBinding.stateD % 2;
      if (parity == 0) {
        parent.addView(root);
        throw new NullPointerException();
      }
      parent.addView(root);
    }
    ComponentProfileCardBinding binding = bind(root);
    ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 111)
        % 128;
    if (ComponentProfileCardBinding.stateD % 2 == 0) {
      int trap = 68 / 0;
    }
    return binding;
  }

  // Decodes the permuted input char by char, using helper methods resolved at runtime.
  private static void decodeText(int length, char[] input, Object[] output) {
    try {
      final int zero = 2 % 2;
      // The permuter's index and offset fields carry the loop position; index starts at 4.
      final CharPermuter charPermuter = new CharPermuter();
      // permute receives keyLong XORed with a constant, the input and length. Its result is the
      // working buffer, and its length bounds the loop.
      char[] decoded = CharPermuter.permute(keyLong ^ 0xda446ec43d8e9a58L, input, length);
      charPermuter.index = 4;
      while (charPermuter.index < decoded.length) {
        ComponentProfileCardBinding.stateB = (ComponentProfileCardBinding.stateA + 81)
            % 128;
        final int parity = ComponentProfileCardBinding.stateB % 2;
        // offset is the position relative to the payload start, so index 4 gives offset 0.
        charPermuter.offset = charPermuter.index - 4;
        int position = charPermuter.index;
        // Each char from index 4 on is XORed with one of the first four chars, picked by index %
        // 4, so index 6 uses decoded[2]. Those four are never rewritten, so they stay fixed.
        long mixed = decoded[charPermuter.index] ^ decoded[charPermuter.index % 4];
        long offset = charPermuter.offset;
        long key = keyLong;
        char result;
        try {
          final Object[] params = new Object[3];
          params[2] = key;
          params[1] = offset;
          params[0] = mixed;
          // cached returns the stored Method or null; resolve builds one with three long parameter
          // types.
          Object method = MethodLookup.cached(-212998403);
          if (method == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // The sign of uptimeMillis (-1, 0 or 1) plus 105 is the first resolve argument.
            method = MethodLookup.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 105,
                5 - android.os.Process.getGidForName(""),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53785), 1294041955, false,
                decodeBytes((byte) 0, (byte) 0, (byte) 0),
                new Class[] {long.class, long.class, long.class});
          }
          result = (Character) ((Method) method).invoke(null, params);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The helper's result replaces the char in place.
        decoded[position] = result;
        try {
          final Object[] params = {charPermuter, charPermuter};
          // The second helper gets the permuter twice; this method never advances index, so the
          // loop relies on this call to do so.
          Object method = MethodLookup.cached(1863778244);
          if (method == null) {
            method = MethodLookup.resolve(AndroidCharacter.getMirror('0') + 12, 6 - Color.red(0),
                (char) (43249 - ExpandableListView.getPackedPositionType(0L)), -780494246, false, "",
                new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, params);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The first four chars are dropped, leaving only the payload.
      String text = new String(decoded, 4, decoded.length - 4);
      ComponentProfileCardBinding.stateA = (ComponentProfileCardBinding.stateB + 43)
          % 128;
      final int endParity = ComponentProfileCardBinding.stateA % 2;
      output[0] = text;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NonNull
  public static ComponentProfileCardBinding bind(@NonNull final View rootView) {
    final int zero = 2 % 2;
    // id is reassigned before each lookup, so on failure the message names the first child not
    // found.
    int id = R.id.ivIcon;
    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivIcon != null) {
      ComponentProfileCardBinding.stateD = (ComponentProfileCardBinding.stateC + 75)
          % 128;
      final int parity = ComponentProfileCardBinding.stateD % 2;
      id = R.id.tvText;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText != null) {
        // rootView is cast to MaterialCardView, so a root of another type fails with
        // ClassCastException.
        ComponentProfileCardBinding binding = new ComponentProfileCardBinding((MaterialCardView) rootView, ivIcon, tvText);
        ComponentProfileCardBinding.stateC = (ComponentProfileCardBinding.stateD + 31)
            % 128;
        final int returnParity = ComponentProfileCardBinding.stateC % 2;
        return binding;
      }
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    // The number of decoded chars kept is the tap timeout shifted right by 16, plus 1.
    final int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 1;
    final Object[] result = new Object[1];
    decodeText(messageLength, new char[] {}, result);
    // The interned decoded prefix is followed by the resource name of the missing id and thrown as
    // a NullPointerException.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  private static String decodeBytes(final byte lengthSeed, final short valueSeed, final short indexSeed) {
    int index = 3 - indexSeed * 4;
    final byte[] data = ENCODED_DATA;
    // last is the final index, so the array holds lengthSeed * 2 + 1 bytes. The call in decodeText
    // passes (0, 0, 0), which gives a single byte.
    final int last = lengthSeed * 2;
    int value = valueSeed * 4 + 67;
    final byte[] decoded = new byte[last + 1];
    // i starts at -1 and index one below the first read because both are incremented at the top of
    // the loop.
    int i = -1;
    if (data == null) {
      value = -value + last;
      i = -1;
    }
    while (true) {
      index++;
      i++;
      decoded[i] = (byte) value;
      if (i == last) {
        return new String(decoded, 0);
      }
      // Each next byte is the previous value minus the next data byte.
      value = -data[index] + value;
    }
  }

  @Nullable
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
    // The unchecked cast to T lets a checked Throwable leave decodeText without a throws clause.
    throw (T) t;
  }
}
