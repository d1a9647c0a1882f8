// Stand-in for the wallet SDK's payment-experience settings (absent from the tree; no registry serves it): the calls its caller (CpsSdkService) makes. The setting is kept in
// memory; checking support for a one-tap experience answers no, as the SDK's payment engine that would run it is not in
// this build.
package com.welrotec.mfs.mwsdk.payment.experience;

import android.content.Context;

public final class PaymentExperienceSettings {
    private static PaymentExperience experience = PaymentExperience.ONE_TAP_REQUIRES_SDK_INITIALIZED;

    private PaymentExperienceSettings() {
    }

    public static PaymentExperience getPaymentExperience(Context context) {
        return experience;
    }

    public static void setPaymentExperience(Context context, PaymentExperience paymentExperience) {
        experience = paymentExperience;
    }

    public static boolean checkPaymentExperienceSupport(Context context, PaymentExperience paymentExperience) {
        return false;
    }
}
