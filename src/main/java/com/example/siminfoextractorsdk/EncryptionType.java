/*
 * Lists encryption variants passed to Config.keyFor and APIRequestManager.execute.
 */
package com.example.siminfoextractorsdk;

enum EncryptionType {
    NonAuth,
    Auth,
    Default;

    /**
     * Returns a new array in declaration order.
     */
    public static EncryptionType[] allTypes() {
        return new EncryptionType[] {NonAuth, Auth, Default};
    }
}
