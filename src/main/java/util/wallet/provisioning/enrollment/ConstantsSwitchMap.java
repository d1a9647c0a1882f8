/*
 * Builds a table indexed by EnrollmentStep ordinal that maps PRIMARY to 1 and SECONDARY to 2, so a
 * switch can branch on those steps; every other step keeps slot value 0.
 */
package util.wallet.provisioning.enrollment;

import util.wallet.provisioning.model.EnrollmentStep;

/**
 * Maps {@link EnrollmentStep} constants to switch case indices.
 */
final class ConstantsSwitchMap {
    private static int cycle = 1;
    static final int[] $SwitchMap$util$wallet$provisioning$model$EnrollmentStep = new int[EnrollmentStep.values().length];
    private static int phase;

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its own slot at 0 and does not stop the other assignments.
        try {
            $SwitchMap$util$wallet$provisioning$model$EnrollmentStep[EnrollmentStep.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$util$wallet$provisioning$model$EnrollmentStep[EnrollmentStep.SECONDARY.ordinal()] = 2;
            phase = ((cycle ^ 0x25) + ((cycle & 0x25) << 1)) % 128;
        } catch (NoSuchFieldError e) {
        }
        phase = (cycle + 35) % 128;
    }
}
