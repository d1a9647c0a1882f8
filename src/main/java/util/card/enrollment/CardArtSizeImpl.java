package util.card.enrollment;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardArtSize;

import util.core.crypto.cipher.CipherState2;
import util.secure.log.EventLogger;

public final class CardArtSizeImpl implements CardArtSize {

    // Counters driving the control-flow branches
    private static int branchCounter;
    private static int branchSeed = 1;

    // Keys mixed into every decoded string constant
    private static char keyChar;
    private static int keyInt = 1021010374;
    private static long keyLong;

    private int height;
    private int width;

    @Override
    public final int getWidth() {

        branchSeed = (branchCounter + 35) % 128;
        String tag = decryptString(-1 - ImageFormat.getBitsPerPixel(0), "", (char) (18042 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "\u0000\u0000\u0000\u0000", "").intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        EventLogger.log(tag, decryptString(1070142957 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "", (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), "\u0000\u0000\u0000\u0000", "").intern());

        int returnedWidth = this.width;

        branchSeed = (branchCounter + 93) % 128;

        return returnedWidth;
    }

    @Override
    public final int getHeight() {

        branchCounter = (branchSeed + 51) % 128;
        EventLogger.log(decryptString(TextUtils.getTrimmedLength(""), "", (char) (18042 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "\u0000\u0000\u0000\u0000", "").intern(), decryptString(1119667557 - TextUtils.getCapsMode("", 0, 0), "", (char) (ViewConfiguration.getPressedStateDuration() >> 16), "\u0000\u0000\u0000\u0000", "").intern());

        int returnedHeight = this.height;

        int next = branchSeed + 105;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }

        return returnedHeight;

    }

    public final void setHeight(int height) {

        int next = branchCounter + 21;
        int counter = next % 128;
        branchSeed = counter;

        this.height = height;

        if (next % 2 == 0) {
            throw null;
        }
        counter += 99;
        branchCounter = counter % 128;
    }

    public final void setWidth(int width) {

        int counter = branchCounter;
        branchSeed = (counter + 15) % 128;

        this.width = width;

        int next = counter + 11;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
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
