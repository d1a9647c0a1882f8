package util.h.xy.codec;

import java.io.UnsupportedEncodingException;

import util.h.xz.d.ByteFlagDecryptor;

public final class HexCodec {
    private static char[] scratch;
    private static int seedState = 1;

    private static final char[] hexDigits;
    static final byte[] hexValues;
    private static int guardState;

    static {
        resetScratch();
        int[] iArr = {};
        int i2 = 0;
        hexDigits = decode(iArr, "", false).intern().toCharArray();
        hexValues = new byte[128];
        int i = seedState + 115;
        guardState = i % 128;
        // value of each hex digit character, indexed by its ASCII code
        for (; i2 < 10; i2++) {
            guardState = (seedState + 77) % 128;
            hexValues[48 + i2] = (byte) i2;
            byte b = (byte) (i2 + 10);
            hexValues[65 + i2] = b;
            hexValues[97 + i2] = b;
        }
        int i3 = seedState + 81;
        guardState = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static String encodeHex(byte[] bytes) {
        seedState = (guardState + 77) % 128;
        String hex = toHex(bytes, 0, bytes.length);
        guardState = (seedState + 115) % 128;
        return hex;
    }

    protected static String formatHex(byte[] bytes) {
        seedState = (guardState + 99) % 128;
        String formatHexRange = formatHexRange(bytes, 0, bytes.length);
        seedState = (guardState + 47) % 128;
        return formatHexRange;
    }

    protected static String formatHexRange(byte[] bytes, int offset, int length) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode(new int[]{}, "", true).intern());
        stringBuilder = stringBuilder.append(length);
        stringBuilder.append(decode(new int[]{}, "", false).intern());
        int count = 0;
        for (int i3 = offset; i3 < offset + length; i3++) {
            int i4 = (seedState + 5) % 128;
            guardState = i4;
            byte b = bytes[i3];
            if (count % 4 == 0) {
                i4 += 71;
                seedState = i4 % 128;
                if (i4 % 2 == 0) {
                    stringBuilder.append(decode(new int[]{}, "\0\0", false).intern());
                } else {
                    stringBuilder.append(decode(new int[]{}, "\0\0", true).intern());
                }
            } else {
                stringBuilder.append(' ');
            }
            stringBuilder.append(hexDigits[(b & 240) >>> 4]);
            stringBuilder.append(hexDigits[b & 15]);
            count++;
        }
        return stringBuilder.toString();
    }

    protected static String toHex(byte[] bytes, int offset, int length) {
        guardState = (seedState + 45) % 128;
        int i3 = 0;
        char[] hexChars = new char[(length << 1)];
        for (int i4 = offset; i4 < offset + length; i4++) {
            byte b = bytes[i4];
            int i5 = i3 + 1;
            hexChars[i3] = hexDigits[(b & 240) >>> 4];
            i3 = i5 + 1;
            hexChars[i5] = hexDigits[b & 15];
        }
        String hex = new String(hexChars);
        guardState = (seedState + 19) % 128;
        return hex;
    }

    private static String decode(int[] iArr, String str, boolean z) {
        try {
            String r;
            byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (ByteFlagDecryptor.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = scratch;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    ByteFlagDecryptor.index = 0;
                    char c = '\u0000';
                    while (ByteFlagDecryptor.index < i2) {
                        if (bArr[ByteFlagDecryptor.index] == 1) {
                            cArr3[ByteFlagDecryptor.index] = (char) ((cArr2[ByteFlagDecryptor.index] << 1) + 1 - c);
                        } else {
                            cArr3[ByteFlagDecryptor.index] = (char) ((cArr2[ByteFlagDecryptor.index] << 1) - c);
                        }
                        c = cArr3[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    cArr = new char[i2];
                    System.arraycopy(cArr2, 0, cArr, 0, i2);
                    System.arraycopy(cArr, 0, cArr2, 0 + (i2 - i4), i4);
                    System.arraycopy(cArr, i4, cArr2, 0, 0 + (i2 - i4));
                }
                if (z) {
                    cArr = new char[i2];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < i2) {
                        cArr[ByteFlagDecryptor.index] = cArr2[(0 + i2) - ByteFlagDecryptor.index - 1];
                        ByteFlagDecryptor.index++;
                    }
                    cArr2 = cArr;
                }
                if (i3 > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < i2) {
                        cArr2[ByteFlagDecryptor.index] = (char) (cArr2[ByteFlagDecryptor.index] - iArr[2]);
                        ByteFlagDecryptor.index++;
                    }
                }
                r = new String(cArr2);
            }
            return r;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    static void resetScratch() {
        scratch = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
