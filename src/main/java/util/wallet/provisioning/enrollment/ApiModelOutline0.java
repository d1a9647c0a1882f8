/*
 * Three static overloads of m: a no-op, a factory for a BiometricPrompt.Builder bound to a
 * context, and a lookup of a class in a ClassValue.
 */
package util.wallet.provisioning.enrollment;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;


public final class ApiModelOutline0 {
    public static void m() {
    }

    public static BiometricPrompt.Builder m(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static Object m(ClassValue classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }
}
