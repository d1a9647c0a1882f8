/*
 * Builds and holds the views of the pa_layout_review_payment_voice layout. inflate creates the
 * view tree and can attach it to a parent, then hands the root to bind. bind looks up every child
 * by id and passes them, with the root ConstraintLayout, to the private constructor, which stores
 * them in public final fields. When a child is missing, bind builds an error message from a prefix
 * made at runtime by decodeString and decodeConstant, then throws NullPointerException. Each
 * public method also steps the static counters indexA and indexB, which all instances share.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class PaLayoutReviewPaymentVoiceBinding implements ViewBinding {
  /**
   * Read by decodeString instead of the byte table when encodedData is null, indexed through
   * holder.index as it moves downward.
   */
  private static short[] encodedShorts;
  /**
   * Supplies the running increments for decodeConstant, read from position offsetSeed*4+4 onward.
   */
  private static final byte[] encodedBytes = {};
  /**
   * Its low two bits (229 & 3 = 1) become the base passed to decodeConstant at two helper-loading
   * sites, with seed base - 1 = 0.
   */
  private static final int decodeSeed;
  /**
   * Counters stepped only inside decodeString; every update is taken % 128, so from their starting
   * values they stay in 0..127, and their parity picks between paired branches.
   */
  private static int decodeIndexA;
  private static int decodeIndexB;
  /**
   * Counters stepped by getRoot, getRootLayout, inflate and bind. Being static, they are shared by
   * every binding, and each update keeps them in 0..127.
   */
  private static int indexB;
  private static int indexA;
  /**
   * Each key is the second argument to one reflective helper: offsetKey goes with offset,
   * lengthKey with lengthSeed, and builderKey with builderSeed.
   */
  private static int offsetKey;
  private static int lengthKey;
  private static int builderKey;
  /**
   * Byte table read by decodeString. While it is non-null, decoding takes the table path, not
   * encodedShorts.
   */
  private static byte[] encodedData;

  static {
    decodeSeed = 229;
    decodeIndexA = 0;
    decodeIndexB = 1;
    indexB = 0;
    indexA = 1;
    offsetKey = 1239653986;
    lengthKey = -1355977390;
    builderKey = 1449901093;
    encodedData = new byte[]{};
  }

  /**
   * Each public view field holds the child that bind found under the matching id. None is null,
   * because bind throws before it constructs a binding if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView accountNumber;

  @NonNull
  public final View c1;

  @NonNull
  public final View c10;

  @NonNull
  public final View c11;

  @NonNull
  public final View c12;

  @NonNull
  public final View c13;

  @NonNull
  public final View c14;

  @NonNull
  public final View c15;

  @NonNull
  public final View c2;

  @NonNull
  public final View c3;

  @NonNull
  public final View c4;

  @NonNull
  public final View c5;

  @NonNull
  public final View c6;

  @NonNull
  public final View c7;

  @NonNull
  public final View c8;

  @NonNull
  public final View c9;

  @NonNull
  public final AppCompatTextView consumerNumberText;

  @NonNull
  public final AppCompatTextView consumerNumberValue;

  @NonNull
  public final AppCompatImageView cvAmountCardShadow;

  @NonNull
  public final MaterialCardView cvReview;

  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout gradientView;

  @NonNull
  public final ShapeableImageView iconAccount;

  @NonNull
  public final AppCompatTextView payFromName;

  @NonNull
  public final AppCompatTextView payToName;

  @NonNull
  public final AppCompatTextView payeeLbl;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView secondTextValue;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatImageView type;

  /**
   * The inflated layout root, returned by both getRoot and getRootLayout. bind casts the given
   * root to ConstraintLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private PaLayoutReviewPaymentVoiceBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatTextView accountNumber, @NonNull View c1,
                                            @NonNull View c10, @NonNull View c11, @NonNull View c12,
                                            @NonNull View c13, @NonNull View c14, @NonNull View c15,
                                            @NonNull View c2, @NonNull View c3, @NonNull View c4,
                                            @NonNull View c5, @NonNull View c6, @NonNull View c7,
                                            @NonNull View c8, @NonNull View c9,
                                            @NonNull AppCompatTextView consumerNumberText,
                                            @NonNull AppCompatTextView consumerNumberValue,
                                            @NonNull AppCompatImageView cvAmountCardShadow,
                                            @NonNull MaterialCardView cvReview, @NonNull Flow flow,
                                            @NonNull LinearLayout gradientView,
                                            @NonNull ShapeableImageView iconAccount,
                                            @NonNull AppCompatTextView payFromName,
                                            @NonNull AppCompatTextView payToName,
                                            @NonNull AppCompatTextView payeeLbl,
                                            @NonNull AppCompatTextView secondText,
                                            @NonNull AppCompatTextView secondTextValue,
                                            @NonNull ConstraintLayout topView,
                                            @NonNull AppCompatImageView type) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.c1 = c1;
    this.c10 = c10;
    this.c11 = c11;
    this.c12 = c12;
    this.c13 = c13;
    this.c14 = c14;
    this.c15 = c15;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
    this.consumerNumberText = consumerNumberText;
    this.consumerNumberValue = consumerNumberValue;
    this.cvAmountCardShadow = cvAmountCardShadow;
    this.cvReview = cvReview;
    this.flow = flow;
    this.gradientView = gradientView;
    this.iconAccount = iconAccount;
    this.payFromName = payFromName;
    this.payToName = payToName;
    this.payeeLbl = payeeLbl;
    this.secondText = secondText;
    this.secondTextValue = secondTextValue;
    this.topView = topView;
    this.type = type;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Trace from the starting values: indexA is 1, so indexB becomes 124. getRootLayout then sets
    // indexA to 45 and indexB to 38. The last step sets indexB to (45 + 51) % 128 = 96.
    int step = indexA + 123;
    indexB = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = indexA + 51;
    indexB = nextStep % 128;
    return root;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // indexB + 49, taken % 128, becomes indexA, and that value + 121, taken % 128, becomes indexB.
    // For example, indexB 124 gives step 173, so indexA is 45 and indexB is (45 + 121) % 128 = 38.
    // An odd step reaches the read of rootView.
    int step = indexB + 49;
    int state = step % 128;
    indexA = state;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout rootView = this.rootView;
    state += 121;
    indexB = state % 128;
    return rootView;
  }

  // Decodes an obfuscated string into result[0]; the helper methods are resolved reflectively.
  private static void decodeString(int lengthSeed, int offset, short addend, byte mask, int builderSeed,
                                   Object[] result) {
    // The PositionHolder carries the read index, the current and previous characters and the count
    // between the reflective character helper and the loop below.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable failure;
      decoding: {
        int length;
        try {
          // First helper call: (lengthSeed, lengthKey) yields an int length. The arguments are
          // stored by position, so their order must match the Class[] given at load.
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = lengthSeed;
          Object method = MethodLookup.find(-1536757839);
          // find returns null when no method is known under this key, and load then supplies one.
          // Here PointF.length(0, 0) is 0, so the sign term is 0 and first is 184;
          // TextUtils.indexOf("", '0') is -1, so tag is 0.
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int first = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 184;
            int second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char tag = (char) (TextUtils.indexOf("", '0') + 1);
            byte base = (byte) (decodeSeed & 3);
            byte seed = (byte) (base - 1);
            method = MethodLookup.load(first, second, tag, 436898351, false,
                decodeConstant(base, seed, (byte) seed), new Class[]{int.class, int.class});
          }
          // The receiver is null, so the helper must be static. Any exception it throws comes back
          // wrapped and is caught below as failure.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        int useTable;
        // A length of -1 selects the table path, which replaces length. Any other value is used
        // directly as the character count.
        if (length == -1) {
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          // Each byte is passed through helper 1027704143 into a new array, and data then points
          // at it. The encodedData field itself is left unchanged.
          byte[] data = encodedData;
          if (data != null) {
            int step = decodeIndexB + 53;
            decodeIndexA = step % 128;
            int dataLength;
            byte[] decoded;
            if (step % 2 != 0) {
              dataLength = data.length;
              decoded = new byte[dataLength];
            } else {
              dataLength = data.length;
              decoded = new byte[dataLength];
            }
            for (int position = 0; position < dataLength; position++) {
              byte value = data[position];
              byte converted;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.find(1027704143);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  // With zero inputs both sign terms are 0 (convertQuartSecToDecDegrees(0) is
                  // 0.0), so the first two arguments are 344 and 6.
                  method = MethodLookup.load((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 344,
                      (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6,
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -2094145327,
                      false, "", new Class[]{int.class});
                }
                converted = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              decoded[position] = converted;
            }
            data = decoded;
          }
          if (data != null) {
            byte[] table = encodedData;
            int offsetKeyValue = offsetKey;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKeyValue;
              args[0] = offset;
              // The same helper key as the first call, now with (offset, offsetKey), gives
              // tableIndex. complexToFraction(0, 0, 0) is 0, so first is 184 again.
              Object method = MethodLookup.find(-1536757839);
              if (method == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = 184 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte base = (byte) (decodeSeed & 3);
                byte seed = (byte) (base - 1);
                method = MethodLookup.load(first, second, tag, 436898351, false,
                    decodeConstant(base, seed, (byte) seed), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            // The new length is the table byte combined with lengthKey, narrowed to a byte, so it
            // lies in -128..127. A result of zero or less skips character building.
            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Used when no byte table exists: the index is offset shifted by an offsetKey term,
            // and the value is narrowed to a short before lengthKey is mixed in.
            length = (short) ((short) (int) (encodedShorts[offset
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // With length at most 0, nothing is appended, and result[0] receives the builder's
        // contents unchanged.
        if (length > 0) {
          int state = decodeIndexA;
          int step = state + 75;
          decodeIndexB = step % 128;
          int start;
          int extra;
          adjust: {
            // Parity of the stepped counter chooses how start derives from offset and length.
            // extra can be 1 only on the table path when the second counter step is odd.
            if (step % 2 == 0) {
              start = ((offset << length) - 2) * (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
              if (useTable == 0) {
                extra = 0;
                break adjust;
              }
            } else {
              start = offset + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
              if (useTable == 0) {
                extra = 0;
                break adjust;
              }
            }
            state += 75;
            decodeIndexB = state % 128;
            if (state % 2 != 0) {
              extra = 1;
            } else {
              extra = 0;
            }
          }
          // Starting read position. The loop below decrements it after each read, so the data is
          // walked backward.
          holder.index = start + extra;
          int builderKeyValue = builderKey;
          Object appended;
          try {
            // Character helper arguments, in order: holder, builderSeed, builderKey, builder. Its
            // return value is cast to StringBuilder, and a value of any other class makes that
            // cast throw ClassCastException.
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = builderKeyValue;
            args[1] = builderSeed;
            args[0] = holder;
            Object method = MethodLookup.find(1851659315);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 141;
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int second = 7 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
              // View.MeasureSpec.getMode(0) is 0, so tag is 28755. base and seed are both 0, so
              // decodeConstant returns a one-byte string.
              char tag = (char) (28755 - View.MeasureSpec.getMode(0));
              byte base = (byte) 0;
              byte seed = (byte) base;
              method = MethodLookup.load(first, second, tag, -802000467, false,
                  decodeConstant(base, seed, (byte) seed),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decoding;
          }
          ((StringBuilder) appended).append(holder.current);
          holder.previous = holder.current;
          byte[] data = encodedData;
          if (data != null) {
            int dataLength = data.length;
            byte[] decoded = new byte[dataLength];
            int position = 0;
            while (position < dataLength) {
              int loopStep = decodeIndexA + 11;
              decodeIndexB = loopStep % 128;
              if (loopStep % 2 == 0) {
                decoded[position] = (byte) (int) (data[position] + 3102604924969381171L);
                continue;
              }
              decoded[position] = (byte) (int) (data[position] ^ 0x2b0eaabdaf2d6d33L);
              position++;
            }
            data = decoded;
          }
          // hasData depends only on whether encodedData is non-null. The loop reads encodedData or
          // encodedShorts directly, not the converted copy.
          int hasData = data != null ? 1 : 0;
          // count starts at 1 because one character is already appended. For length 3 the loop
          // runs for counts 1 and 2 and adds two more characters.
          holder.count = 1;
          int countStep = decodeIndexB + 61;
          decodeIndexA = countStep % 128;
          while (holder.count < length) {
            if (hasData != 0) {
              // Each character is the previous one plus ((value + addend) ^ mask), so the output
              // is a running sum. For example, previous 100 and a term of 5 give 105. The index is
              // decremented after the read.
              byte value = (byte) (int) (encodedData[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((byte) (value + addend) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + addend) ^ mask));
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        // Setting result[0] and returning skips the failure handling that follows the labelled
        // block.
        result[0] = builder.toString();
        return;
      }
      // failure usually wraps the helper's own exception, so its cause is rethrown when present.
      // Otherwise failure itself is rethrown, for example a cast error. Both pass through the
      // outer catch into sneakyThrow, so checked exceptions propagate without a throws clause.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static PaLayoutReviewPaymentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    int step = indexA + 87;
    indexB = step % 128;
    PaLayoutReviewPaymentVoiceBinding binding = inflate(inflater, null, false);
    int nextStep = indexB + 39;
    indexA = nextStep % 128;
    return binding;
  }

  @NonNull
  public static PaLayoutReviewPaymentVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
    int step = indexA + 115;
    indexB = step % 128;

    // Always inflates unattached, then adds the root by hand, so the root passed to bind is the
    // inflated layout and not the parent. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pa_layout_review_payment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);

      int attachStep = indexB + 53;
      indexA = attachStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static PaLayoutReviewPaymentVoiceBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of missingId it holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.accountNumber;
      // A view found under the id but of another class fails this cast with ClassCastException,
      // not with the missing-view NullPointerException.
      AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }
      int accountStep = indexA + 81;
      indexB = accountStep % 128;
      if (accountStep % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.c1);
        ((Object) null).hashCode();
        throw null;
      }

      // Lookups run in a fixed order (c1, then c10 to c15, then c2 to c9), and only the first
      // missing id in that order is reported.
      id = R.id.c1;
      View c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c10;
      View c10 = ViewBindings.findChildViewById(rootView, id);
      if (c10 == null) {
        break missingId;
      }

      id = R.id.c11;
      View c11 = ViewBindings.findChildViewById(rootView, id);
      if (c11 == null) {
        break missingId;
      }

      id = R.id.c12;
      View c12 = ViewBindings.findChildViewById(rootView, id);
      if (c12 == null) {
        break missingId;
      }

      id = R.id.c13;
      View c13 = ViewBindings.findChildViewById(rootView, id);
      if (c13 == null) {
        break missingId;
      }

      id = R.id.c14;
      View c14 = ViewBindings.findChildViewById(rootView, id);
      if (c14 == null) {
        break missingId;
      }

      id = R.id.c15;
      View c15 = ViewBindings.findChildViewById(rootView, id);
      if (c15 == null) {
        break missingId;
      }

      id = R.id.c2;
      View c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      View c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      View c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      View c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      View c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }
      int c6Step = indexB + 97;
      indexA = c6Step % 128;
      if (c6Step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, R.id.c7);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.c7;
      View c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      View c8 = ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      id = R.id.c9;
      View c9 = ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      id = R.id.consumer_number_text;
      AppCompatTextView consumerNumberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberText == null) {
        break missingId;
      }

      id = R.id.consumer_number_value;
      AppCompatTextView consumerNumberValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberValue == null) {
        break missingId;
      }

      id = R.id.cvAmountCardShadow;
      AppCompatImageView cvAmountCardShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cvAmountCardShadow == null) {
        break missingId;
      }

      id = R.id.cvReview;
      MaterialCardView cvReview = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvReview == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      LinearLayout gradientView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.icon_account;
      ShapeableImageView iconAccount = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }
      int iconStep = indexA + 95;
      indexB = iconStep % 128;
      if (iconStep % 2 != 0) {
        AppCompatTextView payFromName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
            R.id.pay_from_name);
        throw null;
      }

      id = R.id.pay_from_name;
      AppCompatTextView payFromName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (payFromName == null) {
        break missingId;
      }

      id = R.id.pay_to_name;
      AppCompatTextView payToName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (payToName == null) {
        break missingId;
      }

      id = R.id.payee_lbl;
      AppCompatTextView payeeLbl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (payeeLbl == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_text_value;
      AppCompatTextView secondTextValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextValue == null) {
        break missingId;
      }
      int valueStep = indexA + 79;
      indexB = valueStep % 128;

      id = R.id.top_view;
      ConstraintLayout topView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      int topStep = indexB + 41;
      indexA = topStep % 128;

      AppCompatImageView type;
      if (topStep % 2 == 0) {
        id = R.id.type;
        type = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        int trap = 67 / 0;
        if (type == null) {
          break missingId;
        }
      } else {
        id = R.id.type;
        type = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (type == null) {
          break missingId;
        }
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every child has been found.
      PaLayoutReviewPaymentVoiceBinding binding = new PaLayoutReviewPaymentVoiceBinding(
          (ConstraintLayout) rootView, accountNumber, c1, c10,
          c11, c12, c13, c14, c15, c2, c3, c4, c5, c6, c7, c8, c9, consumerNumberText,
          consumerNumberValue, cvAmountCardShadow, cvReview, flow, gradientView, iconAccount,
          payFromName, payToName, payeeLbl, secondText, secondTextValue, topView, type);
      int bindStep = indexB + 99;
      indexA = bindStep % 128;
      return binding;
    }

    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    int lengthSeed = -66 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    // combineMeasuredStates(0, 0) is 0 and complexToFloat(0) is 0.0, so offset is 422644911,
    // builderSeed is 112799543 and addend is 112.
    int offset = View.combineMeasuredStates(0, 0) + 422644911;
    float complexToFloat = TypedValue.complexToFloat(0);
    short addend = (short) (112 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
    byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int builderSeed = 112799543 - View.combineMeasuredStates(0, 0);
    Object[] result = new Object[1];
    decodeString(lengthSeed, offset, addend, mask, builderSeed, result);
    // The decoded prefix is interned and then joined with the resource name to form the exception
    // message.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds length = lengthSeed*3 + 1 bytes: the first is the start value, and each later one adds
   * the next entry of encodedBytes. At the call sites, base 1 with seed 0 gives length 1, index 4
   * and value 108, and base 0 gives value 110.
   */
  private static String decodeConstant(byte base, short lengthSeed, short offsetSeed) {
    int length = lengthSeed * 3 + 1;
    int index = offsetSeed * 4 + 4;
    int value = 110 - base * 2;
    byte[] table = encodedBytes;
    byte[] out = new byte[length];
    int position;
    // With no table, the start value is replaced by length + index, and the read position moves
    // one entry further.
    if (table == null) {
      value = length + index;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    // A byte is written before the length check, so length must be at least 1 (lengthSeed ≥ 0). A
    // length of 1 returns without reading the table.
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      if (next == length) {
        // The hibyte 0 constructor turns each byte b into the char (b & 0xff), so the result holds
        // only chars 0..255.
        return new String(out, 0);
      }
      value += table[index];
      index++;
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
    // RuntimeException return type is never produced; it lets callers write throw sneakyThrow(x).
    throw (T) thrown;
  }
}
