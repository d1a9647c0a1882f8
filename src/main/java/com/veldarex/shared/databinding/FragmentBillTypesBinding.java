/*
 * Binds the views of the bill-types fragment layout: inflate builds the view tree, and bind looks
 * up each child field by id and wraps them in one binding object whose root is the ScrollView.
 * Inside bind, a labeled block records each id before its lookup, so a failed lookup leaves `id`
 * naming the first absent view. That id's resource name is appended to a message prefix produced
 * by decodeString, and the result is thrown as a NullPointerException. decodeString builds its
 * text from a character table and a key, each first passed through static methods obtained from
 * MethodLookup and called by reflection. Every public method also advances the static guardStep
 * and guardCounter modulo 128, so their values depend on the order and number of earlier calls.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentBillTypesBinding implements ViewBinding {
  /**
   * Byte source that decodeName walks by position, subtracting each entry from a running value.
   */
  private static final byte[] nameTable = {};
  private static final int nameSeed;
  /**
   * Counter pair that decodeString advances modulo 128; the parity of the sum picks which decoding
   * branch runs.
   */
  private static int decodeCounter;
  private static int decodeStep;
  /**
   * Counter pair shared by getRoot, both inflate overloads and bind, each reading one and writing
   * the other modulo 128.
   */
  private static int guardCounter;
  private static int guardStep;
  /**
   * Substitution table that decodeString indexes with encoded values plus or minus the offset,
   * after mapping each entry through a reflectively invoked int-to-char method.
   */
  private static char[] charTable;
  /**
   * Passed through a reflectively resolved int-to-int method; the returned keyValue is subtracted
   * from each table entry looked up, or used as a modulus in one branch.
   */
  private static int charKey;
  /**
   * Selects the char-array input of decodeString, but only when decodeBytes is false, because the
   * byte path is tested first and returns.
   */
  private static boolean decodeChars;
  private static boolean decodeBytes;

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ScrollView to fill this field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is a direct child looked up by id in bind; each card is paired with a title
   * text view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView20r creditCardBill;

  @NonNull
  public final AppCompatTextView creditCardBillTitle;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final CardView20r ispBill;

  @NonNull
  public final AppCompatTextView ispBillTitle;

  @NonNull
  public final CardView20r mobileBill;

  @NonNull
  public final AppCompatTextView mobileBillTitle;

  @NonNull
  public final CardView20r ublBill;

  @NonNull
  public final AppCompatTextView ublBillTitle;

  @NonNull
  public final CardView20r utilityBill;

  @NonNull
  public final AppCompatTextView utilityBillTitle;

  static {
    nameSeed = 84;
    decodeCounter = 0;
    decodeStep = 1;
    guardCounter = 0;
    guardStep = 1;
    charTable = new char[]{};
    charKey = 2083946281;
    decodeChars = true;
    decodeBytes = true;
  }

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private FragmentBillTypesBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull CardView20r creditCardBill, @NonNull AppCompatTextView creditCardBillTitle,
      @NonNull Guideline glEnd, @NonNull Guideline glStart, @NonNull Guideline glTop,
      @NonNull CardView20r ispBill, @NonNull AppCompatTextView ispBillTitle,
      @NonNull CardView20r mobileBill, @NonNull AppCompatTextView mobileBillTitle,
      @NonNull CardView20r ublBill, @NonNull AppCompatTextView ublBillTitle,
      @NonNull CardView20r utilityBill, @NonNull AppCompatTextView utilityBillTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.creditCardBill = creditCardBill;
    this.creditCardBillTitle = creditCardBillTitle;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ispBill = ispBill;
    this.ispBillTitle = ispBillTitle;
    this.mobileBill = mobileBill;
    this.mobileBillTitle = mobileBillTitle;
    this.ublBill = ublBill;
    this.ublBillTitle = ublBillTitle;
    this.utilityBill = utilityBill;
    this.utilityBillTitle = utilityBillTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Reads guardStep but writes guardCounter twice; with guardStep 1, guardCounter becomes 72 and
    // then 46.
    int step = FragmentBillTypesBinding.guardStep;
    int next = step + 71;
    guardCounter = next % 128;
    ScrollView root = this.rootView;
    int after = step + 45;
    guardCounter = after % 128;
    if (after % 2 != 0) {
      int unused = 93 / 0;
    }
    return root;
  }

  @NonNull
  public static FragmentBillTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is not attached
    // anywhere.
    int next = guardStep + 9;
    guardCounter = next % 128;
    FragmentBillTypesBinding binding = inflate(inflater, null, false);
    // Reads guardCounter after the three-argument inflate and bind have already changed it, so
    // guardStep depends on that whole call chain.
    int after = guardCounter + 37;
    guardStep = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentBillTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = guardCounter + 33;
    guardStep = next % 128;
    // Always inflates with attach false and adds the root by hand afterwards, so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bill_types, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      int after = guardCounter + 71;
      guardStep = after % 128;
      parent.addView(root);
    }
    // Any absent child makes bind throw, so this overload either returns a complete binding or
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentBillTypesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the break targets at the end read it to name the
    // absent view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so any break leaves id naming the first null result;
      // the lookups run in field order.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.credit_card_bill;
      CardView20r creditCardBill = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBill == null) {
        break missingId;
      }

      // Counter updates like this one are interleaved between lookups and read values left by
      // earlier calls; with guardStep 1, guardCounter becomes 90.
      int creditGuard = guardStep + 89;
      guardCounter = creditGuard % 128;
      if (creditGuard % 2 != 0) {
        AppCompatTextView unusedTitle = ViewBindings.findChildViewById(rootView,
            R.id.credit_card_bill_title);
        throw null;
      }

      id = R.id.credit_card_bill_title;
      AppCompatTextView creditCardBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBillTitle == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      int glEndGuard = guardCounter + 35;
      guardStep = glEndGuard % 128;

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      int glStartGuard = guardCounter + 7;
      guardStep = glStartGuard % 128;

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.isp_bill;
      CardView20r ispBill = ViewBindings.findChildViewById(rootView, id);
      if (ispBill == null) {
        break missingId;
      }

      id = R.id.isp_bill_title;
      AppCompatTextView ispBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (ispBillTitle == null) {
        break missingId;
      }

      id = R.id.mobile_bill;
      CardView20r mobileBill = ViewBindings.findChildViewById(rootView, id);
      if (mobileBill == null) {
        break missingId;
      }

      id = R.id.mobile_bill_title;
      AppCompatTextView mobileBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileBillTitle == null) {
        break missingId;
      }

      int mobileGuard = guardStep + 53;
      guardCounter = mobileGuard % 128;

      id = R.id.ubl_bill;
      CardView20r ublBill = ViewBindings.findChildViewById(rootView, id);
      if (ublBill == null) {
        break missingId;
      }

      id = R.id.ubl_bill_title;
      AppCompatTextView ublBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (ublBillTitle == null) {
        break missingId;
      }

      id = R.id.utility_bill;
      CardView20r utilityBill = ViewBindings.findChildViewById(rootView, id);
      if (utilityBill == null) {
        break missingId;
      }

      int utilityGuard = guardStep + 11;
      guardCounter = utilityGuard % 128;

      id = R.id.utility_bill_title;
      AppCompatTextView utilityBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (utilityBillTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ScrollView, otherwise it throws
      // ClassCastException.
      FragmentBillTypesBinding binding = new FragmentBillTypesBinding((ScrollView) rootView, clRoot,
          creditCardBill, creditCardBillTitle, glEnd, glStart, glTop, ispBill, ispBillTitle,
          mobileBill, mobileBillTitle, ublBill, ublBillTitle, utilityBill, utilityBillTitle);
      int resultGuard = guardCounter + 67;
      guardStep = resultGuard % 128;
      if (resultGuard % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // Reached only through a break; getResourceName turns the recorded id into its full package,
    // type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    // MeasureSpec.getMode(0) masks the mode bits of zero, which are zero, so offset is 127.
    int offset = 127 - View.MeasureSpec.getMode(0);
    Object[] result = new Object[1];
    // decodeString writes its text into result[0]; the text is interned and the resource name
    // appended to form the exception message.
    decodeString(encoded, null, offset, null, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(byte[] encodedBytes, int[] encodedInts, int offset,
      char[] encodedChars, Object[] out) {
    // The outer catch hands every throwable to sneakyThrow, so checked exceptions escape without a
    // throws clause.
    try {
      // Holds index and length; the reflective calls in the byte and char loops receive it and
      // must change index, since those loops never increment it themselves.
      IntPair cursor = new IntPair();
      char[] table = FragmentBillTypesBinding.charTable;
      Throwable error;
      failed: {
        // A null table skips the mapping pass and is indexed as is later.
        if (table != null) {
          int length = table.length;
          char[] decodedTable = new char[length];
          int index = 0;
          while (index < length) {
            int step = decodeStep + 89;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
              char c = table[index];
              char decoded;
              try {
                Object[] args = {(int) c};
                // The resolved Method is cached under this key; on a miss the arithmetic on
                // platform values only forms the arguments passed to MethodLookup.resolve.
                Object method = MethodLookup.cached(884647761);
                if (method == null) {
                  int first = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  method = MethodLookup.resolve(first,
                      6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -1965636913,
                      false, "", new Class[]{int.class});
                }
                // A null receiver means the resolved method is static; its boxed Character result
                // becomes the mapped table entry.
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              decodedTable[index] = decoded;
              continue;
            }
            char c = table[index];
            char decoded;
            try {
              Object[] args = {(int) c};
              Object method = MethodLookup.cached(884647761);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                method = MethodLookup.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47,
                    6 - Color.blue(0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                    -1965636913, false, "", new Class[]{int.class});
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            decodedTable[index] = decoded;
            // Only this branch advances index, and the mapped table replaces the original one once
            // every entry has been mapped.
            index++;
          }
          table = decodedTable;
        }
        // The key is mapped once per call and reused for every output character.
        int key = FragmentBillTypesBinding.charKey;
        int keyValue;
        try {
          Object[] args = {key};
          Object method = MethodLookup.cached(-527748713);
          if (method == null) {
            int first = 535 - (android.os.Process.myTid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
            char third = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
          }
          keyValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        // Byte path; while decodeBytes is true, the char and int paths below are never reached.
        if (decodeBytes) {
          cursor.length = encodedBytes.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          // No loop increment here; progress depends entirely on the method invoked with cursor
          // changing cursor.index.
          while (true) {
            if (cursor.index >= cursor.length) {
              out[0] = new String(chars);
              return;
            }
            int step = decodeStep + 87;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
              chars[cursor.index] = (char) (table[encodedBytes[cursor.length
                  % cursor.index] + offset] % keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.cached(-986271398);
                if (method == null) {
                  int first = TextUtils.indexOf("", "", 0, 0) + 296;
                  int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
                  char third = (char) TextUtils.indexOf("", "", 0);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, third, 2069550276, false,
                      decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
            } else {
              // Reads the input in reverse: with length 3, output index 0 uses encodedBytes[2],
              // and the table index is that byte plus offset; subtracting keyValue and casting to
              // char wraps modulo 65536.
              chars[cursor.index] = (char) (table[encodedBytes[cursor.length - 1
                  - cursor.index] + offset] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = MethodLookup.cached(-986271398);
                if (method == null) {
                  float maxVolume = AudioTrack.getMaxVolume();
                  int first = 297 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  char third = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, third, 2069550276, false,
                      decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Unlike the other branches, this one rethrows immediately, unwrapping the cause
                // that Method.invoke wraps in InvocationTargetException.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
          }
        }
        // Char path, also reversed, but subtracting offset from each encoded value before the
        // table lookup.
        if (decodeChars) {
          cursor.length = encodedChars.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            chars[cursor.index] = (char) (table[encodedChars[cursor.length - 1
                - cursor.index] - offset] - keyValue);
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.cached(-986271398);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                int first = 296 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int second = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char third = (char) KeyEvent.keyCodeFromString("");
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
          }
          out[0] = new String(chars);
          return;
        }
        // Int path; it advances cursor.index itself and makes no reflective call per character.
        cursor.length = encodedInts.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        int step = decodeCounter + 81;
        decodeStep = step % 128;
        while (cursor.index < cursor.length) {
          chars[cursor.index] = (char) (table[encodedInts[cursor.length - 1
              - cursor.index] - offset] - keyValue);
          cursor.index++;
        }
        out[0] = new String(chars);
        return;
      }
      // Errors from the branches above land here; rethrowing the cause reports the invoked
      // method's own exception instead of its InvocationTargetException wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds 1 - 2*lengthSeed bytes; the first is valueSeed*4+112 and each later byte subtracts the
   * next source byte, starting at 4 - startSeed*4. Every call in decodeString passes lengthSeed 0,
   * which gives one byte and returns before source is read.
   */
  private static String decodeName(short lengthSeed, short startSeed, int valueSeed) {
    int value = valueSeed * 4 + 112;
    int doubled = lengthSeed * 2;
    int position = 4 - startSeed * 4;
    byte[] source = nameTable;
    byte[] decoded = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    // A null source flips the starting value and shifts the start position, but with a length
    // above one the loop would still dereference it.
    if (source == null) {
      position++;
      value = -value + last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      decoded[index] = (byte) value;
      if (index == last) {
        // The deprecated String(byte[], int) constructor puts the given high byte above each byte,
        // so here each char is the byte's low eight bits.
        return new String(decoded, 0);
      }
      index++;
      byte current = source[position];
      position++;
      value = -current + value;
    }
  }

  /**
   * Generic erasure makes the cast unchecked, so any throwable propagates as if unchecked;
   * returning RuntimeException lets callers write throw sneakyThrow(e) so the compiler sees the
   * path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
