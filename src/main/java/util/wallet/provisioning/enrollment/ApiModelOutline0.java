package util.wallet.provisioning.enrollment;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;

public final class ApiModelOutline0 {
    public static void m() {
    }

    public static BiometricPrompt.Builder m(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static Object m(ClassValueCtorCache$cache$1 classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }
}
