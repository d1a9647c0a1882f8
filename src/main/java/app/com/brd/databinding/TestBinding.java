/*
 * Binds the views of the R.layout.test layout to typed public fields, and throws with an error
 * message when a required child id is absent. inflate creates the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order inside a labeled block, and any null result
 * breaks out with id still holding the view that was not found. On that failure path it computes
 * arguments from platform calls, and decodeSequence assembles a prefix string into a one-slot
 * array through methods fetched by MethodLookup. The resulting NullPointerException carries that
 * prefix plus the missing resource name, while decodeName supplies the method-name argument that
 * decodeSequence passes to MethodLookup.load.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind, and each one holds the root plus all 23 child views.
 */
public final class TestBinding implements ViewBinding {
  /**
   * Root of the view tree; bind fills it by casting the view it was given, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton accountStatement;

  @NonNull
  public final TextView balance;

  @NonNull
  public final MaterialButton balanceView;

  /**
   * Groups are looked up and null-checked like the other children, so a layout without this Group
   * also fails in bind.
   */
  @NonNull
  public final Group balanceViewGroup;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final Group groupDebitCredit;

  /**
   * Guidelines are bound as well, so removing one from the layout makes bind throw even if no code
   * reads the field.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconCredit;

  @NonNull
  public final ImageView iconDebit;

  @NonNull
  public final View innerCircle;

  @NonNull
  public final ImageView ivGlowingCircles;

  @NonNull
  public final TextView lastCredit;

  @NonNull
  public final TextView lastDebit;

  @NonNull
  public final TextView lblLastCredit;

  @NonNull
  public final TextView lblLastDebit;

  @NonNull
  public final View middleShadow;

  @NonNull
  public final View outerCircle;

  @NonNull
  public final View outerOutline;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView showHideBalance;

  @NonNull
  public final TextView username;

  /**
   * Stores references without checks; bind calls this only after every lookup has returned a
   * non-null view.
   */
  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton accountStatement,
      @NonNull TextView balance, @NonNull MaterialButton balanceView, @NonNull Group balanceViewGroup,
      @NonNull TextView greetingText, @NonNull Group groupDebitCredit,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView iconCredit, @NonNull ImageView iconDebit,
      @NonNull View innerCircle, @NonNull ImageView ivGlowingCircles, @NonNull TextView lastCredit,
      @NonNull TextView lastDebit, @NonNull TextView lblLastCredit, @NonNull TextView lblLastDebit,
      @NonNull View middleShadow, @NonNull View outerCircle, @NonNull View outerOutline,
      @NonNull TextView rs, @NonNull TextView showHideBalance, @NonNull TextView username) {
    this.rootView = rootView;
    this.accountStatement = accountStatement;
    this.balance = balance;
    this.balanceView = balanceView;
    this.balanceViewGroup = balanceViewGroup;
    this.greetingText = greetingText;
    this.groupDebitCredit = groupDebitCredit;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconCredit = iconCredit;
    this.iconDebit = iconDebit;
    this.innerCircle = innerCircle;
    this.ivGlowingCircles = ivGlowingCircles;
    this.lastCredit = lastCredit;
    this.lastDebit = lastDebit;
    this.lblLastCredit = lblLastCredit;
    this.lblLastDebit = lblLastDebit;
    this.middleShadow = middleShadow;
    this.outerCircle = outerCircle;
    this.outerOutline = outerOutline;
    this.rs = rs;
    this.showHideBalance = showHideBalance;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here and handled below, so the returned view is always the
    // layout root and bind can cast it; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the first view
    // that was not found.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the order below decides
    // which view is reported when several are absent. For example, if both balance and username
    // are missing, the message names balance.
    missingId: {
      id = R.id.account_statement;
      MaterialButton accountStatement = ViewBindings.findChildViewById(rootView, id);
      if (accountStatement == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_view;
      MaterialButton balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balance_view_group;
      Group balanceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewGroup == null) {
        break missingId;
      }

      id = R.id.greeting_text;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.group_debit_credit;
      Group groupDebitCredit = ViewBindings.findChildViewById(rootView, id);
      if (groupDebitCredit == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon_credit;
      ImageView iconCredit = ViewBindings.findChildViewById(rootView, id);
      if (iconCredit == null) {
        break missingId;
      }

      id = R.id.icon_debit;
      ImageView iconDebit = ViewBindings.findChildViewById(rootView, id);
      if (iconDebit == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      View innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.ivGlowingCircles;
      ImageView ivGlowingCircles = ViewBindings.findChildViewById(rootView, id);
      if (ivGlowingCircles == null) {
        break missingId;
      }

      id = R.id.last_credit;
      TextView lastCredit = ViewBindings.findChildViewById(rootView, id);
      if (lastCredit == null) {
        break missingId;
      }

      id = R.id.last_debit;
      TextView lastDebit = ViewBindings.findChildViewById(rootView, id);
      if (lastDebit == null) {
        break missingId;
      }

      id = R.id.lbl_last_credit;
      TextView lblLastCredit = ViewBindings.findChildViewById(rootView, id);
      if (lblLastCredit == null) {
        break missingId;
      }

      id = R.id.lbl_last_debit;
      TextView lblLastDebit = ViewBindings.findChildViewById(rootView, id);
      if (lblLastDebit == null) {
        break missingId;
      }

      id = R.id.middle_shadow;
      View middleShadow = ViewBindings.findChildViewById(rootView, id);
      if (middleShadow == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      View outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.outer_outline;
      View outerOutline = ViewBindings.findChildViewById(rootView, id);
      if (outerOutline == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.show_hide_balance;
      TextView showHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (showHideBalance == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast needs rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new TestBinding((ConstraintLayout) rootView, accountStatement, balance, balanceView,
          balanceViewGroup, greetingText, groupDebitCredit, guidelineCenterVertical, guidelineEnd,
          guidelineStart, iconCredit, iconDebit, innerCircle, ivGlowingCircles, lastCredit,
          lastDebit, lblLastCredit, lblLastDebit, middleShadow, outerCircle, outerOutline, rs,
          showHideBalance, username);
    }
    // Converts the missing id to its full resource name, which becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // The nested comparison yields the sign of the friction as -1, 0 or 1, so routing is -76 for
    // positive friction, -75 for zero and -74 for negative.
    int routing = -75 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    float distance = PointF.length(0.0F, 0.0F);
    // Same sign pattern on the length of the zero vector, which is 0, so the sign term adds
    // nothing to the constant.
    int offset = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) - 1522692324;
    // delta and mask feed the per-character arithmetic in decodeSequence, where delta is added to
    // each table value and mask is XORed in; topLength goes to the reflective call that yields the
    // first character.
    short delta = (short) TextUtils.indexOf("", "", 0);
    byte mask = (byte) (-16777102 - Color.rgb(0, 0, 0));
    int topLength = 1317876625 - View.getDefaultSize(0, 0);
    // One-slot out parameter: decodeSequence stores the built string in slot 0 on a normal return,
    // and the line below reads it back.
    Object[] output = new Object[1];
    decodeSequence(routing, offset, delta, mask, topLength, output);
    // decodeSequence either fills output[0] or throws, so the cast here only runs on a filled
    // slot.
    throw new NullPointerException(((String) output[0]).intern().concat(missingId));
  }

      /**
       * Byte source for decodeName, which reads it only when count is above zero; every call in
       * this file passes 0.
       */
      private static final byte[] keyBytes = {};

      /**
       * indexA and indexB are counters that decodeSequence updates in turns; each update takes %
       * 128 of a non-negative sum, which keeps both in 0..127.
       */
      private static int indexA = 0;

      private static int indexB = 1;

      private static int stateA = 0;

      private static int stateB = 1;

      /**
       * boundary, seedA and seedB are passed as arguments to the reflective calls and mixed into
       * the index and size arithmetic.
       */
      private static int boundary = -168878633;

      private static int seedA = -1355977384;

      private static int seedB = 509583759;

      /**
       * Byte table that decodeSequence walks backward; because it is non-null, the byte branches
       * are the ones taken wherever it is tested for null.
       */
      private static byte[] cipherBytes = new byte[]{};

      /**
       * Short table, read only by the branches that run when the byte table is null.
       */
      private static short[] shortTable;

      // Decodes a string from the encoded tables into output[0].
      private static void decodeSequence(int routing, int offset, short delta, byte mask, int topLength, Object[] output) {
          // The outer catch sends every failure, including checked exceptions from reflection,
          // through sneakyThrow, so callers receive the original throwable without a wrapper.
          try {
              // holder carries position, current, previous and count between this method and the
              // reflective call at 483; after that call holder.current is appended as the first
              // character.
              PositionHolder holder = new PositionHolder();
              StringBuilder sb = new StringBuilder();
              int seed = seedA;
              Throwable failure;
              // Labeled block: each caught throwable is stored in failure and breaks out to the
              // unwrapping code at the end, while a normal pass returns from inside.
              failed: {
                  int size;
                  try {
                      Object[] args = new Object[2];
                      args[1] = seed;
                      args[0] = routing;
                      // Uses a cached Method for this key when there is one, otherwise loads one
                      // with an (int, int) signature; the same key and signature are used again at
                      // 420 and 442.
                      Object method = MethodLookup.findCached(-1536757839);
                      if (method == null) {
                          method = MethodLookup.load(183 - android.os.Process.getGidForName(""),
                                  View.getDefaultSize(0, 0) + 6, (char) (-1 - MotionEvent.axisFromString("")),
                                  436898351, false, decodeName((byte) 0, (byte) 0, (byte) 1),
                                  new Class[]{int.class, int.class});
                      }
                      // The int result becomes size; -1 selects the table-driven path below, and
                      // any other value is used directly as the string length.
                      size = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                      failure = e;
                      break failed;
                  }
                  int is2;
                  if (size == -1) {
                      // Example: with indexA at 0, indexB becomes 25 and indexA becomes 46.
                      int step = indexA + 25;
                      indexB = step % 128;
                      int next = indexB + 21;
                      indexA = next % 128;
                      is2 = 1;
                  } else {
                      is2 = 0;
                  }
                  // is2 records whether size came from the tables; the same flag is added to the
                  // start position at 466.
                  if (is2 != 0) {
                      byte[] tmpBytes = cipherBytes;
                      if (tmpBytes != null) {
                          int step = indexA + 19;
                          indexB = step % 128;
                          int count = tmpBytes.length;
                          byte[] decoded = new byte[count];
                          // When step is even the loop starts at 1, so decoded[0] stays 0.
                          int start = step % 2 == 0 ? 1 : 0;
                          for (int i = start; i < count; i++) {
                              byte value;
                              try {
                                  Object[] args = {(int) tmpBytes[i]};
                                  Object method = MethodLookup.findCached(1027704143);
                                  if (method == null) {
                                      method = MethodLookup.load(343 - TextUtils.indexOf("", '0', 0),
                                              6 - (KeyEvent.getMaxKeyCode() >> 16),
                                              (char) (KeyEvent.getMaxKeyCode() >> 16), -2094145327, false, "",
                                              new Class[]{int.class});
                                  }
                                  // Each table byte is mapped through a reflectively loaded
                                  // int-to-byte method; an exception here aborts the whole build.
                                  value = (Byte) ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                  failure = e;
                                  break failed;
                              }
                              decoded[i] = value;
                          }
                          // The mapped copy replaces tmpBytes only for the null check below; the
                          // index lookups that follow read cipherBytes again.
                          tmpBytes = decoded;
                      }
                      if (tmpBytes != null) {
                          int step = indexB + 29;
                          indexA = step % 128;
                          int result;
                          // The parity of the updated counter picks which formula turns the table
                          // byte at the looked-up index into a length; both branches get that
                          // index from the same (offset, boundary) method.
                          if (step % 2 != 0) {
                              byte[] table = cipherBytes;
                              int currentBoundary = boundary;
                              int index;
                              try {
                                  Object[] args = new Object[2];
                                  args[1] = currentBoundary;
                                  args[0] = offset;
                                  Object method = MethodLookup.findCached(-1536757839);
                                  if (method == null) {
                                      method = MethodLookup.load(184 - Color.green(0),
                                              6 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.blue(0),
                                              436898351, false, decodeName((byte) 0, (byte) 0, (byte) 1),
                                              new Class[]{int.class, int.class});
                                  }
                                  index = (Integer) ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                  failure = e;
                                  break failed;
                              }
                              result = (byte) (int) (table[index] % 3102604924969381171L)
                                      >>> (int) (seedA | 0x2b0eaabdaf2d6d33L);
                          } else {
                              byte[] table = cipherBytes;
                              int currentBoundary = boundary;
                              int index;
                              try {
                                  Object[] args = new Object[2];
                                  args[1] = currentBoundary;
                                  args[0] = offset;
                                  Object method = MethodLookup.findCached(-1536757839);
                                  if (method == null) {
                                      method = MethodLookup.load(TextUtils.indexOf("", "") + 184,
                                              6 - ExpandableListView.getPackedPositionType(0L),
                                              (char) TextUtils.indexOf("", "", 0, 0), 436898351, false,
                                              decodeName((byte) 0, (byte) 0, (byte) 1),
                                              new Class[]{int.class, int.class});
                                  }
                                  index = (Integer) ((Method) method).invoke(null, args);
                              } catch (Throwable e) {
                                  failure = e;
                                  break failed;
                              }
                              result = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
                                      + (int) (seedA ^ 0x2b0eaabdaf2d6d33L);
                          }
                          // Only the low byte of result is kept, so a size taken from the byte
                          // table lies between -128 and 127.
                          size = (byte) result;
                      } else {
                          size = (short) ((short) (int) (shortTable[offset
                                  + (int) (boundary ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                  + (int) (seedA ^ 0x2b0eaabdaf2d6d33L));
                      }
                  }
                  // A size of zero or below skips building, so output[0] receives an empty string.
                  if (size > 0) {
                      // Start position for reading the table backward; it depends on offset, size,
                      // boundary and is2, so changing any of them shifts every character read.
                      holder.position = offset + size - 2 + (int) (boundary ^ 0x2b0eaabdaf2d6d33L) + is2;
                      int currentSeed = seedB;
                      Object appended;
                      try {
                          Object[] args = new Object[4];
                          args[3] = sb;
                          args[2] = currentSeed;
                          args[1] = topLength;
                          args[0] = holder;
                          Object method = MethodLookup.findCached(1851659315);
                          if (method == null) {
                              long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                              method = MethodLookup.load((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 141,
                                      Drawable.resolveOpacity(0, 0) + 6, (char) (View.getDefaultSize(0, 0) + 28755),
                                      -802000467, false, decodeName((byte) 0, (byte) 0, (byte) 0),
                                      new Class[]{Object.class, int.class, int.class, Object.class});
                          }
                          // The arguments go in as (holder, topLength, seedB, sb); the returned
                          // object is cast to StringBuilder and receives the first character.
                          appended = ((Method) method).invoke(null, args);
                      } catch (Throwable e) {
                          failure = e;
                          break failed;
                      }
                      ((StringBuilder) appended).append(holder.current);
                      holder.previous = holder.current;
                      // This XORed copy is used only to set isByte; the loop below reads
                      // cipherBytes again and applies the XOR itself.
                      byte[] tmpBytes = cipherBytes;
                      if (tmpBytes != null) {
                          int count = tmpBytes.length;
                          byte[] decoded = new byte[count];
                          for (int i = 0; i < count; i++) {
                              decoded[i] = (byte) (int) (tmpBytes[i] ^ 0x2b0eaabdaf2d6d33L);
                          }
                          tmpBytes = decoded;
                      }
                      int isByte;
                      if (tmpBytes != null) {
                          int step = indexA + 35;
                          indexB = step % 128;
                          isByte = 1;
                      } else {
                          isByte = 0;
                      }
                      // count starts at 1 because the first character is already appended, so the
                      // loop adds size - 1 more; size 3 gives two iterations and a three-character
                      // string.
                      holder.count = 1;
                      int countStep = indexB + 115;
                      indexA = countStep % 128;
                      while (holder.count < size) {
                          if (isByte != 1) {
                              // Each step reads one entry and moves position down by one; the new
                              // character is the previous character plus ((value + delta) ^ mask),
                              // so each entry encodes a difference from the last character.
                              short value = (short) (int) (shortTable[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                              holder.current = (char) (holder.previous + ((short) (value + delta) ^ mask));
                          } else {
                              byte value = (byte) (int) (cipherBytes[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                              holder.current = (char) (holder.previous + ((byte) (value + delta) ^ mask));
                              int loopStep = indexB + 15;
                              indexA = loopStep % 128;
                          }
                          sb.append(holder.current);
                          holder.previous = holder.current;
                          holder.count++;
                      }
                  }
                  // Normal completion: the built text goes into output[0] for bind to read.
                  output[0] = sb.toString();
                  return;
              }
              // Method.invoke wraps exceptions from the invoked method in
              // InvocationTargetException, so the cause is rethrown when present to expose the
              // original error.
              Throwable cause = failure.getCause();
              if (cause != null) {
                  throw cause;
              }
              throw failure;
          } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
          }
      }

      // Decodes a short string from keyBytes.
      private static String decodeName(short count, int start, byte seed) {
          // Builds count * 4 + 1 bytes: the first is 110 - seed * 2, and each later one subtracts
          // the next keyBytes entry from the running value.
          int index = start * 3 + 4;
          byte[] source = keyBytes;
          int last = count * 4;
          int value = 110 - seed * 2;
          byte[] out = new byte[last + 1];
          int pos = 0;
          // keyBytes is a non-null array, so this branch does not run.
          if (source == null) {
              index++;
              value = -value + last;
          }
          while (true) {
              out[pos] = (byte) value;
              // Stops after writing out[last]; with count 0 that happens right after the first
              // byte, so keyBytes is never indexed.
              if (pos == last) {
                  // String(byte[], int) uses its second argument as the high byte of every char;
                  // with 0, each byte becomes one char in 0..255.
                  return new String(out, 0);
              }
              pos++;
              byte next = source[index];
              index++;
              value = -next + value;
          }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          // The cast to the type variable is erased, so nothing is checked at run time and the
          // throwable propagates unchanged; the RuntimeException return type lets callers write
          // throw sneakyThrow(...).
          throw (T) thrown;
      }
}
