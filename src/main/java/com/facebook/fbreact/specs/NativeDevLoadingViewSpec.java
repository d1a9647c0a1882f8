package com.facebook.fbreact.specs;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.veldarex.payanyone.presentation.components.PACardEditComponent$$ExternalSyntheticLambda2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

public abstract class NativeDevLoadingViewSpec extends ReactContextBaseJavaModule implements TurboModule {

    private static final int stringKey = 0;
    public static final String NAME = "DevLoadingView";
    private static int sequenceCounter = 0;
    private static int sequenceCounterAlt = 1;
    private static short[] shortTable = null;
    private static byte[] byteTable = new byte[] {};
    private static final byte[] fieldNameBytes = new byte[] {};
    private static final int fieldNameSeed = 246;
    private static final byte[] stringTable = new byte[] {};
    private static int xorKeyA = 1378293234;
    private static int xorKeyB = -1355977371;
    private static int xorKeyC = -1143575602;
    private static int frameIndex = 0;
    private static int frameSlot = 1;

    public NativeDevLoadingViewSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    @Nonnull
    public String getName() {
        int zero = 2 % 2;
        int step = frameSlot + 119;
        frameIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return "DevLoadingView";
    }

    @ReactMethod
    public abstract void hide();

    @ReactMethod
    public abstract void showMessage(
            String message,
            @Nullable Double color,
            @Nullable Double backgroundColor);

