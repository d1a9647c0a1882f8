/*
 * Sends an account-provision notification carrying a status and an enrol ID through the secure
 * request channel of MppSecureTask and reports the outcome to a StatusCallback. doInBackground
 * runs provisionAccount, which builds the request, sends it and calls failure on any exception,
 * null response or missing code, and success only when the code matches a string decoded at
 * runtime. decryptString builds that string from the key table and seed that initKeys fills in,
 * and it resolves its helper methods by reflection through MethodLookup. Static counters shared by
 * every instance are stepped modulo 128 along the way, and their parity picks between branches.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.mpp.comm.message.MPPNotificationAccountProvisionRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPNotificationAccountProvisionResponse;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Each instance runs one notification, and the three constructor arguments are the only
 * per-instance state a run reads.
 */
public class AccountProvisionTask2 extends MppSecureTask {
   /**
    * Set to true by initKeys, so decryptString takes its byte-array path before it checks
    * useCharsMode.
    */
   private static boolean useBytesMode;
   /**
    * Key table indexed by the decoded codes; decryptString maps each char through a reflective
    * call before using it.
    */
   private static char[] keyChars;
   private static boolean useCharsMode;
   /**
    * Passed through a reflective call to get the offset that decryptString subtracts from or adds
    * to every output char.
    */
   private static int seed;
   static String TAG8 = "";
   private static final byte[] nameBytes = {};
   private static final int nameSeed;
   /**
    * The counters are only ever set to a sum taken modulo 128, so they stay between 0 and 127.
    */
   private static int counterC;
   private static int counterD;
   private static int counterA;
   private static int counterB;
   private static int counterE;
   private static int counterF;
   StatusCallback<Void, Void> callback;
   String status;
   String enrolId;

   static {
      // The counters are set before initKeys runs, and initKeys must finish before any call to
      // decryptString, because that method reads keyChars and seed.
      nameSeed = 160;
      counterC = 0;
      counterD = 1;
      counterA = 0;
      counterB = 1;
      counterE = 0;
      counterF = 1;
      initKeys();
      // With counterE at 0 this gives next = 69 and counterF = 69 % 128 = 69.
      int next = counterE + 69;
      counterF = next % 128;
      if (next % 2 == 0) {
         int unused = 97 / 0;
      }
   }

   public AccountProvisionTask2(String status, String enrolId, StatusCallback<Void, Void> callback) {
      this.callback = callback;
      this.status = status;
      this.enrolId = enrolId;
   }

   /**
    * Exits through exactly one callback call on each path that returns normally, and always
    * returns null.
    */
   protected Void provisionAccount(Void... params) {
      MPPNotificationAccountProvisionRequest request;
      try {
         request = new MPPNotificationAccountProvisionRequest();
         request.setStatus(this.status);
         request.setEnrolID(this.enrolId);
      } catch (Exception e) {
         AppLog.logException(TAG8, e.getMessage(), e);
         callback.failure(null);
         return null;
      }
      MPPNotificationAccountProvisionResponse response;
      try {
         // The cast assumes sendSecureRequest returns an instance of the class it is given, and a
         // mismatch throws ClassCastException, which is caught below and reported as failure.
         response = (MPPNotificationAccountProvisionResponse) sendSecureRequest(request,
               MPPNotificationAccountProvisionResponse.class);
      } catch (Exception e) {
         AppLog.logException(TAG8, e.getMessage(), e);
         callback.failure(null);
         return null;
      }
      if (response == null) {
         this.callback.failure(null);
         return null;
      }
      // A response without a code cannot be compared, so it counts as failure.
      if (response.getRespCode() == null) {
         int i2 = counterB + 13;
         counterA = i2 % 128;
         if (i2 % 2 != 0) {
            this.callback.failure(null);
            throw null;
         }
         this.callback.failure(null);
         return null;
      }
      String respCode = response.getRespCode();
      // The code to compare against is not stored as text; it is rebuilt from these bytes on each
      // call.
      byte[] encoded = {-127, -127};
      // Process IDs are below 2^22, so the shift yields 0 and base is 127.
      int base = (android.os.Process.myPid() >> 22) + 127;
      Object[] decoded = new Object[1];
      // Only the byte array is passed, so the char and int inputs are null and the byte-array path
      // selected by useBytesMode is the one that can run.
      decryptString(encoded, null, base, null, decoded);
      // The match ignores case, and intern() does not change the result of equalsIgnoreCase.
      if (respCode.equalsIgnoreCase(((String) decoded[0]).intern())) {
         int i3 = counterB + 97;
         counterA = i3 % 128;
         if (i3 % 2 != 0) {
            this.callback.success(null);
            ((Object) null).hashCode();
            throw null;
         }
         this.callback.success(null);
         return null;
      }
      // Any code other than the decoded one is reported as failure.
      this.callback.failure(null);
      int i4 = counterA + 41;
      counterB = i4 % 128;
      if (i4 % 2 == 0) {
         int unused = 18 / 0;
      }
      return null;
   }

