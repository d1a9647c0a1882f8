/*
 * Runnable that traces, registers the input string with ProvisionService and then calls
 * ProvisionTask.finish for the owning task.
 */
package util.wallet.provisioning.enrollment;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import util.wallet.provisioning.service.ProvisionService;

final class ProvisionStartTask implements Runnable {
    private static int cycle = 1;
    private static int phase = 0;

    final ProvisionTask provisionTask;
    final String input;

    ProvisionStartTask(ProvisionTask provisionTask, String input) {
        this.provisionTask = provisionTask;
        this.input = input;
    }

    @Override
    public final void run() {
        cycle = (phase + 113) % 128;

        try {
            ProvisionTask.trace();
            ProvisionService.INSTANCE.register(input);

            ProvisionTask.finish(provisionTask);
            cycle = ((phase ^ 93) + ((phase & 93) << 1)) % 128;
        } catch (InternalComponentException e) {
            ProvisionTask.trace();
            e.getMessage();
        }
    }
}