    // Builds a string from stringTable, starting at a value derived from the seeds.
    private static String decodeTable(int count, byte offsetSeed, byte valueSeed) {
        int value = 110 - valueSeed * 2;
        int last = count * 2;
        int position = 4 - offsetSeed * 3;
        byte[] table = stringTable;
        byte[] decoded = new byte[last + 1];
        int index;
        if (table == null) {
            int previous = position;
            position++;
            value = previous + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(decoded, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    // Builds a string from fieldNameBytes and stores it in result[0].
    private static void decodeLiteral(int seed, short start, short length, Object[] result) {
        int position = 20 - start * 16;
        byte[] table = fieldNameBytes;
        int value = 99 - seed;
        int size = 17 - length * 16;
        byte[] decoded = new byte[size];
        int index;
        if (table == null) {
            index = 0;
            value = value + size + 6;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (++index == size) {
                result[0] = new String(decoded, 0);
                return;
            }
            value = value + table[position] + 6;
            position++;
        }
    }

    // Decodes a name from byteTable or shortTable and stores it in result[0].
    private static void decodeNameSegment(short shift, int lengthSeed, int charSeed, byte mask, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int keyB = xorKeyB;
            Throwable failure;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = lengthSeed;
                    Object accessor = MethodLookup.lookupCached(-1536757839);
                    if (accessor == null) {
                        int first = (KeyEvent.getMaxKeyCode() >> 16) + 184;
                        int second = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                        char kind = (char) Color.alpha(0);
                        byte key = (byte) stringKey;
                        byte keyCopy = (byte) key;
                        accessor = MethodLookup.createAccessor(first, second, kind, 436898351, false,
                                decodeTable(key, keyCopy, (byte) (keyCopy + 1)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) accessor).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = sequenceCounter + 23;
                    sequenceCounterAlt = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object accessor = MethodLookup.lookupCached(1027704143);
                                if (accessor == null) {
                                    int first = 344 - Drawable.resolveOpacity(0, 0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    accessor = MethodLookup.createAccessor(first,
                                            6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) accessor).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break failed;
                            }
                            decoded[index] = decodedValue;
                            index++;
                            int counterStep = sequenceCounterAlt + 7;
                            sequenceCounter = counterStep % 128;
                            int parity = counterStep % 2;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        int counterStep = sequenceCounterAlt + 19;
                        sequenceCounter = counterStep % 128;
                        int parity = counterStep % 2;
                        byte[] source = byteTable;
                        int keyA = xorKeyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = offset;
                            Object accessor = MethodLookup.lookupCached(-1536757839);
                            if (accessor == null) {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = 185 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                int second = (KeyEvent.getMaxKeyCode() >> 16) + 6;
                                char kind = (char) KeyEvent.keyCodeFromString("");
                                byte key = (byte) stringKey;
                                byte keyCopy = (byte) key;
                                accessor = MethodLookup.createAccessor(first, second, kind, 436898351, false,
                                        decodeTable(key, keyCopy, (byte) (keyCopy + 1)), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) accessor).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (xorKeyB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (xorKeyA ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (xorKeyB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                if (length > 0) {
                    int counter = sequenceCounter;
                    int counterStep = counter + 119;
                    sequenceCounterAlt = counterStep % 128;
                    int parity = counterStep % 2;
                    int start = offset + length - 2 + (int) (xorKeyA ^ 0x2b0eaabdaf2d6d33L);
                    int adjust;
                    if (fromTable != 0) {
                        counter += 17;
                        sequenceCounterAlt = counter % 128;
                        if (counter % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    holder.index = start + adjust;
                    int keyC = xorKeyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyC;
                        args[1] = charSeed;
                        args[0] = holder;
                        Object accessor = MethodLookup.lookupCached(1851659315);
                        if (accessor == null) {
                            int first = 142 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int second = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 6;
                            char kind = (char) (TextUtils.indexOf("", '0', 0, 0) + 28756);
                            byte key = (byte) stringKey;
                            byte keyCopy = (byte) key;
                            accessor = MethodLookup.createAccessor(first, second, kind, -802000467, false,
                                    decodeTable(key, keyCopy, (byte) keyCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) accessor).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    ((StringBuilder) appended).append(holder.currentChar);
                    holder.previousChar = holder.currentChar;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    holder.count = 1;
                    while (holder.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (byteTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.currentChar = (char) (holder.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[holder.index--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.currentChar = (char) (holder.previousChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(holder.currentChar);
                        holder.previousChar = holder.currentChar;
                        holder.count++;
                    }
                }
                result[0] = builder.toString();
                return;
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

    // Resolves the stored entry, adds its constructor description to the list and returns a derived count.
    public static int countEntries(List list) {
        try {
            int zero = 2 % 2;
            int frameValue = frameIndex;
            int entryStep = ((frameValue | 0x2d) << 1) - (frameValue ^ 0x2d);
            frameSlot = entryStep % 128;
            int entryParity = entryStep % 2;
            Constructor[] constructors = new Constructor[1];
            byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
            int metaOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
            int metaBase = metaMask * 934 - 71764;
            int slotValue = frameSlot;
            int metaStep = ((slotValue | 0x45) << 1) - (slotValue ^ 0x45);
            frameIndex = metaStep % 128;
            int metaMixed;
            if (metaStep % 2 != 0) {
                int notOpaque = ~metaOpaque;
                int shifted = metaBase >>> -933 % (~(~metaMask | notOpaque) | 0xffffffb2);
                int maskA = ~(notOpaque & ~0x4d | 0xffffffb2 ^ notOpaque);
                int maskB = ~(~0x4d & metaMask | 0xffffffb2 ^ metaMask);
                metaMixed = shifted + (933 << (maskA & maskB | maskA ^ maskB));
            } else {
                int notMeta = ~metaMask;
                int notOpaque = ~metaOpaque;
                int partial = metaBase - ~((~(notMeta & notOpaque | notMeta ^ notOpaque) | 0xffffffb2) * -933) - 1;
                int maskA = ~(notOpaque & ~0x4d | 0xffffffb2 ^ notOpaque);
                int maskB = ~(0xffffffb2 ^ metaMask | ~0x4d & metaMask);
                int product = -(-((maskA & maskB | maskA ^ maskB) * 933));
                metaMixed = (partial & product) + (product | partial);
            }
            int metaCorrection = 933 * ~(metaMask & 0x4d | metaMask ^ 0x4d);
            short classShift = (short) (((metaMixed | metaCorrection) << 1) - (metaCorrection ^ metaMixed));
            int measured = View.resolveSizeAndState(0, 0, 0);
            int measuredOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
            int measuredScaled = measured * -743;
            int measuredBase = (measuredScaled ^ 0xfc81) + ((measuredScaled & 0xfc81) << 1);
            int slotValueB = frameSlot;
            int measuredStep = ((slotValueB | 0x53) << 1) - (slotValueB ^ 0x53);
            frameIndex = measuredStep % 128;
            int measuredPart;
            int measuredExtra;
            if (measuredStep % 2 != 0) {
                int maskA = ~(measured ^ 0xffffffa9 | measured & ~0x56);
                int maskB = ~(measured ^ measuredOpaque | measured & measuredOpaque);
                int maskC = maskA & maskB | maskA ^ maskB;
                int maskD = ~(measuredOpaque ^ 0xffffffa9 | measuredOpaque & ~0x56);
                measuredPart = measuredBase >> -744 - (maskC & maskD | maskC ^ maskD);
                int notOpaque = ~measuredOpaque;
                int notMeasured = ~measured;
                int maskE = ~(notMeasured & 0x56 | notMeasured ^ 0x56);
                int maskF = notOpaque & maskE | notOpaque ^ maskE;
                measuredExtra = (maskF ^ 0x2e8) + ((maskF & 0x2e8) << 1);
            } else {
                int maskA = ~(measured | 0xffffffa9);
                int maskB = ~(measured | measuredOpaque);
                int maskC = maskA & maskB | maskA ^ maskB;
                int maskD = ~(measuredOpaque | 0xffffffa9);
                measuredPart = (maskC & maskD | maskC ^ maskD) * -744 + measuredBase;
                int notOpaque = ~measuredOpaque;
                int notMeasured = ~measured;
                int maskE = ~(notMeasured & 0x56 | notMeasured ^ 0x56);
                measuredExtra = (notOpaque & maskE | notOpaque ^ maskE) * 744;
            }
            int measuredMask = measured & ~0x56 | measured ^ 0xffffffa9;
            int classLengthSeed = measuredPart - ~measuredExtra - 1
                    - ~-(-((measuredMask & measuredOpaque | measuredMask ^ measuredOpaque) * 744)) - 1;
            int negDefaultSize = -View.getDefaultSize(0, 0);
            int classCharSeed = (negDefaultSize | 0xeb04f96d) + (negDefaultSize & 0xeb04f96d);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int frictionSign = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int frictionOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
            int frameValueB = frameIndex;
            int frictionStep = (frameValueB & 0x5f) + (frameValueB | 0x5f);
            frameSlot = frictionStep % 128;
            int frictionParity = frictionStep % 2;
            int notFriction = ~frictionSign;
            int frictionMaskA = notFriction ^ 0xfffffffe | notFriction & ~1;
            int frictionMaskB = ~(frictionMaskA ^ frictionOpaque | frictionMaskA & frictionOpaque);
            int notFrictionOpaque = ~frictionOpaque;
            int frictionMaskC = ~(notFrictionOpaque ^ frictionSign | notFrictionOpaque & frictionSign | 1);
            int frictionPartial = -317 * frictionSign + 319
                    - ~((frictionMaskB ^ frictionMaskC | frictionMaskC & frictionMaskB) * -318) - 1;
            int frictionMaskD = ~(0xfffffffe | frictionSign);
            int frictionMaskE = ~(frictionSign ^ frictionOpaque | frictionSign & frictionOpaque);
            int frictionProduct = (frictionMaskD ^ frictionMaskE | frictionMaskE & frictionMaskD) * -318;
            int frictionSum = ((frictionPartial | frictionProduct) << 1) - (frictionProduct ^ frictionPartial);
            int frictionCorrection = (~(notFriction ^ frictionOpaque | frictionOpaque & notFriction) | 0xfffffffe) * 318;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int fractionSign = -(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] decoded;
            Object[] decodedAlias = decoded = new Object[1];
            decodeNameSegment(classShift, classLengthSeed, classCharSeed,
                    (byte) ((frictionSum ^ frictionCorrection) + ((frictionCorrection & frictionSum) << 1)),
                    ((fractionSign & 0x2f5873f) << 1) + (fractionSign ^ 0x2f5873f), decoded);
            constructors[0] = Class.forName((String) decodedAlias[0]).getDeclaredConstructor(byte[].class, String.class);
            Object fieldAccessor = MethodLookup.lookupCached(-1659296527);
            if (fieldAccessor == null) {
                int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 436;
                int second = 6 - View.getDefaultSize(0, 0);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char kind = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                byte[] table = fieldNameBytes;
                byte key = table[7];
                byte negKey = (byte) -table[10];
                Object[] fieldName = new Object[1];
                decodeLiteral((byte) key, negKey, (byte) key, fieldName);
                fieldAccessor = MethodLookup.createAccessor(first, second, kind, 594887023, false, (String) fieldName[0], null);
            }
            Throwable failure;
            failed: {
                if (((Field) fieldAccessor).get(null) == null) {
                    int frameValueC = frameIndex;
                    int scanStep = (frameValueC ^ 0x59) + ((frameValueC & 0x59) << 1);
                    frameSlot = scanStep % 128;
                    Method[] declaredMethods;
                    int methodCount;
                    int methodIndex;
                    if (scanStep % 2 == 0) {
                        declaredMethods = ((Class) MethodLookup.loadClass(436 - TextUtils.indexOf("", ""),
                                ExpandableListView.getPackedPositionGroup(0L) + 6, (char) Drawable.resolveOpacity(0, 0)))
                                .getDeclaredMethods();
                        methodCount = declaredMethods.length;
                        methodIndex = 1;
                    } else {
                        int first = (KeyEvent.getMaxKeyCode() >> 16) + 436;
                        int second = 6 - KeyEvent.normalizeMetaState(0);
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        declaredMethods = ((Class) MethodLookup.loadClass(first, second,
                                (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                                .getDeclaredMethods();
                        methodCount = declaredMethods.length;
                        methodIndex = 0;
                    }
                    while (methodIndex < methodCount) {
                        Method method = declaredMethods[methodIndex];
                        Throwable methodFailure;
                        methodFailed: {
                            short nameShift;
                            int nameLengthSeed;
                            int pressDelay;
                            int pressOpaque;
                            try {
                                int offsetAfter = -(-TextUtils.getOffsetAfter("", 0));
                                nameShift = (short) ((offsetAfter ^ 0x40) + ((offsetAfter & 0x40) << 1));
                                int caps = -TextUtils.getCapsMode("", 0, 0);
                                int capsOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                int capsScaled = caps * -300;
                                int capsBase = (capsScaled ^ 0xffff995e) + ((capsScaled & ~0x66a1) << 1);
                                int capsMask = caps ^ 0xffffffa9 | caps & ~0x56;
                                int capsTermA = ~(capsMask ^ capsOpaque | capsMask & capsOpaque) * -301;
                                int capsSumA = ((capsBase | capsTermA) << 1) - (capsBase ^ capsTermA);
                                int capsMaskB = ~(0x56 ^ capsOpaque | 0x56 & capsOpaque);
                                int notCapsOpaque = ~capsOpaque;
                                int capsMaskC = ~(notCapsOpaque ^ caps | notCapsOpaque & caps);
                                int capsTermB = (capsMaskB ^ capsMaskC | capsMaskB & capsMaskC) * -301;
                                int capsSumB = (capsSumA & capsTermB) + (capsSumA | capsTermB);
                                int capsMaskD = ~(~caps | capsOpaque);
                                int capsTermC = -(-((capsMaskD & 0x56 | 0x56 ^ capsMaskD) * 301));
                                nameLengthSeed = (capsSumB ^ capsTermC) + ((capsTermC & capsSumB) << 1);
                                pressDelay = -(ViewConfiguration.getLongPressTimeout() >> 16);
                                pressOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                            } catch (Throwable e2) {
                                methodFailure = e2;
                                break methodFailed;
                            }
                            int pressBase = pressDelay * 659 - 667164861;
                            int notPress = ~pressDelay;
                            int pressMaskA = ~(notPress ^ 0xeb04f96d | notPress & 0xeb04f96d);
                            int pressMaskB = ~(0x14fb0692 ^ pressDelay | 0x14fb0692 & pressDelay);
                            int pressMaskC = pressMaskA ^ pressMaskB | pressMaskB & pressMaskA;
                            int pressMaskD = ~(pressDelay ^ pressOpaque | pressDelay & pressOpaque);
                            int pressTermA = -(-((pressMaskC ^ pressMaskD | pressMaskC & pressMaskD) * -658));
                            int pressSumA = (pressBase ^ pressTermA) + ((pressTermA & pressBase) << 1);
                            int pressMaskE = 0x14fb0692 ^ pressDelay | 0x14fb0692 & pressDelay;
                            int slotValueC = frameSlot;
                            int pressStep = (slotValueC & 0x27) + (slotValueC | 0x27);
                            frameIndex = pressStep % 128;
                            int pressParity = pressStep % 2;
                            int pressTermB = -(-(~pressMaskE * 658));
                            int notPressMaskE = ~pressMaskE;
                            int pressMaskF = ~(pressDelay | pressOpaque);
                            int nameCharSeed = (pressSumA ^ pressTermB) + ((pressTermB & pressSumA) << 1)
                                    + (pressMaskF & notPressMaskE | notPressMaskE ^ pressMaskF) * 658;
                            Class reflectClass;
                            short modifierShift;
                            int gravity;
                            int gravityOpaque;
                            try {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                byte nameMask = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int scrollDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                int scrollOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                int scrollScaled = scrollDelay * 371;
                                int scrollBase = ((scrollScaled | 0x49d32d3a) << 1) - (scrollScaled ^ 0x49d32d3a);
                                int notScrollOpaque = ~scrollOpaque;
                                int scrollMaskA = ~(notScrollOpaque & 0xfd0a78a1 | 0xfd0a78a1 ^ notScrollOpaque);
                                int notScrollDelay = ~scrollDelay;
                                int scrollMaskB = ~(notScrollDelay & scrollOpaque | notScrollDelay ^ scrollOpaque);
                                int scrollTermA = (scrollMaskA & scrollMaskB | scrollMaskA ^ scrollMaskB) * -370;
                                int scrollSum = ((scrollBase | scrollTermA) << 1) - (scrollTermA ^ scrollBase);
                                int notDelay = ~scrollDelay;
                                int notOpaqueB = ~scrollOpaque;
                                int scrollMaskC = ~(notDelay & notOpaqueB | notDelay ^ notOpaqueB);
                                int scrollMaskD = ~(scrollOpaque & 0xfd0a78a1 | 0xfd0a78a1 ^ scrollOpaque);
                                int scrollMaskE = ~(scrollDelay & 0x2f5875e | scrollDelay ^ 0x2f5875e);
                                int scrollTermB = -(-((scrollMaskD & scrollMaskC | scrollMaskC ^ scrollMaskD | scrollMaskE) * -370));
                                Object[] nameOut = new Object[1];
                                decodeNameSegment(nameShift, nameLengthSeed, nameCharSeed, nameMask,
                                        (scrollSum & scrollTermB) + (scrollTermB | scrollSum) - ~-(-(scrollMaskE * 370)) - 1,
                                        nameOut);
                                reflectClass = Class.forName((String) nameOut[0]);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int actionSign = actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1;
                                modifierShift = (short) ((actionSign ^ 0xffffffea) + ((actionSign & ~0x15) << 1));
                                gravity = -Gravity.getAbsoluteGravity(0, 0);
                                gravityOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                            } catch (Throwable e2) {
                                methodFailure = e2;
                                break methodFailed;
                            }
                            int gravityScaled = gravity * 624;
                            int gravityBase = ((gravityScaled | 0xd362) << 1) - (gravityScaled ^ 0xd362);
                            int frameValueD = frameIndex;
                            int gravityStep = (frameValueD & 0x49) + (frameValueD | 0x49);
                            frameSlot = gravityStep % 128;
                            int gravityParity = gravityStep % 2;
                            int gravityMaskA = 0x56 ^ gravity | 0x56 & gravity;
                            int gravityTermA = -(-(~(gravityMaskA | gravityOpaque) * 623));
                            int gravitySumA = ((gravityBase | gravityTermA) << 1) - (gravityTermA ^ gravityBase);
                            int gravityTermB = -(-((~gravityOpaque | ~(~gravity | 0xffffffa9)) * -623));
                            int notGravityMaskA = ~gravityMaskA;
                            int gravityMaskB = ~(0x56 ^ gravityOpaque | 0x56 & gravityOpaque);
                            int gravityMaskC = notGravityMaskA & gravityMaskB | notGravityMaskA ^ gravityMaskB;
                            int gravityMaskD = ~(gravity & gravityOpaque | gravity ^ gravityOpaque);
                            int modifierLengthSeed = ((gravitySumA | gravityTermB) << 1) - (gravityTermB ^ gravitySumA)
                                    + (gravityMaskD & gravityMaskC | gravityMaskC ^ gravityMaskD) * 623;
                            int modifierCharSeed;
                            byte modifierMask;
                            int flingVelocity;
                            try {
                                modifierCharSeed = -351995542 - (ViewConfiguration.getTouchSlop() >> 8);
                                modifierMask = (byte) (android.os.Process.myPid() >> 22);
                                flingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                            } catch (Throwable e2) {
                                methodFailure = e2;
                                break methodFailed;
                            }
                            int flingStep = frameIndex + 101;
                            frameSlot = flingStep % 128;
                            int flingParity = flingStep % 2;
                            int flingShifted = flingVelocity >> 16;
                            int modifierOffset = (0x2f58776 ^ flingShifted) + ((flingShifted & 0x2f58776) << 1);
                            boolean matches;
                            try {
                                Object[] modifierName = new Object[1];
                                decodeNameSegment(modifierShift, modifierLengthSeed, modifierCharSeed, modifierMask,
                                        modifierOffset, modifierName);
                                Object[] modifierArgs = {((Integer) reflectClass.getMethod((String) modifierName[0], null)
                                        .invoke(method, null)).intValue()};
                                int fadingLength = -(-(ViewConfiguration.getFadingEdgeLength() >> 16));
                                short checkShift = (short) (((fadingLength | 0xffffffd5) << 1) - (fadingLength ^ 0xffffffd5));
                                int checkLengthSeed = (ViewConfiguration.getTapTimeout() >> 16) - 87;
                                int negMeasured = -View.resolveSizeAndState(0, 0, 0);
                                byte checkMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int tidShifted = android.os.Process.myTid() >> 22;
                                int tidOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                int tidScaled = tidShifted * -575;
                                int notTidShifted = ~tidShifted;
                                int tidMaskA = ~(notTidShifted ^ 0xfd0a787d | notTidShifted & 0xfd0a787d);
                                int tidMaskB = ~(0xfd0a787d | tidOpaque);
                                int notTidOpaque = ~tidOpaque;
                                int tidMaskC = 0xfd0a787d ^ notTidOpaque | notTidOpaque & 0xfd0a787d;
                                Object[] checkName = new Object[1];
                                decodeNameSegment(checkShift, checkLengthSeed,
                                        (negMeasured ^ 0xeb04f96d) + ((negMeasured & 0xeb04f96d) << 1), checkMask,
                                        (tidScaled ^ 0x5a84a302) + ((tidScaled & 0x5a84a302) << 1)
                                        - ~((tidMaskA ^ tidMaskB | tidMaskA & tidMaskB) * 576) - 1
                                        - ~((~(0x2f58782 | notTidShifted)
                                        | ~(tidShifted & tidMaskC | tidMaskC ^ tidShifted)) * 576) - 1
                                        + ~(0xfd0a787d | notTidShifted) * 576, checkName);
                                Class<?> checkClass = Class.forName((String) checkName[0]);
                                int tidShiftedB = android.os.Process.myTid() >> 22;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int threadTimeSign = -(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                int threadPriority = android.os.Process.getThreadPriority(0);
                                byte predicateMask = (byte) TextUtils.indexOf("", "", 0);
                                int negColor = -(-Color.rgb(0, 0, 0));
                                Object[] predicateName = new Object[1];
                                decodeNameSegment((short) (((tidShiftedB | 0x53) << 1) - (tidShiftedB ^ 0x53)),
                                        (threadTimeSign ^ 0xffffffaa) + ((threadTimeSign & ~0x55) << 1),
                                        -351995540 - ((threadPriority ^ 0x14) + ((threadPriority & 0x14) << 1) >> 6),
                                        predicateMask, (negColor ^ 0x3f5879c) + ((negColor & 0x3f5879c) << 1),
                                        predicateName);
                                matches = (Boolean) checkClass.getMethod((String) predicateName[0], int.class)
                                        .invoke(null, modifierArgs);
                            } catch (Throwable e2) {
                                methodFailure = e2;
                                break methodFailed;
                            }
                            if (matches) {
                                Class<Long> longType = long.class;
                                int afterOffset;
                                int afterOpaque;
                                try {
                                    afterOffset = TextUtils.getOffsetAfter("", 0);
                                    afterOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                } catch (Throwable e2) {
                                    methodFailure = e2;
                                    break methodFailed;
                                }
                                int afterBase = afterOffset * 491 - 31296;
                                int notAfter = ~afterOffset;
                                int afterTermA = (notAfter ^ 0xffffffbf | notAfter & ~0x40 | ~afterOpaque) * -490;
                                int afterMaskA = ~(afterOffset & ~0x40 | 0xffffffbf ^ afterOffset);
                                int frameValueE = frameIndex;
                                int afterStep = (frameValueE ^ 0x7b) + ((frameValueE & 0x7b) << 1);
                                frameSlot = afterStep % 128;
                                int afterParity = afterStep % 2;
                                int afterMaskB = ~(afterOpaque | 0xffffffbf);
                                short returnShift = (short) ((afterBase & afterTermA) + (afterBase | afterTermA)
                                        - ~(490 * (afterMaskB & afterMaskA | afterMaskA ^ afterMaskB)) - 1
                                        + notAfter * 490);
                                int measuredB;
                                int measuredBOpaque;
                                try {
                                    measuredB = View.resolveSizeAndState(0, 0, 0);
                                    measuredBOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                } catch (Throwable e2) {
                                    methodFailure = e2;
                                    break methodFailed;
                                }
                                int measuredBScaled = measuredB * -813;
                                int measuredBBase = (measuredBScaled ^ 0xffff7558) + ((measuredBScaled & ~0x8aa7) << 1);
                                int measuredBMaskA = ~(0x56 ^ measuredB | 0x56 & measuredB);
                                int measuredBMaskB = ~(measuredB ^ measuredBOpaque | measuredB & measuredBOpaque);
                                int measuredBTermA = -(-((measuredBMaskA & measuredBMaskB | measuredBMaskA ^ measuredBMaskB) * -814));
                                int measuredBStep = frameIndex + 19;
                                frameSlot = measuredBStep % 128;
                                int measuredBParity = measuredBStep % 2;
                                int notMeasuredBOpaque = ~measuredBOpaque;
                                int measuredBMaskC = ~(0x56 ^ notMeasuredBOpaque | notMeasuredBOpaque & 0x56);
                                int notMeasuredB = ~measuredB;
                                int measuredBMaskD = ~(notMeasuredB | 0xffffffa9);
                                int measuredBMaskE = measuredBMaskC ^ measuredBMaskD | measuredBMaskD & measuredBMaskC;
                                int measuredBSum = (measuredBBase ^ measuredBTermA) + ((measuredBTermA & measuredBBase) << 1)
                                        - ~(407 * (measuredBMaskE & measuredBMaskB | measuredBMaskE ^ measuredBMaskB)) - 1;
                                int measuredBMaskF = ~(~measuredB | 0xffffffa9);
                                int measuredBMaskG = ~(notMeasuredB ^ measuredBOpaque | notMeasuredB & measuredBOpaque);
                                int measuredBMaskH = measuredBMaskF & measuredBMaskG | measuredBMaskF ^ measuredBMaskG;
                                int measuredBMaskI = ~(measuredBOpaque | 0xffffffa9);
                                int measuredBTermB = -(-((measuredBMaskI & measuredBMaskH | measuredBMaskH ^ measuredBMaskI) * 407));
                                int returnLengthSeed = (measuredBSum ^ measuredBTermB) + ((measuredBTermB & measuredBSum) << 1);
                                int capsMode;
                                try {
                                    capsMode = TextUtils.getCapsMode("", 0, 0);
                                } catch (Throwable e2) {
                                    methodFailure = e2;
                                    break methodFailed;
                                }
                                int returnCharSeed = capsMode - 351995539;
                                int frameValueF = frameIndex;
                                int capsStep = ((frameValueF | 0x77) << 1) - (frameValueF ^ 0x77);
                                frameSlot = capsStep % 128;
                                int capsParity = capsStep % 2;
                                Class returnTypeClass;
                                short returnTypeShift;
                                int returnTypeLengthSeed;
                                int returnTypeCharSeed;
                                byte returnTypeMask;
                                int negGravity;
                                int negGravityOpaque;
                                try {
                                    int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
                                    int lastOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                    int lastBase = lastIndex * 989 - 987;
                                    int notLastOpaque = ~lastOpaque;
                                    int lastMaskA = notLastOpaque & ~1 | 0xfffffffe ^ notLastOpaque;
                                    int lastMaskB = lastIndex ^ 1 | lastIndex & 1;
                                    int lastTermA = -(-((~(lastMaskA & lastIndex | lastMaskA ^ lastIndex)
                                            | ~(lastMaskB & lastOpaque | lastMaskB ^ lastOpaque)) * 988));
                                    int lastSumA = (lastBase ^ lastTermA) + ((lastBase & lastTermA) << 1);
                                    int lastTermB = -(-((lastIndex ^ 0xfffffffe | lastIndex & ~1) * -988));
                                    int lastSumB = ((lastSumA | lastTermB) << 1) - (lastTermB ^ lastSumA);
                                    int lastMaskC = ~(~lastIndex | 0xfffffffe) | ~(0xfffffffe ^ lastOpaque | ~1 & lastOpaque);
                                    int lastMaskD = ~lastOpaque | lastIndex;
                                    int lastMaskE = ~(lastMaskD & 1 | lastMaskD ^ 1);
                                    int lastTermC = -(-((lastMaskE & lastMaskC | lastMaskC ^ lastMaskE) * 988));
                                    long realtime = SystemClock.elapsedRealtime();
                                    int returnOffset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 49645405;
                                    Object[] returnName = new Object[1];
                                    decodeNameSegment(returnShift, returnLengthSeed, returnCharSeed,
                                            (byte) ((lastSumB ^ lastTermC) + ((lastTermC & lastSumB) << 1)), returnOffset,
                                            returnName);
                                    returnTypeClass = Class.forName((String) returnName[0]);
                                    int negChild = -ExpandableListView.getPackedPositionChild(0L);
                                    returnTypeShift = (short) ((negChild & 0x77) + (negChild | 0x77));
                                    int scrollBarShifted = ViewConfiguration.getScrollBarSize() >> 8;
                                    int scrollBarOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                    int scrollBarScaled = scrollBarShifted * 375;
                                    int scrollBarBase = (scrollBarScaled ^ 0xfddd) + ((scrollBarScaled & 0xfddd) << 1);
                                    int notScrollBar = ~scrollBarShifted;
                                    int scrollBarMaskA = ~(notScrollBar | 0xffffffa9);
                                    int scrollBarMaskB = ~(~scrollBarOpaque | scrollBarShifted);
                                    int scrollBarTermA = -(-((scrollBarMaskA ^ scrollBarMaskB | scrollBarMaskB & scrollBarMaskA) * -374));
                                    int scrollBarMaskC = ~(notScrollBar & 0x56 | notScrollBar ^ 0x56);
                                    int notScrollBarOpaque = ~scrollBarOpaque;
                                    int scrollBarMaskD = ~(scrollBarShifted & notScrollBarOpaque | notScrollBarOpaque ^ scrollBarShifted);
                                    returnTypeLengthSeed = (scrollBarBase ^ scrollBarTermA) + ((scrollBarTermA & scrollBarBase) << 1)
                                            - ~-(-(~(0x56 | scrollBarShifted) * 748)) - 1
                                            - ~((scrollBarMaskD & scrollBarMaskC | scrollBarMaskC ^ scrollBarMaskD) * 374) - 1;
                                    returnTypeCharSeed = -351995543 - ~KeyEvent.normalizeMetaState(0);
                                    returnTypeMask = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                                    negGravity = -Gravity.getAbsoluteGravity(0, 0);
                                    negGravityOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                } catch (Throwable e2) {
                                    methodFailure = e2;
                                    break methodFailed;
                                }
                                int negGravityScaled = negGravity * -445;
                                int notNegGravity = ~negGravity;
                                int negGravityMaskA = ~(notNegGravity ^ 0xfd0a785b | notNegGravity & 0xfd0a785b);
                                int notNegGravityOpaque = ~negGravityOpaque;
                                int frameValueG = frameIndex;
                                int negGravityStep = ((frameValueG | 1) << 1) - (frameValueG ^ 1);
                                frameSlot = negGravityStep % 128;
                                int negGravityParity = negGravityStep % 2;
                                int negGravityMaskB = ~(0xfd0a785b ^ notNegGravityOpaque | notNegGravityOpaque & 0xfd0a785b);
                                int notNegGravityB = ~negGravity;
                                int negGravityMaskC = ~(0x2f587a4 & notNegGravityB | notNegGravityB ^ 0x2f587a4);
                                int negGravityMaskD = negGravity & 0xfd0a785b | 0xfd0a785b ^ negGravity;
                                int negGravityMaskE = ~(negGravityMaskD & negGravityOpaque | negGravityMaskD ^ negGravityOpaque);
                                int negGravitySum = (negGravityScaled ^ 0xdb3337ec) + ((negGravityScaled & 0xdb3337ec) << 1)
                                        + 446 * (negGravityMaskB & negGravityMaskA | negGravityMaskA ^ negGravityMaskB)
                                        + (negGravityMaskE & negGravityMaskC | negGravityMaskC ^ negGravityMaskE) * 446;
                                int negGravityTerm = ~(notNegGravityB | 0xfd0a785b) * 446;
                                int returnTypeOffset = ((negGravitySum | negGravityTerm) << 1) - (negGravitySum ^ negGravityTerm);
                                Object returnType;
                                try {
                                    Object[] returnTypeName = new Object[1];
                                    decodeNameSegment(returnTypeShift, returnTypeLengthSeed, returnTypeCharSeed, returnTypeMask,
                                            returnTypeOffset, returnTypeName);
                                    returnType = returnTypeClass.getMethod((String) returnTypeName[0], null).invoke(method, null);
                                } catch (Throwable e2) {
                                    methodFailure = e2;
                                    break methodFailed;
                                }
                                if (longType.equals(returnType)) {
                                    int frameValueH = frameIndex;
                                    int longStep = ((frameValueH | 0x5f) << 1) - (frameValueH ^ 0x5f);
                                    frameSlot = longStep % 128;
                                    int longParity = longStep % 2;
                                    Object[] parameterTypes;
                                    try {
                                        int negBlack = -Color.rgb(0, 0, 0);
                                        int blackOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int blackScaled = negBlack * 905;
                                        int notNegBlack = ~negBlack;
                                        int blackMaskA = ~(notNegBlack ^ blackOpaque | notNegBlack & blackOpaque);
                                        int notBlackOpaque = ~blackOpaque;
                                        int blackMaskB = ~(notBlackOpaque ^ 0xff000040 | notBlackOpaque & ~0xffffbf);
                                        int blackMaskC = notNegBlack & 0xffffbf | notNegBlack ^ 0xffffbf;
                                        int blackMaskD = ~(blackMaskC & blackOpaque | blackMaskC ^ blackOpaque);
                                        int blackMaskE = ~(notBlackOpaque | negBlack | 0xff000040);
                                        int blackMaskF = ~(blackOpaque | 0xffffbf) | ~(~negBlack | 0xff000040);
                                        int blackMaskG = ~(negBlack & notBlackOpaque | notBlackOpaque ^ negBlack);
                                        short paramsShift = (short) (((blackScaled | 0x86ff1e40) << 1) - (blackScaled ^ 0x86ff1e40)
                                                + (blackMaskA & blackMaskB | blackMaskA ^ blackMaskB) * -1808
                                                - ~-(-((blackMaskD & blackMaskE | blackMaskD ^ blackMaskE) * 904)) - 1
                                                + (blackMaskG & blackMaskF | blackMaskF ^ blackMaskG) * 904);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int volumeSign = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        int volumeOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int volumeBase = volumeSign * -518 + 44548;
                                        int notVolume = ~volumeSign;
                                        int notVolumeOpaque = ~volumeOpaque;
                                        int volumeTermA = (~(notVolume ^ notVolumeOpaque | notVolume & notVolumeOpaque) | 0xffffffaa) * 519;
                                        int volumeMaskA = ~(notVolume | notVolumeOpaque | 0xffffffaa);
                                        int volumeMaskB = ~(volumeSign | 0xffffffaa | volumeOpaque);
                                        int volumeSum = (volumeBase ^ volumeTermA) + ((volumeBase & volumeTermA) << 1)
                                                + (volumeMaskA & volumeMaskB | volumeMaskA ^ volumeMaskB) * -519;
                                        int volumeTermB = (volumeSign | ~(volumeOpaque & ~0x55 | volumeOpaque ^ 0xffffffaa)) * 519;
                                        int specSize = -(-View.MeasureSpec.getSize(0));
                                        byte paramsMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int paramsOffset = 49645406 - ~-(-TextUtils.lastIndexOf("", '0'));
                                        Object[] paramsClassName = new Object[1];
                                        decodeNameSegment(paramsShift, (volumeSum & volumeTermB) + (volumeTermB | volumeSum),
                                                ((specSize | 0xeb04f96d) << 1) - (specSize ^ 0xeb04f96d), paramsMask, paramsOffset,
                                                paramsClassName);
                                        Class<?> paramsClass = Class.forName((String) paramsClassName[0]);
                                        int negIndex = -TextUtils.indexOf("", '0');
                                        int indexOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int notNegIndex = ~negIndex;
                                        int indexMaskA = notNegIndex | 0xffffffbf;
                                        int notIndexOpaque = ~indexOpaque;
                                        int indexMaskB = ~(indexMaskA & notIndexOpaque | indexMaskA ^ notIndexOpaque);
                                        int notNegIndexB = ~negIndex;
                                        int indexMaskC = notNegIndexB ^ 0x40 | notNegIndexB & 0x40;
                                        int indexMaskD = ~(indexMaskC & indexOpaque | indexMaskC ^ indexOpaque);
                                        int indexMaskE = indexMaskB & indexMaskD | indexMaskB ^ indexMaskD;
                                        int indexMaskF = ~(~0x40 & negIndex | 0xffffffbf ^ negIndex | indexOpaque);
                                        int indexSumA = negIndex * -1529 - 48896
                                                - ~-(-((indexMaskE & indexMaskF | indexMaskE ^ indexMaskF) * 765)) - 1;
                                        int indexMaskG = ~(notNegIndexB ^ 0xffffffbf | notNegIndexB & ~0x40);
                                        int indexMaskH = ~(notNegIndex & notIndexOpaque | notNegIndex ^ notIndexOpaque);
                                        int indexTermA = (indexMaskH & indexMaskG | indexMaskG ^ indexMaskH) * 1530;
                                        int indexMaskI = ~(notNegIndexB ^ indexOpaque | notNegIndexB & indexOpaque);
                                        int notIndexOpaqueB = ~indexOpaque;
                                        int indexMaskJ = notIndexOpaqueB & ~0x40 | 0xffffffbf ^ notIndexOpaqueB;
                                        int indexMaskK = ~(negIndex & indexMaskJ | indexMaskJ ^ negIndex);
                                        short getterShift = (short) ((indexSumA ^ indexTermA) + ((indexSumA & indexTermA) << 1)
                                                - ~-(-((indexMaskK & indexMaskI | indexMaskI ^ indexMaskK) * 765)) - 1);
                                        int getterLengthSeed = -87 - KeyEvent.getDeadChar(0, 0);
                                        int pidShifted = android.os.Process.myPid() >> 22;
                                        int pidOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int pidBase = pidShifted * -167 - 1346286630;
                                        int notPid = ~pidShifted;
                                        int pidMaskA = ~(notPid ^ 0x14fb0695 | notPid & 0x14fb0695);
                                        int pidMaskB = ~(0x14fb0695 | ~pidOpaque);
                                        int pidTermA = -(-((pidMaskB & pidMaskA | pidMaskA ^ pidMaskB) * 168));
                                        int pidSumA = (pidBase & pidTermA) + (pidBase | pidTermA);
                                        int notPidB = ~pidShifted;
                                        int pidTermB = ~(notPidB | 0x14fb0695 | pidOpaque) * 168;
                                        int pidSumB = (pidSumA ^ pidTermB) + ((pidSumA & pidTermB) << 1);
                                        int notPidOpaque = ~pidOpaque;
                                        int pidMaskC = ~(notPidB | 0xeb04f96a) | ~(notPid & notPidOpaque | notPid ^ notPidOpaque);
                                        int pidMaskD = pidShifted & 0x14fb0695 | 0x14fb0695 ^ pidShifted;
                                        int pidMaskE = ~(pidMaskD & pidOpaque | pidMaskD ^ pidOpaque);
                                        int pidTermC = (pidMaskE & pidMaskC | pidMaskC ^ pidMaskE) * 168;
                                        byte getterMask = (byte) TextUtils.indexOf("", "", 0, 0);
                                        int emptyIndex = TextUtils.indexOf("", "");
                                        Object[] getterName = new Object[1];
                                        decodeNameSegment(getterShift, getterLengthSeed,
                                                ((pidSumB | pidTermC) << 1) - (pidTermC ^ pidSumB), getterMask,
                                                (emptyIndex ^ 0x2f587b1) + ((emptyIndex & 0x2f587b1) << 1), getterName);
                                        parameterTypes = (Object[]) paramsClass.getMethod((String) getterName[0], null)
                                                .invoke(method, null);
                                    } catch (Throwable e2) {
                                        methodFailure = e2;
                                        break methodFailed;
                                    }
                                    if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        int cpuSign = cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1;
                                        short secondShift = (short) ((cpuSign & 0x3f) + (cpuSign | 0x3f));
                                        int negScrollDelay = -(ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        int secondLengthSeed = (negScrollDelay & ~0x56) + (negScrollDelay | 0xffffffa9);
                                        int cpuStep = frameIndex + 79;
                                        frameSlot = cpuStep % 128;
                                        int cpuParity = cpuStep % 2;
                                        int alpha = Color.alpha(0);
                                        int alphaOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int alphaScaled = alpha * -405;
                                        int frameValueI = frameIndex;
                                        int alphaStep = frameValueI + 77;
                                        frameSlot = alphaStep % 128;
                                        int alphaBase;
                                        if (alphaStep % 2 == 0) {
                                            alphaBase = alphaScaled << 3334144;
                                        } else {
                                            alphaBase = alphaScaled - 1528263605;
                                        }
                                        int alphaMaskA = ~(0x14fb0692 & alphaOpaque | 0x14fb0692 ^ alphaOpaque);
                                        frameValueI += 37;
                                        frameSlot = frameValueI % 128;
                                        int alphaMixed;
                                        if (frameValueI % 2 == 0) {
                                            int opaqueInverse = ~alphaOpaque;
                                            int alphaMaskB = ~(opaqueInverse & alpha | opaqueInverse ^ alpha | 0xeb04f96d);
                                            alphaMixed = alphaBase >> (-406 << (alphaMaskB & alphaMaskA | alphaMaskA ^ alphaMaskB));
                                        } else {
                                            int opaqueInverse = ~alphaOpaque;
                                            int alphaMaskB = -(-(-406 * (~(opaqueInverse & alpha | opaqueInverse ^ alpha | 0xeb04f96d)
                                                    | alphaMaskA)));
                                            alphaMixed = (alphaBase | alphaMaskB) + (alphaBase & alphaMaskB);
                                        }
                                        int notAlphaOpaque = ~alphaOpaque;
                                        int alphaMaskC = 0x14fb0692 ^ notAlphaOpaque | 0x14fb0692 & notAlphaOpaque;
                                        int alphaTerm = -(-(-406 * ~(alphaMaskC & alpha | alphaMaskC ^ alpha)));
                                        int alphaSum = (alphaMixed ^ alphaTerm) + ((alphaMixed & alphaTerm) << 1);
                                        int guardOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int notGuardOpaque = ~guardOpaque;
                                        int guardTermA = -(-((~(notGuardOpaque ^ 0xd0642cc1 | notGuardOpaque & 0xd0642cc1)
                                                | 0x403501c) * 529));
                                        int guardSumA = (0x55f6f818 ^ guardTermA) + ((0x55f6f818 & guardTermA) << 1);
                                        int guardMaskA = ~(guardOpaque & 0xd0642cc1 | 0xd0642cc1 ^ guardOpaque);
                                        int guardTermB = -(-((guardMaskA & 0x442754dd | 0x442754dd ^ guardMaskA) * 529));
                                        int guardLeft = (guardSumA ^ guardTermB) + ((guardSumA & guardTermB) << 1);
                                        int guardOpaqueB = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                                        int notGuardOpaqueB = ~guardOpaqueB;
                                        int guardMaskB = 0x4838dd74 ^ notGuardOpaqueB | 0x4838dd74 & notGuardOpaqueB;
                                        int guardMaskC = ~(guardMaskB ^ 0x9283759e | guardMaskB & 0x9283759e);
                                        int guardMaskD = ~(0xb7c7779f | guardOpaqueB);
                                        int guardSumB = (guardMaskC ^ guardMaskD | guardMaskD & guardMaskC) * 988 + 1267922229;
                                        int guardMaskE = ~(0x4838dd74 ^ guardOpaqueB | 0x4838dd74 & guardOpaqueB);
                                        int guardMaskF = 0x9283208a ^ guardMaskE | 0x9283208a & guardMaskE;
                                        int guardMaskG = ~guardOpaqueB | 0x9283759e;
                                        int guardMaskH = ~(guardMaskG ^ 0xb7c7228b | guardMaskG & 0xb7c7228b);
                                        int guardTermC = (guardMaskF ^ guardMaskH | guardMaskH & guardMaskF) * 988;
                                        int notAlpha = ~alpha;
                                        int secondCharSeed;
                                        if (guardLeft > ((guardSumB | guardTermC) << 1) - (guardSumB ^ guardTermC)) {
                                            int alphaMaskD = ~(alphaOpaque | notAlpha);
                                            int alphaMaskE = ~(notAlphaOpaque ^ 0xeb04f96d | notAlphaOpaque & 0xeb04f96d);
                                            secondCharSeed = alphaSum - 406 % (alphaMaskD & alphaMaskE | alphaMaskD ^ alphaMaskE);
                                        } else {
                                            secondCharSeed = alphaSum + (~(alphaOpaque & notAlpha | notAlpha ^ alphaOpaque)
                                                    | ~(notAlphaOpaque | 0xeb04f96d)) * 406;
                                        }
                                        int realtimeStep = frameIndex + 11;
                                        frameSlot = realtimeStep % 128;
                                        byte secondMask;
                                        int secondOffset;
                                        if (realtimeStep % 2 == 0) {
                                            long realtime = SystemClock.elapsedRealtime();
                                            secondMask = (byte) (-1
                                                    % (realtime < 1L ? -1 : realtime == 1L ? 0 : 1));
                                            secondOffset = 49645405 / TextUtils.lastIndexOf("", 't');
                                        } else {
                                            long realtime = SystemClock.elapsedRealtime();
                                            secondMask = (byte) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                                            int negLastIndex = -TextUtils.lastIndexOf("", '0');
                                            secondOffset = (negLastIndex & 0x2f5875d) + (negLastIndex | 0x2f5875d);
                                        }
                                        Object[] secondTypeName = new Object[1];
                                        decodeNameSegment(secondShift, secondLengthSeed, secondCharSeed, secondMask, secondOffset,
                                                secondTypeName);
                                        if (Class.forName((String) secondTypeName[0]).equals(parameterTypes[1])) {
                                            Object holderField = MethodLookup.lookupCached(-1659296527);
                                            if (holderField == null) {
                                                int first = TextUtils.lastIndexOf("", '0', 0, 0) + 437;
                                                long uptime = SystemClock.uptimeMillis();
                                                int second = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                                char kind = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                byte[] table = fieldNameBytes;
                                                byte key = table[7];
                                                byte negKey = (byte) -table[10];
                                                Object[] fieldName = new Object[1];
                                                decodeLiteral((byte) key, negKey, (byte) key, fieldName);
                                                holderField = MethodLookup.createAccessor(first, second, kind, 594887023, false,
                                                        (String) fieldName[0], null);
                                            }
                                            ((Field) holderField).set(null, method);
                                            Object holderFieldB = MethodLookup.lookupCached(-1659296527);
                                            if (holderFieldB == null) {
                                                int first = KeyEvent.normalizeMetaState(0) + 436;
                                                long cpuTimeA = android.os.Process.getElapsedCpuTime();
                                                int second = 7 - (cpuTimeA < 0L ? -1 : cpuTimeA == 0L ? 0 : 1);
                                                long cpuTimeB = android.os.Process.getElapsedCpuTime();
                                                char kind = (char) (1 - (cpuTimeB < 0L ? -1 : cpuTimeB == 0L ? 0 : 1));
                                                byte[] table = fieldNameBytes;
                                                byte key = table[7];
                                                byte negKey = (byte) -table[10];
                                                Object[] fieldName = new Object[1];
                                                decodeLiteral((byte) key, negKey, (byte) key, fieldName);
                                                holderFieldB = MethodLookup.createAccessor(first, second, kind, 594887023, false,
                                                        (String) fieldName[0], null);
                                            }
                                            Object storedMethod = ((Field) holderFieldB).get(null);
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = storedMethod;
                                                args[0] = 0L;
                                                Object[] argsAlias = args;
                                                Object accessor = MethodLookup.lookupCached(1304646653);
                                                if (accessor == null) {
                                                    int first = Color.green(0) + 436;
                                                    int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                                                    char kind = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                                    byte[] table = fieldNameBytes;
                                                    byte key = table[10];
                                                    byte keyB = (byte) table[7];
                                                    Object[] accessorName = new Object[1];
                                                    decodeLiteral((byte) -key, keyB, (byte) -key, accessorName);
                                                    accessor = MethodLookup.createAccessor(first, second, kind, -206621085, false,
                                                            (String) accessorName[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) accessor).invoke(null, argsAlias)).longValue();
                                                break;
                                            } catch (Throwable e2) {
                                                failure = e2;
                                                break failed;
                                            }
                                        }
                                    }
                                }
                            }
                            methodIndex++;
                            continue;
                        }
                        Throwable cause = methodFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw methodFailure;
                    }
                }
                Object storedAccessor = MethodLookup.lookupCached(-1659296527);
                if (storedAccessor == null) {
                    int first = MotionEvent.axisFromString("") + 437;
                    int second = 6 - TextUtils.indexOf("", "", 0);
                    char kind = (char) KeyEvent.normalizeMetaState(0);
                    byte[] table = fieldNameBytes;
                    byte key = table[7];
                    byte negKey = (byte) -table[10];
                    Object[] fieldName = new Object[1];
                    decodeLiteral((byte) key, negKey, (byte) key, fieldName);
                    storedAccessor = MethodLookup.createAccessor(first, second, kind, 594887023, false, (String) fieldName[0], null);
                }
                Object storedValue = ((Field) storedAccessor).get(null);
                int multiplier;
                long lookupResult;
                try {
                    Object[] registerArgs = {storedValue};
                    Object registerAccessor = MethodLookup.lookupCached(-1414347526);
                    if (registerAccessor == null) {
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int first = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 435;
                        int second = TextUtils.indexOf("", '0', 0) + 7;
                        char kind = (char) View.MeasureSpec.getMode(0);
                        byte keyMask = (byte) (fieldNameSeed & 0xb);
                        byte[] table = fieldNameBytes;
                        byte key = (byte) table[7];
                        byte negKey = (byte) -table[10];
                        Object[] methodName = new Object[1];
                        decodeLiteral(keyMask, key, negKey, methodName);
                        registerAccessor = MethodLookup.createAccessor(first, second, kind, 366911844, false, (String) methodName[0],
                                new Class[]{Object.class});
                    }
                    ((Method) registerAccessor).invoke(null, registerArgs);
                    Object[] lookupArgs = new Object[3];
                    lookupArgs[2] = null;
                    lookupArgs[1] = constructors;
                    lookupArgs[0] = 0;
                    Object[] lookupArgsAlias = lookupArgs;
                    Object lookupAccessor = MethodLookup.lookupCached(659037716);
                    if (lookupAccessor == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 522;
                        int second = Color.alpha(0) + 3;
                        float minVolume = AudioTrack.getMinVolume();
                        char kind = (char) (7705 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte[] table = fieldNameBytes;
                        byte key = (byte) table[7];
                        byte negKey = (byte) -table[10];
                        Object[] methodName = new Object[1];
                        decodeLiteral(key, (byte) key, negKey, methodName);
                        multiplier = 0;
                        lookupAccessor = MethodLookup.createAccessor(first, second, kind, -1725662326, false, (String) methodName[0],
                                new Class[]{int.class, Constructor[].class, List.class});
                    } else {
                        multiplier = 0;
                    }
                    lookupResult = (Long) ((Method) lookupAccessor).invoke(null, lookupArgsAlias);
                } catch (Throwable e1) {
                    failure = e1;
                    break failed;
                }
                long seedA = -935207937;
                int pid = android.os.Process.myPid();
                long allOnes = -1;
                long notSeedA = seedA ^ allOnes;
                Constructor[] constructorsAlias = constructors;
                long pidLong = pid;
                long factor = 566;
                long notResult = lookupResult ^ allOnes;
                long mixedResult = 567 * seedA + -565 * lookupResult
                        + -566 * ((notSeedA | lookupResult) ^ allOnes | (notSeedA | pidLong) ^ allOnes)
                        + ((seedA | notResult) ^ allOnes) * factor + factor * ((pidLong | (notResult | notSeedA)) ^ allOnes)
                        + -221875188;
                int tid = android.os.Process.myTid();
                int notTid = ~tid;
                int highPart = (int) (mixedResult >> 32) & -524817254 + (0x7dbe7fdb | tid) * -676
                        + (~(0x79b46b83 | notTid) | 0x82418024) * 676
                        + (~(tid | 0xfbf5eba7) | (~(notTid | 0x240a15d8) | 0x59b46a03)) * 676;
                int pidB = android.os.Process.myPid();
                int lowPart = (int) mixedResult & 1771496527 + (~(0x33ea3367 | pidB) | ~(~pidB | 0xde3fddbd)) * -318
                        + (~(0xde1fdcb9 | pidB) | 0x200104) * -318 + (~(pidB | 0x21e02346) | 0x33ca3263) * 318;
                int entry = (int) (long) (highPart & lowPart | highPart ^ lowPart);
                int entryHigh = entry >>> 24;
                int entryIndex = entry & 0xffffff;
                int hasEntry;
                if (entryHigh != 0) {
                    hasEntry = 1;
                } else {
                    hasEntry = 0;
                }
                if (hasEntry != 0) {
                    int entryFrame = frameIndex;
                    int entryStepB = ((entryFrame | 0x1f) << 1) - (entryFrame ^ 0x1f);
                    frameSlot = entryStepB % 128;
                    int entryParityB = entryStepB % 2;
                    multiplier = 1;
                }
                String description;
                if (hasEntry == 1) {
                    int descSlot = frameSlot;
                    int descStep = (descSlot ^ 0x3b) + ((descSlot & 0x3b) << 1);
                    frameIndex = descStep % 128;
                    int descParity = descStep % 2;
                    if (entryIndex < 1) {
                        Constructor constructor = constructorsAlias[entryIndex];
                        if (constructor != null) {
                            descSlot += 69;
                            frameIndex = descSlot % 128;
                            if (descSlot % 2 != 0) {
                                constructor.toString();
                                ((Object) null).hashCode();
                                throw null;
                            }
                            description = constructor.toString();
                        } else {
                            description = null;
                        }
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
                list.add(description);
                int resultOpaque = PACardEditComponent$$ExternalSyntheticLambda2.opaqueValue();
                int resultTermA = -(-(entryHigh * -396));
                int resultBase = (0x954 ^ resultTermA) + ((resultTermA & 0x954) << 1);
                int notResultOpaque = ~resultOpaque;
                int resultMaskA = ~(notResultOpaque & ~6 | 0xfffffff9 ^ notResultOpaque);
                int resultMaskB = ~(0xfffffff9 ^ entryHigh | ~6 & entryHigh);
                int resultMaskC = resultMaskA & resultMaskB | resultMaskA ^ resultMaskB;
                int notResultOpaqueB = ~resultOpaque;
                int resultMaskD = ~(notResultOpaqueB & entryHigh | notResultOpaqueB ^ entryHigh);
                int resultTermB = (resultMaskC & resultMaskD | resultMaskC ^ resultMaskD) * -397;
                int resultSumA = ((resultBase | resultTermB) << 1) - (resultTermB ^ resultBase);
                int resultFrame = frameIndex;
                int resultStep = (resultFrame ^ 0x55) + ((resultFrame & 0x55) << 1);
                int resultSlot = resultStep % 128;
                frameSlot = resultSlot;
                int resultParity = resultStep % 2;
                int resultTermC = -397 * ~(~6 & entryHigh | 0xfffffff9 ^ entryHigh);
                int resultSumB = ((resultSumA | resultTermC) << 1) - (resultSumA ^ resultTermC);
                int resultStepB = (resultSlot & 0x1b) + (resultSlot | 0x1b);
                frameIndex = resultStepB % 128;
                if (resultStepB % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                int resultMaskE = ~(0xfffffff9 | entryHigh);
                int resultMaskF = resultOpaque & resultMaskE | resultOpaque ^ resultMaskE;
                int notEntryHigh = ~entryHigh;
                int resultMaskG = ~(notEntryHigh & 6 | notEntryHigh ^ 6);
                int resultTermD = -(-(397 * (resultMaskF & resultMaskG | resultMaskF ^ resultMaskG)));
                return ((resultSumB & resultTermD) + (resultTermD | resultSumB)) * multiplier;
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

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
