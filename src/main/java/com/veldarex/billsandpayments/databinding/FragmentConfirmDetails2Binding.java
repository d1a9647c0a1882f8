package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentConfirmDetailsBinding;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class FragmentConfirmDetails2Binding implements ViewBinding {

    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    public final ComponentConfirmDetailsBinding payeeDetails;


    public final TextInputEditText psid;


    public final TextInputLayout psidIl;

    private final ConstraintLayout rootView;

    private FragmentConfirmDetails2Binding(ConstraintLayout rootView, ComponentContinueButtonNoMarginsBinding componentContinue, ComponentConfirmDetailsBinding payeeDetails, TextInputEditText psid, TextInputLayout psidIl) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.payeeDetails = payeeDetails;
        this.psid = psid;
        this.psidIl = psidIl;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }


    public static FragmentConfirmDetails2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static FragmentConfirmDetails2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.veldarex.billsandpayments.R.layout.fragment_confirm_details2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmDetails2Binding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.component_continue;
            View componentContinue = ViewBindings.findChildViewById(rootView, id);
            if (componentContinue != null) {
                ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

                id = R.id.payee_details;
                View payeeDetails = ViewBindings.findChildViewById(rootView, id);
                if (payeeDetails != null) {
                    ComponentConfirmDetailsBinding binding_payeeDetails = ComponentConfirmDetailsBinding.bind(payeeDetails);

                    id = R.id.psid;
                    TextInputEditText psid = ViewBindings.findChildViewById(rootView, id);
                    if (psid != null) {

                        id = R.id.psid_il;
                        TextInputLayout psidIl = ViewBindings.findChildViewById(rootView, id);
                        if (psidIl != null) {

                            return new FragmentConfirmDetails2Binding((ConstraintLayout) rootView, binding_componentContinue, binding_payeeDetails, psid, psidIl);
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        float length = PointF.length(0.0F, 0.0F);
        char byteVal = (char) (22684 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        int intVal = -58535514 + TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeChars(new char[]{}, new char[]{}, byteVal, intVal, new char[]{}, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingName));
    }

    private static final int xorKey;
    private static final byte[] encodedBytes;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int nextIndex;
    private static int recentIndex;
    private static int stateSeed;
    private static int stateIndex;

    static {
        xorKey = 66;
        encodedBytes = new byte[]{};
        stateSeed = 0;
        stateIndex = 1;
        nextIndex = 1;
        recentIndex = 0;
        keyLong = 2224508072678127968L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    /** Decodes an obfuscated string and stores it in obs[0], using reflectively resolved helpers. */
    private static void decodeChars(char[] bytes, char[] shorts, char byteVal, int intVal, char[] intArray, Object[] obs) {
        try {
            CharIntHolder charIntHolder = new CharIntHolder();
            char[] seedChars = new char[bytes.length];
            char[] string = new char[intArray.length];
            System.arraycopy(bytes, 0, seedChars, 0, bytes.length);
            System.arraycopy(intArray, 0, string, 0, intArray.length);
            seedChars[0] ^= byteVal;
            string[2] += (char) intVal;
            char[] chArray = new char[shorts.length];
            charIntHolder.index = 0;
            stateSeed = ((stateIndex + 23) % 128);
            while (charIntHolder.index < shorts.length) {
                stateSeed = ((stateIndex + 69) % 128);
                try {
                    Object[] objectArray = new Object[1];
                    objectArray[0] = charIntHolder;
                    Object obj = MethodLookup.lookupCached(-616750766);

                    if (obj == null) {
                        int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 362;
                        float length = PointF.length(0.0F, 0.0F);
                        int i2 = 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int i3 = 48927 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int i4 = 1699824844;
                        boolean bool = false;
                        byte b = (byte) 0;
                        String string2 = decodeString(b, b, b);
                        Class<?> cls = Object.class;
                        obj = MethodLookup.lookupMethod(i, i2, (char) i3, i4, bool, string2, new Class[]{cls});
                    }
                    int iInt = (Integer) ((Method) obj).invoke(null, objectArray);

                    objectArray = new Object[1];
                    objectArray[0] = charIntHolder;
                    obj = MethodLookup.lookupCached(-2127209001);

                    if (obj == null) {
                        int i = 60 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int i2 = 6 + TextUtils.getTrimmedLength("");
                        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                        int i3 = 43248 + (elapsedNanos < 0L ? -1 : (elapsedNanos == 0L ? 0 : 1));
                        int i4 = 1062811721;
                        boolean bool = false;
                        String string2 = "";
                        Class<?> cls = Object.class;
                        obj = MethodLookup.lookupMethod(i, i2, (char) i3, i4, bool, string2, new Class[]{cls});
                    }
                    int iInt2 = (Integer) ((Method) obj).invoke(null, objectArray);

                    int integer2 = seedChars[charIntHolder.index % 4] * 32718;

                    objectArray = new Object[3];
                    objectArray[0] = charIntHolder;
                    objectArray[1] = integer2;
                    objectArray[2] = (int) string[iInt];
                    obj = MethodLookup.lookupCached(1900689338);

                    if (obj == null) {
                        int i = 374 - Color.alpha(0);
                        int i2 = 6 - (android.os.Process.myPid() >> 22);
                        int i3 = 58976 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int i4 = -819572188;
                        boolean bool = false;
                        String string2 = decodeString((byte) 14, (byte) '\u0000', (byte) '\u0000');
                        Class<?> cls0 = Object.class;
                        Class<?> cls1 = Integer.TYPE;
                        Class<?> cls2 = Integer.TYPE;
                        obj = MethodLookup.lookupMethod(i, i2, (char) i3, i4, bool, string2, new Class[]{cls0, cls1, cls2});
                    }
                    ((Method) obj).invoke(null, objectArray);

                    int integer4 = seedChars[iInt2] * 32718;

                    objectArray = new Object[2];
                    objectArray[0] = integer4;
                    objectArray[1] = (int) string[iInt];
                    obj = MethodLookup.lookupCached(622277679);

                    if (obj == null) {
                        int i = 448 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int i2 = 6 + View.resolveSize(0, 0);
                        int i3 = 59491 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int i4 = -1686416975;
                        boolean bool = false;
                        String string2 = decodeString((byte) 13, (byte) '\u0000', (byte) '\u0000');
                        Class<?> cls1 = Integer.TYPE;
                        Class<?> cls2 = Integer.TYPE;
                        obj = MethodLookup.lookupMethod(i, i2, (char) i3, i4, bool, string2, new Class[]{cls1, cls2});
                    }
                    string[iInt2] = (Character) ((Method) obj).invoke(null, objectArray);

                    seedChars[iInt2] = charIntHolder.value;
                    chArray[charIntHolder.index] = (char) (int) (shorts[charIntHolder.index] ^ seedChars[iInt2]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    charIntHolder.index++;
                    stateIndex = ((stateSeed + 57) % 128);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            obs[0] = new String(chArray);
        } catch ( Throwable t ){
            throw rethrow(t);
        }

    }

    private static String decodeString(int valueSeed, int startSeed, int lengthSeed) {
        int value = 122 - valueSeed * 4;
        byte[] source = encodedBytes;
        int readIndex = 3 - startSeed * 2;
        int doubledLength = lengthSeed * 2;
        byte[] out = new byte[1 - doubledLength];
        int lastIndex = 0 - doubledLength;
        int writeIndex = 0;
        if (source == null) {
            value = -value + readIndex;
        }
        while (true) {
            readIndex++;
            out[writeIndex] = (byte) value;
            if (writeIndex == lastIndex) {
                return new String(out, 0);
            }
            writeIndex++;
            value = -source[readIndex] + value;
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
