package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntHolder2;

public final class BnpRMobileTopUpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView accountNumber;

  public final AppCompatTextView bankName;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView nameInitials;

  public final AppCompatTextView nameOfPerson;

  public final ShapeableImageView payeeImageView;

  public final CardView20r rootLayout;

  private BnpRMobileTopUpBinding(ConstraintLayout rootView,
      AppCompatTextView accountNumber, AppCompatTextView bankName,
      AppCompatImageView imageView2, AppCompatTextView nameInitials,
      AppCompatTextView nameOfPerson, ShapeableImageView payeeImageView,
      CardView20r rootLayout) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.imageView2 = imageView2;
    this.nameInitials = nameInitials;
    this.nameOfPerson = nameOfPerson;
    this.payeeImageView = payeeImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    int i = rollingCounter + 15;
    rollingIndex = i % 128;
    ConstraintLayout constraintLayout = getRootConstraintLayout();
    int i2 = rollingCounter + 71;
    rollingIndex = i2 % 128;
    // rollingCounter is always even here, so the division never runs.
    if (i2 % 2 == 0) {
      int quotient = 45 / 0;
    }
    return constraintLayout;
  }

  public final ConstraintLayout getRootConstraintLayout() {
    int i = rollingCounter + 15;
    rollingIndex = i % 128;
    int i2 = rollingIndex + 81;
    rollingCounter = i2 % 128;
    return rootView;
  }

  public static BnpRMobileTopUpBinding inflate(LayoutInflater inflater) {
    int i = rollingCounter + 99;
    rollingIndex = i % 128;
    BnpRMobileTopUpBinding binding = inflate(inflater, null, false);
    int i2 = rollingCounter + 73;
    rollingIndex = i2 % 128;
    return binding;
  }

  public static BnpRMobileTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i = rollingCounter + 49;
    rollingIndex = i % 128;
    View root;
    if (i % 2 == 0) {
      root = inflater.inflate(R.layout.bnp_r_mobile_top_up, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.bnp_r_mobile_top_up, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int i2 = rollingIndex + 113;
    rollingCounter = i2 % 128;
    parent.addView(root);
    return bind(root);
  }

  public static BnpRMobileTopUpBinding bind(View rootView) {
    int id = R.id.account_number;
    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
    if (appCompatTextView != null) {
      int i = rollingCounter + 111;
      rollingIndex = i % 128;
      if (i % 2 == 0) {
        appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bank_name);
        throw null;
      }
      id = R.id.bank_name;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bank_name);
      if (appCompatTextView2 != null) {
        id = R.id.imageView2;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
        if (appCompatImageView != null) {
          int i2 = rollingCounter + 53;
          rollingIndex = i2 % 128;
          id = R.id.name_initials;
          AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_initials);
          if (appCompatTextView3 != null) {
            id = R.id.name_of_person;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_of_person);
            if (appCompatTextView4 != null) {
              id = R.id.payee_image_view;
              ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.payee_image_view);
              if (shapeableImageView != null) {
                id = R.id.rootLayout;
                CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.rootLayout);
                if (cardView20r != null) {
                  return new BnpRMobileTopUpBinding((ConstraintLayout) rootView, appCompatTextView, appCompatTextView2, appCompatImageView, appCompatTextView3, appCompatTextView4, shapeableImageView, cardView20r);
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    int[] cipherInfo = {};
    Object[] objArr = new Object[1];
    byte[] bytes = null;
    decryptIntoString(cipherInfo, bytes, true, objArr);
    String missingId2 = ((String) objArr[0]).intern().concat(missingId);
    throw new NullPointerException(missingId2);
  }

  private static final int magicNumber;
  private static final byte[] encodedBytes = {};
  private static int parityCounterA;
  private static int parityCounterB;
  private static int rollingCounter;
  private static int rollingIndex;
  private static char[] charTable;

  /**
   * Builds a string from {@link #charTable} and stores it in {@code outputBuffer[0]}.
   *
   * <p>Every table character is first mapped through a looked-up method. The slice starting at
   * {@code cipherInfo[0]} with length {@code cipherInfo[1]} is then, if {@code selectQuery} is
   * given, passed character by character through one of two looked-up methods, each call also
   * receiving the previous result. After that the slice is rotated left by {@code cipherInfo[3]},
   * reversed when {@code joinLeft} is set, and {@code cipherInfo[2]} is subtracted from every
   * character.</p>
   *
   * @param cipherInfo  offset, length, value to subtract and rotation of the slice.
   * @param selectQuery per-character choice of the transform method, or {@code null}.
   * @param joinLeft whether the slice is reversed.
   * @param outputBuffer receives the resulting string at index 0.
   */
  private static void decryptIntoString(int[] cipherInfo, byte[] selectQuery, boolean joinLeft, Object[] outputBuffer) {
    try {
      IntHolder2 coroutineState = new IntHolder2();
      int startOffset = cipherInfo[0];
      int sequenceLength = cipherInfo[1];
      int algorithmParamA = cipherInfo[2];
      int algorithmParamB = cipherInfo[3];
      char[] translationTable = charTable;
      Throwable error;
      char_transform_loop:
      {
        if (translationTable != null) {
          int tableLength = translationTable.length;
          char[] nativeTable = new char[tableLength];
          for (int charIndex = 0; charIndex < tableLength; charIndex++) {
            char javaChar = translationTable[charIndex];
            char mappedChar;
            try {
              Object[] args = new Object[]{(int) javaChar};
              Object methodHandle = MethodLookup.getCachedMethod(848394456);
              if (methodHandle == null) {
                int nameOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 78;
                float minVolume = AudioTrack.getMinVolume();
                int nameLength = 6 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
                char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10756);
                methodHandle = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -1929568954, false, decodeString((byte) 0, (byte) 2, (byte) 0), new Class<?>[] { int.class });
              }
              mappedChar = (Character) ((Method) methodHandle).invoke(null, args);
            } catch (Throwable tokenError1) {
              error = tokenError1;
              break char_transform_loop;
            }
            nativeTable[charIndex] = mappedChar;
          }
          translationTable = nativeTable;
        }
        char[] substringBuffer = new char[sequenceLength];
        System.arraycopy(translationTable, startOffset, substringBuffer, 0, sequenceLength);
        if (selectQuery != null) {
          int nextToken = parityCounterA + 77;
          parityCounterB = nextToken % 128;
          char[] selectedCharacters = new char[sequenceLength];
          coroutineState.index = 0;
          char previousChar = nextToken % 2 == 0 ? '\u0001' : '\0';
          while (coroutineState.index < sequenceLength) {
            if (selectQuery[coroutineState.index] == 1) {
              int position = coroutineState.index;
              char currentChar = substringBuffer[coroutineState.index];
              char transformedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previousChar;
                args[0] = (int) currentChar;
                Object methodHandle = MethodLookup.getCachedMethod(-712647920);
                if (methodHandle == null) {
                  int nameOffset = 484 - ExpandableListView.getPackedPositionType(0L);
                  int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                  char nameKey = (char) (Color.alpha(0) + 33512);
                  methodHandle = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, 1810480782, false, decodeString((byte) 0, (byte) 0, (byte) 0), new Class<?>[] { int.class, int.class });
                }
                transformedChar = (Character) ((Method) methodHandle).invoke(null, args);
              } catch (Throwable tokenError2) {
                error = tokenError2;
                break char_transform_loop;
              }
              selectedCharacters[position] = transformedChar;
            } else {
              int position = coroutineState.index;
              char currentChar = substringBuffer[coroutineState.index];
              char transformedChar;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previousChar;
                args[0] = (int) currentChar;
                Object methodHandle = MethodLookup.getCachedMethod(2099920266);
                if (methodHandle == null) {
                  int nameOffset = KeyEvent.normalizeMetaState(0) + 72;
                  float minVolume = AudioTrack.getMinVolume();
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  methodHandle = MethodLookup.loadMethod(nameOffset, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 6, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18002), -1018800108, false, "", new Class<?>[] { int.class, int.class });
                }
                transformedChar = (Character) ((Method) methodHandle).invoke(null, args);
              } catch (Throwable tokenError3) {
                error = tokenError3;
                break char_transform_loop;
              }
              selectedCharacters[position] = transformedChar;
            }
            previousChar = selectedCharacters[coroutineState.index];
            // The looked-up method advances coroutineState.index.
            try {
              Object[] args = new Object[]{coroutineState, coroutineState};
              Object methodHandle = MethodLookup.getCachedMethod(541561906);
              if (methodHandle == null) {
                int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 460;
                int nameLength = 6 - Gravity.getAbsoluteGravity(0, 0);
                char nameKey = (char) (KeyEvent.getDeadChar(0, 0) + 54379);
                methodHandle = MethodLookup.loadMethod(nameOffset, nameLength, nameKey, -1641287252, false, decodeString((byte) 0, (byte) 1, (byte) 0), new Class<?>[] { Object.class, Object.class });
              }
              ((Method) methodHandle).invoke(null, args);
            } catch (Throwable tokenError4) {
              error = tokenError4;
              break char_transform_loop;
            }
          }
          substringBuffer = selectedCharacters;
        }
        if (algorithmParamB > 0) {
          char[] rotationBuffer = new char[sequenceLength];
          System.arraycopy(substringBuffer, 0, rotationBuffer, 0, sequenceLength);
          System.arraycopy(rotationBuffer, 0, substringBuffer, sequenceLength - algorithmParamB, algorithmParamB);
          System.arraycopy(rotationBuffer, algorithmParamB, substringBuffer, 0, sequenceLength - algorithmParamB);
        }
        if (joinLeft) {
          int parity = parityCounterB + 75;
          parityCounterA = parity % 128;
          char[] reversedClear = new char[sequenceLength];
          coroutineState.index = 0;
          while (coroutineState.index < sequenceLength) {
            int nextParity = parityCounterA + 91;
            parityCounterB = nextParity % 128;
            reversedClear[coroutineState.index] = substringBuffer[sequenceLength - coroutineState.index - 1];
            coroutineState.index++;
          }
          substringBuffer = reversedClear;
        }
        if (algorithmParamA > 0) {
          coroutineState.index = 0;
          while (coroutineState.index < sequenceLength) {
            substringBuffer[coroutineState.index] = (char) (substringBuffer[coroutineState.index] - cipherInfo[2]);
            coroutineState.index++;
            int nextParity = parityCounterA + 81;
            parityCounterB = nextParity % 128;
          }
        }
        String decodedString = new String(substringBuffer);
        outputBuffer[0] = decodedString;
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable throwable){
      throw rethrow(throwable);
    }
  }
  static
  {
    magicNumber = 72;
    parityCounterA = 0;
    parityCounterB = 1;
    rollingCounter = 0;
    rollingIndex = 1;
    charTable = new char[] {};
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }


  private static String decodeString(short multiplierIndex, short keyIndex, int offsetIndex) {
    final int multiplier = multiplierIndex * 4 + 1;
    int index = 4 + offsetIndex * 4;
    final byte[] source = encodedBytes;
    int decoded = 102 + keyIndex * 2;
    final byte[] result = new byte[multiplier];
    if (source == null) {
      decoded = index + multiplier;
      index++;
    }
    for (int i = 0; ; i++) {
      result[i] = (byte) decoded;
      if (i + 1 == multiplier) break;
      decoded += source[index];
      index++;
    }
    return new String(result, 0);
  }
}
