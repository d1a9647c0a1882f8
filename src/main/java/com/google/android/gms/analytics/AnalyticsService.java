package com.google.android.gms.analytics;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.com.brd.R;

import com.facebook.react.uimanager.UIViewOperationQueue;
import com.google.android.gms.internal.gtm.zzfm;
import com.google.android.gms.internal.gtm.zzfn;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.concurrent.TimersKt;

import runtime.MethodLookup;
import app.reflect.PositionHolder;

public final class AnalyticsService extends Service implements zzfm {
   private static short[] shortTable;
   private static final byte[] nameTableC = new byte[]{};
   private static final int seedF = 163;
   private static int stepA = 0;
   private static int stepB = 1;
   private static final byte[] nameTableD = new byte[]{};
   private static final int seedE = 242;
   private static final byte[] nameTableA = new byte[]{};
   private static final int seedB = 138;
   // Rolling counters whose parity selects branches in several methods.
   private static int counterA = 0;
   private static int counterB = 1;
   private static int keyA = -2108958735;
   private static int keyB = -1355977455;
   private static int keyC = -114345665;
   private static byte[] sourceBytes = new byte[]{};
   private zzfn<AnalyticsService> serviceHelper;

   private final zzfn<AnalyticsService> getServiceHelper() {
      int padding = 2 % 2;
      if (this.serviceHelper == null) {
         this.serviceHelper = new zzfn<>(this);
         int next = counterA + 71;
         counterB = next % 128;
         int parity = next % 2;
      }

      zzfn<AnalyticsService> helper = this.serviceHelper;
      int next = counterA + 29;
      counterB = next % 128;
      int parity = next % 2;
      return helper;
   }

   @Override
   public final boolean callServiceStopSelfResult(int startId) {
      int padding = 2 % 2;
      int next = counterB + 117;
      counterA = next % 128;
      if (next % 2 != 0) {
         this.stopSelfResult(startId);
         throw null;
      } else {
         return this.stopSelfResult(startId);
      }
   }

   @Override
   public final IBinder onBind(Intent intent) {
      int padding = 2 % 2;
      int next = counterA + 13;
      counterB = next % 128;
      int parity = next % 2;
      this.getServiceHelper();
      if (parity == 0) {
         int trap = 77 / 0;
      }

      return null;
   }

