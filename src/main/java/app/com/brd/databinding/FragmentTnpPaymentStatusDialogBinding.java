/*
 * Binds the children of the payment-status dialog layout to typed fields, so callers can reach
 * each view without looking it up again. `inflate` builds the view tree from the layout resource,
 * adds it to a parent if asked, and passes it to `bind`. `bind` finds each child by id and builds
 * an instance only when every lookup succeeds. If a child is missing, `bind` turns its id into a
 * resource name and throws a `NullPointerException` whose message is the text from `decryptString`
 * followed by that name. The static counters `cursorA`, `cursorB`, `tempIndexA` and `tempIndexB`
 * are shared by all methods, kept below 128, and their parity picks some branches.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView36r;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentTnpPaymentStatusDialogBinding implements ViewBinding {
  /**
   * Source bytes read by `decodeString`, starting at a computed offset and summed one byte at a
   * time.
   */
  private static final byte[] encodedBytes;
  private static final int keySeed;
  private static int tempIndexB;
  /**
   * Picks the `chars`-array branch of `decryptString` when `primaryFlag` is false.
   */
  private static boolean reverseFlag;
  /**
   * Lookup table for `decryptString`; each entry is first passed through a method found at run
   * time, and the result is written to a local copy, so this array itself is never replaced.
   */
  private static char[] charTable;
  /**
   * `cursorA` and `cursorB` are rewritten as `(other + constant) % 128` on each call, so they
   * always stay in 0..127 while they are non-negative.
   */
  private static int cursorA;
  /**
   * When true, `decryptString` decodes from its `data` array and returns before it checks
   * `reverseFlag`.
   */
  private static boolean primaryFlag;
  private static int cursorB;
  /**
   * Passed to a method found at run time; its integer result is subtracted from every table entry
   * during decoding.
   */
  private static int offsetSeed;
  private static int tempIndexA;

  /**
   * Root of the inflated layout, returned by both `getRoot` and `getRootLayout`.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView36r cardPaymentError;

  @NonNull
  public final CardView36r cardPaymentSent;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ComponentAtmCardBinding componentAtmCard;

  @NonNull
  public final TextView date;

  @NonNull
  public final Group groupTimer;

  @NonNull
  public final ShapeableImageView iconError;

  @NonNull
  public final ShapeableImageView iconSuccess;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblPaymentError;

  @NonNull
  public final TextView lblPaymentStatus;

  @NonNull
  public final TextView lblSeconds;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final View viewSuccess;

  /**
   * Private, so instances come only from `bind`, which passes a view only after checking it is not
   * null.
   */
  private FragmentTnpPaymentStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull CardView36r cardPaymentError,
      @NonNull CardView36r cardPaymentSent, @NonNull ImageButton close,
      @NonNull ComponentAtmCardBinding componentAtmCard, @NonNull TextView date,
      @NonNull Group groupTimer, @NonNull ShapeableImageView iconError,
      @NonNull ShapeableImageView iconSuccess, @NonNull TextView lblAmount,
      @NonNull TextView lblPaymentError, @NonNull TextView lblPaymentStatus,
      @NonNull TextView lblSeconds, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView lottieLayerName, @NonNull TextView timerLabel,
      @NonNull View viewSuccess) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardPaymentError = cardPaymentError;
    this.cardPaymentSent = cardPaymentSent;
    this.close = close;
    this.componentAtmCard = componentAtmCard;
    this.date = date;
    this.groupTimer = groupTimer;
    this.iconError = iconError;
    this.iconSuccess = iconSuccess;
    this.lblAmount = lblAmount;
    this.lblPaymentError = lblPaymentError;
    this.lblPaymentStatus = lblPaymentStatus;
    this.lblSeconds = lblSeconds;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieLayerName = lottieLayerName;
    this.timerLabel = timerLabel;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With the initial `cursorB` of 0, `i` is 23, which is odd, so the first branch is skipped and
    // `cursorA` becomes 23; `j` is then 114, which is even, so the root is returned.
    int i = cursorB + 23;
    cursorA = i % 128;
    if (i % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int j = cursorA + 91;
    cursorB = j % 128;
    if (j % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Returns the stored root as its concrete `ConstraintLayout` type and moves both counters
    // forward, first `cursorA` from `cursorB`, then `cursorB` from `cursorA`.
    int i = cursorB + 87;
    cursorA = i % 128;
    ConstraintLayout root = rootView;
    int j = cursorA + 45;
    cursorB = j % 128;
    return root;
  }

  public static FragmentTnpPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag passed on is the parity of `i`; with `cursorB` at 0, `i` is 63, which is
    // odd, so false is passed along with the null parent.
    int i = cursorB + 63;
    cursorA = i % 128;
    return inflate(inflater, null, i % 2 == 0);
  }

  @NonNull
  public static FragmentTnpPaymentStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int v = (2 % 2);
    // Inflating with false makes the layout root itself the return value, since true would return
    // the parent; `bind` needs the layout root, and the parent still supplies layout parameters.
    View view = inflater.inflate(R.layout.fragment_tnp_payment_status_dialog, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(view);
      int i = (cursorB + 47);
      cursorA = i % 128;
    }
    // Throws a `NullPointerException` naming the first child id that is missing from the inflated
    // tree.
    FragmentTnpPaymentStatusDialogBinding fragmentTnpPaymentStatusDialogBindingbind = bind(view);
    int i = (cursorB + 79);
    cursorA = i % 128;
    if (i % 2 == 0) {
      int div = 36 / 0;
    }
    return fragmentTnpPaymentStatusDialogBindingbind;
  }

  // Decodes a string through the character table; the result is stored in output[0].
  private static void decryptString(byte[] data, int[] ints, int key, char[] chars,
      Object[] output) {
    try {
      int zero = (2 % 2);
      // Holds the shared loop length and index; the loops below read it, and the `(intPair,
      // intPair)` method called in the first two loops is the one that moves the index forward.
      IntPair intPair = new IntPair();
      char[] table = charTable;
      // Each table entry is turned into a char by a method fetched from the cache by key, or
      // resolved and then cached; `table` then points to the new array only inside this call.
      if (table != null) {
        int len = (table.length);
        char[] next = new char[len];
        for (int i = 0; i < len; i++) {
          char ch = table[i];
          char decoded;
          try {
            Object[] args = {((int) ch)};
            Object method = MethodLookup.getCachedMethod((int) 884647761);
            if (method == null) {
              int j = 48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              long elapsed = SystemClock.elapsedRealtime();
              method = MethodLookup.resolveMethod(j, 7 - (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)), (char) TextUtils.getOffsetBefore("", 0), (int) -1965636913, false, "", new Class[]{int.class});
            }
            decoded = ((Character) ((Method) method).invoke(null, args)).charValue();
          } catch (Throwable e) {
            Throwable cause = (e.getCause());
            if (cause != null) {
              throw cause;
            } else {
              throw e;
            }
          }
          next[i] = decoded;
        }
        table = next;
      }
      // `keyValue` comes from `offsetSeed` through another method found at run time, and the same
      // value is subtracted from every output char in all three branches.
      int keyIndex = offsetSeed;
      int keyValue;
      try {
        Object[] args = {keyIndex};
        Object method = MethodLookup.getCachedMethod((int) -527748713);
        if (method == null) {
          int j = 534 - TextUtils.lastIndexOf("", '0', 0, 0);
          int k = 3 - (ViewConfiguration.getTapTimeout() >> 16);
          char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
          byte b = (byte) -1;
          byte b1 = (byte) (b + 1);
          method = MethodLookup.resolveMethod(j, k, c, (int) 1592218633, false, decodeString(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
        }
        keyValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
      } catch (Throwable e) {
        Throwable cause = (e.getCause());
        if (cause != null) {
          throw cause;
        } else {
          throw e;
        }
      }
      // The `static` block sets `primaryFlag` to true and no shown code changes it, so this branch
      // runs first and `reverseFlag` is reached only if the flag changes.
      if (primaryFlag) {
        intPair.length = (data.length);
        char[] out = new char[(intPair.length)];
        intPair.index = 0;
        // The looked-up method advances intPair.index.
        while ((intPair.index) < (intPair.length)) {
          int m = (tempIndexB);
          int p = m + 73;
          tempIndexA = (p % 128);
          int s = (p % 2);
          // `data` is read from its end, so the output comes out reversed; for length 3, `out[0]`
          // comes from `data[2]`, and `key` is added to the byte before it is used as a table
          // index.
          int v = table[data[(intPair.length) - 1 - (intPair.index)] + (key)] - keyValue;
          out[(intPair.index)] = (char) v;
          try {
            Object[] args = {intPair, intPair};
            Object method = MethodLookup.getCachedMethod((int) -986271398);
            if (method == null) {
              int j = 295 - TextUtils.indexOf("", '0');
              float minVolume = AudioTrack.getMinVolume();
              int k = (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 6;
              char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
              byte b = (byte) -1;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.resolveMethod(j, k, c, (int) 2069550276, false, decodeString(b, b1, b1), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = (e.getCause());
            if (cause != null) {
              throw cause;
            } else {
              throw e;
            }
          }
        }
        output[0] = new String(out);
        return;
      }
      // Same scheme as above, but it reads `chars` and subtracts `key` instead of adding it; the
      // parity of `tempIndexB + 23` picks the starting index, 1 when odd and 0 when even.
      if (reverseFlag) {
        int m2 = (tempIndexB);
        char[] out;
        int p2 = m2 + 23;
        tempIndexA = (p2 % 128);
        int s2 = (p2 % 2);
        if (s2 != 0) {
          intPair.length = chars.length;
          out = new char[(intPair.length)];
          intPair.index = 1;
        } else {
          intPair.length = (chars.length);
          out = new char[(intPair.length)];
          intPair.index = 0;
        }
        // The looked-up method advances intPair.index.
        while ((intPair.index) < (intPair.length)) {
          int v2 = table[chars[(intPair.length) - 1 - (intPair.index)] - (key)] - keyValue;
          out[(intPair.index)] = (char) v2;
          try {
            Object[] args = {intPair, intPair};
            Object method = MethodLookup.getCachedMethod((int) -986271398);
            if (method == null) {
              float friction = ViewConfiguration.getScrollFriction();
              int j = (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) + 295;
              long elapsed = SystemClock.elapsedRealtime();
              int k = (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 5;
              char c = (char) View.MeasureSpec.getSize(0);
              byte b = (byte) -1;
              byte b1 = (byte) (b + 1);
              method = MethodLookup.resolveMethod(j, k, c, (int) 2069550276, false, decodeString(b, b1, b1), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = (e.getCause());
            if (cause != null) {
              throw cause;
            } else {
              throw e;
            }
          }
        }
        output[0] = new String(out);
        return;
      }
      // Last branch: it reads `ints` from the end, subtracts `key`, and moves the index itself in
      // the `for` header instead of through a method found at run time.
      intPair.length = (ints.length);
      char[] out = new char[(intPair.length)];
      for (intPair.index = 0; (intPair.index) < (intPair.length); intPair.index++) {
        out[(intPair.index)] = (char) (table[ints[(intPair.length) - 1 - (intPair.index)] - (key)] - keyValue);
      }
      String decoded = new String(out);
      int m3 = (tempIndexA);
      int p3 = m3 + 65;
      tempIndexB = (p3 % 128);
      int s3 = (p3 % 2);
      output[0] = decoded;
    } catch (Throwable e) {
      // Passes any throwable, checked or not, out of this method, which declares none, with no
      // wrapping.
      throw sneakyThrow(e);
    }
  }

  @NonNull
  public static FragmentTnpPaymentStatusDialogBinding bind(@NonNull View rootView) {
    int unusedA = (2 % 2);
    // Sets `cursorB` from `cursorA` before the lookups; later steps use these counters' parity to
    // choose between branches.
    int base = cursorA;
    int next = base + 85;
    cursorB = next % 128;
    // `id` is set again before each lookup, so on failure it holds the id of the first view that
    // was not found, and the error message below reports that id.
    int id = R.id.amount;
    TextView amount = ViewBindings.findChildViewById(rootView, id);
    if (amount != null) {
      id = R.id.card_payment_error;
      CardView36r cardPaymentError = (CardView36r) ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentError != null) {
        int shifted = cursorA;
        int newCursor = shifted + 95;
        cursorB = newCursor % 128;
        int finalCheck = newCursor % 2;
        id = R.id.card_payment_sent;
        CardView36r cardPaymentSent;
        if (finalCheck != 0) {
          cardPaymentSent = ViewBindings.findChildViewById(rootView, id);
          int unused = 99 / 0;
        } else {
          cardPaymentSent = ViewBindings.findChildViewById(rootView, id);
        }
        if (cardPaymentSent != null) {
          id = R.id.close;
          ImageButton close = ViewBindings.findChildViewById(rootView, id);
          if (close != null) {
            id = R.id.component_atm_card;
            // `component_atm_card` is an included layout, so its root is wrapped by
            // `ComponentAtmCardBinding.bind` and the field keeps that binding, not the raw view.
            View atmView = ViewBindings.findChildViewById(rootView, id);
            if (atmView != null) {
              ComponentAtmCardBinding componentAtmCard = ComponentAtmCardBinding.bind(atmView);
              id = R.id.date;
              TextView date = ViewBindings.findChildViewById(rootView, id);
              if (date != null) {
                id = R.id.group_timer;
                Group groupTimer = ViewBindings.findChildViewById(rootView, id);
                if (groupTimer != null) {
                  id = R.id.icon_error;
                  ShapeableImageView iconError = ViewBindings.findChildViewById(rootView, id);
                  if (iconError != null) {
                    // Even parity takes the branch that ends in a `NullPointerException` whatever
                    // the lookup returns; odd parity continues the chain.
                    int checkShift = cursorB + 83;
                    cursorA = checkShift % 128;
                    int checkParity = checkShift % 2;
                    id = R.id.icon_success;
                    if (checkParity == 0) {
                      ShapeableImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
                      throw new NullPointerException();
                    } else {
                      ShapeableImageView iconSuccess = ViewBindings.findChildViewById(rootView, id);
                      if (iconSuccess != null) {
                        id = R.id.lbl_amount;
                        TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
                        if (lblAmount != null) {
                          id = R.id.lbl_payment_error;
                          TextView lblPaymentError = ViewBindings.findChildViewById(rootView, id);
                          if (lblPaymentError != null) {
                            id = R.id.lbl_payment_status;
                            TextView lblPaymentStatus = ViewBindings.findChildViewById(rootView, id);
                            if (lblPaymentStatus != null) {
                              id = R.id.lbl_seconds;
                              TextView lblSeconds = ViewBindings.findChildViewById(rootView, id);
                              if (lblSeconds != null) {
                                id = R.id.lottieAnimationView;
                                LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                                if (lottieView != null) {
                                  id = R.id.lottie_layer_name;
                                  LottieAnimationView lottieLayer = ViewBindings.findChildViewById(rootView, id);
                                  if (lottieLayer != null) {
                                    int tail = cursorA + 19;
                                    cursorB = tail % 128;
                                    id = R.id.timer_label;
                                    TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (timerLabel != null) {
                                      id = R.id.view_success;
                                      View viewSuccess = ViewBindings.findChildViewById(rootView, id);
                                      if (viewSuccess != null) {
                                        // `rootView` is cast to `ConstraintLayout`, so the layout
                                        // root must be of that type or a `ClassCastException` is
                                        // thrown here.
                                        FragmentTnpPaymentStatusDialogBinding binding = new FragmentTnpPaymentStatusDialogBinding((ConstraintLayout) rootView, amount, cardPaymentError, cardPaymentSent, close, componentAtmCard, date, groupTimer, iconError, iconSuccess, lblAmount, lblPaymentError, lblPaymentStatus, lblSeconds, lottieView, lottieLayer, timerLabel, viewSuccess);
                                        int endCursor = cursorB + 19;
                                        cursorA = endCursor % 128;
                                        return binding;
                                      } else {
                                        id = R.id.view_success;
                                      }
                                    } else {
                                      id = R.id.timer_label;
                                    }
                                  } else {
                                    id = R.id.lottie_layer_name;
                                  }
                                } else {
                                  id = R.id.lottieAnimationView;
                                }
                              } else {
                                id = R.id.lbl_seconds;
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
    // Gives the full resource name of the missing id in Android's "package:type/entry" form, which
    // makes the thrown message readable.
    String missingView = rootView.getResources().getResourceName(id);
    byte[] keyArray = {};
    // The seed is passed to `decryptString` as its key, so it is the amount added to each data
    // byte when the primary branch picks table entries.
    int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
    Object[] result = new Object[1];
    // Passes a one-element array as the output slot; `decryptString` writes the decoded `String`
    // to index 0.
    decryptString(keyArray, null, seed, null, result);
    String decoded = ((String) (result[0])).intern();
    // The message is the decoded text followed directly by the missing view's resource name.
    String message = decoded.concat(missingView);
    NullPointerException npe = new NullPointerException(message);
    throw npe;
  }

  // Builds a short string from encodedBytes, starting at the given offsets.
  private static String decodeString(int offset, short size, int offset2) {
    // `size` is a `short`, so callers passing bytes have them widened; the output holds `size * 4
    // + 1` bytes, so a size of 1 gives 5 bytes.
    int length = size;
    int baseOffset = offset + 4;
    int totalLen = length * 4;
    byte[] source = encodedBytes;
    int startOffset = offset2;
    int start = 116 - (startOffset * 4);
    byte[] destination = new byte[totalLen + 1];
    int destIndex = 0;
    int n = totalLen;
    if (source == null) {
      destIndex = 0;
      n = totalLen;
      start = baseOffset + n;
    }
    // The first byte is `start`, and each later byte is the running sum of `start` plus the
    // following `source` bytes from `baseOffset + 1` on; the loop stops after writing index `n`.
    for (; ; ) {
      destination[destIndex] = ((byte) start);
      baseOffset++;
      if (destIndex == n) {
        // The `String(byte[], int hibyte)` constructor sets each char's high byte to the given
        // value, here 0, so each byte becomes a char from 0 to 255, taken as the unsigned byte
        // value.
        return new String(destination, 0);
      }
      destIndex++;
      start += source[baseOffset];
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to `T` is erased at run time, so the throwable is thrown as is; the
    // `RuntimeException` return type lets callers write `throw sneakyThrow(e)`, so the compiler
    // treats that path as ending.
    throw (T) thrown;
  }

  static {
    // Runs once when the class loads, before any method reads these fields; it sets `cursorA` to 1
    // and `cursorB` to 0, the values used in the worked examples above.
    offsetSeed = 2083946280;
    charTable = new char[]{};
    encodedBytes = new byte[]{};
    keySeed = 71;
    tempIndexB = 1;
    tempIndexA = 0;
    cursorB = 0;
    cursorA = 1;
    reverseFlag = true;
    primaryFlag = true;
  }
}
