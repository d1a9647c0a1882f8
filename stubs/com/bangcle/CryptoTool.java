// Stand-in for com.bangcle.CryptoTool, a vendor's native white-box DES/3DES library: no registry serves it and its native
// library is absent. Its keys live inside the white-box tables, so nothing here can encrypt: each call throws.
package com.bangcle;

public class CryptoTool {
    private static UnsupportedOperationException absent() {
        return new UnsupportedOperationException("The native white-box crypto library is not part of this build");
    }

    public static String getFpInfo() {
        throw absent();
    }

    public static byte[] desEncryptByteArr(byte[] data, String key, byte[] iv) {
        throw absent();
    }

    public static byte[] tdesEncryptByteArr(byte[] data, String key, byte[] iv) {
        throw absent();
    }

    public static byte[] tdesDecryptByteArr(byte[] data, String key, byte[] iv) {
        throw absent();
    }
}
