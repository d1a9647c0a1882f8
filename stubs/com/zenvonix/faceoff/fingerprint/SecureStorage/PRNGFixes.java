// Stand-in for the fingerprint SDK's PRNGFixes (absent from the tree; no registry serves it): the random-number fix that
// SecureStorageProvider applies when it is created. Its one caller shows no work beyond the call, and the fix it names
// concerns Android releases below this app's minSdkVersion (24), so apply() has nothing to do here.
package com.zenvonix.faceoff.fingerprint.SecureStorage;

public final class PRNGFixes {
    private PRNGFixes() {
    }

    public static void apply() {
    }
}
