// Stand-in for the fingerprint SDK's Constants (com.zenvonix.faceoff.fingerprint; absent from the tree, no registry
// serves it): the two constants its licensing and telemetry read. Both values are given nowhere: the date pattern and
// the manifest meta-data name are guesses (README).
package com.zenvonix.faceoff.fingerprint;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Constants {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final String LICENSE_KEY_META_DATA = "com.zenvonix.faceoff.LICENSE_KEY";
}
