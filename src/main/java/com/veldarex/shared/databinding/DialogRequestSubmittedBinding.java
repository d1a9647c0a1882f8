/*
 * Binds the request-submitted dialog layout to typed view fields. inflate loads the layout and
 * hands the root to bind, which looks up each child by id and passes them to the private
 * constructor, and getRoot returns the root ConstraintLayout. If a child id is missing, bind
 * builds the error text by calling USBDec with values read from ViewConfiguration, appends the
 * resource name, and throws NullPointerException. USBDec reads the static tables through methods
 * that MethodLookup caches by integer key. The static counters are shared mutable state that most
 * methods update without locking.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class DialogRequestSubmittedBinding implements ViewBinding {
  /**
   * Short table that USBDec reads in place of stmp when stmp is null, indexed downward from a
   * computed start position.
   */
  private static short[] USBShorts;

  /**
   * Source of the per-step increments in buildName; with a length seed of 0, buildName returns
   * before reading from it.
   */
  private static final byte[] nameBytes = {};

  private static final int TableSize = 55;

  // Parity counters: callState stays even and callStep odd, so the odd branches never run.
  private static int decodeState = 0;

  private static int decodeStep = 1;

  private static int callState = 0;

  private static int callStep = 1;

  /**
   * USBDec XORs this key with the 64-bit mask and truncates the result to int to get a table
   * offset; the same happens with USBTab and USBTabSeed.
   */
  private static int USBTabStart = -724809792;

  private static int USBTab = -1355977463;

  private static int USBTabSeed = 1326886285;

  /**
   * USBDec takes its byte-table path when this is non-null, and the string path when it is null.
   */
  private static byte[] stmp = new byte[] {};

  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvAccHolderName;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAccTitle;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRequestSubmitted;

  @Override
  @NonNull
  public final View getRoot() {
    // Checked against the class comment: callStep is odd, so odd plus 37 stores an even callState,
    // for example 1 + 37 = 38.
    int step = callStep + 37;
    callState = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = callStep + 77;
    callState = nextStep % 128;
    return root;
  }

  /**
   * Private, so instances come only from bind, and only after all nine child lookups succeed.
   */
  private DialogRequestSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageButton ivClose, @NonNull ImageView ivTick,
      @NonNull TextView tvAccHolderName, @NonNull TextView tvAccNumber,
      @NonNull TextView tvAccTitle, @NonNull TextView tvAccountNo, @NonNull TextView tvMessage,
      @NonNull TextView tvRequestSubmitted) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccNumber = tvAccNumber;
    this.tvAccTitle = tvAccTitle;
    this.tvAccountNo = tvAccountNo;
    this.tvMessage = tvMessage;
    this.tvRequestSubmitted = tvRequestSubmitted;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = callStep + 65;
    callState = step % 128;
    // With callStep odd, odd plus 65 is even, for example 1 + 65 = 66, so this check passes and
    // the root is returned.
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static DialogRequestSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    int step = callState + 85;
    callStep = step % 128;
    // Passes a null parent and no attach, so the caller gets a root that has not been added to any
    // ViewGroup.
    DialogRequestSubmittedBinding binding = inflate(inflater, null, false);
    int nextStep = callStep + 49;
    callState = nextStep % 128;
    return binding;
  }

  @NonNull
  public static DialogRequestSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = callState + 115;
    callStep = step % 128;
    // The root is inflated with attach false so the inflated View itself comes back, and it is
    // added to parent only on request; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_submitted, parent, false);
    if (attachToParent) {
      int attachStep = callStep + 83;
      callState = attachStep % 128;
      parent.addView(root);
    }
    DialogRequestSubmittedBinding binding = bind(root);
    int nextStep = callStep + 61;
    callState = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static DialogRequestSubmittedBinding bind(@NonNull View rootView) {
    int step = callState + 41;
    callStep = step % 128;
    // id always holds the id being looked up, so after a break the error path reports the first id
    // that was not found.
    int id = R.id.btn_done;
    // Each failed lookup leaves this labeled block and falls through to the exception path below
    // it, so no binding is ever built with a null view.
    missingId: {
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }
      int tickStep = callStep + 47;
      callState = tickStep % 128;
      id = R.id.tvAccHolderName;
      TextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }
      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }
      int numberStep = callStep + 15;
      callState = numberStep % 128;
      // callStep is odd, so numberStep is even, for example 1 + 15 = 16; the throwing branch is
      // skipped.
      if (numberStep % 2 != 0) {
        ViewBindings.findChildViewById(rootView, R.id.tvAccTitle);
        throw null;
      }
      id = R.id.tvAccTitle;
      TextView tvAccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTitle == null) {
        break missingId;
      }
      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }
      int accountStep = callStep + 17;
      callState = accountStep % 128;
      TextView tvMessage;
      // accountStep is also even here, so the else branch does the tvMessage lookup.
      if (accountStep % 2 != 0) {
        id = R.id.tvMessage;
        tvMessage = ViewBindings.findChildViewById(rootView, id);
        int trap = 68 / 0;
        if (tvMessage == null) {
          break missingId;
        }
      } else {
        id = R.id.tvMessage;
        tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
          break missingId;
        }
      }
      id = R.id.tvRequestSubmitted;
      TextView tvRequestSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestSubmitted == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogRequestSubmittedBinding((ConstraintLayout) rootView, btnDone, ivClose, ivTick,
          tvAccHolderName, tvAccNumber, tvAccTitle, tvAccountNo, tvMessage, tvRequestSubmitted);
    }
    // Reads the name of the id that failed, which becomes the suffix of the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // With a positive scroll friction the sign is 1, so argsCount is 1 - 28 = -27.
    int argsCount = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 28;
    int key = -2078354211 + AndroidCharacter.getMirror('0');
    // For long-press timeouts below 65536 ms the shift gives 0, so offset is 19.
    short offset = (short) (19 - (ViewConfiguration.getLongPressTimeout() >> 16));
    byte mask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 101);
    int seed = 532955023 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] message = new Object[1];
    USBDec(argsCount, key, offset, mask, seed, message);
    // USBDec returns its text in slot 0 of the array, and that text is interned before the
    // resource name is added.
    String text = ((String) message[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Decodes a string from the encoded table, resolving helper methods reflectively.
  private static void USBDec(int argsCount, int USBKey, short encryptedCharsCount,
      byte encryptedStringLength, int charsCount, Object[] findTableList) {
    // Any Throwable from the block below, checked or not, reaches use() and is rethrown without
    // being wrapped.
    try {
      // Holds position, index, current and previous, shared between this loop and the reflected
      // call that starts the text.
      PositionHolder posLong = new PositionHolder();
      StringBuilder result = new StringBuilder();
      int tabKey = USBTab;
      Throwable error;
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = tabKey;
          args[0] = argsCount;
          // A cache miss resolves the method once from computed arguments. complexToFraction and
          // resolveSizeAndState on zero inputs return 0, which gives type 184, size 6 and kind 0.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int type = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 184;
            int size = View.resolveSizeAndState(0, 0, 0) + 6;
            float charFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char kind = (char) (charFraction > 0.0F ? 1 : charFraction == 0.0F ? 0 : -1);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.resolve(type, size, kind, 436898351, false,
                buildName(first, second, (byte) (second + 1)), new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        int useTable;
        // A result of -1 selects the table path (useTable 1); any other result is used directly as
        // the character count.
        if (length == -1) {
          int step = decodeState + 107;
          decodeStep = step % 128;
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          byte[] table = stmp;
          if (table != null) {
            int step = decodeStep + 9;
            decodeState = step % 128;
            int tableLength;
            byte[] decodedTable;
            // Both branches allocate the same buffer, so the parity only advances decodeState.
            if (step % 2 != 0) {
              tableLength = table.length;
              decodedTable = new byte[tableLength];
            } else {
              tableLength = table.length;
              decodedTable = new byte[tableLength];
            }
            // Each byte of stmp is passed through the reflected single-int method into a copy;
            // stmp itself is left unchanged.
            for (int position = 0; position < tableLength; position++) {
              byte value = table[position];
              byte decodedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  int type = Color.green(0) + 344;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = MethodLookup.resolve(type,
                      (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                      (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                      -2094145327, false, "", new Class[]{int.class});
                }
                decodedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              decodedTable[position] = decodedValue;
            }
            table = decodedTable;
          }
          // table is null here only when stmp was null, and in that case the length comes from
          // USBShorts instead.
          if (table != null) {
            int step = decodeStep + 95;
            decodeState = step % 128;
            byte[] rawTable = stmp;
            int startKey = USBTabStart;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = startKey;
              args[0] = USBKey;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                float minVolume = AudioTrack.getMinVolume();
                int type = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 184;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                float charVolume = AudioTrack.getMinVolume();
                char kind = (char) (charVolume > 0.0F ? 1 : charVolume == 0.0F ? 0 : -1);
                byte first = (byte) 0;
                byte second = (byte) first;
                method = MethodLookup.resolve(type, size, kind, 436898351, false,
                    buildName(first, second, (byte) (second + 1)), new Class[]{int.class, int.class});
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failed;
            }
            // The length byte is read from the raw stmp at the index the reflected call returned,
            // and USBTab is added after masking; the sum is truncated to a byte.
            length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (USBTab ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (USBShorts[USBKey
                + (int) (USBTabStart ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (USBTab ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or below skips decoding, so the result is an empty string.
        if (length > 0) {
          int step = decodeStep + 37;
          decodeState = step % 128;
          // Reading starts at the end of the encoded run and moves down. For example, USBKey 10,
          // length 4, masked offset 0 and useTable 1 give 10 + 4 - 2 + 0 + 1 = 13.
          posLong.position = USBKey + length - 2
              + (int) (USBTabStart ^ 0x2b0eaabdaf2d6d33L) + useTable;
          int seed = USBTabSeed;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = result;
            args[2] = seed;
            args[1] = charsCount;
            args[0] = posLong;
            // The reflected call receives posLong, charsCount, the seed and the builder, and
            // returns the builder that the first character is appended to.
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int type = KeyEvent.normalizeMetaState(0) + 142;
              int size = TextUtils.getTrimmedLength("") + 6;
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              char kind = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                  + 28755);
              byte first = (byte) 0;
              byte second = (byte) first;
              method = MethodLookup.resolve(type, size, kind, -802000467, false,
                  buildName(first, second, (byte) second),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          ((StringBuilder) appended).append(posLong.current);
          posLong.previous = posLong.current;
          byte[] table = stmp;
          if (table != null) {
            int tableLength = table.length;
            byte[] decodedTable = new byte[tableLength];
            int tableStep = decodeStep + 121;
            decodeState = tableStep % 128;
            int position = 0;
            while (position < tableLength) {
              int loopStep = decodeStep + 11;
              decodeState = loopStep % 128;
              // loopStep is even, so each byte goes through the XOR line and position advances;
              // the other branch does not run.
              if (loopStep % 2 != 0) {
                decodedTable[position] = (byte) (int) (table[position] * 3102604924969381171L);
                position %= 1;
                continue;
              }
              decodedTable[position] = (byte) (int) (table[position] ^ 0x2b0eaabdaf2d6d33L);
              position++;
            }
            table = decodedTable;
          }
          int fromTable = table != null ? 1 : 0;
          posLong.index = 1;
          // The loop starts at index 1 because one character is already appended, so it adds
          // length - 1 more. Each character is previous plus ((entry + count) ^ mask), for example
          // 100 + ((5 + 19) ^ 0) = 124.
          while (posLong.index < length) {
            if (fromTable != 0) {
              byte usbiray = (byte) (int) (stmp[posLong.position--] ^ 0x2b0eaabdaf2d6d33L);
              posLong.current = (char) (posLong.previous
                  + ((byte) (usbiray + encryptedCharsCount) ^ encryptedStringLength));
            } else {
              short usbShort = (short) (int) (USBShorts[posLong.position--] ^ 0x2b0eaabdaf2d6d33L);
              posLong.current = (char) (posLong.previous
                  + ((short) (usbShort + encryptedCharsCount) ^ encryptedStringLength));
            }
            result.append(posLong.current);
            posLong.previous = posLong.current;
            posLong.index++;
          }
        }
        // The result is passed back through the caller's single-slot array rather than returned.
        findTableList[0] = result.toString();
        return;
      }
      // Reflective calls wrap failures in InvocationTargetException, so the cause is rethrown
      // where one exists to surface the underlying error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw use(undeclared);
    }
  }

  // Builds a helper method name from nameBytes.
  private static String buildName(short lengthSeed, int offsetSeed, short valueSeed) {
    // For example, buildName(0, 0, 1) gives value 108, lastIndex 0 and offset 3. It writes one
    // byte and returns at once, since position equals lastIndex.
    int value = 110 - valueSeed * 2;
    int lastIndex = lengthSeed * 4;
    int offset = 3 - offsetSeed * 3;
    byte[] source = nameBytes;
    byte[] name = new byte[lastIndex + 1];
    int position;
    // Without a source array, value is shifted by lastIndex, and each later step would still read
    // source.
    if (source == null) {
      position = 0;
      value = lastIndex + value;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      if (position == lastIndex) {
        // This String constructor takes each byte as the low eight bits of a char, with 0 as the
        // high byte.
        return new String(name, 0);
      }
      position++;
      offset++;
      value += source[offset];
    }
  }

  /**
   * Z is inferred as RuntimeException at call sites, so checked throwables pass through
   * undeclared. The return type only lets callers write throw use(e); the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <Z extends Throwable> RuntimeException use(Throwable rethro) throws Z {
    throw (Z) (rethro);
  }
}
