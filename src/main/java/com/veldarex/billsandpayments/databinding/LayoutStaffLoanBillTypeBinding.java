/*
 * Binds the views of one layout resource: it inflates a root or takes an existing one, looks up a
 * card, a selectable item view and two text views by id, and keeps them in final fields. Both
 * inflate methods end in bind, which returns a filled binding or throws a NullPointerException
 * naming the first child it could not find. The text of that exception comes from decodeString,
 * which runs packed int pairs through a 16-round Feistel network. Its key transform and half-step
 * come from methods resolved at run time through MethodLookup, and unpackString supplies short
 * name strings for those lookups. Static counters are stepped modulo 128 across calls.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntArrayUtils;

/**
 * Holds the views found by bind; instances exist only through bind, so every public view field is
 * non-null.
 */
public final class LayoutStaffLoanBillTypeBinding implements ViewBinding {
  private static final byte[] DATA = {};
  private static final int DATA_SEED;
  /**
   * Each of these four counters is stepped by a fixed amount and reduced modulo 128, so it stays
   * within 0 to 127. decodeStep and decodeState are touched only in decodeString, and callStep and
   * callState only in the binding methods.
   */
  private static int decodeStep;
  private static int decodeState;
  private static int callStep;
  private static int callState;
  /**
   * Source words for the round keys in decodeString. Each word goes through a resolved int-to-int
   * method before use. The rounds read keys 0 through 17, so decoding any block needs at least 18
   * entries.
   */
  private static int[] KEY_VALUES;
  /**
   * The root returned by both getRoot and getRootLayout; bind casts the bound view to this type.
   */
  private final ConstraintLayout rootView;

  public final CardView20r card;

  public final View selectItem;

  public final TextView selectionName;

  public final TextView selectionValue;

  static {
      DATA_SEED = 62;
      decodeStep = 0;
      decodeState = 1;
      callStep = 0;
      callState = 1;
      KEY_VALUES = new int[]{};
  }

  /**
   * Meets the ViewBinding contract by returning the same ConstraintLayout as getRootLayout. The
   * counter steps around the call change no view state.
   */
  @Override
  public final View getRoot() {
      int step = callState + 3;
      callStep = step % 128;
      ConstraintLayout root = getRootLayout();
      int after = callState + 35;
      callStep = after % 128;
      if (after % 2 != 0) {
          int unused = 71 / 0;
      }
      return root;
  }

  /**
   * Private, so bind, which checks every view for null first, is the only caller.
   */
  private LayoutStaffLoanBillTypeBinding(ConstraintLayout rootView, CardView20r card, View selectItem,
          TextView selectionName, TextView selectionValue) {
      this.rootView = rootView;
      this.card = card;
      this.selectItem = selectItem;
      this.selectionName = selectionName;
      this.selectionValue = selectionValue;
  }

  public final ConstraintLayout getRootLayout() {
      int step = callState + 69;
      int next = step % 128;
      callStep = next;
      if (step % 2 != 0) {
          throw null;
      }
      ConstraintLayout rootView = this.rootView;
      next += 41;
      callState = next % 128;
      if (next % 2 == 0) {
          int unused = 1 / 0;
      }
      return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the view
   * is not attached anywhere.
   */
  public static LayoutStaffLoanBillTypeBinding inflate(LayoutInflater inflater) {
      int step = callStep + 39;
      callState = step % 128;
      LayoutStaffLoanBillTypeBinding layoutStaffLoanBillTypeBinding = inflate(inflater, null, false);
      int after = callStep + 125;
      callState = after % 128;
      if (after % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
      }
      return layoutStaffLoanBillTypeBinding;
  }

  public static LayoutStaffLoanBillTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false and attaches afterwards by hand. Passing parent
      // still lets the inflater build layout params that suit it.
      View view = inflater.inflate(R.layout.layout_staff_loan_bill_type, parent, false);
      // parent must be non-null when attachToParent is true, or addView fails with a
      // NullPointerException.
      if (attachToParent) {
          int step = callState + 11;
          callStep = step % 128;
          parent.addView(view);
          int after = callStep + 47;
          callState = after % 128;
      }
      // Any missing child makes bind throw, so a layout that lacks one of the four ids fails here.
      return bind(view);
  }

