/*
 * Connects the views of the qr_transaction_details layout to typed fields. inflate creates the
 * layout and hands its root to bind, which looks up each child by id in a fixed order and builds
 * the binding only when every lookup finds a view. If a lookup finds nothing, bind gets the
 * resource name of that id, prefixes it with a message that decrypt produces through reflective
 * helpers, and throws NullPointerException. The static counters flowCounter/flowState and
 * decodeCounter/decodeParity are shared by every call. Each method moves them by fixed steps
 * modulo 128, and the parity of those steps chooses between branches.
 */
package app.com.brd.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class QrTransactionDetailsBinding implements ViewBinding {
  /**
   * Byte offsets that buildName adds one after another to its running value to form each later
   * character of a method name.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * decrypt adds a fixed step to this value and stores the sum modulo 128 in decodeParity.
   */
  private static int decodeCounter;

  private static int decodeParity;

  /**
   * flowCounter and flowState are rewritten from each other: each entry point adds an odd constant
   * to one, keeps the result modulo 128 in the other, and tests its parity.
   */
  private static int flowCounter;

  private static int flowState;

  /**
   * These three keys are used only after XOR with the same 64-bit constant inside decrypt's
   * per-character formula, so changing any of them changes every decoded character.
   */
  private static long decodeLongKey;

  private static int decodeIntKey;

  private static char decodeCharKey;

  /**
   * Root of the inflated layout, which getRoot and getRootLayout return.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout clPayTo;

  @NonNull
  public final TextView company;

  /**
   * bind passes the root view itself for this field, so container and rootView refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fromAccount;

  @NonNull
  public final TextView fromName;

  @NonNull
  public final TextView lblBank;

  @NonNull
  public final TextView lblFrom;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final TextView lblTo;

  @NonNull
  public final TextView lblTransactionDetails;

  @NonNull
  public final TextView lblTransactionId;

  /**
   * Plain Views rather than TextViews: bind casts nothing for line1 to line4, so any view type
   * with these ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toAccount;

  @NonNull
  public final TextView toName;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout transactionDetails;

  @NonNull
  public final TextView transactionId;

  /**
   * Binding for the included view with id ubl_contact_layout, built by
   * ComponentUblContactBinding.bind from the view that bind found.
   */
  @NonNull
  public final ComponentUblContactBinding ublContactLayout;

  static {
    NAME_SEED = 37;
    // The counters start at 0 and 1, and the traces in the method comments assume these starting
    // values.
    decodeCounter = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowState = 1;
    decodeLongKey = 4970463725918451325L;
    decodeIntKey = -1873447299;
    decodeCharKey = '\ue276';
  }

  /**
   * Private, so instances come only from bind. Its 27 arguments are positional, and many share a
   * type, so a reordering in bind's call would compile and silently put views into the wrong
   * fields.
   */
  private QrTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout card, @NonNull ConstraintLayout clPayTo,
      @NonNull TextView company, @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull TextView fromAccount, @NonNull TextView fromName, @NonNull TextView lblBank,
      @NonNull TextView lblFrom, @NonNull TextView lblStatus, @NonNull TextView lblTo,
      @NonNull TextView lblTransactionDetails, @NonNull TextView lblTransactionId,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView toAccount,
      @NonNull TextView toName, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout transactionDetails, @NonNull TextView transactionId,
      @NonNull ComponentUblContactBinding ublContactLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.clPayTo = clPayTo;
    this.company = company;
    this.container = container;
    this.date = date;
    this.fromAccount = fromAccount;
    this.fromName = fromName;
    this.lblBank = lblBank;
    this.lblFrom = lblFrom;
    this.lblStatus = lblStatus;
    this.lblTo = lblTo;
    this.lblTransactionDetails = lblTransactionDetails;
    this.lblTransactionId = lblTransactionId;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.status = status;
    this.time = time;
    this.toAccount = toAccount;
    this.toName = toName;
    this.topContainer = topContainer;
    this.transactionDetails = transactionDetails;
    this.transactionId = transactionId;
    this.ublContactLayout = ublContactLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int i1 = flowCounter + 83;
    flowState = i1 % 128;
    // Delegates to getRootLayout so the ViewBinding contract returns the same root object that
    // callers get typed as ConstraintLayout.
    ConstraintLayout constraintLayout = getRootLayout();
    int i3 = flowState + 79;
    flowCounter = i3 % 128;
    if (i3 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads flowCounter and writes flowState; the parity of the sum picks the branch before
    // rootView is returned unchanged.
    int i1 = flowCounter + 47;
    flowState = i1 % 128;
    int i2 = i1 % 2;
    ConstraintLayout constraintLayout = this.rootView;
    if (i2 == 0) {
      int i3 = 11 / 0;
    }
    return constraintLayout;
  }

  @NonNull
  public static QrTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is derived from parity rather than passed in. With flowState at 1 the sum is
    // 78, which is even, so false is passed along with the null parent.
    int i1 = flowState + 77;
    flowCounter = i1 % 128;
    return inflate(inflater, null, i1 % 2 != 0);
  }

  @NonNull
  public static QrTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of flowState + 123 selects the branch. With flowState at 1 the sum is 124, so the
    // else branch inflates the layout detached from parent.
    int i1 = flowState + 123;
    flowCounter = i1 % 128;
    View view;
    if (i1 % 2 != 0) {
      view = inflater.inflate(R.layout.qr_transaction_details, parent, true);
      if (attachToParent) {
        parent.addView(view);
      }
    } else {
      // Inflating detached and then adding the view by hand when attachToParent is set leaves the
      // returned view as the layout root, which bind expects.
      view = inflater.inflate(R.layout.qr_transaction_details, parent, false);
      // The double negation equals attachToParent, so the view is added only when the caller asked
      // for it and parent must then be non-null.
      if (!!attachToParent) {
        parent.addView(view);
      }
    }
    // bind throws NullPointerException if any required child is absent, so inflate propagates that
    // failure rather than returning a partial binding.
    QrTransactionDetailsBinding binding = bind(view);
    int i2 = flowCounter + 19;
    flowState = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 22 / 0;
    }
    return binding;
  }

  @NonNull
  public static QrTransactionDetailsBinding bind(@NonNull View rootView) {
    // j always holds the id whose lookup ran last or failed. Starting it at amount makes a missing
    // amount view report that id.
    int j = R.id.amount;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.amount);
    if (textView != null) {
      int i2 = flowCounter + 115;
      flowState = i2 % 128;
      int i3 = i2 % 2;
      // j is set before the card lookup, so a null card reaches the error path with j already
      // naming card, and no else branch is needed.
      j = R.id.card;
      if (i3 == 0) {
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card);
        throw null;
      }
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card);
      // Any failed lookup leaves this labeled block, either by falling off the end of its nested
      // if chain or by break missing, and reaches the error path after it with j naming the
      // missing id.
      missing: {
        if (constraintLayout != null) {
          int i4 = flowState + 87;
          flowCounter = i4 % 128;
          j = R.id.clPayTo;
          ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clPayTo);
          if (constraintLayout1 != null) {
            int i6 = flowState + 39;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            j = R.id.company;
            if (i7 != 0) {
              TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.company);
              throw null;
            }
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.company);
            if (textView1 != null) {
              // The layout root must itself be a ConstraintLayout, otherwise this cast throws
              // ClassCastException; the same object fills both rootView and container.
              ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
              j = R.id.date;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
              if (textView2 != null) {
                j = R.id.from_account;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_account);
                if (textView3 != null) {
                  j = R.id.from_name;
                  TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.from_name);
                  if (textView4 != null) {
                    int i8 = flowCounter + 39;
                    flowState = i8 % 128;
                    int i9 = i8 % 2;
                    j = R.id.lbl_bank;
                    if (i9 == 0) {
                      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_bank);
                      ((Object) null).hashCode();
                      throw null;
                    }
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_bank);
                    if (textView5 != null) {
                      j = R.id.lbl_from;
                      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_from);
                      if (textView6 != null) {
                        int i10 = flowState + 121;
                        flowCounter = i10 % 128;
                        j = R.id.lbl_status;
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_status);
                        if (textView7 != null) {
                          int i12 = flowState + 45;
                          flowCounter = i12 % 128;
                          j = R.id.lbl_to;
                          TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_to);
                          if (textView8 != null) {
                            j = R.id.lbl_transaction_details;
                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_transaction_details);
                            if (textView9 != null) {
                              j = R.id.lbl_transaction_id;
                              TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_transaction_id);
                              if (textView10 != null) {
                                // The line1 lookup runs without first updating j, so its else
                                // branch further down assigns j = R.id.line1 before the error
                                // path.
                                View view1 = ViewBindings.findChildViewById(rootView, R.id.line1);
                                if (view1 != null) {
                                  int i14 = flowCounter + 99;
                                  flowState = i14 % 128;
                                  int i15 = i14 % 2;
                                  j = R.id.line2;
                                  View view2;
                                  if (i15 == 0) {
                                    view2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                                    int i16 = 43 / 0;
                                    if (view2 == null) {
                                      // j was set to line2 above, so breaking out here reports
                                      // line2.
                                      break missing;
                                    }
                                  } else {
                                    view2 = ViewBindings.findChildViewById(rootView, R.id.line2);
                                    if (view2 == null) {
                                      break missing;
                                    }
                                  }
                                  View view3 = ViewBindings.findChildViewById(rootView, R.id.line3);
                                  if (view3 != null) {
                                    View view4 = ViewBindings.findChildViewById(rootView, R.id.line4);
                                    if (view4 != null) {
                                      int i16 = flowState + 117;
                                      flowCounter = i16 % 128;
                                      // status, to_account, to_name, top_container,
                                      // transaction_details, transaction_id and ubl_contact_layout
                                      // are also looked up without updating j first, and each else
                                      // branch below assigns the matching id.
                                      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
                                      if (textView11 != null) {
                                        int i18 = flowCounter + 33;
                                        flowState = i18 % 128;
                                        int i19 = i18 % 2;
                                        j = R.id.time;
                                        if (i19 == 0) {
                                          TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                                          throw null;
                                        }
                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                                        if (textView12 != null) {
                                          TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.to_account);
                                          if (textView13 != null) {
                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.to_name);
                                            if (textView14 != null) {
                                              ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_container);
                                              if (constraintLayout3 != null) {
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.transaction_details);
                                                if (constraintLayout4 != null) {
                                                  TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.transaction_id);
                                                  if (textView15 != null) {
                                                    int i20 = flowCounter + 29;
                                                    flowState = i20 % 128;
                                                    View view5 = ViewBindings.findChildViewById(rootView, R.id.ubl_contact_layout);
                                                    if (view5 != null) {
                                                      // The included layout gets its own binding class,
                                                      // created from the found view rather than from
                                                      // rootView.
                                                      ComponentUblContactBinding componentUblContactBinding = ComponentUblContactBinding.bind(view5);
                                                      // The argument order must match the constructor;
                                                      // constraintLayout2 appears twice because it serves
                                                      // as both rootView and container.
                                                      return new QrTransactionDetailsBinding(constraintLayout2, textView, constraintLayout, constraintLayout1, textView1, constraintLayout2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, view1, view2, view3, view4, textView11, textView12, textView13, textView14, constraintLayout3, constraintLayout4, textView15, componentUblContactBinding);
                                                    }
                                                    // Reached only when ubl_contact_layout is missing,
                                                    // since the successful path returns above.
                                                    j = R.id.ubl_contact_layout;
                                                  } else {
                                                    j = R.id.transaction_id;
                                                  }
                                                } else {
                                                  j = R.id.transaction_details;
                                                }
                                              } else {
                                                j = R.id.top_container;
                                              }
                                            } else {
                                              j = R.id.to_name;
                                            }
                                          } else {
                                            j = R.id.to_account;
                                          }
                                        }
                                      } else {
                                        j = R.id.status;
                                      }
                                    } else {
                                      j = R.id.line4;
                                    }
                                  } else {
                                    j = R.id.line3;
                                  }
                                } else {
                                  j = R.id.line1;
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
    // A required view is missing: report its resource name
    String resourceName = rootView.getResources().getResourceName(j);
    char[] seed = {};
    char[] input = {};
    char seedMask = (char) (TextUtils.indexOf("", "", 0) + 14396);
    int tableShift = -1122704695 + android.os.Process.getGidForName("");
    char[] table = {};
    // One-element array used as an out-parameter: decrypt stores its decoded String in result[0].
    Object[] result = new Object[1];
    decrypt(seed, input, seedMask, tableShift, table, result);
    // The decoded text is interned and joined with a resource name of the form package:id/entry,
    // so a missing amount view yields the prefix followed by package:id/amount.
    String message = ((String) result[0]).intern().concat(resourceName);
    // Callers of bind and inflate therefore see a NullPointerException whose message names the
    // missing view.
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into result[0]
  private static void decrypt(char[] seedChars, char[] input, char seedMask, int tableShift, char[] tableChars,
      Object[] result) {
    // The whole body sits inside one try so that any Throwable, including checked ones from
    // reflection, leaves through rethrow without a throws clause.
    try {
      // The holder is passed to each reflective helper. Its value field is the current output
      // position, and its character field is copied into state at each step.
      CharIntHolder holder = new CharIntHolder();
      int length = seedChars.length;
      char[] state = new char[length];
      int length1 = tableChars.length;
      char[] table = new char[length1];
      // state and table are changed during decoding, so they are copies and the caller's arrays
      // stay as they were.
      System.arraycopy(seedChars, 0, state, 0, length);
      System.arraycopy(tableChars, 0, table, 0, length1);
      // seedChars needs at least one element and tableChars at least three, otherwise these writes
      // throw ArrayIndexOutOfBoundsException.
      state[0] ^= seedMask;
      table[2] += (char) tableShift;
      int length2 = input.length;
      char[] output = new char[length2];
      holder.value = 0;
      // Produces one output character per input character. Each step's result depends on state and
      // table as the earlier steps left them.
      while (holder.value < length2) {
        Throwable error;
        // Each of the three reflective calls exits this labeled block on any exception, and the
        // code after the block unwraps and rethrows it.
        failed: {
          int tableIndex;
          int stateIndex;
          try {
            Object[] args = {holder};
            // Each helper is first looked up in the MethodLookup cache by an integer key, and
            // resolveMethod is called only when the cache returns null.
            Object method = MethodLookup.findCachedMethod(-616750766);
            if (method == null) {
              int i2 = 361 - (byte) KeyEvent.getModifierMetaStateMask();
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int i3 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48926);
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              method = MethodLookup.resolveMethod(i2, i3, key, 1699824844, false, buildName(b, b1, (byte) (b1 + 1)),
                  new Class[]{Object.class});
            }
            // The first helper maps the holder to an index into table; the second one below maps
            // it to an index into state.
            tableIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] args1 = {holder};
            Object method1 = MethodLookup.findCachedMethod(-2127209001);
            if (method1 == null) {
              method1 = MethodLookup.resolveMethod(60 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                  (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43249), 1062811721,
                  false, "", new Class[]{Object.class});
            }
            stateIndex = (Integer) ((Method) method1).invoke(null, args1);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          // The position modulo 4 picks a slot in state, so state needs at least four elements;
          // position 5, for example, reads state[1].
          int mixed = state[holder.value % 4] * 32718;
          char tableChar = table[tableIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = mixed;
            args[0] = holder;
            Object method = MethodLookup.findCachedMethod(1900689338);
            if (method == null) {
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 374;
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
              char key = (char) (58976 - Drawable.resolveOpacity(0, 0));
              byte b = (byte) -1;
              method = MethodLookup.resolveMethod(i3, i4, key, -819572188, false,
                  buildName((byte) 14, b, (byte) (b + 1)), new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          int mixed2 = state[stateIndex] * 32718;
          char tableChar2 = table[tableIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) tableChar2;
            args[0] = mixed2;
            Object method = MethodLookup.findCachedMethod(622277679);
            if (method == null) {
              int i4 = 448 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              float minVolume = AudioTrack.getMinVolume();
              int i5 = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 59491);
              byte b = (byte) -1;
              method = MethodLookup.resolveMethod(i4, i5, key, -1686416975, false,
                  buildName((byte) 13, b, (byte) (b + 1)), new Class[]{int.class, int.class});
            }
            // The third helper combines the second product with the table character into the char
            // that is stored back in the table.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          // Writing back at stateIndex makes later positions depend on the ones decoded before
          // them.
          table[stateIndex] = charValue;
          state[stateIndex] = holder.character;
          // The output character is the input XOR the updated state char XOR the three key terms.
          // The (char) cast keeps the low 16 bits of the long result.
          output[holder.value] = (char) (int) (input[holder.value] ^ state[stateIndex]
              ^ (decodeLongKey ^ 0x44faa26c9055767dL)
              ^ (int) (decodeIntKey ^ 0x44faa26c9055767dL)
              ^ (char) (int) (decodeCharKey ^ 0x44faa26c9055767dL));
          holder.value++;
          int i4 = decodeCounter + 87;
          decodeParity = i4 % 128;
          continue;
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
        // is thrown when present, letting the helper's exception surface directly.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      String decoded = new String(output);
      int i2 = decodeCounter + 7;
      decodeParity = i2 % 128;
      if (i2 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // The only place the result is stored; on any exception result[0] is left unset.
      result[0] = decoded;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a reflective method name from NAME_BYTES
  private static String buildName(short base, int offset, short lengthSeed) {
    // The output length is 1 - 4 * lengthSeed, so lengthSeed must be zero or negative. With
    // lengthSeed -2 the array holds 9 bytes and the loop reads 8 entries of NAME_BYTES, starting
    // at offset + 5.
    int i1 = lengthSeed * 4;
    int i2 = offset + 4;
    byte[] source = NAME_BYTES;
    int i3 = 122 - base * 4;
    byte[] out = new byte[1 - i1];
    int i4 = 0 - i1;
    int i5;
    if (source == null) {
      // When there is no source array, the starting value is shifted by the final index instead.
      i3 += i4;
      i5 = 0;
    } else {
      i5 = 0;
    }
    while (true) {
      // Each pass stores the running value and, unless this was the last index, adds the next
      // NAME_BYTES entry. The offset is advanced before each read.
      out[i5] = (byte) i3;
      int i6 = i5 + 1;
      if (i5 == i4) {
        // This String constructor takes each byte as the low 8 bits of a char with a zero high
        // byte, so each byte gives one char in the range 0 to 255.
        return new String(out, 0);
      }
      i2++;
      i3 += source[i2];
      i5 = i6;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at run time, so the cast does not check and any Throwable, checked or not,
    // passes through. The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
