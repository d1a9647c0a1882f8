package util.card.enrollment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditionSession;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditions;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import util.core.crypto.cipher.CipherState2;
import util.codec.ErrorConverter;
import util.secure.log.EventLogger;

public final class TermsAndConditionsImpl implements TermsAndConditions {

    // Keys mixed into every decoded string constant
    private static int keyInt;
    private static char keyChar = '\ude9d';
    private static long keyLong;

    // Counters driving the control-flow branches
    private static int branchCounter;
    private static int branchSeed = 1;

    private byte[] sessionBytes;
    private byte[] termsBytes;

    @Override
    public final String getText() {

        branchCounter = (branchSeed + 121) % 128;
        String tag = decryptString(Color.red(0), "", (char) (Drawable.resolveOpacity(0, 0) + 57034), "\u0000\u0000\u0000\u0000", "").intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventLogger.log(tag, decryptString(Long.compare(packedPositionForGroup, 0L) + 222362559, "", (char) (1 - Long.compare(elapsedRealtime, 0L)), "\u0000\u0000\u0000\u0000", "").intern());

        byte[] bytes = termsBytes;
        if (bytes != null) {

            String termsString = new String(bytes, StandardCharsets.UTF_8);

            branchCounter = (branchSeed + 1) % 128;

            return termsString;
        }

        branchSeed = (branchCounter + 77) % 128;

        return null;
    }

    @Override
    public final TermsAndConditionSession accept() {

        branchSeed = (branchCounter + 45) % 128;
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String tag = decryptString(capsMode, "", (char) (57035 - Long.compare(globalActionKeyTimeout, 0L)), "\u0000\u0000\u0000\u0000", "").intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        EventLogger.log(tag, decryptString(Long.compare(packedPositionForChild, 0L) + 1, "", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 32462), "\u0000\u0000\u0000\u0000", "").intern());
        TermsAndConditionSession session = createSession();

        int next = branchCounter + 105;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }

        return session;
    }

    public final void setTermsBytes(byte[] termsBytes) {

        int next = branchSeed + 45;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        if (termsBytes != null) {
            this.termsBytes = Arrays.copyOf(termsBytes, termsBytes.length);
        }

        int after = branchCounter + 95;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public final void setSessionBytes(byte[] sessionBytes) {

        if (sessionBytes != null)
        {
            this.sessionBytes = new byte[sessionBytes.length];
            System.arraycopy(sessionBytes, 0, this.sessionBytes, 0, sessionBytes.length);

            branchSeed = (branchCounter + 103) % 128;
        }

        branchSeed = (branchCounter + 87) % 128;
    }

    private TermsAndConditionSession createSession() {

        TermsSession session = new TermsSession();
        session.setSessionBytes(sessionBytes);
        session.setErrorConverter(ErrorConverter.create());

        int next = branchSeed + 53;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }

        return session;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int i, String str, char c, String str2, String str3) {
        char[] mixSource = str3 != null ? str3.toCharArray() : null;
        char[] keySource = str2 != null ? str2.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] mix = mixSource.clone();
            char[] key = keySource.clone();
            mix[0] = (char) (c ^ mix[0]);
            key[2] += (char) i;
            int length = input.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int keyIndex = (CipherState2.index + 2) % 4;
                int mixIndex = (CipherState2.index + 3) % 4;
                CipherState2.current = (char) ((mix[CipherState2.index % 4] * 32718 + key[keyIndex]) % 65535);
                key[mixIndex] = (char) ((mix[mixIndex] * 32718 + key[keyIndex]) / 65535);
                mix[mixIndex] = CipherState2.current;
                output[CipherState2.index] = (char) (mix[mixIndex] ^ input[CipherState2.index] ^ keyLong ^ keyInt ^ keyChar);
                CipherState2.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
