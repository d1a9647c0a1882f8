/*
 * Builds and exposes the typed views of the r_account_statement layout. Both inflate overloads end
 * in bind, which looks up every child by its R.id in a fixed order and constructs the binding only
 * when each lookup succeeds. When a lookup returns null, bind builds an error message with
 * decodeString, appends the resource name of the missing id and throws a NullPointerException.
 * Every public method also advances the static branch counters, and the parity of those counters
 * picks the path each call takes, so they form shared state across all calls. decodeString obtains
 * helper methods through MethodCache and runs a sixteen-round Feistel loop over pairs of ints,
 * using CipherState for its working values.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import decoder.CipherState;
import decoder.MethodCache;

public final class RAccountStatementBinding implements ViewBinding {
  /**
   * Table of byte steps that buildMethodName adds to its running value, one entry for each byte
   * after the first.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int SEED;

  // Counters that only steer the decoder's control flow.
  private static int decodeCounter;

  private static int decodeParity;

  // Counters that only steer the binding methods' control flow.
  private static int branchCounterA;

  private static int branchCounterB;

  /**
   * Key values for decodeString, which maps each one through a reflectively obtained method before
   * use. The round loop reads workingKeys[0] to [15], and the final step reads [16] and [17], so a
   * full block needs at least 18 entries.
   */
  private static int[] keySchedule;

  /**
   * Top-level layout of the inflated view, returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the child that bind found under the matching R.id. The
   * constructor runs only after every lookup returned non-null, so no field of a constructed
   * binding is null.
   */
  public final TextView amountStatus;

  public final TextView availableBalance;

  public final TextView availableBalanceDetailed;

  public final LinearLayout balanceView;

  public final CardView20r cvAmount;

  public final ImageView cvAmountCardShadow;

  public final LinearLayout detailsView;

  public final ImageView iconTransactionDetailed;

  public final ImageView iconTransactionMini;

  public final TextView lblBalance;

  public final TextView lblDetailedBalance;

  public final RelativeLayout miniView;

  public final MaterialButton shareButton;

  public final TextView transactionAmount;

  public final TextView transactionAmountDetailed;

  public final TextView transactionDateDetailed;

  public final TextView transactionDateMini;

  public final TextView transactionDetails;

  static {
    // Starting values for the counters. From this state the first call of each public method takes
    // the path that returns normally, as the traces below show.
    SEED = 50;
    decodeCounter = 0;
    decodeParity = 1;
    branchCounterA = 0;
    branchCounterB = 1;
    keySchedule = new int[]{};
  }

  /**
   * Only bind calls this constructor, passing views it has already checked for null. It stores
   * each reference as given.
   */
  private RAccountStatementBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView amountStatus,
      @NonNull TextView availableBalance,
      @NonNull TextView availableBalanceDetailed,
      @NonNull LinearLayout balanceView,
      @NonNull CardView20r cvAmount,
      @NonNull ImageView cvAmountCardShadow,
      @NonNull LinearLayout detailsView,
      @NonNull ImageView iconTransactionDetailed,
      @NonNull ImageView iconTransactionMini,
      @NonNull TextView lblBalance,
      @NonNull TextView lblDetailedBalance,
      @NonNull RelativeLayout miniView,
      @NonNull MaterialButton shareButton,
      @NonNull TextView transactionAmount,
      @NonNull TextView transactionAmountDetailed,
      @NonNull TextView transactionDateDetailed,
      @NonNull TextView transactionDateMini,
      @NonNull TextView transactionDetails) {
    this.rootView = rootView;
    this.amountStatus = amountStatus;
    this.availableBalance = availableBalance;
    this.availableBalanceDetailed = availableBalanceDetailed;
    this.balanceView = balanceView;
    this.cvAmount = cvAmount;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.detailsView = detailsView;
    this.iconTransactionDetailed = iconTransactionDetailed;
    this.iconTransactionMini = iconTransactionMini;
    this.lblBalance = lblBalance;
    this.lblDetailedBalance = lblDetailedBalance;
    this.miniView = miniView;
    this.shareButton = shareButton;
    this.transactionAmount = transactionAmount;
    this.transactionAmountDetailed = transactionAmountDetailed;
    this.transactionDateDetailed = transactionDateDetailed;
    this.transactionDateMini = transactionDateMini;
    this.transactionDetails = transactionDetails;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // From the initial state, branchCounterA is 0, so next is 79 and odd, and control goes on to
    // the normal return below.
    int next = branchCounterA + 79;
    branchCounterB = next % 128;
    if (next % 2 == 0) {
      getRootLayout();
      throw null;
    }
    // getRootLayout updates branchCounterA again. In the trace from the initial state,
    // branchCounterB is 79 on entry, so its after value is 154, which is even, and the root is
    // returned.
    ConstraintLayout root = getRootLayout();
    // Continuing that trace, branchCounterA is 26 on return, so after is 29 and branchCounterB
    // becomes 29.
    int after = branchCounterA + 3;
    branchCounterB = after % 128;
    return root;
  }

  // Decodes text packed as two chars per int through a 16-round Feistel network.
  private static void decodeString(int length, int[] data, Object[] out) {
    // The whole body runs inside one try so that any Throwable, checked or not, leaves through
    // rethrow unchanged.
    try {
      // state carries the block index and the two 32-bit halves through the loop and into each
      // reflective call.
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each int of data packs two chars, so the output needs twice as many slots as there are
      // ints.
      char[] chars = new char[data.length * 2];
      int[] keys = RAccountStatementBinding.keySchedule;
      Throwable error;
      decode: {
        // First pass: each key is replaced by the int returned from the method fetched with
        // MethodCache.get, or obtained with MethodCache.resolve when get returns null. keyCount
        // below is taken from this mapped copy.
        if (keys != null) {
          int count = keys.length;
          int[] resolved = new int[count];
          for (int k = 0; k < count; k++) {
            int key = keys[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodCache.get(-642622809);
              if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset = 511 - (degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1);
                int size = 2 - TextUtils.lastIndexOf("", '0', 0);
                char tag = (char) (37198 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodCache.resolve(offset, size, tag, 1742618425, false,
                    buildMethodName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{int.class});
              }
              // The method is invoked as static, with a null receiver, and its boxed Integer
              // result is unboxed into the key slot.
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A failure leaves the labeled block and reaches the shared handler after it, which
              // throws the cause when there is one.
              error = e;
              break decode;
            }
            resolved[k] = value;
          }
          keys = resolved;
        }
        int keyCount = keys.length;
        int[] workingKeys = new int[keyCount];
        // Second pass over the same static array. Its mapped values are what workingKeys is filled
        // from, and it has keyCount entries because both passes start from keySchedule.
        int[] source = RAccountStatementBinding.keySchedule;
        if (source != null) {
          int sourceCount = source.length;
          int[] resolvedSource = new int[sourceCount];
          for (int k = 0; k < sourceCount; k++) {
            int key = source[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodCache.get(-642622809);
              if (method == null) {
                int offset = -16776705 - Color.rgb(0, 0, 0);
                int size = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3;
                char tag = (char) (37198 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodCache.resolve(offset, size, tag, 1742618425, false,
                    buildMethodName(zero, zeroCopy, (byte) zeroCopy),
                    new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            resolvedSource[k] = value;
          }
          source = resolvedSource;
        }
        System.arraycopy(source, 0, workingKeys, 0, keyCount);
        // The loop itself never changes state.index. The only step between one test and the next
        // that receives state is the reflective call after each block is written.
        state.index = 0;
        while (true) {
          // Each block reads data[index] and data[index + 1], so index + 1 must stay inside data
          // whenever index is below data.length.
          if (state.index < data.length) {
            int counter = decodeCounter + 49;
            decodeParity = counter % 128;
            // Each int is split into its high and low 16 bits. For example, 0x00410042 gives the
            // chars 0x0041 and 0x0042, and recombining them gives left = (0x41 << 16) + 0x42 =
            // 0x00410042 again.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            CipherState.prepareKeys(workingKeys);
            int round = 0;
            while (round < 16) {
              // One round: the left half is mixed with that round's key, passed through
              // roundFunction, and handed with state to the reflective method. That method's int
              // result becomes the new right half, while the old right half moves to the left.
              state.left ^= workingKeys[round];
              int mixed = CipherState.roundFunction(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodCache.get(1115630962);
                if (method == null) {
                  int offset = KeyEvent.keyCodeFromString("") + 535;
                  int size = View.resolveSize(0, 0) + 3;
                  char tag = (char) Color.alpha(0);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodCache.resolve(offset, size, tag, -65845012, false,
                      buildMethodName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Reflective failures arrive wrapped, so the underlying cause is thrown when
                // present. This path throws directly rather than going to the shared handler.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              state.left = state.right;
              state.right = value;
              round++;
              int roundCounter = decodeCounter + 89;
              decodeParity = roundCounter % 128;
            }
            // The two halves are exchanged once more, and the last two keys, 16 and 17, are
            // applied to right and left.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= workingKeys[16];
            state.left ^= workingKeys[17];
            int leftResult = state.left;
            int rightResult = state.right;
            // The unsigned shift keeps the sign bit out of the high char when the halves are split
            // back into four chars.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.prepareKeys(workingKeys);
            // Each block fills four consecutive chars starting at index * 2, matching the two
            // chars packed in each input int.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              // The return value of this call is ignored. On success, continue re-tests
              // state.index, and on failure break ends the loop and goes to the shared handler.
              Object[] args = {state, state};
              Object method = MethodCache.get(-286704317);
              if (method == null) {
                method = MethodCache.resolve(View.MeasureSpec.getSize(0) + 24,
                    ImageFormat.getBitsPerPixel(0) + 7,
                    (char) (AndroidCharacter.getMirror('0') + 10201), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // Once index reaches data.length, only the first length chars become the string, so
          // length must not exceed chars.length. The result is passed back through out[0].
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Shared handler for failures that left the labeled block or the loop: the cause is
      // preferred over its wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets this method propagate a checked Throwable without declaring it.
      throw rethrow(thrown);
    }
  }

  public final ConstraintLayout getRootLayout() {
    // counter is read once, so both updates to branchCounterA below are based on the same
    // branchCounterB value.
    int counter = branchCounterB;
    int next = counter + 119;
    branchCounterA = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = counter + 75;
    branchCounterA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static RAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // From the initial state, branchCounterB is 1, so next is 108, which is even. The
    // three-argument overload therefore receives attachToParent as false, with a null parent.
    int next = branchCounterB + 107;
    branchCounterA = next % 128;
    RAccountStatementBinding binding = inflate(inflater, null, next % 2 != 0);
    // In the same trace, after is 38, which is even, so the binding is returned.
    int after = branchCounterB + 37;
    branchCounterA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static RAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With branchCounterB at 1, next is 22, which is even. The layout is then inflated with
    // attachRoot false, and bind runs on the new root.
    int next = branchCounterB + 21;
    branchCounterA = next % 128;
    View view;
    if (next % 2 != 0) {
      // The two branches differ only in the attachRoot flag they pass to LayoutInflater.inflate.
      // In both, attachToParent false leads straight to bind.
      view = inflater.inflate(R.layout.r_account_statement, parent, true);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.r_account_statement, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    int after = branchCounterB + 117;
    branchCounterA = after % 128;
    // This is reached only when attachToParent is true. The view is added here explicitly, so
    // parent must be non-null on this path.
    parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static RAccountStatementBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails the error can name
    // that view. Coming from inflate(inflater) in the initial state, branchCounterA is 22, next is
    // 117 and odd, and the lookups proceed.
    int next = branchCounterA + 95;
    branchCounterB = next % 128;
    int parity = next % 2;
    int id = R.id.amount_status;
    if (parity == 0) {
      // Each lookup uses ViewBindings.findChildViewById on rootView. A null result ends the nested
      // checks and leaves the last id for the error report.
      TextView amountStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount_status);
      throw null;
    }
    TextView amountStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount_status);
    if (amountStatus != null) {
      id = R.id.available_balance;
      TextView availableBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.available_balance);
      if (availableBalance != null) {
        int counter1 = branchCounterA + 63;
        branchCounterB = counter1 % 128;
        id = R.id.available_balance_detailed;
        TextView availableBalanceDetailed = (TextView) ViewBindings.findChildViewById(
            rootView, R.id.available_balance_detailed);
        if (availableBalanceDetailed != null) {
          int counter2 = branchCounterB + 55;
          branchCounterA = counter2 % 128;
          id = R.id.balance_view;
          LinearLayout balanceView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.balance_view);
          if (balanceView != null) {
            int counter3 = branchCounterB + 115;
            branchCounterA = counter3 % 128;
            id = R.id.cvAmount;
            CardView20r cvAmount = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvAmount);
            if (cvAmount != null) {
              int counter4 = branchCounterB + 3;
              branchCounterA = counter4 % 128;
              int parity4 = counter4 % 2;
              id = R.id.cvAmountCardShadow;
              // Leaving this labeled block skips every later lookup and goes to the error report
              // with id still set to cvAmountCardShadow.
              missing: {
                ImageView cvAmountCardShadow;
                if (parity4 != 0) {
                  cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(
                      rootView, R.id.cvAmountCardShadow);
                  int trap = 32 / 0;
                  if (cvAmountCardShadow == null) {
                    break missing;
                  }
                } else {
                  cvAmountCardShadow = (ImageView) ViewBindings.findChildViewById(
                      rootView, R.id.cvAmountCardShadow);
                  if (cvAmountCardShadow == null) {
                    break missing;
                  }
                }
                id = R.id.details_view;
                LinearLayout detailsView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.details_view);
                if (detailsView != null) {
                  id = R.id.icon_transaction_detailed;
                  ImageView iconTransactionDetailed = (ImageView) ViewBindings.findChildViewById(
                      rootView, R.id.icon_transaction_detailed);
                  if (iconTransactionDetailed != null) {
                    id = R.id.icon_transaction_mini;
                    ImageView iconTransactionMini = (ImageView) ViewBindings.findChildViewById(
                        rootView, R.id.icon_transaction_mini);
                    if (iconTransactionMini != null) {
                      id = R.id.lbl_balance;
                      TextView lblBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_balance);
                      if (lblBalance != null) {
                        id = R.id.lbl_detailed_balance;
                        TextView lblDetailedBalance = (TextView) ViewBindings.findChildViewById(
                            rootView, R.id.lbl_detailed_balance);
                        if (lblDetailedBalance != null) {
                          int counter5 = branchCounterA + 3;
                          branchCounterB = counter5 % 128;
                          id = R.id.mini_view;
                          RelativeLayout miniView = (RelativeLayout) ViewBindings.findChildViewById(
                              rootView, R.id.mini_view);
                          if (miniView != null) {
                            id = R.id.share_button;
                            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(
                                rootView, R.id.share_button);
                            if (shareButton != null) {
                              int counter6 = branchCounterB + 123;
                              branchCounterA = counter6 % 128;
                              id = R.id.transaction_amount;
                              TextView transactionAmount = (TextView) ViewBindings.findChildViewById(
                                  rootView, R.id.transaction_amount);
                              if (transactionAmount != null) {
                                id = R.id.transaction_amount_detailed;
                                TextView transactionAmountDetailed = (TextView) ViewBindings.findChildViewById(
                                    rootView, R.id.transaction_amount_detailed);
                                if (transactionAmountDetailed != null) {
                                  int counter7 = branchCounterB + 97;
                                  branchCounterA = counter7 % 128;
                                  // id is not set before this lookup. The else branch sets
                                  // transaction_date_detailed only when the lookup fails, so the
                                  // report still names the right view.
                                  TextView transactionDateDetailed = (TextView) ViewBindings.findChildViewById(
                                      rootView, R.id.transaction_date_detailed);
                                  if (transactionDateDetailed != null) {
                                    int counter8 = branchCounterB + 9;
                                    branchCounterA = counter8 % 128;
                                    int parity8 = counter8 % 2;
                                    id = R.id.transaction_date_mini;
                                    if (parity8 != 0) {
                                      TextView transactionDateMini = (TextView) ViewBindings.findChildViewById(
                                          rootView, R.id.transaction_date_mini);
                                      throw null;
                                    }
                                    TextView transactionDateMini = (TextView) ViewBindings.findChildViewById(
                                        rootView, R.id.transaction_date_mini);
                                    if (transactionDateMini != null) {
                                      // As above, id is set to transaction_details only after this
                                      // lookup returns null.
                                      TextView transactionDetails = (TextView) ViewBindings.findChildViewById(
                                          rootView, R.id.transaction_details);
                                      if (transactionDetails != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException before any binding is built.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        RAccountStatementBinding binding = new RAccountStatementBinding(rootLayout,
                                            amountStatus, availableBalance, availableBalanceDetailed, balanceView,
                                            cvAmount, cvAmountCardShadow, detailsView, iconTransactionDetailed,
                                            iconTransactionMini, lblBalance, lblDetailedBalance, miniView,
                                            shareButton, transactionAmount, transactionAmountDetailed,
                                            transactionDateDetailed, transactionDateMini, transactionDetails);
                                        int counter9 = branchCounterA + 121;
                                        branchCounterB = counter9 % 128;
                                        if (counter9 % 2 == 0) {
                                          throw null;
                                        }
                                        return binding;
                                      }
                                      id = R.id.transaction_details;
                                    }
                                  } else {
                                    id = R.id.transaction_date_detailed;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reports the resource name of the view that was not found.
    String resourceName = rootView.getResources().getResourceName(id);
    // messageLength is passed as the number of decoded chars to keep, and decodeString writes the
    // resulting text into result[0].
    int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 31;
    int[] encoded = {};
    Object[] result = new Object[1];
    decodeString(messageLength, encoded, result);
    // The decoded prefix is interned and the missing view's resource name is appended, so the
    // NullPointerException names the view that was not found.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * The byte arguments at each call site widen to short and int. count * 3 gives the index of the
   * last byte, and start selects where reading begins in NAME_BYTES (start 0 gives position 4).
   */
  private static String buildMethodName(short count, short start, int base) {
    // The first byte is base + 100. Each later byte adds the next table step to the running value.
    int value = base + 100;
    int last = count * 3;
    byte[] source = NAME_BYTES;
    int position = 4 - start * 4;
    byte[] bytes = new byte[last + 1];
    int index = -1;
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      value = position + value;
      position = nextPosition;
    }
    // With count 0, last is 0, so the single byte is written and returned before the table is
    // read. The String(bytes, 0) constructor uses 0 as the high byte of every char, so each char
    // is the byte's value from 0 to 255.
    while (true) {
      index++;
      bytes[index] = (byte) value;
      if (index == last) {
        return new String(bytes, 0);
      }
      byte delta = source[position];
      position++;
      value += delta;
    }
  }

  /**
   * At the call site T is inferred as RuntimeException, but the cast is unchecked, so the original
   * Throwable is thrown unchanged. The RuntimeException return type lets callers write throw
   * rethrow(...) so the compiler sees that the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