   @Override
   public final void onCreate() {
      try {
         int padding = 2 % 2;
         int next = counterB + 103;
         counterA = next % 128;
         int parity = next % 2;
         short classShift = (short) (20 - (KeyEvent.getMaxKeyCode() >> 16));
         float complexToFloat = TypedValue.complexToFloat(0);
         int classLengthKey = -12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
         int classSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources()
               .getString(R.string.drateria_fourf_name).substring(0, 2).codePointAt(1) - 1442993099;
         byte classMask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.amount_debited)
               .substring(0, 14).length() - 14);
         int classOffset = -761707202 - (ViewConfiguration.getEdgeSlop() >> 16);
         Object[] classOut = new Object[1];
         decodeStringA(classShift, classLengthKey, classSeed, classMask, classOffset, classOut);
         String sourceClassName = (String) classOut[0];
         short methodShift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) + 40);
         int methodLengthKey = Color.red(0) - 19;
         int methodSeed = -1442993063 - ExpandableListView.getPackedPositionType(0L);
         byte methodMask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.menu_car_loan)
               .substring(3, 4).length() - 1);
         int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getPackageName().length() - 761707192;
         Object[] methodOut = new Object[1];
         decodeStringA(methodShift, methodLengthKey, methodSeed, methodMask, methodOffset, methodOut);
         String sourceMethodName = (String) methodOut[0];
         Object shiftedStampField = MethodLookup.findCached(1517853624);
         if (shiftedStampField == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int lookupOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 155;
            int lookupLength = 6 - Color.green(0);
            char lookupSalt = (char) (62042 - ImageFormat.getBitsPerPixel(0));
            byte tableByte = nameTableA[10];
            byte indexByte = (byte) tableByte;
            Object[] nameOut = new Object[1];
            decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
            shiftedStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -468386266, false,
                  (String) nameOut[0], null);
         }
         long storedShifted = ((Field) shiftedStampField).getLong(null);
         long longValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName).invoke(null))
               .longValue();
         Object rawStampField = MethodLookup.findCached(773617335);
         if (rawStampField == null) {
            int lookupOffset = 154 - (android.os.Process.myTid() >> 22);
            int lookupLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char lookupSalt = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 62043);
            byte[] table = nameTableA;
            byte indexByte = (byte) table[9];
            byte baseByte = (byte) -table[7];
            byte lengthByte = (byte) table[34];
            Object[] nameOut = new Object[1];
            decodeStringB(indexByte, baseByte, lengthByte, nameOut);
            rawStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1871703255, false,
                  (String) nameOut[0], null);
         }
         Throwable failure;
         initialCheck: {
            Object[] initialState;
            if (storedShifted == longValue - (((Field) rawStampField).getLong(null) << 53 >>> 53) >> 11) {
               Object stateField = MethodLookup.findCached(1951580141);
               if (stateField == null) {
                  int lookupOffset = Color.alpha(0) + 154;
                  int lookupLength = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  char lookupSalt = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62044);
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[0];
                  byte lengthByte = (byte) table[10];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                  stateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -901850509, false,
                        (String) nameOut[0], null);
               }
               Object[] cachedState = (Object[]) ((Field) stateField).get(null);
               initialState = new Object[4];
               int[] statusSlot = (int[]) (initialState[0] = new int[1]);
               initialState[2] = new int[1];
               int[] expectedSlot = (int[]) (initialState[3] = new int[1]);
               int cachedStatus = ((int[]) cachedState[0])[0];
               int cachedExpected = ((int[]) cachedState[3])[0];
               String[] cachedMessages = (String[]) cachedState[1];
               statusSlot[0] = cachedStatus;
               expectedSlot[0] = cachedExpected;
               initialState[1] = cachedMessages;
               int identityHashCode = System.identityHashCode(this);
               int mixed = 1255929344 + ~(0x1fdf366f | identityHashCode) * 623
                     + (~identityHashCode | 0x10531607) * -623
                     + (~(identityHashCode | 0x1853166f) | (~(0x17df3607 | identityHashCode) | 0xe020c990)) * 623
                     + 1166979931;
               int shiftedLeft = mixed << 13 ^ mixed;
               int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
               ((int[]) initialState[2])[0] = shiftedRight ^ shiftedRight << 5;
            } else {
               short probeClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.mobile_voucher_translated).substring(6, 7).length() - 14);
               int probeClassLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                     .getApplicationInfo().targetSdkVersion - 54;
               int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.daily_qr_transaction_limit).substring(20, 21).codePointAt(0) - 1442993090;
               long uptimeMillis = SystemClock.uptimeMillis();
               byte probeClassMask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
               int probeClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.forgot_password).substring(0, 16).length() - 761707183;
               Object[] probeClassOut = new Object[1];
               decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask, probeClassOffset,
                     probeClassOut);
               Class<?> probeClass = Class.forName((String) probeClassOut[0]);
               short probeMethodShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.fraud_prevention_discription).substring(0, 115).codePointAt(44) - 1793);
               int probeMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                     .length() - 29;
               int probeMethodSeed = -1442993059 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
               byte probeMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                     .getApplicationInfo().targetSdkVersion - 36);
               int probeMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.mtrl_picker_day_of_week_column_header).substring(0, 4).length()
                     - 761707156;
               Object[] probeMethodOut = new Object[1];
               decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                     probeMethodOffset, probeMethodOut);
               int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                     .invoke(null, this)).intValue();
               try {
                  Object[] factoryArgs = new Object[3];
                  factoryArgs[2] = 1166979931;
                  factoryArgs[1] = 0;
                  factoryArgs[0] = intValue;
                  Object stateFactory = MethodLookup.findCached(657497009);
                  if (stateFactory == null) {
                     int lookupOffset = 154 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     long laterUptimeMillis = SystemClock.uptimeMillis();
                     int lookupLength = (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 5;
                     char lookupSalt = (char) ((android.os.Process.myTid() >> 22) + 62043);
                     byte baseByte = (byte) nameTableA[9];
                     Object[] nameOut = new Object[1];
                     decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                     stateFactory = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1721958865,
                           false, (String) nameOut[0], new Class[]{int.class, int.class, int.class});
                  }
                  initialState = (Object[]) ((Method) stateFactory).invoke(null, factoryArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break initialCheck;
               }
               Object stateField = MethodLookup.findCached(1951580141);
               if (stateField == null) {
                  int lookupOffset = 154 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  int lookupLength = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  char lookupSalt = (char) (62042 - TextUtils.lastIndexOf("", '0'));
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[0];
                  byte lengthByte = (byte) table[10];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                  stateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -901850509, false,
                        (String) nameOut[0], null);
               }
               ((Field) stateField).set(null, initialState);
               long refreshedValue;
               try {
                  refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName)
                        .invoke(null)).longValue();
               } catch (Exception thrown) {
                  throw new RuntimeException();
               }
               Long rawStamp = refreshedValue;
               Object rawStampTarget = MethodLookup.findCached(773617335);
               if (rawStampTarget == null) {
                  int lookupOffset = 154 - (ViewConfiguration.getEdgeSlop() >> 16);
                  int lookupLength = -16777210 - Color.rgb(0, 0, 0);
                  char lookupSalt = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 62043);
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[9];
                  byte baseByte = (byte) -table[7];
                  byte lengthByte = (byte) table[34];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                  rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1871703255,
                        false, (String) nameOut[0], null);
               }
               ((Field) rawStampTarget).set(null, rawStamp);
               Long shiftedStamp = refreshedValue >> 11;
               Object shiftedStampTarget = MethodLookup.findCached(1517853624);
               if (shiftedStampTarget == null) {
                  int lookupOffset = 154 - Color.argb(0, 0, 0, 0);
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  int lookupLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6;
                  char lookupSalt = (char) (62042 - android.os.Process.getGidForName(""));
                  byte tableByte = nameTableA[10];
                  byte indexByte = (byte) tableByte;
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
                  shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -468386266,
                        false, (String) nameOut[0], null);
               }
               ((Field) shiftedStampTarget).set(null, shiftedStamp);
               int after = counterA + 121;
               counterB = after % 128;
               int afterParity = after % 2;
            }
            int initialExpected = ((int[]) initialState[3])[0];
            int initialStatus = ((int[]) initialState[0])[0];
            if (initialStatus == initialExpected) {
               int tick = counterB + 125;
               counterA = tick % 128;
               int tickParity = tick % 2;
               Object[] rebuilt = new Object[4];
               int[] statusSlot = (int[]) (rebuilt[0] = new int[1]);
               rebuilt[2] = new int[1];
               int[] expectedSlot = (int[]) (rebuilt[3] = new int[1]);
               int hashSeed = ((int[]) initialState[2])[0];
               int status = ((int[]) initialState[0])[0];
               int expected = ((int[]) initialState[3])[0];
               String[] messages = (String[]) initialState[1];
               statusSlot[0] = status;
               expectedSlot[0] = expected;
               rebuilt[1] = messages;
               int screenLayout = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getResources().getConfiguration().screenLayout;
               int invertedLayout = ~screenLayout;
               int mixed = hashSeed + (1342775417
                     + (~(0x276659ce | screenLayout) | ~(0xffdbbe37 | invertedLayout)) * -406
                     + ~(0x27fe7bfe | invertedLayout) * -406
                     + (~(screenLayout | 0xd825c5c9) | ~(0xd899a631 | invertedLayout)) * 406);
               int shiftedLeft = mixed << 13 ^ mixed;
               int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
               ((int[]) rebuilt[2])[0] = shiftedRight ^ shiftedRight << 5;
            } else {
               List messageList = new ArrayList<>();
               String[] messages = (String[]) initialState[1];
               if (messages != null) {
                  for (int index = 0; index < messages.length; index++) {
                     messageList.add(messages[index]);
                  }
               }
               Toast.makeText(null, initialStatus / ((initialStatus - 1) * initialStatus % 2), 0).show();
               Object[] rebuilt = new Object[4];
               int[] statusSlot = (int[]) (rebuilt[0] = new int[1]);
               rebuilt[2] = new int[1];
               int[] expectedSlot = (int[]) (rebuilt[3] = new int[1]);
               int hashSeed = ((int[]) initialState[2])[0];
               int status = ((int[]) initialState[0])[0];
               int expected = ((int[]) initialState[3])[0];
               String[] rebuiltMessages = (String[]) initialState[1];
               statusSlot[0] = status;
               expectedSlot[0] = expected;
               rebuilt[1] = rebuiltMessages;
               int resourceCode = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.forgot_your_credentials).substring(0, 24).codePointAt(16) - 248641010;
               int mixed = hashSeed + (369352696 + ~(~resourceCode | 0xd48c6bbc) * 433
                     + (~(0x2b7fd5db | resourceCode) | 0xd40c49bc) * -433
                     + (~(resourceCode | 0xd40c49bc) | 0xc4198) * 433);
               int shiftedLeft = mixed << 13 ^ mixed;
               int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
               ((int[]) rebuilt[2])[0] = shiftedRight ^ shiftedRight << 5;
            }
            Object contextStampField = MethodLookup.findCached(-285818164);
            if (contextStampField == null) {
               float pointLength = PointF.length(0.0F, 0.0F);
               int lookupOffset = 130 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
               float fraction = TypedValue.complexToFloat(0);
               int lookupLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6;
               char lookupSalt = (char) (TextUtils.getTrimmedLength("") + 20444);
               byte[] table = nameTableA;
               byte indexByte = (byte) table[0];
               byte lengthByte = (byte) table[10];
               Object[] nameOut = new Object[1];
               decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
               contextStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1352312658, false,
                     (String) nameOut[0], null);
            }
            Throwable contextFailure;
            contextCheck: {
               Object[] contextState;
               if (((Field) contextStampField).getLong(null) != -1L) {
                  int tick = counterB + 13;
                  counterA = tick % 128;
                  int tickParity = tick % 2;
                  Object contextStateField = MethodLookup.findCached(38179704);
                  if (contextStateField == null) {
                     int lookupOffset = TextUtils.getOffsetBefore("", 0) + 130;
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     int lookupLength = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                     char lookupSalt = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 20444);
                     byte[] table = nameTableA;
                     byte indexByte = (byte) table[9];
                     byte baseByte = (byte) -table[7];
                     byte lengthByte = (byte) table[34];
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                     contextStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1138034970,
                           false, (String) nameOut[0], null);
                  }
                  Object[] cachedState = (Object[]) ((Field) contextStateField).get(null);
                  contextState = new Object[4];
                  contextState[0] = new int[1];
                  int[] statusSlot = (int[]) (contextState[1] = new int[1]);
                  int[] expectedSlot = (int[]) (contextState[3] = new int[1]);
                  int cachedExpected = ((int[]) cachedState[3])[0];
                  int cachedStatus = ((int[]) cachedState[1])[0];
                  String[] cachedMessages = (String[]) cachedState[2];
                  expectedSlot[0] = cachedExpected;
                  statusSlot[0] = cachedStatus;
                  contextState[2] = cachedMessages;
                  int identityHashCode = System.identityHashCode(this);
                  int mixed = -531856018 + (~(identityHashCode | 0x1426f45b) | 0xc855c220) * -668
                        + (0x1426f45b | ~(0xc855c220 | identityHashCode)) * 1336
                        + (identityHashCode | 0xdc77f67b) * 668 - 940376430;
                  int shiftedLeft = mixed << 13 ^ mixed;
                  int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                  ((int[]) contextState[0])[0] = shiftedRight ^ shiftedRight << 5;
                  int tock = counterA + 89;
                  counterB = tock % 128;
                  int tockParity = tock % 2;
               } else {
                  Context baseContext = getBaseContext();
                  if (baseContext == null) {
                     short contextClassShift = (short) (26 - ExpandableListView.getPackedPositionGroup(0L));
                     int contextClassLengthKey = -8 - View.resolveSize(0, 0);
                     int contextClassSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1442993067;
                     byte contextClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 36);
                     int contextClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.last_debit).substring(0, 10).length() - 761707147;
                     Object[] contextClassOut = new Object[1];
                     decodeStringA(contextClassShift, contextClassLengthKey, contextClassSeed, contextClassMask,
                           contextClassOffset, contextClassOut);
                     Class<?> contextSourceClass = Class.forName((String) contextClassOut[0]);
                     short contextMethodShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.forgot_password).substring(0, 16).codePointAt(2)
                           - 73);
                     int contextMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 52;
                     int contextMethodSeed = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.qr_settings_translated).substring(0, 3)
                           .codePointAt(2) - 1442993097;
                     byte contextMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getPackageName().length() - 11);
                     int contextMethodOffset = -761707112 - View.getDefaultSize(0, 0);
                     Object[] contextMethodOut = new Object[1];
                     decodeStringA(contextMethodShift, contextMethodLengthKey, contextMethodSeed, contextMethodMask,
                           contextMethodOffset, contextMethodOut);
                     baseContext = (Context) contextSourceClass.getMethod((String) contextMethodOut[0]).invoke(null, null);
                  }
                  if (baseContext != null) {
                     if (baseContext instanceof ContextWrapper
                           && ((ContextWrapper) baseContext).getBaseContext() == null) {
                        baseContext = null;
                     } else {
                        baseContext = baseContext.getApplicationContext();
                     }
                  }
                  short probeClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 49);
                  int probeClassLengthKey = ExpandableListView.getPackedPositionType(0L) - 18;
                  int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .length() - 1442993069;
                  byte probeClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getResources().getString(R.string.fraud_prevention_title).substring(0, 6)
                        .codePointAt(1) - 1576);
                  int probeClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mobile_top_up_translated).substring(6, 7).length() - 761707168;
                  Object[] probeClassOut = new Object[1];
                  decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask,
                        probeClassOffset, probeClassOut);
                  Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                  short probeMethodShift = (short) (-53 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                  int probeMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.long_text).substring(0, 574).codePointAt(60) - 134;
                  int probeMethodSeed = -1442993059 - View.MeasureSpec.getSize(0);
                  byte probeMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getResources().getString(R.string.menu_government_and_online_payments)
                        .substring(19, 20).length() - 1);
                  int probeMethodOffset = -761707152 - View.resolveSizeAndState(0, 0, 0);
                  Object[] probeMethodOut = new Object[1];
                  decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                        probeMethodOffset, probeMethodOut);
                  int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                        .invoke(null, this)).intValue();
                  try {
                     Object[] factoryArgs = new Object[4];
                     factoryArgs[3] = -940376430;
                     factoryArgs[2] = 0;
                     factoryArgs[1] = intValue;
                     factoryArgs[0] = baseContext;
                     byte[] table = nameTableD;
                     byte classBase = (byte) table[36];
                     byte classLength = (byte) table[86];
                     Object[] factoryClassOut = new Object[1];
                     decodeStringC(classBase, (byte) (classBase | 0x3d), classLength, factoryClassOut);
                     Class<?> factoryClass = Class.forName((String) factoryClassOut[0]);
                     byte methodBase = (byte) table[20];
                     byte methodLength = (byte) -table[88];
                     Object[] factoryMethodOut = new Object[1];
                     decodeStringC(methodBase, (byte) (methodBase | 0x2b), methodLength, factoryMethodOut);
                     contextState = (Object[]) factoryClass.getMethod((String) factoryMethodOut[0], Context.class,
                           int.class, int.class, int.class).invoke(null, factoryArgs);
                  } catch (Throwable thrown) {
                     contextFailure = thrown;
                     break contextCheck;
                  }
                  Object contextStateField = MethodLookup.findCached(38179704);
                  if (contextStateField == null) {
                     int lookupOffset = 129 - (byte) KeyEvent.getModifierMetaStateMask();
                     int lookupLength = Color.red(0) + 6;
                     char lookupSalt = (char) (20444 - KeyEvent.keyCodeFromString(""));
                     byte[] table = nameTableA;
                     byte indexByte = (byte) table[9];
                     byte baseByte = (byte) -table[7];
                     byte lengthByte = (byte) table[34];
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                     contextStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1138034970,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) contextStateField).set(null, contextState);
                  long refreshedValue;
                  try {
                     refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName)
                           .invoke(null)).longValue();
                  } catch (Exception thrown) {
                     throw new RuntimeException();
                  }
                  Long rawStamp = refreshedValue;
                  Object rawStampTarget = MethodLookup.findCached(-846537719);
                  if (rawStampTarget == null) {
                     int lookupOffset = 129 - TextUtils.indexOf("", '0');
                     int lookupLength = TextUtils.getTrimmedLength("") + 6;
                     char lookupSalt = (char) (20443 - TextUtils.indexOf("", '0'));
                     byte baseByte = (byte) nameTableA[10];
                     Object[] nameOut = new Object[1];
                     decodeStringB((byte) 71, baseByte, (byte) (baseByte + 4), nameOut);
                     rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1944500631,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) rawStampTarget).set(null, rawStamp);
                  Long shiftedStamp = refreshedValue >> 11;
                  Object shiftedStampTarget = MethodLookup.findCached(-285818164);
                  if (shiftedStampTarget == null) {
                     int lookupOffset = 129 - TextUtils.lastIndexOf("", '0', 0, 0);
                     int lookupLength = 5 - TextUtils.indexOf("", '0', 0);
                     char lookupSalt = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 20445);
                     byte[] table = nameTableA;
                     byte indexByte = (byte) table[0];
                     byte lengthByte = (byte) table[10];
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                     shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1352312658,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) shiftedStampTarget).set(null, shiftedStamp);
               }
               int contextStatus = ((int[]) contextState[1])[0];
               int contextExpected = ((int[]) contextState[3])[0];
               if (contextExpected == contextStatus) {
                  Object[] contextCopy = new Object[4];
                  contextCopy[0] = new int[1];
                  int[] contextCopyStatusSlot = (int[]) (contextCopy[1] = new int[1]);
                  int[] contextCopyExpectedSlot = (int[]) (contextCopy[3] = new int[1]);
                  int contextHash = ((int[]) contextState[0])[0];
                  int contextCopyExpected = ((int[]) contextState[3])[0];
                  int contextCopyStatus = ((int[]) contextState[1])[0];
                  String[] contextCopyMessages = (String[]) contextState[2];
                  contextCopyExpectedSlot[0] = contextCopyExpected;
                  contextCopyStatusSlot[0] = contextCopyStatus;
                  contextCopy[2] = contextCopyMessages;
                  int myTid = android.os.Process.myTid();
                  int invertedTid = ~myTid;
                  int contextMixed = contextHash + (-641750350 + (0x2a2ccd34 | myTid) * 614
                        + (~(0xc5210178 | invertedTid) | 0x2a0ccc04 | ~(0x10f233b3 | invertedTid)) * -1228
                        + (~(invertedTid | 0x3afeffb7) | ~(0xef2dcd7c | invertedTid)) * 614);
                  int contextLeft = contextMixed << 13 ^ contextMixed;
                  int contextRight = contextLeft ^ contextLeft >>> 17;
                  ((int[]) contextCopy[0])[0] = contextRight ^ contextRight << 5;
                  Object queueStampField = MethodLookup.findCached(-338145834);
                  if (queueStampField == null) {
                     int lookupOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 214;
                     int lookupLength = 54 - AndroidCharacter.getMirror('0');
                     char lookupSalt = (char) (56909 - (KeyEvent.getMaxKeyCode() >> 16));
                     byte[] table = nameTableA;
                     byte indexByte = (byte) table[9];
                     byte baseByte = (byte) -table[7];
                     byte lengthByte = (byte) table[34];
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                     queueStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1437870152,
                           false, (String) nameOut[0], null);
                  }
                  Object[] queueState;
                  if (((Field) queueStampField).getLong(null) != -1L) {
                     Object queueStateField = MethodLookup.findCached(-1766191418);
                     if (queueStateField == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupOffset = 215
                              - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int lookupLength = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char lookupSalt = (char) (Color.argb(0, 0, 0, 0) + 56909);
                        byte baseByte = (byte) nameTableA[9];
                        Object[] nameOut = new Object[1];
                        decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                        queueStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 685140824,
                              false, (String) nameOut[0], null);
                     }
                     Object[] cachedState = (Object[]) ((Field) queueStateField).get(null);
                     queueState = new Object[4];
                     queueState[0] = new int[1];
                     int[] statusSlot = (int[]) (queueState[1] = new int[1]);
                     int[] expectedSlot = (int[]) (queueState[3] = new int[1]);
                     int cachedStatus = ((int[]) cachedState[1])[0];
                     int cachedExpected = ((int[]) cachedState[3])[0];
                     String[] cachedMessages = (String[]) cachedState[2];
                     statusSlot[0] = cachedStatus;
                     expectedSlot[0] = cachedExpected;
                     queueState[2] = cachedMessages;
                     int identityHashCode = System.identityHashCode(this);
                     int mixed = ~(~identityHashCode | 0xf7bf5b7b) * 130 - 873852591
                           + (~(identityHashCode | 0xf7bf5b7b) | 0x1092130b) * 130 + 1680194846;
                     int shiftedLeft = mixed << 13 ^ mixed;
                     int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                     ((int[]) queueState[0])[0] = shiftedRight ^ shiftedRight << 5;
                  } else {
                     short probeClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.mobile_postpaid_bill_translated).substring(6, 7)
                           .length() - 14);
                     int probeClassLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.content_desc).substring(0, 28).length() - 46;
                     int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 1442993094;
                     byte probeClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.company).substring(0, 7).length() - 7);
                     int probeClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.app_name).substring(0, 11).length() - 761707178;
                     Object[] probeClassOut = new Object[1];
                     decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask,
                           probeClassOffset, probeClassOut);
                     Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                     short probeMethodShift = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 53);
                     int probeMethodLengthKey = -18 - (ViewConfiguration.getPressedStateDuration() >> 16);
                     int probeMethodSeed = -1442993060 - TextUtils.lastIndexOf("", '0');
                     byte probeMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.content_desc).substring(0, 28).codePointAt(9)
                           - 108);
                     int probeMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 761707188;
                     Object[] probeMethodOut = new Object[1];
                     decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                           probeMethodOffset, probeMethodOut);
                     int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                           .invoke(null, this)).intValue();
                     Object queueKey;
                     try {
                        Object[] constructorArgs = {-368408483};
                        Object keyConstructor = MethodLookup.findCached(1968734317);
                        queueKey = ((Constructor) (keyConstructor == null
                              ? MethodLookup.createLookup(208 - Color.blue(0),
                              (ViewConfiguration.getPressedStateDuration() >> 16) + 6,
                              (char) View.MeasureSpec.getSize(0), -885725709, false, null,
                              new Class[]{int.class}) : keyConstructor)).newInstance(constructorArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break initialCheck;
                     }
                     queueState = UIViewOperationQueue.DispatchStringCommandOperation.ArtificialStackFrames$7f8b4e89(
                           intValue, 0, queueKey, 1680194846, false);
                     Object queueStateField = MethodLookup.findCached(-1766191418);
                     if (queueStateField == null) {
                        int lookupOffset = 214 - Color.argb(0, 0, 0, 0);
                        int lookupLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                        char lookupSalt = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 56909);
                        byte baseByte = (byte) nameTableA[9];
                        Object[] nameOut = new Object[1];
                        decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                        queueStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 685140824,
                              false, (String) nameOut[0], null);
                     }
                     ((Field) queueStateField).set(null, queueState);
                     long refreshedValue;
                     try {
                        refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName)
                              .invoke(null)).longValue();
                     } catch (Exception thrown) {
                        throw new RuntimeException();
                     }
                     Long rawStamp = refreshedValue;
                     Object rawStampTarget = MethodLookup.findCached(-478793479);
                     if (rawStampTarget == null) {
                        int lookupOffset = TextUtils.indexOf("", '0', 0) + 215;
                        int lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char lookupSalt = (char) (56909 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte tableByte = nameTableA[10];
                        byte indexByte = (byte) tableByte;
                        Object[] nameOut = new Object[1];
                        decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
                        rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1562006887,
                              false, (String) nameOut[0], null);
                     }
                     ((Field) rawStampTarget).set(null, rawStamp);
                     Long shiftedStamp = refreshedValue >> 11;
                     Object shiftedStampTarget = MethodLookup.findCached(-338145834);
                     if (shiftedStampTarget == null) {
                        int lookupOffset = 213 - TextUtils.lastIndexOf("", '0', 0);
                        int lookupLength = TextUtils.indexOf("", "") + 6;
                        char lookupSalt = (char) (56908 - TextUtils.lastIndexOf("", '0', 0));
                        byte[] table = nameTableA;
                        byte indexByte = (byte) table[9];
                        byte baseByte = (byte) -table[7];
                        byte lengthByte = (byte) table[34];
                        Object[] nameOut = new Object[1];
                        decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                        shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                              1437870152, false, (String) nameOut[0], null);
                     }
                     ((Field) shiftedStampTarget).set(null, shiftedStamp);
                  }
                  int queueExpected = ((int[]) queueState[3])[0];
                  int queueStatus = ((int[]) queueState[1])[0];
                  if (queueStatus == queueExpected) {
                     Object[] queueCopy = new Object[4];
                     queueCopy[0] = new int[1];
                     int[] queueCopyStatusSlot = (int[]) (queueCopy[1] = new int[1]);
                     int[] queueCopyExpectedSlot = (int[]) (queueCopy[3] = new int[1]);
                     int queueHash = ((int[]) queueState[0])[0];
                     int queueCopyStatus = ((int[]) queueState[1])[0];
                     int queueCopyExpected = ((int[]) queueState[3])[0];
                     String[] queueCopyMessages = (String[]) queueState[2];
                     queueCopyStatusSlot[0] = queueCopyStatus;
                     queueCopyExpectedSlot[0] = queueCopyExpected;
                     queueCopy[2] = queueCopyMessages;
                     int invertedMode = ~((AudioManager) ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getSystemService("audio"))
                           .getMode();
                     int queueMixed = queueHash
                           + (-200107267 + (0xfd2ffbd0 | invertedMode) * 494
                           + (~(invertedMode | 0x5c0fa3c0) | 0xa92bf810) * 494);
                     int queueLeft = queueMixed << 13 ^ queueMixed;
                     int queueRight = queueLeft ^ queueLeft >>> 17;
                     ((int[]) queueCopy[0])[0] = queueRight ^ queueRight << 5;
                     int tick = counterB + 3;
                     counterA = tick % 128;
                     int tickParity = tick % 2;
                     super.onCreate();
                     Object finalStampField = MethodLookup.findCached(-431205255);
                     if (finalStampField == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 385;
                        int lookupLength = TextUtils.getOffsetBefore("", 0) + 6;
                        char lookupSalt = (char) (5195 - ExpandableListView.getPackedPositionChild(0L));
                        byte[] table = nameTableA;
                        byte indexByte = (byte) table[9];
                        byte baseByte = (byte) -table[7];
                        byte lengthByte = (byte) table[34];
                        Object[] nameOut = new Object[1];
                        decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                        finalStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1478504935,
                              false, (String) nameOut[0], null);
                     }
                     Object[] finalState;
                     if (((Field) finalStampField).getLong(null) != -1L) {
                        Object finalStateField = MethodLookup.findCached(515606891);
                        if (finalStateField == null) {
                           int lookupOffset = (KeyEvent.getMaxKeyCode() >> 16) + 386;
                           int lookupLength = KeyEvent.normalizeMetaState(0) + 6;
                           char lookupSalt = (char) (ExpandableListView.getPackedPositionGroup(0L) + 5196);
                           byte[] table = nameTableA;
                           byte indexByte = (byte) table[0];
                           byte lengthByte = (byte) table[10];
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                           finalStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 -1596461835, false, (String) nameOut[0], null);
                        }
                        Object[] cachedState = (Object[]) ((Field) finalStateField).get(null);
                        finalState = new Object[4];
                        int[] statusSlot = (int[]) (finalState[1] = new int[1]);
                        int[] expectedSlot = (int[]) (finalState[2] = new int[1]);
                        finalState[3] = new int[1];
                        int cachedStatus = ((int[]) cachedState[1])[0];
                        int cachedExpected = ((int[]) cachedState[2])[0];
                        String[] cachedMessages = (String[]) cachedState[0];
                        statusSlot[0] = cachedStatus;
                        expectedSlot[0] = cachedExpected;
                        int touchscreen = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getResources()
                              .getConfiguration().touchscreen;
                        int invertedTouchscreen = ~touchscreen;
                        int mixed = -561235978 + (~(0xc84758db | invertedTouchscreen) | 0xa558699) * -90
                              + (~(0xc84758db | touchscreen) | 0xc0025842) * -45
                              + (~(touchscreen | 0xf5aa7966) | 0xc84758db | ~(invertedTouchscreen | 0xa558699)) * 45
                              + 158809293;
                        int shiftedLeft = mixed << 13 ^ mixed;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) finalState[3])[0] = shiftedRight ^ shiftedRight << 5;
                        finalState[0] = cachedMessages;
                     } else {
                        short probeClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getResources().getString(R.string.company).substring(0, 7).length() - 20);
                        int probeClassLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getResources().getString(R.string.menu_mobile_topup).substring(6, 7)
                              .codePointAt(0) - 28;
                        int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getApplicationInfo().targetSdkVersion - 1442993094;
                        byte probeClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getResources().getString(R.string.mtrl_picker_range_header_only_start_selected)
                              .substring(0, 4).codePointAt(2) - 36);
                        int probeClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getPackageName().length() - 761707178;
                        Object[] probeClassOut = new Object[1];
                        decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask,
                              probeClassOffset, probeClassOut);
                        Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                        short probeMethodShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getApplicationInfo().targetSdkVersion - 89);
                        int probeMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getResources().getString(R.string.menu_government_and_online_payments)
                              .substring(19, 20).length() - 19;
                        int probeMethodSeed = -1442993059 - KeyEvent.getDeadChar(0, 0);
                        byte probeMethodMask = (byte) ExpandableListView.getPackedPositionType(0L);
                        int probeMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                              .getResources().getString(R.string.forgot_password).substring(0, 16)
                              .codePointAt(9) - 761707267;
                        Object[] probeMethodOut = new Object[1];
                        decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                              probeMethodOffset, probeMethodOut);
                        int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                              .invoke(null, this)).intValue();
                        try {
                           Object[] factoryArgs = new Object[3];
                           factoryArgs[2] = 158809293;
                           factoryArgs[1] = 0;
                           factoryArgs[0] = intValue;
                           byte[] table = nameTableD;
                           byte classBase = (byte) table[20];
                           byte classIndex = (byte) -table[3];
                           byte classLength = (byte) table[36];
                           Object[] factoryClassOut = new Object[1];
                           decodeStringC(classBase, classIndex, classLength, factoryClassOut);
                           Class<?> factoryClass = Class.forName((String) factoryClassOut[0]);
                           byte methodBase = (byte) (table[17] - 1);
                           byte methodIndex = (byte) table[36];
                           byte methodLength = (byte) -table[98];
                           Object[] factoryMethodOut = new Object[1];
                           decodeStringC(methodBase, methodIndex, methodLength, factoryMethodOut);
                           finalState = (Object[]) factoryClass.getMethod((String) factoryMethodOut[0], int.class,
                                 int.class, int.class).invoke(null, factoryArgs);
                        } catch (Throwable thrown) {
                           contextFailure = thrown;
                           break contextCheck;
                        }
                        Object finalStateField = MethodLookup.findCached(515606891);
                        if (finalStateField == null) {
                           int lookupOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 386;
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           int lookupLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                           char lookupSalt = (char) (TextUtils.getCapsMode("", 0, 0) + 5196);
                           byte[] table = nameTableA;
                           byte indexByte = (byte) table[0];
                           byte lengthByte = (byte) table[10];
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                           finalStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 -1596461835, false, (String) nameOut[0], null);
                        }
                        ((Field) finalStateField).set(null, finalState);
                        long refreshedValue;
                        try {
                           refreshedValue = ((Long) Class.forName(sourceClassName).getDeclaredMethod(sourceMethodName)
                                 .invoke(null)).longValue();
                        } catch (Exception thrown) {
                           throw new RuntimeException();
                        }
                        Long rawStamp = refreshedValue;
                        Object rawStampTarget = MethodLookup.findCached(81880374);
                        if (rawStampTarget == null) {
                           int lookupOffset = 386 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                           int lookupLength = 5 - TextUtils.indexOf("", '0', 0, 0);
                           char lookupSalt = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5196);
                           byte tableByte = nameTableA[10];
                           byte indexByte = (byte) tableByte;
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
                           rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 -1165164376, false, (String) nameOut[0], null);
                        }
                        ((Field) rawStampTarget).set(null, rawStamp);
                        Long shiftedStamp = refreshedValue >> 11;
                        Object shiftedStampTarget = MethodLookup.findCached(-431205255);
                        if (shiftedStampTarget == null) {
                           int lookupOffset = (ViewConfiguration.getTapTimeout() >> 16) + 386;
                           int lookupLength = ImageFormat.getBitsPerPixel(0) + 7;
                           char lookupSalt = (char) (5196 - (ViewConfiguration.getTapTimeout() >> 16));
                           byte[] table = nameTableA;
                           byte indexByte = (byte) table[9];
                           byte baseByte = (byte) -table[7];
                           byte lengthByte = (byte) table[34];
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                           shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 1478504935, false, (String) nameOut[0], null);
                        }
                        ((Field) shiftedStampTarget).set(null, shiftedStamp);
                     }
                     int finalExpected = ((int[]) finalState[2])[0];
                     if (((int[]) finalState[1])[0] == finalExpected) {
                        Object[] finalCopy = new Object[4];
                        int[] statusSlot = (int[]) (finalCopy[1] = new int[1]);
                        int[] expectedSlot = (int[]) (finalCopy[2] = new int[1]);
                        finalCopy[3] = new int[1];
                        int hashSeed = ((int[]) finalState[3])[0];
                        int status = ((int[]) finalState[1])[0];
                        int expected = ((int[]) finalState[2])[0];
                        String[] messages = (String[]) finalState[0];
                        statusSlot[0] = status;
                        expectedSlot[0] = expected;
                        int streamMaxVolume = ((AudioManager) ((Context) Class.forName("android.app.ActivityThread")
                              .getMethod("currentApplication").invoke(null, null)).getSystemService("audio"))
                              .getStreamMaxVolume(3);
                        int invertedVolume = ~streamMaxVolume;
                        int mixed = hashSeed + (-985585703 + (streamMaxVolume | 0x500004) * 988
                              + (~(0x25e4644 | invertedVolume) | 0x3da1a139) * -1976
                              + (~(streamMaxVolume | 0xc0501886) | 0x500004 | ~(0x3fafe779 | invertedVolume)) * 988);
                        int shiftedLeft = mixed << 13 ^ mixed;
                        int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                        ((int[]) finalCopy[3])[0] = shiftedRight ^ shiftedRight << 5;
                        finalCopy[0] = messages;
                        this.getServiceHelper().zze();
                        return;
                     }
                     int index = 0;
                     List messageList = new ArrayList<>();
                     String[] finalMessages = (String[]) finalState[0];
                     if (finalMessages != null) {
                        for (; index < finalMessages.length; index++) {
                           messageList.add(finalMessages[index]);
                        }
                     }
                     throw null;
                  }
                  int index = 0;
                  List messageList = new ArrayList<>();
                  String[] queueMessages = (String[]) queueState[2];
                  if (queueMessages != null) {
                     for (; index < queueMessages.length; index++) {
                        messageList.add(queueMessages[index]);
                     }
                  }
                  throw new RuntimeException(String.valueOf(queueStatus));
               }
               int index = 0;
               List messageList = new ArrayList<>();
               String[] contextMessages = (String[]) contextState[2];
               if (contextMessages != null) {
                  for (; index < contextMessages.length; index++) {
                     messageList.add(contextMessages[index]);
                  }
               }
               throw new RuntimeException(String.valueOf(contextExpected));
            }
            Throwable cause = contextFailure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw contextFailure;
         }
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string into out[0].
   private static void decodeStringA(short shift, int lengthKey, int seed, byte mask, int offset, Object[] out) {
      try {
         int padding = 2 % 2;
         PositionHolder position = new PositionHolder();
         StringBuilder builder = new StringBuilder();
         int lengthSalt = keyB;
         int length;
         try {
            Object[] lookupArgs = new Object[2];
            lookupArgs[1] = lengthSalt;
            lookupArgs[0] = lengthKey;
            Object combiner = MethodLookup.findCached(-1536757839);
            if (combiner == null) {
               long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
               int lookupOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 183;
               int lookupLength = TextUtils.getOffsetAfter("", 0) + 6;
               char lookupSalt = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
               byte zeroByte = (byte) 0;
               byte sameByte = (byte) zeroByte;
               combiner = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 436898351, false,
                     decodeStringD(zeroByte, sameByte, (byte) sameByte), new Class[]{int.class, int.class});
            }
            length = (Integer) ((Method) combiner).invoke(null, lookupArgs);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
         int useBytes;
         if (length == -1) {
            useBytes = 1;
         } else {
            useBytes = 0;
         }
         resolved: {
            if (useBytes != 0) {
               byte[] bytes = AnalyticsService.sourceBytes;
               Throwable failure;
               lookupFailed: {
                  if (bytes != null) {
                     int step = stepA + 101;
                     stepB = step % 128;
                     int stepParity = step % 2;
                     int byteCount = bytes.length;
                     byte[] converted = new byte[byteCount];
                     for (int cursor = 0; cursor < byteCount; cursor++) {
                        byte original = bytes[cursor];
                        byte byteValue;
                        try {
                           Object[] convertArgs = {(int) original};
                           Object converter = MethodLookup.findCached(1027704143);
                           if (converter == null) {
                              converter = MethodLookup.createLookup(344 - TextUtils.getCapsMode("", 0, 0),
                                    54 - AndroidCharacter.getMirror('0'),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -2094145327, false,
                                    "", new Class[]{int.class});
                           }
                           byteValue = (Byte) ((Method) converter).invoke(null, convertArgs);
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break lookupFailed;
                        }
                        converted[cursor] = byteValue;
                     }
                     int afterStep = stepA + 103;
                     stepB = afterStep % 128;
                     if (afterStep % 2 == 0) {
                        int unit = 3 / 3;
                     }
                     bytes = converted;
                  }
                  if (bytes != null) {
                     byte[] table = AnalyticsService.sourceBytes;
                     int indexSalt = AnalyticsService.keyA;
                     int tableIndex;
                     try {
                        Object[] lookupArgs = new Object[2];
                        lookupArgs[1] = indexSalt;
                        lookupArgs[0] = offset;
                        Object combiner = MethodLookup.findCached(-1536757839);
                        if (combiner == null) {
                           int lookupOffset = Color.green(0) + 184;
                           int lookupLength = TextUtils.getOffsetBefore("", 0) + 6;
                           char lookupSalt = (char) TextUtils.indexOf("", "");
                           byte zeroByte = (byte) 0;
                           byte sameByte = (byte) zeroByte;
                           combiner = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 436898351,
                                 false, decodeStringD(zeroByte, sameByte, (byte) sameByte),
                                 new Class[]{int.class, int.class});
                        }
                        tableIndex = (Integer) ((Method) combiner).invoke(null, lookupArgs);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break lookupFailed;
                     }
                     length = (byte) ((byte) (int) (table[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                           + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                     break resolved;
                  }
                  length = (short) ((short) (int) (shortTable[offset
                        + (int) (AnalyticsService.keyA ^ 0x2b0eaabdaf2d6d33L)]
                        ^ 0x2b0eaabdaf2d6d33L) + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                  break resolved;
               }
               Throwable cause = failure.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw failure;
            }
         }
         if (length > 0) {
            int start = offset + length - 2 + (int) (AnalyticsService.keyA ^ 0x2b0eaabdaf2d6d33L);
            int adjust;
            if (useBytes != 0) {
               int step = stepB + 103;
               stepA = step % 128;
               if (step % 2 == 0) {
                  adjust = 1;
               } else {
                  adjust = 0;
               }
            } else {
               adjust = 0;
            }
            position.index = start + adjust;
            int appendSalt = AnalyticsService.keyC;
            Object appended;
            try {
               Object[] appendArgs = new Object[4];
               appendArgs[3] = builder;
               appendArgs[2] = appendSalt;
               appendArgs[1] = seed;
               appendArgs[0] = position;
               Object appender = MethodLookup.findCached(1851659315);
               if (appender == null) {
                  int lookupOffset = 142 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                  int lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                  char lookupSalt = (char) (28755 - (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte zeroByte = (byte) 0;
                  byte oneByte = (byte) (zeroByte + 1);
                  appender = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -802000467, false,
                        decodeStringD(zeroByte, oneByte, (byte) (oneByte - 1)),
                        new Class[]{Object.class, int.class, int.class, Object.class});
               }
               appended = ((Method) appender).invoke(null, appendArgs);
            } catch (Throwable thrown) {
               Throwable cause = thrown.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw thrown;
            }
            ((StringBuilder) appended).append(position.current);
            position.previous = position.current;
            byte[] bytes = AnalyticsService.sourceBytes;
            if (bytes != null) {
               int byteCount = bytes.length;
               byte[] converted = new byte[byteCount];
               int cursor = 0;
               while (cursor < byteCount) {
                  int step = stepB + 67;
                  stepA = step % 128;
                  if (step % 2 != 0) {
                     converted[cursor] = (byte) (int) (bytes[cursor] & 0x2b0eaabdaf2d6d33L);
                     cursor--;
                     continue;
                  }
                  converted[cursor] = (byte) (int) (bytes[cursor] ^ 0x2b0eaabdaf2d6d33L);
                  cursor++;
               }
               bytes = converted;
            }
            int hasBytes;
            if (bytes != null) {
               int step = stepB + 103;
               stepA = step % 128;
               int stepParity = step % 2;
               hasBytes = 1;
            } else {
               hasBytes = 0;
            }
            position.count = 1;
            while (position.count < length) {
               if (hasBytes != 0) {
                  int step = stepA + 33;
                  stepB = step % 128;
                  char decoded;
                  if (step % 2 == 0) {
                     byte tableByte = (byte) (int) (AnalyticsService.sourceBytes[position.index = position.index]
                           - 3102604924969381171L);
                     decoded = (char) (position.previous << ((byte) (tableByte - shift) ^ mask));
                  } else {
                     byte tableByte = (byte) (int) (AnalyticsService.sourceBytes[position.index--]
                           ^ 0x2b0eaabdaf2d6d33L);
                     decoded = (char) (position.previous + ((byte) (tableByte + shift) ^ mask));
                  }
                  position.current = decoded;
               } else {
                  short tableShort = (short) (int) (shortTable[position.index--] ^ 0x2b0eaabdaf2d6d33L);
                  position.current = (char) (position.previous + ((short) (tableShort + shift) ^ mask));
               }
               builder.append(position.current);
               position.previous = position.current;
               position.count++;
            }
         }
         out[0] = builder.toString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onDestroy() {
      int padding = 2 % 2;
      int next = counterB + 57;
      counterA = next % 128;
      int parity = next % 2;
      this.getServiceHelper().zzf();
      super.onDestroy();
      int after = counterA + 95;
      counterB = after % 128;
      int afterParity = after % 2;
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      int padding = 2 % 2;
      int next = counterA + 65;
      counterB = next % 128;
      int parity = next % 2;
      this.getServiceHelper().zza(intent, flags, startId);
      int after = counterB + 115;
      counterA = after % 128;
      int afterParity = after % 2;
      return 2;
   }

   @Override
   public final void zza(JobParameters parameters, boolean reschedule) {
      int padding = 2 % 2;
      throw new UnsupportedOperationException();
   }

   @Override
   public final void attachBaseContext(Context context) {
      try {
         int padding = 2 % 2;
         super.attachBaseContext(context);
         Object shiftedStampField = MethodLookup.findCached(1517853624);
         int messageIndex = 0;
         if (shiftedStampField == null) {
            int lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 155;
            int lookupLength = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char lookupSalt = (char) (62043 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            byte tableByte = nameTableA[10];
            byte indexByte = (byte) tableByte;
            Object[] nameOut = new Object[1];
            decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
            shiftedStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -468386266, false,
                  (String) nameOut[0], null);
         }
         long storedShifted = ((Field) shiftedStampField).getLong(null);
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         short classShift = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20);
         int classLengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.app_name)
               .substring(0, 11).length() - 23;
         long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
         int classSeed = -1442993066 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
         byte classMask = (byte) Color.argb(0, 0, 0, 0);
         int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.exo_track_resolution)
               .substring(0, 4).codePointAt(1) - 761707251;
         Object[] classOut = new Object[1];
         decodeStringA(classShift, classLengthKey, classSeed, classMask, classOffset, classOut);
         Class<?> sourceClass = Class.forName((String) classOut[0]);
         short methodShift = (short) (((Context) Class.forName("android.app.ActivityThread")
               .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo()
               .targetSdkVersion + 50);
         int methodLengthKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.forgot_password)
               .substring(0, 16).length() - 35;
         int methodSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources().getString(R.string.long_text)
               .substring(0, 574).length() - 1442993637;
         byte methodMask = (byte) Gravity.getAbsoluteGravity(0, 0);
         int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
               .invoke(null, null)).getApplicationContext().getResources()
               .getString(R.string.mobile_top_up_translated).substring(6, 7).length() - 761707182;
         Object[] methodOut = new Object[1];
         decodeStringA(methodShift, methodLengthKey, methodSeed, methodMask, methodOffset, methodOut);
         long longValue = ((Long) sourceClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue();
         Object rawStampField = MethodLookup.findCached(773617335);
         if (rawStampField == null) {
            int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 154;
            int lookupLength = TextUtils.indexOf("", '0', 0) + 7;
            char lookupSalt = (char) (62042 - (byte) KeyEvent.getModifierMetaStateMask());
            byte[] table = nameTableA;
            byte indexByte = (byte) table[9];
            byte baseByte = (byte) -table[7];
            byte lengthByte = (byte) table[34];
            Object[] nameOut = new Object[1];
            decodeStringB(indexByte, baseByte, lengthByte, nameOut);
            rawStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1871703255, false,
                  (String) nameOut[0], null);
         }
         Throwable failure;
         initialCheck: {
            Object[] initialState;
            if (storedShifted == longValue - (((Field) rawStampField).getLong(null) << 53 >>> 53) >> 11) {
               Object stateField = MethodLookup.findCached(1951580141);
               if (stateField == null) {
                  int lookupOffset = 153 - TextUtils.indexOf("", '0', 0);
                  int lookupLength = 6 - ExpandableListView.getPackedPositionGroup(0L);
                  char lookupSalt = (char) (62042 - MotionEvent.axisFromString(""));
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[0];
                  byte lengthByte = (byte) table[10];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                  stateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -901850509, false,
                        (String) nameOut[0], null);
               }
               Object[] cachedState = (Object[]) ((Field) stateField).get(null);
               initialState = new Object[4];
               int[] statusSlot = (int[]) (initialState[0] = new int[1]);
               initialState[2] = new int[1];
               int[] expectedSlot = (int[]) (initialState[3] = new int[1]);
               int cachedStatus = ((int[]) cachedState[0])[0];
               int cachedExpected = ((int[]) cachedState[3])[0];
               String[] cachedMessages = (String[]) cachedState[1];
               statusSlot[0] = cachedStatus;
               expectedSlot[0] = cachedExpected;
               initialState[1] = cachedMessages;
               int maxMemory = (int) Runtime.getRuntime().maxMemory();
               int mixed = -71632729 + (~(0x36ac2a54 | maxMemory) | 0x10000a8) * 576
                     + (~(~maxMemory | 0x37ac2afc) | 0x36200a14) * 576 + 1706412971;
               int shiftedLeft = mixed << 13 ^ mixed;
               int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
               ((int[]) initialState[2])[0] = shiftedRight ^ shiftedRight << 5;
            } else {
               short probeClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.dummy_date).substring(0, 13).codePointAt(1) - 130);
               int probeClassLengthKey = Color.rgb(0, 0, 0) + 16777198;
               int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.isp_bill_translated).substring(3, 4).codePointAt(0) - 1442993090;
               byte probeClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getString(R.string.log_out).substring(3, 4).codePointAt(0) - 32);
               int probeClassOffset = -761707167 - Color.blue(0);
               Object[] probeClassOut = new Object[1];
               decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask, probeClassOffset,
                     probeClassOut);
               Class<?> probeClass = Class.forName((String) probeClassOut[0]);
               long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
               short probeMethodShift = (short) (-52
                     - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
               int probeMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                     .getApplicationInfo().targetSdkVersion - 54;
               int probeMethodSeed = (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                     .getInteger(R.integer.m3c_window_layout_in_display_cutout_mode) & ~2) - 1442993060;
               byte probeMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                     .getApplicationInfo().targetSdkVersion - 36);
               int probeMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                     .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                     .getApplicationInfo().targetSdkVersion - 761707188;
               Object[] probeMethodOut = new Object[1];
               decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                     probeMethodOffset, probeMethodOut);
               int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                     .invoke(null, this)).intValue();
               try {
                  Object[] factoryArgs = new Object[3];
                  factoryArgs[2] = 632574379;
                  factoryArgs[1] = 0;
                  factoryArgs[0] = intValue;
                  Object stateFactory = MethodLookup.findCached(657497009);
                  if (stateFactory == null) {
                     int lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 155;
                     int lookupLength = (android.os.Process.myTid() >> 22) + 6;
                     char lookupSalt = (char) (TextUtils.indexOf("", "", 0) + 62043);
                     byte baseByte = (byte) nameTableA[9];
                     Object[] nameOut = new Object[1];
                     decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                     stateFactory = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1721958865,
                           false, (String) nameOut[0], new Class[]{int.class, int.class, int.class});
                  }
                  initialState = (Object[]) ((Method) stateFactory).invoke(null, factoryArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break initialCheck;
               }
               Object stateField = MethodLookup.findCached(1951580141);
               if (stateField == null) {
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  int lookupOffset = 153 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                  int lookupLength = ExpandableListView.getPackedPositionChild(0L) + 7;
                  char lookupSalt = (char) (AndroidCharacter.getMirror('0') + 61995);
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[0];
                  byte lengthByte = (byte) table[10];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte >>> 1), lengthByte, nameOut);
                  stateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -901850509, false,
                        (String) nameOut[0], null);
               }
               ((Field) stateField).set(null, initialState);
               long refreshedValue;
               try {
                  short stampClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 16);
                  int stampClassLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .length() - 23;
                  int stampClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 1442993103;
                  byte stampClassMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                  int stampClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 761707238;
                  Object[] stampClassOut = new Object[1];
                  decodeStringA(stampClassShift, stampClassLengthKey, stampClassSeed, stampClassMask,
                        stampClassOffset, stampClassOut);
                  Class<?> stampClass = Class.forName((String) stampClassOut[0]);
                  short stampMethodShift = (short) (86 - TextUtils.getOffsetAfter("", 0));
                  int stampMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.drateria_fourf_hand).substring(1, 2).length() - 20;
                  int stampMethodSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 1442993099;
                  byte stampMethodMask = (byte) (android.os.Process.myTid() >> 22);
                  int stampMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.menu_prepaid_services).substring(7, 8).length() - 761707182;
                  Object[] stampMethodOut = new Object[1];
                  decodeStringA(stampMethodShift, stampMethodLengthKey, stampMethodSeed, stampMethodMask,
                        stampMethodOffset, stampMethodOut);
                  refreshedValue = ((Long) stampClass.getDeclaredMethod((String) stampMethodOut[0]).invoke(null))
                        .longValue();
               } catch (Exception thrown) {
                  throw new RuntimeException();
               }
               Long rawStamp = refreshedValue;
               Object rawStampTarget = MethodLookup.findCached(773617335);
               if (rawStampTarget == null) {
                  int lookupOffset = AndroidCharacter.getMirror('0') + 106;
                  int lookupLength = 6 - Color.red(0);
                  char lookupSalt = (char) (62043 - Drawable.resolveOpacity(0, 0));
                  byte[] table = nameTableA;
                  byte indexByte = (byte) table[9];
                  byte baseByte = (byte) -table[7];
                  byte lengthByte = (byte) table[34];
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                  rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -1871703255,
                        false, (String) nameOut[0], null);
               }
               ((Field) rawStampTarget).set(null, rawStamp);
               Long shiftedStamp = refreshedValue >> 11;
               Object shiftedStampTarget = MethodLookup.findCached(1517853624);
               if (shiftedStampTarget == null) {
                  int lookupOffset = 154 - Color.alpha(0);
                  int lookupLength = TextUtils.getOffsetAfter("", 0) + 6;
                  char lookupSalt = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 62043);
                  byte tableByte = nameTableA[10];
                  byte indexByte = (byte) tableByte;
                  Object[] nameOut = new Object[1];
                  decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
                  shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, -468386266,
                        false, (String) nameOut[0], null);
               }
               ((Field) shiftedStampTarget).set(null, shiftedStamp);
            }
            int initialExpected = ((int[]) initialState[3])[0];
            int initialStatus = ((int[]) initialState[0])[0];
            if (initialStatus == initialExpected) {
               Object[] initialCopy = new Object[4];
               int[] initialCopyStatusSlot = (int[]) (initialCopy[0] = new int[1]);
               initialCopy[2] = new int[1];
               int[] initialCopyExpectedSlot = (int[]) (initialCopy[3] = new int[1]);
               int initialHash = ((int[]) initialState[2])[0];
               int initialCopyStatus = ((int[]) initialState[0])[0];
               int initialCopyExpected = ((int[]) initialState[3])[0];
               String[] initialCopyMessages = (String[]) initialState[1];
               initialCopyStatusSlot[0] = initialCopyStatus;
               initialCopyExpectedSlot[0] = initialCopyExpected;
               initialCopy[1] = initialCopyMessages;
               int identityHashCode = System.identityHashCode(this);
               int initialMixed = initialHash + ((~(0x1f9ef5bb | identityHashCode) | 0x1e0a1523) * 449 + 383957597
                     + (~(~identityHashCode | 0x1f9ef5bb) | 0x1e0a1523) * 449);
               int initialLeft = initialMixed << 13 ^ initialMixed;
               int initialRight = initialLeft ^ initialLeft >>> 17;
               ((int[]) initialCopy[2])[0] = initialRight ^ initialRight << 5;
               int tick = counterA + 65;
               counterB = tick % 128;
               Object[] queueState;
               queueResolved: {
                  queueMissing: {
                     if (tick % 2 == 0) {
                        Object queueStampField = MethodLookup.findCached(-338145834);
                        if (queueStampField == null) {
                           int lookupOffset = KeyEvent.normalizeMetaState(0) + 214;
                           int lookupLength = Color.blue(0) + 6;
                           char lookupSalt = (char) (AndroidCharacter.getMirror('0') + 56861);
                           byte[] table = nameTableA;
                           byte indexByte = (byte) table[9];
                           byte baseByte = (byte) -table[7];
                           byte lengthByte = (byte) table[34];
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                           queueStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 1437870152, false, (String) nameOut[0], null);
                        }
                        long queueStamp = ((Field) queueStampField).getLong(null);
                        int trap = 21 / 0;
                        if (queueStamp == -1L) {
                           break queueMissing;
                        }
                     } else {
                        Object queueStampField = MethodLookup.findCached(-338145834);
                        if (queueStampField == null) {
                           int lookupOffset = android.os.Process.getGidForName("") + 215;
                           int lookupLength = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                           char lookupSalt = (char) (ExpandableListView.getPackedPositionType(0L) + 56909);
                           byte[] table = nameTableA;
                           byte indexByte = (byte) table[9];
                           byte baseByte = (byte) -table[7];
                           byte lengthByte = (byte) table[34];
                           Object[] nameOut = new Object[1];
                           decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                           queueStampField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt,
                                 1437870152, false, (String) nameOut[0], null);
                        }
                        if (((Field) queueStampField).getLong(null) == -1L) {
                           break queueMissing;
                        }
                     }
                     Object queueStateField = MethodLookup.findCached(-1766191418);
                     if (queueStateField == null) {
                        int lookupOffset = 213 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int lookupLength = View.resolveSize(0, 0) + 6;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char lookupSalt = (char) (56910
                              - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte baseByte = (byte) nameTableA[9];
                        Object[] nameOut = new Object[1];
                        decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                        queueStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 685140824,
                              false, (String) nameOut[0], null);
                     }
                     Object[] cachedState = (Object[]) ((Field) queueStateField).get(null);
                     queueState = new Object[4];
                     queueState[0] = new int[1];
                     int[] statusSlot = (int[]) (queueState[1] = new int[1]);
                     int[] expectedSlot = (int[]) (queueState[3] = new int[1]);
                     int cachedStatus = ((int[]) cachedState[1])[0];
                     int cachedExpected = ((int[]) cachedState[3])[0];
                     String[] cachedMessages = (String[]) cachedState[2];
                     statusSlot[0] = cachedStatus;
                     expectedSlot[0] = cachedExpected;
                     queueState[2] = cachedMessages;
                     int elapsedCpuTime = (int) android.os.Process.getElapsedCpuTime();
                     int mixed = (~(0xab95f020 | elapsedCpuTime) | 0x46eb37cf) * 398 + 58537835
                           + (~(~elapsedCpuTime | 0xab95f020) | 0x46eb37cf) * 398 - 813157485;
                     int shiftedLeft = mixed << 13 ^ mixed;
                     int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                     ((int[]) queueState[0])[0] = shiftedRight ^ shiftedRight << 5;
                     break queueResolved;
                  }
                  short probeClassShift = (short) (Drawable.resolveOpacity(0, 0) - 13);
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int probeClassLengthKey = -18
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                  int probeClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 1442993094;
                  byte probeClassMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 36);
                  int probeClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.last_debit).substring(0, 10).length() - 761707177;
                  Object[] probeClassOut = new Object[1];
                  decodeStringA(probeClassShift, probeClassLengthKey, probeClassSeed, probeClassMask,
                        probeClassOffset, probeClassOut);
                  Class<?> probeClass = Class.forName((String) probeClassOut[0]);
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  short probeMethodShift = (short) (-52
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int probeMethodLengthKey = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 18;
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  int probeMethodSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                        - 1442993058;
                  byte probeMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getResources().getString(R.string.menu_listofaccounts).substring(7, 8).codePointAt(0)
                        - 10);
                  int probeMethodOffset = -761707152 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  Object[] probeMethodOut = new Object[1];
                  decodeStringA(probeMethodShift, probeMethodLengthKey, probeMethodSeed, probeMethodMask,
                        probeMethodOffset, probeMethodOut);
                  int intValue = ((Integer) probeClass.getMethod((String) probeMethodOut[0], Object.class)
                        .invoke(null, this)).intValue();
                  Object queueKey;
                  try {
                     Object[] constructorArgs = {1888583676};
                     Object keyConstructor = MethodLookup.findCached(1968734317);
                     queueKey = ((Constructor) (keyConstructor == null
                           ? MethodLookup.createLookup(TextUtils.lastIndexOf("", '0', 0) + 209,
                           6 - (ViewConfiguration.getTouchSlop() >> 8),
                           (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), -885725709, false, null,
                           new Class[]{int.class}) : keyConstructor)).newInstance(constructorArgs);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break initialCheck;
                  }
                  queueState = TimersKt.ArtificialStackFrames$7f8b4e89(intValue, 0, queueKey, -813157485, false);
                  Object queueStateField = MethodLookup.findCached(-1766191418);
                  if (queueStateField == null) {
                     int lookupOffset = ImageFormat.getBitsPerPixel(0) + 215;
                     int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                     char lookupSalt = (char) (56909 - (ViewConfiguration.getLongPressTimeout() >> 16));
                     byte baseByte = (byte) nameTableA[9];
                     Object[] nameOut = new Object[1];
                     decodeStringB((byte) 51, baseByte, (byte) (baseByte >>> 2), nameOut);
                     queueStateField = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 685140824,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) queueStateField).set(null, queueState);
                  long refreshedValue;
                  try {
                     short stampClassShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.bank_acc_details_translated).substring(4, 5)
                           .length() + 19);
                     int stampClassLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 48;
                     int stampClassSeed = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.app_name).substring(0, 11).codePointAt(9)
                           - 1442993164;
                     byte stampClassMask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                     int stampClassOffset = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.username_email).substring(0, 15).length()
                           - 761707217;
                     Object[] stampClassOut = new Object[1];
                     decodeStringA(stampClassShift, stampClassLengthKey, stampClassSeed, stampClassMask,
                           stampClassOffset, stampClassOut);
                     Class<?> stampClass = Class.forName((String) stampClassOut[0]);
                     short stampMethodShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion + 50);
                     int stampMethodLengthKey = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.save_on_device).substring(0, 14).length() - 33;
                     int stampMethodSeed = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.download_account_statement).substring(0, 26)
                           .length() - 1442993089;
                     byte stampMethodMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getResources().getString(R.string.select_company).substring(0, 14).length() - 14);
                     int stampMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                           .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                           .getApplicationInfo().targetSdkVersion - 761707217;
                     Object[] stampMethodOut = new Object[1];
                     decodeStringA(stampMethodShift, stampMethodLengthKey, stampMethodSeed, stampMethodMask,
                           stampMethodOffset, stampMethodOut);
                     refreshedValue = ((Long) stampClass.getDeclaredMethod((String) stampMethodOut[0]).invoke(null))
                           .longValue();
                  } catch (Exception thrown) {
                     throw new RuntimeException();
                  }
                  Long rawStamp = refreshedValue;
                  Object rawStampTarget = MethodLookup.findCached(-478793479);
                  if (rawStampTarget == null) {
                     int lookupOffset = Color.rgb(0, 0, 0) + 16777430;
                     int lookupLength = 6 - Color.green(0);
                     char lookupSalt = (char) (ExpandableListView.getPackedPositionGroup(0L) + 56909);
                     byte tableByte = nameTableA[10];
                     byte indexByte = (byte) tableByte;
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, (byte) (indexByte | 0x11), (byte) tableByte, nameOut);
                     rawStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1562006887,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) rawStampTarget).set(null, rawStamp);
                  Long shiftedStamp = refreshedValue >> 11;
                  Object shiftedStampTarget = MethodLookup.findCached(-338145834);
                  if (shiftedStampTarget == null) {
                     int lookupOffset = View.getDefaultSize(0, 0) + 214;
                     int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                     char lookupSalt = (char) (56908 - ExpandableListView.getPackedPositionChild(0L));
                     byte[] table = nameTableA;
                     byte indexByte = (byte) table[9];
                     byte baseByte = (byte) -table[7];
                     byte lengthByte = (byte) table[34];
                     Object[] nameOut = new Object[1];
                     decodeStringB(indexByte, baseByte, lengthByte, nameOut);
                     shiftedStampTarget = MethodLookup.createLookup(lookupOffset, lookupLength, lookupSalt, 1437870152,
                           false, (String) nameOut[0], null);
                  }
                  ((Field) shiftedStampTarget).set(null, shiftedStamp);
               }
               int queueExpected = ((int[]) queueState[3])[0];
               int queueStatus = ((int[]) queueState[1])[0];
               if (queueStatus == queueExpected) {
                  int tock = counterB + 47;
                  counterA = tock % 128;
                  int tockParity = tock % 2;
                  Object[] queueCopy = new Object[4];
                  queueCopy[0] = new int[1];
                  int[] statusSlot = (int[]) (queueCopy[1] = new int[1]);
                  int[] expectedSlot = (int[]) (queueCopy[3] = new int[1]);
                  int hashSeed = ((int[]) queueState[0])[0];
                  int status = ((int[]) queueState[1])[0];
                  int expected = ((int[]) queueState[3])[0];
                  String[] messages = (String[]) queueState[2];
                  statusSlot[0] = status;
                  expectedSlot[0] = expected;
                  queueCopy[2] = messages;
                  int screenWidthDp = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getResources().getConfiguration()
                        .screenWidthDp;
                  int invertedWidth = ~screenWidthDp;
                  int mixed = hashSeed + (-541757082 + (~(0x9a98d367 | invertedWidth) | 0x64632488) * 98
                        + (~(invertedWidth | 0xfe7be4a8) | 0x9a98d367 | ~(0x1841b57 | screenWidthDp)) * -49
                        + (~(screenWidthDp | 0x9a98d367) | 0x9a18c020) * 49);
                  int shiftedLeft = mixed << 13 ^ mixed;
                  int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
                  ((int[]) queueCopy[0])[0] = shiftedRight ^ shiftedRight << 5;
                  return;
               }
               List messageList = new ArrayList<>();
               String[] queueMessages = (String[]) queueState[2];
               if (queueMessages != null) {
                  int tock = counterB + 19;
                  counterA = tock % 128;
                  int tockParity = tock % 2;
                  for (int cursor = 0; cursor < queueMessages.length; cursor++) {
                     messageList.add(queueMessages[cursor]);
                  }
               }
               int[] trapArray = new int[queueStatus];
               int lastSlot = queueStatus - 1;
               trapArray[lastSlot] = 1;
               Toast.makeText(null, trapArray[queueStatus * lastSlot % 2 - 1], 1).show();
               Object[] queueCopy = new Object[4];
               queueCopy[0] = new int[1];
               int[] statusSlot = (int[]) (queueCopy[1] = new int[1]);
               int[] expectedSlot = (int[]) (queueCopy[3] = new int[1]);
               int hashSeed = ((int[]) queueState[0])[0];
               int status = ((int[]) queueState[1])[0];
               int expected = ((int[]) queueState[3])[0];
               String[] copiedMessages = (String[]) queueState[2];
               statusSlot[0] = status;
               expectedSlot[0] = expected;
               queueCopy[2] = copiedMessages;
               int freeMemory = (int) Runtime.getRuntime().freeMemory();
               int invertedMemory = ~freeMemory;
               int mixed = hashSeed + (2080628691
                     + (~(0xd90f9fef | invertedMemory) | ~(0xffff7eb2 | freeMemory) | ~(0xe6f5f97d | freeMemory)) * 765
                     + (~(0xd90f1ea2 | invertedMemory) | 0x26f06010) * 1530
                     + (~(freeMemory | 0xd90f1ea2) | ~(invertedMemory | 0xe6f5f97d)) * 765);
               int shiftedLeft = mixed << 13 ^ mixed;
               int shiftedRight = shiftedLeft ^ shiftedLeft >>> 17;
               ((int[]) queueCopy[0])[0] = shiftedRight ^ shiftedRight << 5;
               return;
            }
            List messageList = new ArrayList<>();
            String[] initialMessages = (String[]) initialState[1];
            if (initialMessages != null) {
               int tock = counterA + 11;
               counterB = tock % 128;
               int tockParity = tock % 2;
               for (; messageIndex < initialMessages.length; messageIndex++) {
                  messageList.add(initialMessages[messageIndex]);
               }
            }
            throw new RuntimeException(String.valueOf(initialStatus));
         }
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes a string from nameTableC.
   private static String decodeStringD(int lengthKey, int valueKey, int indexKey) {
      int value = valueKey * 2 + 108;
      byte[] table = nameTableC;
      int doubled = lengthKey * 2;
      int index = 4 - indexKey * 3;
      byte[] result = new byte[1 - doubled];
      int last = 0 - doubled;
      int cursor = -1;
      if (table == null) {
         value += index++;
         cursor = -1;
      }

      while (true) {
         cursor++;
         result[cursor] = (byte) value;
         if (cursor == last) {
            return new String(result, 0);
         }

         byte delta = table[index];
         index++;
         value = delta + value;
      }
   }

   // Decodes a string from nameTableA into out[0].
   private static void decodeStringB(int index, int base, int length, Object[] out) {
      int value = base * 2 + 65;
      byte[] table = nameTableA;
      int size = length + 17;
      int cursor = index + 4;
      byte[] result = new byte[size];
      filled: {
         int delta;
         int written;
         if (table == null) {
            value = cursor;
            delta = size;
            written = 0;
         } else {
            int slot = 0;
            written = slot + 1;
            result[slot] = (byte) value;
            if (written == size) {
               break filled;
            }
            delta = table[cursor];
         }

         while (true) {
            cursor++;
            value = value + -delta + 5;
            int slot = written;
            written = slot + 1;
            result[slot] = (byte) value;
            if (written == size) {
               break;
            }
            delta = table[cursor];
         }
      }

      out[0] = new String(result, 0);
   }

   // Decodes a string from nameTableD into out[0].
   private static void decodeStringC(short base, int index, int length, Object[] out) {
      byte[] table = nameTableD;
      int cursor = 126 - index * 2;
      int size = 79 - length * 2;
      int value = 107 - base * 2;
      byte[] result = new byte[size];
      int written;
      if (table == null) {
         value = cursor + value - 1;
         cursor++;
         written = 0;
      } else {
         written = 0;
      }

      while (true) {
         result[written] = (byte) value;
         if (++written == size) {
            out[0] = new String(result, 0);
            return;
         }

         value = value + table[cursor] - 1;
         cursor++;
      }
   }

   // Throws any Throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