  public static LayoutStaffLoanBillTypeBinding bind(View view) {
      int step = callState + 1;
      callStep = step % 128;
      if (step % 2 != 0) {
          CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
          throw null;
      }
      // id is reassigned before each lookup, so after a failed lookup it still holds the id of the
      // missing view, and the error message names that view.
      int id = R.id.card;
      CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, id);
      // Any break out of this labeled block skips the only return and falls through to the error
      // path below.
      missingView: {
          // Lookups run in a fixed order: card, then select_item, selection_name and
          // selection_value. The first null stops the search.
          if (card != null) {
              id = R.id.select_item;
              View selectItem = ViewBindings.findChildViewById(view, id);
              if (selectItem != null) {
                  int next = callStep + 39;
                  callState = next % 128;
                  TextView selectionName;
                  if (next % 2 == 0) {
                      id = R.id.selection_name;
                      selectionName = (TextView) ViewBindings.findChildViewById(view, id);
                      int unused = 18 / 0;
                      if (selectionName == null) {
                          break missingView;
                      }
                  } else {
                      id = R.id.selection_name;
                      selectionName = (TextView) ViewBindings.findChildViewById(view, id);
                      if (selectionName == null) {
                          break missingView;
                      }
                  }
                  id = R.id.selection_value;
                  TextView selectionValue = (TextView) ViewBindings.findChildViewById(view, id);
                  if (selectionValue != null) {
                      // The cast assumes the bound view is the layout's ConstraintLayout root; any
                      // other view type throws ClassCastException.
                      ConstraintLayout rootView = (ConstraintLayout) view;
                      return new LayoutStaffLoanBillTypeBinding(rootView, card, selectItem, selectionName, selectionValue);
                  }
              }
          }
      }
      // getResourceName returns the full package:type/entry form. For example, if select_item is
      // missing, the name ends in id/select_item.
      String resourceName = view.getResources().getResourceName(id);
      int length = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      int[] encoded = {};
      Object[] result = new Object[1];
      // decodeString has no return value; it passes the decoded text back through result[0].
      decodeString(length, encoded, result);
      // The decoded prefix is joined with the resource name to make the message that identifies
      // the missing view.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
  }

  // Decrypts the packed int pairs into a string of the given length and stores it in result[0]
  private static void decodeString(int length, int[] encoded, Object[] result) {
      try {
          // state carries index plus the left and right halves, and the same object is handed to
          // the resolved methods that read and change it.
          IntArrayUtils state = new IntArrayUtils();
          char[] block = new char[4];
          // Each int holds two 16-bit chars, so every pair of encoded ints becomes four output
          // chars.
          char[] decoded = new char[encoded.length * 2];
          int[] keys = KEY_VALUES;
          Throwable error;
          failed: {
              if (keys != null) {
                  int keyCount = keys.length;
                  int[] transformed = new int[keyCount];
                  int k = 0;
                  // Each key is passed to the method cached under a fixed id. When the cache has
                  // nothing, the method is resolved with one int parameter, and the name comes
                  // from unpackString.
                  while (k < keyCount) {
                      int step = decodeStep + 103;
                      decodeState = step % 128;
                      if (step % 2 == 0) {
                          int key = keys[k];
                          int transformedKey;
                          try {
                              Object[] args = {key};
                              Object method = MethodLookup.getCached(-642622809);
                              if (method == null) {
                                  int first = TextUtils.getTrimmedLength("") + 511;
                                  int second = 3 - KeyEvent.normalizeMetaState(0);
                                  char c = (char) (37197 - TextUtils.lastIndexOf("", '0'));
                                  byte b = (byte) -1;
                                  byte zero = (byte) (b + 1);
                                  method = MethodLookup.resolve(first, second, c, 1742618425, false, unpackString(b, zero, (byte) zero),
                                          new Class[]{int.class});
                              }
                              // The method is static (null receiver), and its Integer result is
                              // unboxed into the transformed key.
                              transformedKey = (Integer) ((Method) method).invoke(null, args);
                          } catch (Throwable t) {
                              error = t;
                              break failed;
                          }
                          transformed[k] = transformedKey;
                          continue;
                      }
                      int key = keys[k];
                      int transformedKey;
                      try {
                          Object[] args = {key};
                          Object method = MethodLookup.getCached(-642622809);
                          if (method == null) {
                              int first = 559 - AndroidCharacter.getMirror('0');
                              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                              int second = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                              char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37198);
                              byte b = (byte) -1;
                              byte zero = (byte) (b + 1);
                              method = MethodLookup.resolve(first, second, c, 1742618425, false, unpackString(b, zero, (byte) zero),
                                      new Class[]{int.class});
                          }
                          transformedKey = (Integer) ((Method) method).invoke(null, args);
                      } catch (Throwable t) {
                          // Method.invoke wraps anything the target throws in
                          // InvocationTargetException, so the cause is rethrown to surface the
                          // original error.
                          Throwable cause = t.getCause();
                          if (cause != null) {
                              throw cause;
                          }
                          throw t;
                      }
                      transformed[k] = transformedKey;
                      k++;
                  }
                  // Past this point only the length of keys is read; it sets how many round keys
                  // are copied.
                  keys = transformed;
              }
              int roundKeysLength = keys.length;
              int[] roundKeys = new int[roundKeysLength];
              // The round keys themselves come from a second pass of KEY_VALUES through the same
              // transform.
              int[] sourceKeys = KEY_VALUES;
              if (sourceKeys != null) {
                  int step = decodeState + 89;
                  decodeStep = step % 128;
                  int sourceCount;
                  int[] converted;
                  int start;
                  if (step % 2 != 0) {
                      sourceCount = sourceKeys.length;
                      converted = new int[sourceCount];
                      start = 1;
                  } else {
                      sourceCount = sourceKeys.length;
                      converted = new int[sourceCount];
                      start = 0;
                  }
                  for (; start < sourceCount; start++) {
                      int key = sourceKeys[start];
                      int transformedKey;
                      try {
                          Object[] args = {key};
                          Object method = MethodLookup.getCached(-642622809);
                          if (method == null) {
                              int first = 511 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                              int second = TextUtils.indexOf("", '0') + 4;
                              char c = (char) (37197 - ImageFormat.getBitsPerPixel(0));
                              byte b = (byte) -1;
                              byte zero = (byte) (b + 1);
                              method = MethodLookup.resolve(first, second, c, 1742618425, false, unpackString(b, zero, (byte) zero),
                                      new Class[]{int.class});
                          }
                          transformedKey = (Integer) ((Method) method).invoke(null, args);
                      } catch (Throwable t) {
                          error = t;
                          break failed;
                      }
                      converted[start] = transformedKey;
                  }
                  sourceKeys = converted;
              }
              // Both arrays come from KEY_VALUES, so the copy length matches the source length.
              System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeysLength);
              state.index = 0;
              // Each pass consumes encoded[index] and encoded[index + 1] as one 64-bit block.
              rounds: while (true) {
                  if (state.index < encoded.length) {
                      // Splits each int into a high and a low char. For example, 0x00410042 gives
                      // 0x0041 then 0x0042, and the sums below rebuild the same bits because char
                      // is unsigned.
                      block[0] = (char) (encoded[state.index] >> 16);
                      block[1] = (char) encoded[state.index];
                      block[2] = (char) (encoded[state.index + 1] >> 16);
                      block[3] = (char) encoded[state.index + 1];
                      state.left = (block[0] << 16) + block[1];
                      state.right = (block[2] << 16) + block[3];
                      IntArrayUtils.prepareKeys(roundKeys);
                      int step = decodeState + 119;
                      decodeStep = step % 128;
                      // Each round XORs the left half with round key k, mixes it, has the resolved
                      // method produce the new right half, and swaps the halves.
                      for (int round = 0; round < 16; round++) {
                          int roundStep = decodeState + 77;
                          decodeStep = roundStep % 128;
                          state.left ^= roundKeys[round];
                          int mixed = IntArrayUtils.roundFunction(state.left);
                          int newRight;
                          try {
                              Object[] args = new Object[4];
                              args[3] = state;
                              args[2] = state;
                              args[1] = mixed;
                              args[0] = state;
                              // This method takes state three times plus the mixed value, and its
                              // int result becomes the next right half.
                              Object method = MethodLookup.getCached(1115630962);
                              if (method == null) {
                                  int first = 534 - TextUtils.lastIndexOf("", '0', 0);
                                  int second = View.resolveSizeAndState(0, 0, 0) + 3;
                                  char c = (char) Color.blue(0);
                                  byte b = (byte) -1;
                                  byte zero = (byte) (b + 1);
                                  method = MethodLookup.resolve(first, second, c, -65845012, false,
                                          unpackString(b, zero, (byte) (zero + 1)),
                                          new Class[]{Object.class, int.class, Object.class, Object.class});
                              }
                              newRight = (Integer) ((Method) method).invoke(null, args);
                          } catch (Throwable t) {
                              error = t;
                              break rounds;
                          }
                          state.left = state.right;
                          state.right = newRight;
                      }
                      // Undoes the swap from the last round, then XORs the halves with keys 16 and
                      // 17 to finish the block.
                      int temp = state.left;
                      state.left = state.right;
                      state.right = temp;
                      state.right ^= roundKeys[16];
                      state.left ^= roundKeys[17];
                      int leftCopy = state.left;
                      int rightCopy = state.right;
                      // The unsigned shift keeps sign bits from reaching the high char before the
                      // cast.
                      block[0] = (char) (state.left >>> 16);
                      block[1] = (char) state.left;
                      block[2] = (char) (state.right >>> 16);
                      block[3] = (char) state.right;
                      IntArrayUtils.prepareKeys(roundKeys);
                      // index counts ints, so the block at index 2 writes chars 4 through 7, and
                      // the block at index 0 writes chars 0 through 3.
                      decoded[state.index * 2] = block[0];
                      decoded[state.index * 2 + 1] = block[1];
                      decoded[state.index * 2 + 2] = block[2];
                      decoded[state.index * 2 + 3] = block[3];
                      // Nothing else in this loop changes state.index, so whether the loop moves
                      // on to the next block depends on this call.
                      try {
                          Object[] args = {state, state};
                          Object method = MethodLookup.getCached(-286704317);
                          if (method == null) {
                              int first = TextUtils.indexOf("", '0', 0) + 25;
                              int second = 6 - KeyEvent.getDeadChar(0, 0);
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              method = MethodLookup.resolve(first, second,
                                      (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10248),
                                      1350916317, false, "", new Class[]{Object.class, Object.class});
                          }
                          ((Method) method).invoke(null, args);
                          continue;
                      } catch (Throwable t) {
                          error = t;
                          break;
                      }
                  }
                  // Reached once index passes the end of encoded. length must not exceed
                  // decoded.length, or the String constructor throws
                  // StringIndexOutOfBoundsException.
                  result[0] = new String(decoded, 0, length);
                  return;
              }
          }
          // Every break out of the labeled blocks sets error first, and its cause is preferred
          // when present.
          Throwable cause = error.getCause();
          if (cause != null) {
              throw cause;
          }
          throw error;
      } catch (Throwable undeclared) {
          // rethrow lets checked throwables leave this method without a throws clause.
          throw rethrow(undeclared);
      }
  }

  /**
   * Builds a byte string whose first byte is start + 100 and whose later bytes add successive DATA
   * deltas, read from offset + 5 onward.
   */
  private static String unpackString(byte offset, byte count, byte start) {
      int value = start + 100;
      int position = offset + 4;
      byte[] data = DATA;
      // count 0 gives a length of 1. That is how every caller here calls it, so only the first
      // byte is written and DATA is never read.
      int length = count * 2 + 1;
      byte[] out = new byte[length];
      int written;
      // With no data, value is reset from position and length. No deltas can follow, so only a
      // single-byte result works on this path.
      if (data == null) {
          written = 0;
          value = position + length;
      } else {
          written = 0;
      }
      while (true) {
          position++;
          int nextWritten = written + 1;
          out[written] = (byte) value;
          if (nextWritten == length) {
              // String(byte[], int) sets each char to (hibyte << 8) | (b & 0xff). With hibyte 0,
              // each byte maps to a char from 0 to 255.
              return new String(out, 0);
          }
          byte delta = data[position];
          written = nextWritten;
          // Deltas build on each other. For example, a value of 100 followed by a delta of 3
          // writes 103 as the next byte.
          value = delta + value;
      }
  }

  /**
   * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
   * Throwable. The RuntimeException return type lets callers write throw rethrow(t), and the
   * method itself never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