   @Override
   protected Object doInBackground(Object[] voidArr) {
      int i2 = counterB + 117;
      counterA = i2 % 128;
      // The cast succeeds only if the caller passed a Void[] or null; any other array type throws
      // ClassCastException here.
      Void provisionAccount = provisionAccount((Void[]) voidArr);
      int i3 = counterB + 113;
      counterA = i3 % 128;
      if (i3 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return provisionAccount;
   }

   // Decodes the given byte or int codes against the key table and stores the resulting string in out[0].
   private static void decryptString(byte[] bArr, int[] iArr, int base, char[] cArr, Object[] out) {
      // Every throwable, including those thrown below after the labeled block, ends in the outer
      // catch and leaves through rethrow without a checked declaration.
      try {
         IntPair intPair = new IntPair();
         char[] key = keyChars;
         Throwable failure;
         // Each failing reflective call stores its throwable and breaks out of this block, which
         // skips every return so that control reaches the cause handling after it.
         decode: {
            // When keyChars is null, the key stays null and any later index into it throws
            // NullPointerException.
            if (key != null) {
               int length = key.length;
               char[] mappedKey = new char[length];
               for (int i4 = 0; i4 < length; i4++) {
                  char c = key[i4];
                  char mapped;
                  try {
                     Object[] args = {(int) c};
                     // The resolved Method is looked up in a cache by a numeric key first, and
                     // findMethod is called only when the cache returns null.
                     Object method = MethodLookup.findCached(884647761);
                     if (method == null) {
                        method = MethodLookup.findMethod((ViewConfiguration.getTouchSlop() >> 8) + 48,
                              View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                              (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -1965636913, false,
                              "", new Class[]{int.class});
                     }
                     mapped = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  mappedKey[i4] = mapped;
               }
               // The mapped copy replaces the local key only, so keyChars itself keeps its
               // original chars.
               key = mappedKey;
            }
            int seedValue = AccountProvisionTask2.seed;
            int intValue;
            try {
               Object[] args = {seedValue};
               Object method = MethodLookup.findCached(-527748713);
               if (method == null) {
                  int first = (ViewConfiguration.getTapTimeout() >> 16) + 535;
                  int second = 16777219 + Color.rgb(0, 0, 0);
                  char c = (char) View.getDefaultSize(0, 0);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  method = MethodLookup.findMethod(first, second, c, 1592218633, false, lookupName(b, b1, (byte) -b1),
                        new Class[]{int.class});
               }
               intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break decode;
            }
            if (useBytesMode) {
               int i5 = counterD + 49;
               counterC = i5 % 128;
               // IntPair holds the loop length and the current position, and it is passed to the
               // reflective step call, which can read and change both.
               intPair.size = bArr.length;
               char[] cArr4 = new char[intPair.size];
               intPair.index = 0;
               int i6 = counterC + 73;
               counterD = i6 % 128;
               // Nothing in this loop body changes intPair.index except the reflective call, so
               // the loop ends only if that call advances it.
               while (intPair.index < intPair.size) {
                  int i7 = counterD + 1;
                  counterC = i7 % 128;
                  if (i7 % 2 != 0) {
                     cArr4[intPair.index] = (char) (key[bArr[intPair.size >> intPair.index] << base] + intValue);
                     try {
                        Object[] args = {intPair, intPair};
                        Object method = MethodLookup.findCached(-986271398);
                        if (method == null) {
                           int first = ExpandableListView.getPackedPositionGroup(0L) + 296;
                           int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           char c = (char) ((packedPositionForChild < 0L ? -1
                                 : packedPositionForChild == 0L ? 0 : 1) + 1);
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           method = MethodLookup.findMethod(first, second, c, 2069550276, false,
                                 lookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                  } else {
                     // Reads the input from last to first, so with size 2 the output slot at index
                     // 0 is filled from bArr[1]. Each code is offset by base to index the key, and
                     // intValue is subtracted.
                     cArr4[intPair.index] = (char) (key[bArr[intPair.size - 1 - intPair.index] + base] - intValue);
                     try {
                        Object[] args = {intPair, intPair};
                        Object method = MethodLookup.findCached(-986271398);
                        if (method == null) {
                           int first = 296 - (android.os.Process.myTid() >> 22);
                           long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                           int second = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                           char c = (char) KeyEvent.getDeadChar(0, 0);
                           byte b = (byte) 0;
                           byte b1 = (byte) b;
                           method = MethodLookup.findMethod(first, second, c, 2069550276, false,
                                 lookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                  }
               }
               // A zero-length input gives an empty string, because the loop body never runs.
               out[0] = new String(cArr4);
               return;
            }
            if (useCharsMode) {
               int i5 = counterC + 49;
               counterD = i5 % 128;
               intPair.size = cArr.length;
               char[] cArr5 = new char[intPair.size];
               intPair.index = 0;
               int i6 = counterC + 17;
               counterD = i6 % 128;
               while (intPair.index < intPair.size) {
                  // Same reverse mapping as the byte path, except that base is subtracted from the
                  // code rather than added.
                  cArr5[intPair.index] = (char) (key[cArr[intPair.size - 1 - intPair.index] - base] - intValue);
                  try {
                     Object[] args = {intPair, intPair};
                     Object method = MethodLookup.findCached(-986271398);
                     if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int first = 296 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int second = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                              : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodLookup.findMethod(first, second, c, 2069550276, false,
                              lookupName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
               }
               out[0] = new String(cArr5);
               return;
            }
            // Reached only when both mode flags are false; this path steps the index directly
            // instead of calling a reflective method.
            intPair.size = iArr.length;
            char[] cArr6 = new char[intPair.size];
            intPair.index = 0;
            while (intPair.index < intPair.size) {
               cArr6[intPair.index] = (char) (key[iArr[intPair.size - 1 - intPair.index] - base] - intValue);
               intPair.index++;
            }
            out[0] = new String(cArr6);
            return;
         }
         // Reflective invoke wraps exceptions from the target method, so the wrapped cause is
         // thrown in its place when there is one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Fills the static key state that decryptString reads; calling it again resets the same values.
    */
   static void initKeys() {
      keyChars = new char[]{'\u7e1c'};
      seed = 2083946476;
      useCharsMode = true;
      useBytesMode = true;
   }

   // Builds a method name from the name table for the reflective lookups.
   private static String lookupName(int i, byte b, short s) {
      // The first output byte is 116 minus four times b, and every later byte subtracts the next
      // table entry from the running value.
      int value = 116 - b * 4;
      int position = s + 4;
      byte[] table = nameBytes;
      int scaled = i * 4;
      // The output length is 1 - 4i, so i must be 0 or negative. With i = 0 the array holds one
      // byte and the loop returns before it reads the table.
      byte[] result = new byte[1 - scaled];
      int last = 0 - scaled;
      int index;
      // A null table shifts the starting value by scaled, and an empty one would make the read in
      // the loop go out of bounds if the loop ever reached it.
      if (table == null) {
         index = 0;
         value += -last;
      } else {
         index = 0;
      }
      while (true) {
         result[index] = (byte) value;
         position++;
         if (index == last) {
            // The hibyte constructor with 0 turns each byte into a char whose high byte is zero.
            return new String(result, 0);
         }
         index++;
         value += -table[position];
      }
   }

   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged. The
      // RuntimeException return type lets callers write throw rethrow(...) so that the compiler
      // treats the path as ending.
      throw (T) thrown;
   }
}
