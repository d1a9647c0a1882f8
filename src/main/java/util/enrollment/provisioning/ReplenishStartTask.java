/*
 * Starts replenishment preparation. If the object from
 * ReplenishmentManager.isCurrentUserCredentialsProvider is null, run posts a
 * ReplenishAuthNeededTask to the main thread through MainThread. Otherwise it calls
 * ReplenishmentManager.requestForReplenish with the held manager and listener.
 */
package util.enrollment.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.listener.ReplenishmentPrepListener;

import util.observable.MainThread;

final class ReplenishStartTask implements Runnable {
    final ReplenishmentManager manager;
    final ReplenishmentPrepListener listener;

    ReplenishStartTask(ReplenishmentManager manager, ReplenishmentPrepListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int next = branchSeed + 29;
        branchCounter = next % 128;
        // With the initial branchSeed of 0, next is 29, which is odd, so this branch is skipped;
        // an even sum ends run in an ArithmeticException.
        if (next % 2 == 0) {
            ReplenishmentManager.getTag();
            ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager);
            throw new ArithmeticException();
        }
        ReplenishmentManager.getTag();
        if (ReplenishmentManager.isCurrentUserCredentialsProvider(this.manager) == null) {
            ReplenishmentManager.getTag();
            MainThread.getInstance().runOnMainThread(new ReplenishAuthNeededTask(this));
            return;
        }
        ReplenishmentManager.requestForReplenish(this.manager, this.listener);
        int seed = branchSeed;
        // (seed & 0x55) + (seed | 0x55) equals seed + 0x55, so branchCounter becomes (seed + 85) %
        // 128.
        branchCounter = ((seed & 0x55) + (seed | 0x55)) % 128;
    }

    private static int branchCounter = 1;

    private static int branchSeed = 0;
}
