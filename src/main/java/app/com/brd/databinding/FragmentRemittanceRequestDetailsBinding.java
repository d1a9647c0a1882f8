/*
 * Binds the views of the remittance request details layout. inflate builds the tree from
 * R.layout.fragment_remittance_request_details, adds it to the parent if asked, and hands it to
 * bind. bind finds each required child by id, stores it in a public final field, and wraps the
 * remittance_item child in its own RemittanceItemOfttBinding. If a child is absent, bind builds a
 * message through decodeString and throws NullPointerException naming the missing resource.
 * decodeString calls helper methods found through MethodLookup, and buildName forms their names
 * from nameData. Static counters are rewritten on nearly every call, are shared by all instances
 * and steer some branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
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

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentRemittanceRequestDetailsBinding implements ViewBinding {
  // Source bytes for reflectively resolved method names.
  private static final byte[] nameData = {};

  private static final int nameBase = 239;

  // Opaque branch state used while decoding strings.
  private static int decodeState = 0;

  /**
   * Paired with decodeState: each step adds a constant to one and stores the sum mod 128 in the
   * other, so both stay within 0..127.
   */
  private static int decodeSeed = 1;

  // Opaque branch state used by the binding methods.
  private static int branchState = 0;

  /**
   * Paired with branchState in the same way, so both stay within 0..127.
   */
  private static int branchSeed = 1;

  /**
   * decodeString maps this table entry by entry and then indexes the mapped copy with the input
   * values.
   */
  private static char[] alphabet = new char[]{};

  /**
   * Passed to a reflectively invoked method whose Integer result is the shift applied to every
   * decoded character.
   */
  private static int charShiftKey = 2083946430;

  /**
   * Consulted only when useByteInput is false. If it is false too, intInput is decoded.
   */
  private static boolean useCharInput = true;

  /**
   * When set, decodeString decodes byteInput and ignores the other inputs.
   */
  private static boolean useByteInput = true;

  /**
   * bind casts the view it receives to ConstraintLayout, so the layout root must be one.
   */
  private final ConstraintLayout rootView;

  public final TextView accountName;

  public final TextView accountNo;

  public final TextView bankName;

  public final CardView28r detailsCard;

  public final TextView fromAccountNo;

  public final ShapeableImageView iconTransactionMini;

  public final ShapeableImageView imageButton;

  public final TextView payee;

  /**
   * Built by RemittanceItemOfttBinding.bind on the remittance_item child, giving access to that
   * included layout's views.
   */
  public final RemittanceItemOfttBinding remittanceItem;

  public final View topView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentRemittanceRequestDetailsBinding(ConstraintLayout rootView,
      TextView accountName, TextView accountNo, TextView bankName,
      CardView28r detailsCard, TextView fromAccountNo,
      ShapeableImageView iconTransactionMini, ShapeableImageView imageButton,
      TextView payee, RemittanceItemOfttBinding remittanceItem,
      View topView) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.detailsCard = detailsCard;
    this.fromAccountNo = fromAccountNo;
    this.iconTransactionMini = iconTransactionMini;
    this.imageButton = imageButton;
    this.payee = payee;
    this.remittanceItem = remittanceItem;
    this.topView = topView;
  }

  @Override
  public final View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, as ViewBinding requires. The counter
    // checks throw NullPointerException when the computed value is odd. With branchSeed at 1 the
    // first sum is 12, which is even, so the first check passes.
    int state = branchSeed + 11;
    branchState = state % 128;
    if (state % 2 != 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    state = branchSeed + 65;
    branchState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    // The counter updates do not change the returned value, but the method throws if branchSeed+59
    // is odd.
    int state = branchState + 69;
    branchSeed = state % 128;
    ConstraintLayout rootView = this.rootView;
    state = branchSeed + 59;
    branchState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  public static FragmentRemittanceRequestDetailsBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree comes back
    // unattached.
    int state = branchSeed + 93;
    branchState = state % 128;
    return inflate(inflater, null, false);
  }

  public static FragmentRemittanceRequestDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int state = branchSeed + 5;
    branchState = state % 128;
    // The inflater always gets attach false; attaching is done by the addView call below. parent
    // must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remittance_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
      state = branchState + 57;
      branchSeed = state % 128;
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  public static FragmentRemittanceRequestDetailsBinding bind(View rootView) {
    int state = branchSeed + 5;
    branchState = state % 128;
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id,
    // and the code after the block reports it. The lookup order decides which id is named when
    // several views are absent.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNo;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }
      state = branchSeed + 51;
      branchState = state % 128;

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }
      state = branchState + 17;
      branchSeed = state % 128;

      id = R.id.details_card;
      // On an even counter the lookup is repeated and a NullPointerException is thrown; on an odd
      // one the code goes on.
      if (state % 2 == 0) {
        CardView28r detailsCard = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      CardView28r detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.fromAccountNo;
      TextView fromAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNo == null) {
        break missingId;
      }
      state = branchSeed + 13;
      branchState = state % 128;

      id = R.id.icon_transaction_mini;
      if (state % 2 != 0) {
        ShapeableImageView iconTransactionMini = ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      ShapeableImageView iconTransactionMini = ViewBindings.findChildViewById(rootView, id);
      if (iconTransactionMini == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ShapeableImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.payee;
      TextView payee = ViewBindings.findChildViewById(rootView, id);
      if (payee == null) {
        break missingId;
      }

      id = R.id.remittance_item;
      // Fetched as a plain View because only the nested bind needs it. That bind does its own
      // lookups for that layout's children.
      View remittance_item = ViewBindings.findChildViewById(rootView, id);
      if (remittance_item == null) {
        break missingId;
      }
      RemittanceItemOfttBinding binding_remittanceItem = RemittanceItemOfttBinding.bind(remittance_item);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout raises ClassCastException here.
      FragmentRemittanceRequestDetailsBinding binding = new FragmentRemittanceRequestDetailsBinding(
          (ConstraintLayout) rootView, accountName, accountNo, bankName, detailsCard, fromAccountNo,
          iconTransactionMini, imageButton, payee, binding_remittanceItem, topView);
      state = branchSeed + 25;
      branchState = state % 128;
      return binding;
    }
    // getResourceName gives the full name, in package:type/entry form, which goes after the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    // The offset argument comes out as 127 because getCapsMode with no requested modes returns 0.
    decodeString(new byte[]{}, null, 127 - TextUtils.getCapsMode("", 0, 0), null, decoded);
    // The decoded prefix is interned and joined with the resource name to form the exception
    // message.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string from one of the inputs into result[0].
  private static void decodeString(byte[] byteInput, int[] intInput, int offset, char[] charInput,
      Object[] result) {
    try {
      // Its index and length fields drive the decoding loops, and those loops hand it to a
      // reflectively invoked method to advance it.
      IntPair cursor = new IntPair();
      char[] table = alphabet;
      Throwable failure;
      decode: {
        // When a table is present, each entry is replaced by the Character returned from a one-int
        // method, which fills a new mapped array. The static alphabet itself stays unchanged.
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int i = 0; i < length; i++) {
            int state = decodeSeed + 15;
            decodeState = state % 128;
            char mappedChar;
            try {
              Object[] args = {(int) table[i]};
              // The cache is tried first, and resolve runs only on a miss. Its arguments come from
              // platform calls: makeMeasureSpec(0, 0) is 0, so tableIndex is 48, and a positive
              // elapsedRealtime makes the char 0.
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                int tableIndex = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int entryCount = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = MethodLookup.resolve(tableIndex, entryCount,
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                    -1965636913, false, "", new Class[]{int.class});
              }
              // A null receiver means the resolved method is invoked as a static method.
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Any failure leaves the labeled block. The code after it throws the failure's cause
              // if there is one, else the failure itself.
              failure = e;
              break decode;
            }
            mapped[i] = mappedChar;
          }
          table = mapped;
        }
        int shiftKey = charShiftKey;
        int shift;
        try {
          Object[] args = {shiftKey};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so tableIndex is 535. getJumpTapTimeout shifted right by
            // 16 adds nothing when it is below 65536.
            int tableIndex = 535 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int entryCount = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
            char salt = (char) View.resolveSize(0, 0);
            byte start = (byte) (nameData[3] + 1);
            byte next = (byte) (start + 1);
            method = MethodLookup.resolve(tableIndex, entryCount, salt, 1592218633, false,
                buildName(start, next, next), new Class[]{int.class});
          }
          // The returned Integer is subtracted from, or in one intInput branch added to, each
          // table character.
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        if (useByteInput) {
          cursor.length = byteInput.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            // Reads the input back to front. Position i takes byteInput[length-1-i], adds offset
            // to index the mapped table, then subtracts shift. With length 3, position 0 reads
            // byteInput[2].
            chars[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset] - shift);
            try {
              // Advances the cursor.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                // normalizeMetaState(0) is 0, so tableIndex is 296 and entryCount is 6 for short
                // pressed-state durations.
                int tableIndex = 296 - KeyEvent.normalizeMetaState(0);
                int entryCount = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char salt = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                byte start = (byte) (nameData[3] + 1);
                byte next = (byte) -start;
                method = MethodLookup.resolve(tableIndex, entryCount, salt, 2069550276, false,
                    buildName(start, next, (byte) (next - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(chars);
          return;
        }
        if (useCharInput) {
          int state = decodeSeed + 121;
          decodeState = state % 128;
          char[] chars;
          // An odd counter starts at index 1 and leaves chars[0] as the zero char; an even one
          // starts at 0.
          if (state % 2 != 0) {
            cursor.length = charInput.length;
            chars = new char[cursor.length];
            cursor.index = 1;
          } else {
            cursor.length = charInput.length;
            chars = new char[cursor.length];
            cursor.index = 0;
          }
          while (cursor.index < cursor.length) {
            // Same back-to-front order as the byte path, but offset is subtracted from the input
            // value instead of added.
            chars[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset] - shift);
            try {
              // Advances the cursor.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                // getPackedPositionChild(0L) is -1 and Color.blue(0) is 0. This gives 296 and 6,
                // the same arguments as the byte path's lookup for the same key.
                int tableIndex = 295 - ExpandableListView.getPackedPositionChild(0L);
                int entryCount = Color.blue(0) + 6;
                char salt = (char) TextUtils.getCapsMode("", 0, 0);
                byte start = (byte) (nameData[3] + 1);
                byte next = (byte) -start;
                method = MethodLookup.resolve(tableIndex, entryCount, salt, 2069550276, false,
                    buildName(start, next, (byte) (next - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          String decoded = new String(chars);
          int nextState = decodeState + 57;
          decodeSeed = nextState % 128;
          result[0] = decoded;
          return;
        }
        // This path does not call the cursor-advancing method. On an odd counter it mirrors the
        // char path and steps the index by one; on an even one it builds the char from shifted
        // positions, adds shift, and leaves the index where it is.
        cursor.length = intInput.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int state = decodeState + 45;
          decodeSeed = state % 128;
          int nextIndex;
          if (state % 2 == 0) {
            chars[cursor.index] = (char) (table[intInput[cursor.length << 1 >>> cursor.index] >> offset] + shift);
            nextIndex = cursor.index;
          } else {
            chars[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset] - shift);
            nextIndex = cursor.index + 1;
          }
          cursor.index = nextIndex;
        }
        result[0] = new String(chars);
        return;
      }
      // Unwraps one level, so an exception thrown inside a reflectively invoked method surfaces
      // instead of its InvocationTargetException wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from nameData.
  private static String buildName(short start, int seed, short count) {
    // Emits 1 - 2*count bytes. The first is seed*4+112, and each later one subtracts the next
    // nameData byte, starting at index start+5. For example, count -1 gives three bytes.
    int index = start + 4;
    int value = seed * 4 + 112;
    int length = 1 - count * 2;
    byte[] data = nameData;
    byte[] out = new byte[length];
    int position;
    if (data == null) {
      value = index + -value;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int nextPosition = position + 1;
      out[position] = (byte) value;
      if (nextPosition == length) {
        // The hibyte constructor with 0 turns each byte into the char with the same unsigned
        // value, from 0 to 255.
        return new String(out, 0);
      }
      index++;
      value += -data[index];
      position = nextPosition;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast erases to Throwable, so the original object is thrown unchanged. The
    // declared RuntimeException is never returned; it only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
