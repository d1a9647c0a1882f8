/*
 * Binds the learn-more fragment layout to typed fields. Both inflate overloads inflate the layout,
 * optionally attach the root to a parent and pass the root to bind, which finds the included
 * continue button and the WebView by id and wraps them. When a required child is missing, bind
 * builds an exception message from text made by decodeString, which calls helper methods found
 * through MethodLookup and uses decodeName to build their names. The static counters are rewritten
 * modulo 128 on most calls, and their parity decides some branches.
 */
package com.veldarex.signup.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentLearnMoreBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED = 252;
  private static int decodeState = 0;
  private static int decodeSeed = 1;
  private static int flowState = 0;
  private static int flowSeed = 1;
  private static long xorKeyLong = 4970463725918451325L;
  private static int xorKeyInt = -82568603;
  private static char xorKeyChar = '\u767d';

  /**
   * Layout root, handed out by getRoot through getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, created by
   * ComponentContinueButtonBinding.bind from the child view with id component_continue.
   */
  public final ComponentContinueButtonBinding componentContinue;

  public final WebView webView;

  @Override
  public final View getRoot() {
    int step = flowSeed + 43;
    flowState = step % 128;
    ConstraintLayout root = getRootLayout();
    int next = flowSeed + 45;
    flowState = next % 128;
    return root;
  }

  /**
   * Private, so instances come only from bind, and only after both child views were found.
   */
  private FragmentLearnMoreBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue, WebView webView) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.webView = webView;
  }

  public final ConstraintLayout getRootLayout() {
    int state = flowState;
    int step = state + 115;
    flowSeed = step % 128;
    ConstraintLayout rootView = this.rootView;
    int next = state + 3;
    flowSeed = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is returned unattached.
   */
  public static FragmentLearnMoreBinding inflate(LayoutInflater inflater) {
    int step = flowSeed + 87;
    flowState = step % 128;
    FragmentLearnMoreBinding binding = inflate(inflater, null, false);
    int next = flowState + 15;
    flowSeed = next % 128;
    return binding;
  }

  public static FragmentLearnMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowState + 15;
    flowSeed = step % 128;
    // The parent is passed only for layout params; attaching here would make inflate return the
    // parent instead of the layout root, so attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_learn_more, parent, false);
    if (attachToParent) {
      int next = flowState + 29;
      flowSeed = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLearnMoreBinding bind(View rootView) {
    // The id variable is reused: it is reassigned to the WebView id only after the first lookup
    // succeeds, so on failure it names the child that was missing.
    int id = R.id.component_continue;
    View componentContinueView = ViewBindings.findChildViewById(rootView, id);
    if (componentContinueView != null) {
      int step = flowSeed + 55;
      flowState = step % 128;
      ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        FragmentLearnMoreBinding binding = new FragmentLearnMoreBinding((ConstraintLayout) rootView,
            componentContinue, webView);
        int next = flowSeed + 59;
        flowState = next % 128;
        return binding;
      }
    }
    // With the continue button present but no WebView, id is R.id.webView here, so the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    char[] keyChars = {};
    char[] encoded = {};
    char keyMask = (char) (62332 - View.MeasureSpec.makeMeasureSpec(0, 0));
    int keyOffset = -910395119 + Gravity.getAbsoluteGravity(0, 0);
    char[] table = {};
    Object[] message = new Object[1];
    decodeString(keyChars, encoded, keyMask, keyOffset, table, message);
    // message[0] was filled by decodeString; the missing resource name is appended to it.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(char[] keyChars, char[] encoded, char keyMask, int keyOffset,
      char[] table, Object[] result) {
    try {
      CharIntHolder holder = new CharIntHolder();
      // The key and table are copied into new arrays, so the caller's arrays are left as they
      // were.
      int keyLength = keyChars.length;
      char[] key = new char[keyLength];
      int tableLength = table.length;
      char[] work = new char[tableLength];
      System.arraycopy(keyChars, 0, key, 0, keyLength);
      System.arraycopy(table, 0, work, 0, tableLength);
      key[0] ^= keyMask;
      work[2] += (char) keyOffset;
      int length = encoded.length;
      char[] out = new char[length];
      holder.index = 0;
      // Each pass writes one output char, at holder.index; holder carries the loop position and a
      // char value between the reflective calls.
      while (holder.index < length) {
        int step = decodeSeed + 81;
        decodeState = step % 128;
        int first;
        int second;
        try {
          // MethodLookup.cached is keyed by an int id; on a miss the method is resolved from
          // lookup values, a name from decodeName and its parameter types.
          Object method = MethodLookup.cached(-616750766);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int lookupIndex = 362 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            int lookupSize = 6 - (android.os.Process.myTid() >> 22);
            char lookupKey = (char) ((android.os.Process.myTid() >> 22) + 48927);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(lookupIndex, lookupSize, lookupKey, 1699824844, false,
                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
          }
          // Its result is used as an index into work, and the result of the second call as an
          // index into key.
          first = (Integer) ((Method) method).invoke(null, new Object[]{holder});
          Object secondMethod = MethodLookup.cached(-2127209001);
          if (secondMethod == null) {
            secondMethod = MethodLookup.resolve(108 - AndroidCharacter.getMirror('0'),
                6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 43249), 1062811721, false,
                "", new Class[]{Object.class});
          }
          second = (Integer) ((Method) secondMethod).invoke(null, new Object[]{holder});
        } catch (Throwable e) {
          // Reflective invoke wraps a thrown exception, so the cause is rethrown to surface the
          // invoked method's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixed = key[holder.index % 4] * 32718;
        char tableChar = work[first];
        try {
          Object[] args = new Object[3];
          args[2] = (int) tableChar;
          args[1] = mixed;
          args[0] = holder;
          // This call takes holder, the mixed key value and a table char; its return value is
          // ignored, so any effect shows through holder.
          Object method = MethodLookup.cached(1900689338);
          if (method == null) {
            int lookupIndex = Color.blue(0) + 374;
            int lookupSize = 6 - Color.argb(0, 0, 0, 0);
            char lookupKey = (char) (58976 - View.getDefaultSize(0, 0));
            byte zero = (byte) 0;
            method = MethodLookup.resolve(lookupIndex, lookupSize, lookupKey, -819572188, false,
                decodeName(zero, (byte) (zero | 0xe), zero),
                new Class[]{Object.class, int.class, int.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int secondMixed = key[second] * 32718;
        char secondTableChar = work[first];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) secondTableChar;
          args[0] = secondMixed;
          Object method = MethodLookup.cached(622277679);
          if (method == null) {
            int lookupIndex = View.MeasureSpec.getMode(0) + 448;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int lookupSize = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char lookupKey = (char) (59490 - ImageFormat.getBitsPerPixel(0));
            byte zero = (byte) 0;
            method = MethodLookup.resolve(lookupIndex, lookupSize, lookupKey, -1686416975, false,
                decodeName(zero, (byte) (zero | 0xd), zero), new Class[]{int.class, int.class});
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writing the results back into work and key means the next pass sees the updated state.
        work[second] = charValue;
        key[second] = holder.value;
        int outIndex = holder.index;
        char encodedChar = encoded[holder.index];
        // The output char is the updated key char XORed with the encoded char and with values
        // derived from the three static keys.
        out[outIndex] = (char) (int) (key[second] ^ encodedChar
            ^ (xorKeyLong ^ 0x44faa26c9055767dL)
            ^ (int) (xorKeyInt ^ 0x44faa26c9055767dL)
            ^ (char) (int) (xorKeyChar ^ 0x44faa26c9055767dL));
        holder.index++;
        int next = decodeSeed + 59;
        decodeState = next % 128;
      }
      String decoded = new String(out);
      int step = decodeState + 23;
      decodeSeed = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      result[0] = decoded;
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of 1 - 3*offset bytes: the first byte comes from start, and each later byte
   * adds the NAME_BYTES entry at a position that begins from shift and moves forward one step per
   * byte.
   */
  private static String decodeName(short offset, int start, int shift) {
    int position = 3 - shift * 4;
    byte[] table = NAME_BYTES;
    int count = offset * 3;
    int value = 122 - start * 4;
    byte[] bytes = new byte[1 - count];
    int last = 0 - count;
    int index = -1;
    if (table == null) {
      value = position + last;
    }
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == last) {
        return new String(bytes, 0);
      }
      position++;
      value += table[position];
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
