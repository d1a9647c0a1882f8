// Stand-in for the wallet SDK's storage helper StorageUtils (absent from the tree; no registry serves it): makes the
// store's folder under the app's files folder, as FileJsonStore needs before it writes there.
package util.card.pin;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    public static void prepareDirectory(Context context, String directory) {
        File dir = new File(context.getFilesDir(), directory == null ? "" : directory);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }
}
