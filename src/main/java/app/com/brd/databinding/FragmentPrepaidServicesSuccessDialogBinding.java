/*
 * Binds the views of the prepaid-services success dialog layout to final fields and checks that
 * each one is present. Both inflate overloads inflate the layout, add it to a parent only on
 * request, and hand it to bind. bind looks up each child by id in a fixed order. If any lookup
 * returns null it throws a NullPointerException whose message is a prefix built by decryptChars
 * joined with the missing view's resource name. The static ints counter, sequenceIndex and stateA
 * are rewritten mod 128 on many calls and are shared by every instance and thread. decryptChars
 * calls methods resolved through MethodLookup, whose names come from buildName.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

@SuppressWarnings({"ALL",  "DeprecatedIsStillUsed",  "deprecation"})
public final class FragmentPrepaidServicesSuccessDialogBinding implements ViewBinding {
  // Byte source that buildName reads from, starting at a position computed from its offset
  // argument.
  private static final byte[] encodedBytes;

  private static final int keyBase;

  // Written only in decryptChars, as stateB plus a constant mod 128, so it stays in 0..127.
  private static int stateA;

  // Only read in the shown code, so after the static block every stateA update starts from 1.
  private static int stateB;

  // counter and sequenceIndex feed each other: most updates read one, add a constant and store the
  // result mod 128 into the other, so both stay in 0..127.
  private static int counter;

  private static int sequenceIndex;

  // The four key chars are set once in the static block and only read in decryptChars. keyC and
  // keyA are XORed with a long constant and narrowed to char; keyD and keyB are passed as the
  // fourth argument of the round method.
  private static char keyA;

  private static char keyB;

  private static char keyC;

  private static char keyD;

  // Every public view field is non-null once constructed, because bind throws before calling the
  // constructor if any lookup returns null.
  public final TextView amount;

  public final ImageButton btnClose;

  public final MaterialButton btnOk;

  public final TextView dateView;

  public final TextView fromAccountNo;

  public final TextView fromName;

  public final ImageView ivAlert;

  public final TextView lblAmountSent;

  public final TextView lblTransactionDetails;

  public final RelativeLayout mainContainer;

  public final TextView paidFrom;

  public final TextView paidTo;

  public final MaterialButton share;

  public final TextView toAccountNo;

  public final TextView toName;

  // The inflated root view cast to RelativeLayout; getRootLayout returns it directly and getRoot
  // returns it through getRootLayout.
  private final RelativeLayout rootView;

  public final TextView tvTitle;

  static {
    encodedBytes = new byte[]{};
    keyBase = 125;
    stateA = 0;
    stateB = 1;
    counter = 0;
    sequenceIndex = 1;
    keyA = '\u7737';
    keyB = '\u289f';
    keyC = '\u6612';
    keyD = '\u790c';
  }

  // Returns the same object as getRootLayout. The second sequenceIndex write reads counter after
  // getRootLayout has changed it. Example from initial state: sequenceIndex becomes 1,
  // getRootLayout sets counter to 52 and then 38, and sequenceIndex ends at 115.
  @Override
  @NonNull
  public final View getRoot() {
    int next = counter + 1;
    sequenceIndex = next % 128;
    RelativeLayout root = getRootLayout();
    int after = counter + 77;
    sequenceIndex = after % 128;
    return root;
  }

  // Private; bind calls it only after every child lookup has returned non-null.
  private FragmentPrepaidServicesSuccessDialogBinding(RelativeLayout rootView,
      TextView amount, ImageButton btnClose, MaterialButton btnOk, TextView dateView,
      TextView fromAccountNo, TextView fromName, ImageView ivAlert, TextView lblAmountSent,
      TextView lblTransactionDetails, RelativeLayout mainContainer, TextView paidFrom,
      TextView paidTo, MaterialButton share, TextView toAccountNo, TextView toName,
      TextView tvTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.dateView = dateView;
    this.fromAccountNo = fromAccountNo;
    this.fromName = fromName;
    this.ivAlert = ivAlert;
    this.lblAmountSent = lblAmountSent;
    this.lblTransactionDetails = lblTransactionDetails;
    this.mainContainer = mainContainer;
    this.paidFrom = paidFrom;
    this.paidTo = paidTo;
    this.share = share;
    this.toAccountNo = toAccountNo;
    this.toName = toName;
    this.tvTitle = tvTitle;
  }

  // Decodes the char pairs of the input through reflectively resolved helpers and stores the
  // resulting string in output[0].
  private static void decryptChars(int length, char[] input, Object[] output) {
    try {
      CounterHolder holder = new CounterHolder();
      // Holds the output chars at the same indexes as the input pair they came from; only the
      // first length chars become the string.
      char[] result = new char[input.length];
      holder.index = 0;
      char[] pair = new char[2];
      int next = stateB + 33;
      stateA = next % 128;
      // holder.index is never advanced here; only the reflective call near the end of each pass,
      // which receives holder twice, can move it. An odd-length input makes the read of index + 1
      // throw ArrayIndexOutOfBoundsException, which the outer catch rethrows.
      while (holder.index < input.length) {
        pair[0] = input[holder.index];
        pair[1] = input[holder.index + 1];
        // sum starts at 58224 and drops by 40503 per round. In int arithmetic it ends at 58224 -
        // 16 * 40503 = -589824 after the sixteen rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          roundBlock: {
            // Each round first replaces pair[1] using pair[0], then replaces pair[0] using the new
            // pair[1], so the order of these two halves matters.
            if (round < 16) {
              int step = stateB + 55;
              stateA = step % 128;
              char high = pair[1];
              char low = pair[0];
              // Java precedence makes this (low + sum) ^ ((low << 4) + k), where k keeps only the
              // low 16 bits of keyC XOR the long constant.
              int mixed = low + sum ^ (low << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
              int shifted = low >>> 5;
              char firstKey = keyD;
              char firstValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) firstKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // The method is taken from MethodLookup's cache under a fixed id. Only on a cache
                // miss are findMethod's arguments computed and the name built by buildName.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = (KeyEvent.getMaxKeyCode() >> 16) + 392;
                  int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10;
                  char third = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52783);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(first, second, third, 742145991, false,
                      buildName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // Static invocation with a null receiver; the Object result is cast to Character
                // and unboxed, so any other return type throws ClassCastException, which the catch
                // handles.
                firstValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Any failure, including an InvocationTargetException, leaves roundBlock and goes
                // to the unwrapping code after it.
                failure = thrown;
                break roundBlock;
              }
              pair[1] = firstValue;
              char current = pair[0];
              int mixedSecond = firstValue + sum
                  ^ (firstValue << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
              int shiftedSecond = firstValue >>> 5;
              char secondKey = keyB;
              char secondValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondKey;
                args[2] = shiftedSecond;
                args[1] = mixedSecond;
                args[0] = (int) current;
                // Uses the same cache id as the first half-round, so once one path has stored the
                // method both paths reuse it.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int first = (ViewConfiguration.getPressedStateDuration() >> 16) + 392;
                  int second = TextUtils.getOffsetAfter("", 0) + 10;
                  char third = (char) (TextUtils.indexOf("", '0', 0, 0) + 52784);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.findMethod(first, second, third, 742145991, false,
                      buildName(zero, zeroCopy, (byte) (zeroCopy - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                secondValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break roundBlock;
              }
              pair[0] = secondValue;
              sum -= 40503;
              round++;
              int roundStep = stateB + 7;
              stateA = roundStep % 128;
              continue;
            }
            // Stores the pair only after all sixteen rounds, at the same two indexes it was read
            // from.
            result[holder.index] = pair[0];
            result[holder.index + 1] = pair[1];
            try {
              // The same holder fills both Object parameters.
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int first = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 408;
                int second = TextUtils.indexOf("", "") + 6;
                char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = MethodLookup.findMethod(first, second, third, -1971867332, false,
                    buildName(zero, one, (byte) -one),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Leaves the inner loop so the outer loop re-checks holder.index for the next pair.
              break;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
          // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
          // rethrowing the cause surfaces the target's own exception, and a null cause rethrows
          // the failure itself.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // length may be smaller than input.length; new String throws StringIndexOutOfBoundsException
      // if it is larger.
      output[0] = new String(result, 0, length);
    } catch (Throwable thrown) {
      // Rethrows the throwable unchanged, checked or not; the throw only satisfies the compiler,
      // because the helper never returns.
      throw rethrowIgnoreExceptionSafely(thrown);
    }
  }

  // Updates counter twice from the same sequenceIndex snapshot, so only the second value
  // (sequenceIndex + 37) mod 128 remains.
  @NonNull
  public final RelativeLayout getRootLayout() {
    int current = sequenceIndex;
    int next = current + 51;
    counter = next % 128;
    RelativeLayout root = this.rootView;
    int after = current + 37;
    counter = after % 128;
    if (after % 2 != 0) {
      int trap = 11 / 0;
    }
    return root;
  }

  // Delegates with a null parent and attachToParent false, so the view is created without layout
  // params from a parent and is never attached.
  @NonNull
  public static FragmentPrepaidServicesSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    int next = counter + 71;
    sequenceIndex = next % 128;
    FragmentPrepaidServicesSuccessDialogBinding binding = inflate(inflater, null, false);
    int after = sequenceIndex + 91;
    counter = after % 128;
    if (after % 2 != 0) {
      int trap = 33 / 0;
    }
    return binding;
  }

  @NonNull
  public static FragmentPrepaidServicesSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately below, so the bound root is
    // the inflated view itself and not the parent.
    View view = inflater.inflate(R.layout.fragment_prepaid_services_success_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(view);
      int next = counter + 57;
      sequenceIndex = next % 128;
    }
    FragmentPrepaidServicesSuccessDialogBinding binding = bind(view);
    int after = counter + 47;
    sequenceIndex = after % 128;
    return binding;
  }

  // Before each lookup missingId is set to that view's id, so when a lookup returns null the throw
  // after the nested ifs reports exactly that view.
  @NonNull
  public static FragmentPrepaidServicesSuccessDialogBinding bind(@NonNull View rootView) {
    int next = counter + 97;
    sequenceIndex = next % 128;
    int missingId = R.id.amount;
    TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
    if (amount != null) {
      missingId = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose != null) {
        missingId = R.id.btn_ok;
        MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
        if (btnOk != null) {
          int step = sequenceIndex + 3;
          counter = step % 128;
          missingId = R.id.dateView;
          TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateView);
          if (dateView != null) {
            missingId = R.id.from_account_no;
            TextView fromAccountNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_account_no);
            if (fromAccountNo != null) {
              int nextStep = counter + 31;
              sequenceIndex = nextStep % 128;
              missingId = R.id.from_name;
              TextView fromName = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_name);
              if (fromName != null) {
                missingId = R.id.iv_alert;
                ImageView ivAlert = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_alert);
                if (ivAlert != null) {
                  missingId = R.id.lbl_amount_sent;
                  TextView lblAmountSent = (TextView) ViewBindings.findChildViewById(rootView,
                      R.id.lbl_amount_sent);
                  if (lblAmountSent != null) {
                    missingId = R.id.lbl_transaction_details;
                    TextView lblTransactionDetails = (TextView) ViewBindings.findChildViewById(rootView,
                        R.id.lbl_transaction_details);
                    if (lblTransactionDetails != null) {
                      missingId = R.id.main_container;
                      RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                          R.id.main_container);
                      if (mainContainer != null) {
                        missingId = R.id.paid_from;
                        TextView paidFrom = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.paid_from);
                        if (paidFrom != null) {
                          missingId = R.id.paid_to;
                          TextView paidTo = (TextView) ViewBindings.findChildViewById(rootView,
                              R.id.paid_to);
                          if (paidTo != null) {
                            missingId = R.id.share;
                            MaterialButton share = (MaterialButton) ViewBindings.findChildViewById(rootView,
                                R.id.share);
                            if (share != null) {
                              missingId = R.id.to_account_no;
                              TextView toAccountNo = (TextView) ViewBindings.findChildViewById(rootView,
                                  R.id.to_account_no);
                              if (toAccountNo != null) {
                                missingId = R.id.to_name;
                                TextView toName = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.to_name);
                                if (toName != null) {
                                  int lastStep = sequenceIndex + 77;
                                  counter = lastStep % 128;
                                  // Both branches look up tv_title; a null result leaves
                                  // titleBlock and sets missingId to tv_title, skipping the
                                  // constructor.
                                  titleBlock: {
                                    TextView tvTitle;
                                    if (lastStep % 2 != 0) {
                                      tvTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                          R.id.tv_title);
                                      int trap = 59 / 0;
                                      if (tvTitle == null) {
                                        break titleBlock;
                                      }
                                    } else {
                                      tvTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                          R.id.tv_title);
                                      if (tvTitle == null) {
                                        break titleBlock;
                                      }
                                    }
                                    // A root view that is not a RelativeLayout throws
                                    // ClassCastException here, after all child lookups have
                                    // succeeded.
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    return new FragmentPrepaidServicesSuccessDialogBinding(root,
                                        amount, btnClose, btnOk, dateView, fromAccountNo,
                                        fromName, ivAlert, lblAmountSent, lblTransactionDetails, mainContainer,
                                        paidFrom, paidTo, share, toAccountNo, toName,
                                        tvTitle);
                                  }
                                  missingId = R.id.tv_title;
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
    // Reached only when some lookup returned null; getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // combineMeasuredStates(0, 0) ORs two zero states and returns 0, so the requested prefix
    // length is 31.
    int messageLength = 31 - View.combineMeasuredStates(0, 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decryptChars(messageLength, encoded, decoded);
    // The decoded prefix is interned before the resource name is appended, so only the varying
    // suffix creates a new string per failure.
    String message = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a name string from encodedBytes for the reflective method lookup.
  private static String buildName(int index, short seed, short offset) {
    // Every shown call passes index 0, so the array has one byte, last is 0, and the loop returns
    // right after its first write without reading source.
    int start = index * 4;
    int value = seed * 3 + 118;
    byte[] source = encodedBytes;
    // The byte arguments at the call sites widen to int and short here; offset -1 puts position at
    // 3.
    int position = offset + 4;
    byte[] bytes = new byte[1 - start];
    int last = 0 - start;
    int current;
    if (source == null) {
      // Only with a null source does the first byte take this negated form; otherwise it is seed *
      // 3 + 118.
      value = -value + last;
      current = 0;
    } else {
      current = 0;
    }
    while (true) {
      bytes[current] = (byte) value;
      position++;
      if (current == last) {
        // The deprecated String(byte[], int hibyte) constructor uses each byte as a char's low 8
        // bits and hibyte 0 as its high 8 bits.
        return new String(bytes, 0);
      }
      current++;
      // Each later byte is the previous value minus the next source byte, so every output byte
      // depends on all earlier ones.
      value = -source[position] + value;
    }
  }

  // At the call site T is inferred as RuntimeException, and the unchecked cast is erased, so any
  // throwable, checked or not, leaves the caller unchanged without a throws clause.
  private static <T extends Throwable> RuntimeException rethrowIgnoreExceptionSafely(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
