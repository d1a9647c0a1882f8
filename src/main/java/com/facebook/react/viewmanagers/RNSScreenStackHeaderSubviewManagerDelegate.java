/*
 * Sets one React property on a screen-stack header subview and passes every other property to the
 * base delegate. setProperty gets the single name it handles from decode. decode turns an encoded
 * char array into a String by calling two helpers reflectively, both found through MethodLookup
 * and both sharing one PairHolder. The static tick fields are rewritten on each call, and
 * setProperty tests one of them for parity.
 */
package com.facebook.react.viewmanagers;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

/**
 * T is the view type, and U must be both a BaseViewManager and the subview manager interface, so
 * mViewManager offers setType alongside the base setters.
 */
public class RNSScreenStackHeaderSubviewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & RNSScreenStackHeaderSubviewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  // Counters that drive opaque branch conditions.
  private static int decodeTick;
  private static int decodeTock = 1;
  private static int setterTick;
  private static int setterTock = 1;
  /**
   * decode XORs this with a second fixed constant to form the mask it applies to every helper
   * result, so changing either constant changes every decoded char.
   */
  private static long keyMask = -8758087533016056744L;

  public RNSScreenStackHeaderSubviewManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, Object value) {
    int tick = setterTick + 11;
    setterTock = tick % 128;
    propName.hashCode();
    // The decode key depends on the process id shifted right by 22 bits, so it varies only with
    // the pid's bits at or above bit 22.
    int key = 38287 - (android.os.Process.myPid() >> 22);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decode(key, encoded, decoded);
    // Only an exact match with the decoded name reaches setType. Any other name goes to the base
    // delegate.
    if (!propName.equals(((String) decoded[0]).intern())) {
      super.setProperty(view, propName, value);
      int nextTick = setterTock + 101;
      setterTick = nextTick % 128;
      if (nextTick % 2 != 0) {
        int trap = 16 / 0;
      }
      return;
    }
    // Casting null to String succeeds, so a null value reaches setType as null. A value of any
    // other type throws ClassCastException.
    mViewManager.setType(view, (String) value);
  }

  // Decodes an encrypted string through helpers resolved at runtime; the result is put in out[0].
  private static void decode(int key, char[] encoded, Object[] out) {
    try {
      // Every helper call shares one PairHolder, whose index field is the loop cursor. This method
      // never increments index, so each loop ends only if a helper invoked with state changes it.
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      // The first pass fills one long per input char, and chars are built only in the second pass.
      long[] values = new long[length];
      state.index = 0;
      Throwable error;
      decoding:
      while (true) {
        // Second pass: once the cursor passes the input length, it restarts at 0. Each long is
        // then narrowed to a char, keeping its low 16 bits, and the cursor helper is invoked after
        // each one.
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          while (state.index < encoded.length) {
            int tick = decodeTick + 117;
            decodeTock = tick % 128;
            chars[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              // The Method is first looked up by id in a cache. Only on a miss is it loaded, with
              // arguments computed from platform queries.
              Object method = MethodLookup.cached(2115236661);
              if (method == null) {
                method = MethodLookup.load((ViewConfiguration.getScrollBarSize() >> 8) + 30,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16), -1065380181, false,
                    "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decoding;
            }
            int nextTick = decodeTick + 9;
            decodeTock = nextTick % 128;
          }
          out[0] = new String(chars);
          return;
        }
        int position = state.index;
        char character = encoded[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) character;
          Object method = MethodLookup.cached(-80743950);
          if (method == null) {
            method = MethodLookup.load(Color.blue(0) + 36, TextUtils.indexOf("", "", 0) + 6,
                (char) (View.resolveSize(0, 0) + 36910), 1162056812, false, "",
                new Class[]{int.class, Object.class, Object.class});
          }
          // The helper gets the char as an int plus the state twice and returns a boxed Long. A
          // null return would fail on unboxing and end decoding through the catch.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break;
        }
        // XOR is its own inverse, so applying the same combined mask again would restore the
        // helper's output.
        values[position] = longValue ^ (keyMask ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.cached(2115236661);
          if (method == null) {
            method = MethodLookup.load((ViewConfiguration.getEdgeSlop() >> 16) + 30,
                5 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -1065380181, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable t) {
          error = t;
        }
        break;
      }
      // Method.invoke wraps a helper's failure in InvocationTargetException, so the cause is
      // rethrown when present and the raw error otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to E is erased at runtime, so any Throwable, checked or not, escapes without a throws
   * clause. The RuntimeException return type only lets callers write throw.
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
