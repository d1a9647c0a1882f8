package com.drateria.sdk.fourf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AlertDialog;
import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.model.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.model.data.DataHolder;
import com.drateria.sdk.model.domain.BiometricsResult;
import com.drateria.sdk.support.BiometricBaseActivity;

import java.io.IOException;

/**
 * Generic activity that performs biometric operations using FourF library
 */

public abstract class FourFBiometricsActivity extends BiometricBaseActivity {

    private static int flowState = 0;

    private static int flowStateAlt;
    private ITemplatesStorage mStorage;
    private FourFUIWrapper mFourFUI;

    private void finishActivityWithError(String errorMessage, FourFUIInterface.FourFFinishReason finishReason) {
        try {
            int parity = 2 % 2;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", finishReason.getCode());
            returnIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", errorMessage);
            setResult(Integer.MIN_VALUE, returnIntent);
            float complexToFloat = TypedValue.complexToFloat(0);
            int textIndex = -44 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // The names of the classes and methods used below are decoded at runtime
            char[] classNameChars = {};
            int classNameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.isp_bill_translated).substring(3, 4).length() + 266;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int classNameCount = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int classNameKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
            Object[] classNameOut;
            Object[] classNameResult = classNameOut = new Object[1];
            decodeString(classNameChars, classNameStart, classNameCount, classNameKey, true, classNameOut);
            Class<?> contextHolderClass = Class.forName((String) classNameResult[0]);
            char[] methodNameChars = {};
            int methodNameStart = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.exo_track_resolution).substring(0, 4).length() + 270;
            int methodNameCount = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
            int methodNameKey = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_continue).substring(3, 4).length() + 9;
            Object[] methodNameOut = new Object[1];
            decodeString(methodNameChars, methodNameStart, methodNameCount, methodNameKey, true, methodNameOut);
            int textSeed = -2069263789 + ((Context) contextHolderClass.getMethod((String) methodNameOut[0]).invoke(null, null))
                    .getApplicationContext().getResources().getString(app.com.brd.R.string.log_out).substring(3, 4).length();
            short textShift = (short) (KeyEvent.keyCodeFromString("") + 21);
            char[] classNameChars2 = {};
            int classNameStart2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.qr_settings_translated).substring(0, 3).length() + 264;
            int classNameCount2 = 26 - View.MeasureSpec.getSize(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int classNameKey2 = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] classNameOut2 = new Object[1];
            decodeString(classNameChars2, classNameStart2, classNameCount2, classNameKey2, true, classNameOut2);
            Class<?> secondContextHolderClass = Class.forName((String) classNameOut2[0]);
            char[] methodNameChars2 = {};
            int methodNameStart2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(app.com.brd.R.string.profile)
                    .substring(0, 7).length() + 267;
            int methodNameCount2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.mobile_postpaid_bill_translated).substring(6, 7).codePointAt(0) - 14;
            int methodNameKey2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1;
            Object[] methodNameOut2 = new Object[1];
            decodeString(methodNameChars2, methodNameStart2, methodNameCount2, methodNameKey2, true, methodNameOut2);
            byte textMask = (byte) (((Context) secondContextHolderClass.getMethod((String) methodNameOut2[0]).invoke(null, null))
                    .getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.mtrl_picker_range_header_only_start_selected)
                    .substring(0, 4).length() - 4);
            char[] classNameChars3 = {};
            int classNameStart3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.forgot_password).substring(0, 16).codePointAt(12) + 156;
            int classNameCount3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_hand).substring(1, 2).length() + 25;
            int classNameKey3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(app.com.brd.R.string.ok)
                    .substring(0, 1).codePointAt(0) - 74;
            Object[] classNameOut3 = new Object[1];
            decodeString(classNameChars3, classNameStart3, classNameCount3, classNameKey3, true, classNameOut3);
            Class<?> thirdContextHolderClass = Class.forName((String) classNameOut3[0]);
            char[] methodNameChars3 = {};
            int methodNameStart3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(app.com.brd.R.string.drateria_fourf_name).substring(0, 2).codePointAt(0) + 222;
            int methodNameCount3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 18;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int methodNameKey3 = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] methodNameOut3 = new Object[1];
            decodeString(methodNameChars3, methodNameStart3, methodNameCount3, methodNameKey3, true, methodNameOut3);
            ((Context) thirdContextHolderClass.getMethod((String) methodNameOut3[0]).invoke(null, null)).getApplicationContext();
            int textKey = "Last Three Months".codePointAt(2) - 184844549;
            Object[] textOut;
            Object[] textResult = textOut = new Object[1];
            decodeText(textIndex, textSeed, textShift, textMask, textKey, textOut);
            Analytics.send("", ((String) textResult[0]).intern(), errorMessage);
            finish(finishReason);
            int next = flowState + 1;
            flowStateAlt = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Dismisses the FourF UI with the given reason
     * @param finishReason the reason passed to the UI
     */
    public void finish(FourFUIInterface.FourFFinishReason finishReason) {
        int parity = 2 % 2;
        int next = flowState + 31;
        flowStateAlt = next % 128;
        if (next % 2 == 0) {
            mFourFUI.dismiss(finishReason);
            throw null;
        }
        mFourFUI.dismiss(finishReason);
        int after = flowStateAlt + 15;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected boolean matchAuthentication(BiometricsResult<?> bioResult) throws IOException {
        int parity = 2 % 2;
        if (mVeridiumSDK.getBiometricMatcher() != null) {
            boolean matchBiometrics = mVeridiumSDK.getBiometricMatcher().matchBiometrics(bioResult);
            int next = flowStateAlt + 63;
            flowState = next % 128;
            int branch = next % 2;
            return matchBiometrics;
        }
        byte[] probe = bioResult.getOutputs()[0];

        mStorage = openTemplateStore();
        byte[][] gallery = mStorage.restore();

        FourFIntegrationWrapper.BioMatchRes bioMatchRes = FourFIntegrationWrapper.bioMatch(probe, gallery[0]);

        if (bioMatchRes.authorized) {
            if (bioMatchRes.updatedGallery.length > 0) {
                int next = flowState + 65;
                flowStateAlt = next % 128;
                int branch = next % 2;
                gallery = new byte[][]{bioMatchRes.updatedGallery, new byte[0], new byte[0]};

                //Store the new Template in Template Store
                mStorage.store(new byte[][]{gallery[0]});
            }
            DataHolder.getInstance().setDataForBiometricUID("", gallery);
        }

        boolean result = bioMatchRes.authorized;
        int next = flowStateAlt + 101;
        flowState = next % 128;
        int branch = next % 2;
        return result;
    }


    @Override
    public void onBackPressed() {
        int parity = 2 % 2;
        int next = flowStateAlt + 87;
        flowState = next % 128;
        int branch = next % 2;
        FourFUIIntegrationWrapper.requestCancel();
        if (branch != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPause() {
        int parity = 2 % 2;
        int next = flowStateAlt + 117;
        flowState = next % 128;
        int branch = next % 2;
        FourFUIIntegrationWrapper.requestCancel();
        super.onPause();
        int after = flowState + 75;
        flowStateAlt = after % 128;
        int afterBranch = after % 2;
    }

    protected void showEnrollmentHandSection(Runnable onFingerSetSelected) {
        int parity = 2 % 2;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(R.layout.drateria_fourf_dialog_content_hand_selector)
                .setNegativeButton(R.string.drateria_fourf_cancel, (dialogInterface, which) -> {
                    int clickParity = 2 % 2;
                    int next = flowState + 53;
                    flowStateAlt = next % 128;
                    int branch = next % 2;
                    dialogInterface.dismiss();
                    setResult(0);
                    finish();
                })
                .setCancelable(false)
                .show();
        dialog.findViewById(R.id.rl_leftHandOnly).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowState + 25;
            flowStateAlt = next % 128;
            int branch = next % 2;
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_LEFT_ENFORCED);
            onFingerSetSelected.run();
            dialog.dismiss();
            int after = flowStateAlt + 87;
            flowState = after % 128;
            int afterBranch = after % 2;
        });
        dialog.findViewById(R.id.rl_rightHandOnly).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowStateAlt + 77;
            flowState = next % 128;
            int branch = next % 2;
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_RIGHT_ENFORCED);
            onFingerSetSelected.run();
            dialog.dismiss();
            int after = flowStateAlt + 119;
            flowState = after % 128;
            if (after % 2 != 0) {
                int crash = 71 / 0;
            }
        });
        dialog.findViewById(R.id.rl_bothHands).setOnClickListener(view -> {
            int clickParity = 2 % 2;
            int next = flowStateAlt + 105;
            flowState = next % 128;
            if (next % 2 != 0) {
                ExportConfig.setFingersToCapture(ExportConfig.ExportMode.EIGHT_F);
                onFingerSetSelected.run();
                dialog.dismiss();
                throw null;
            }
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.EIGHT_F);
            onFingerSetSelected.run();
            dialog.dismiss();
        });
        int exitNext = flowState + 55;
        flowStateAlt = exitNext % 128;
        if (exitNext % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
