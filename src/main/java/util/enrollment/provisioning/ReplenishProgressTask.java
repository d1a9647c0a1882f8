package util.enrollment.provisioning;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.provisioning.listener.ReplenishmentPrepListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ReplenishmentPrepStatus;

import util.secure.log.EventLogger;
import util.sdk.support.strings.CipherState2;

final class ReplenishProgressTask implements Runnable {
    final ReplenishmentManager manager;
    final ReplenishmentPrepListener listener;

    ReplenishProgressTask(ReplenishmentManager manager, ReplenishmentPrepListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        branchCounter = (branchSeed + 49) % 128;
        int trimmedLength = TextUtils.getTrimmedLength("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String intern = decodeChars(trimmedLength, "", (char) (10454 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1)), "\u0000\u0000\u0000\u0000", "").intern();
        int indexOf = TextUtils.indexOf("", "");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        EventLogger.log(intern, decodeChars(indexOf, "", (char) ((packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1) + 34707), "\u0000\u0000\u0000\u0000", "").intern());
        this.listener.onPreparationProgressUpdate(ReplenishmentPrepStatus.SUCCESS, ReplenishmentManager.getProgressDetails(this.manager));
        branchCounter = (branchSeed + 105) % 128;
    }

    private static int intKey;

    private static char charKey = '\u9b13';

    private static long longKey;

    private static int branchCounter = 1;

    private static int branchSeed;

    // Runs a multiply-with-carry generator over the two state strings and XORs its output into the input
    private static String decodeChars(int carryIncrement, String input, char seedMask, String carryState, String valueState) {
        char[] valueChars = (char[]) (valueState != null ? valueState.toCharArray() : valueState);
        char[] carryChars = (char[]) (carryState != null ? carryState.toCharArray() : carryState);
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (CipherState2.LOCK) {
            char[] cArr = (char[]) valueChars.clone();
            char[] cArr2 = (char[]) carryChars.clone();
            cArr[0] = (char) (seedMask ^ cArr[0]);
            cArr2[2] += (char) carryIncrement;
            int length = inputChars.length;
            char[] cArr3 = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int i11 = (CipherState2.index + 2) % 4;
                int i12 = (CipherState2.index + 3) % 4;
                CipherState2.value = (char) (((cArr[CipherState2.index % 4] * 32718) + cArr2[i11]) % 65535);
                cArr2[i12] = (char) (((cArr[i12] * 32718) + cArr2[i11]) / 65535);
                cArr[i12] = CipherState2.value;
                cArr3[CipherState2.index] = (char) (cArr[i12] ^ inputChars[CipherState2.index] ^ longKey ^ intKey ^ charKey);
                CipherState2.index++;
            }
            result = new String(cArr3);
        }
        return result;
    }
}
