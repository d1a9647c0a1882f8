/*
 * Reports a successful authentication state to an AuthenticationStateListener, passing it the
 * object that ReplenishmentManager.isCurrentUserCredentialsProvider returns for the held manager.
 * Before the callback, run reads getState, getCvm and getTokenID from that object and discards
 * each result. It then writes one EventLogger entry whose tag and message both come from
 * decodeString. The two static counters are updated at the start and end of run and are shared by
 * every instance of the class.
 */
package util.enrollment.provisioning;

import android.os.SystemClock;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.provisioning.listener.AuthenticationStateListener;

import util.secure.log.EventLogger;
import util.sdk.support.strings.CryptoTables;

final class AuthStateSuccessTask implements Runnable {
    final ReplenishmentManager manager;
    final AuthenticationStateListener listener;

    AuthStateSuccessTask(ReplenishmentManager replenishmentManager, AuthenticationStateListener authenticationStateListener) {
        this.manager = replenishmentManager;
        this.listener = authenticationStateListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        branchCounter = (branchSeed + 1) % 128;
        ReplenishmentManager.getTag();
        ReplenishmentManager.getTag();
        ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager).getState();
        ReplenishmentManager.getTag();
        ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager).getCvm();
        ReplenishmentManager.getTag();
        ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager).getTokenID();
        String tag = decodeString("", ExpandableListView.getPackedPositionGroup(0L)).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        EventLogger.log(tag, decodeString("", 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
        this.listener.onSuccess(ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager));
        branchSeed = (branchCounter + 25) % 128;
    }

    private static long key = -521962996487328798L;

    private static int branchSeed = 0;

    private static int branchCounter = 1;

    private static String decodeString(String str, int i10) {
        String str2;
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // Runs CryptoTables.transform with the static key, then XORs each char from position 4
        // onward with the char at its index modulo 4 and with (index - 4) times key. The first
        // four chars are dropped from the result, so the transformed array must hold at least four
        // chars. Holding CryptoTables.LOCK stops other users of the shared static
        // CryptoTables.index and temp fields from interleaving with this loop.
        synchronized (CryptoTables.LOCK) {
            char[] transform = CryptoTables.transform(key, charArray, i10);
            int length = transform.length;
            CryptoTables.index = 4;
            while (CryptoTables.index < length) {
                CryptoTables.temp = CryptoTables.index - 4;
                transform[CryptoTables.index] = (char) (transform[CryptoTables.index] ^ (transform[CryptoTables.index % 4] ^ (CryptoTables.temp * key)));
                CryptoTables.index++;
            }
            str2 = new String(transform, 4, length - 4);
        }
        return str2;
    }
}
