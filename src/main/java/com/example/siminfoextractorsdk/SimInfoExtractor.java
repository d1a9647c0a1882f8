/*
 * Runs the SDK's SIM lookups from static fields shared by every request. Four entry points store
 * the caller's credentials and callback, arm a 30-second timer, check the configuration and
 * authenticate through BankAuthenticationManager before extraction starts; getSdkVersionInfo just
 * returns the version. Extraction turns each active subscription into a DeviceInfo, may swap its
 * number for a stored token, sanitizes it, and sends SIMs without a usable number through an
 * MSISDN or code fallback. A shared AtomicInteger counts settled SIMs, and the increment that
 * reaches the list size calls finishProcessing, which encrypts a method-specific JSON view,
 * delivers it, uploads it and updates subscription counters. Failures and timer expiry go through
 * reportError, and a new call replaces the callback, credentials and timer of the one before it.
 */
package com.example.siminfoextractorsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SimInfoExtractor.java
 *
 * This class implements the core logic of the SDK and all
 * its operations are performed here and the result is returned to the SDK user through a callback listener.
 */
public final class SimInfoExtractor {

     // Callback to send SDK results to the app
    public static AllSimInfoCallback callback;

    /**
     * The SIM list of the request in progress, assigned in extractSimInfo from loadSimInfo; it is
     * null when the READ_PHONE_STATE check fails. The fallbacks and resolveDeviceInfo compare the
     * shared counter with its size, so replacing it while SIMs are still resolving changes when
     * finishing happens.
     */
    public static List<DeviceInfo> simInfoList;
    /**
     * Set by each public entry point before validation. reportError reads it to pick the view
     * finishProcessing builds and to decide on the auth report, so it always holds the method of
     * whichever entry point ran last.
     */
    public static Method currentMethod;

    /**
     * 30000 ms gives each request 30 seconds. It serves as both the countdown length and the tick
     * interval, so onTick has no work to do.
     */
    public static final long TIMEOUT_MS = 30000L;
    /**
     * Also acts as the in-progress marker: finishProcessing returns at once while this is null.
     * startTimeout sets it and the timer's onFinish clears it, while cancelTimeout only stops the
     * countdown and keeps the reference.
     */
    public static CountDownTimer timeoutTimer;

    /**
     * Wall-clock start written by validateAndStart. finishProcessing and reportError subtract it
     * from the current time and divide by 1000.0, so a 2,350 ms run is reported as 2.35 seconds.
     */
    public static long startTimeMillis;

    /**
     * Credentials of the latest request. Each entry point sets apiKey to the client id, and
     * sendResults uploads it. validateAndStart writes the other three, and sendAuthReport reads
     * them again after the asynchronous extraction has finished.
     */
    public static String apiKey = "", clientId = "", clientSecret = "", accountId = "";


    /** Initializes static SDK configuration fields. */
    public static void initializeSDK(String appId)
    {
        // Both values are decrypted with the same Config.encryptionKey. isConfigValid rejects a
        // request when either result is empty, and fallbackMsisdn builds its endpoint from
        // baseUrl.
        Config.sdkKey          = EncryptionHandler.bravo(Config.encryptedKey, Config.encryptionKey);
        Config.baseUrl         = EncryptionHandler.bravo(Config.encryptedBaseUrl, Config.encryptionKey);

        // Stored as given; an empty app id makes every later isConfigValid call fail with
        // ConfigurationsMissing.
        Config.appId           = appId;
    }

    /** Returns the environment the SDK is configured for. */
    public static String getEnvironment() {
        // Depends only on Config.isLive(); only these two strings can be returned.
        if (Config.isLive()) {
            return "LIVE";
        }
        return "DEV";
    }

    /** Decrypts the given data with the given key. */
    public static String decrypt(String data, String key) {
        // Public wrapper over the same routine initializeSDK uses, with the caller choosing the
        // key.
        return EncryptionHandler.bravo(data, key);
    }

    /** Handles fetching, processing, and dispatching SIM info for the requested method. */
    public static void extractSimInfo(Activity activity, Context context, Method method, AllSimInfoCallback simInfoCallback)
    {
        // loadSimInfo returns null only when READ_PHONE_STATE is missing, and it has already
        // reported PermissionDenied in that case, so a null list simply stops here without a
        // second error.
        simInfoList = loadSimInfo(activity, context, method.methodName);
        if (simInfoList == null) return;
        // An empty list means no active subscription produced a DeviceInfo. reportError notifies
        // the caller and, for NoSimFound, also sends the auth report.
        if (simInfoList.isEmpty()) {
            reportError(SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.NoSimFound), context);
            return;
        }

        // One counter is shared by every SIM of this request. Each path that settles a SIM
        // increments it, and the increment that reaches simInfoList.size() triggers finishing.
        // Example: with two SIMs, one settles directly and the count becomes 1; the other settles
        // in a fallback callback, the count becomes 2, which is at least 2, so the request
        // finishes.
        AtomicInteger counter = new AtomicInteger(0);

        // If a token is received from the server, use it as the simPhoneNumber.
        for (DeviceInfo info : simInfoList) {
            // With clearPhoneNumber set, every device-reported number is discarded, so each SIM
            // meets the empty-number condition below and goes through the token lookup.
            if (Config.clearPhoneNumber)
                info.number = "";

            String originalNumber = info.number;

            // A SIM takes the token path when its number is null or empty, or when numberExtMethod
            // still equals PRIMARY. Any other SIM goes straight to resolveDeviceInfo.
            if (originalNumber == null || originalNumber.isEmpty() || info.numberExtMethod.equals(ExtractionMethod.PRIMARY.toString())) {
                DataStorage dataStorage = new DataStorage(context);

                // This is the same Default key that finishProcessing passes to storeSimInfo when
                // it saves numbers.
                String encKey = Config.keyFor(EncryptionType.Default);

                // Only the normalized number is kept here, so fetchToken receives the sanitized
                // form. Any sanitizer error is ignored at this point, because resolveDeviceInfo
                // sanitizes and checks the number again.
                info.number = PhoneNumberSanitizer.sanitize(info.number, info.operator).getNumber();

                // Each of the two callback paths ends in a single resolveDeviceInfo call, so the
                // SIM reaches the counter logic whether the lookup succeeds or fails.
                dataStorage.fetchToken(info.simCountryIso, info.operator, encKey, Config.retryCount,
                        info.numberExtMethod, info.number, context,
                        new TokenDataClient.TokenDataCallback() {
                            @Override
                            public void onTokenReceived(String token, String sourceType) {
                                // A null or empty token leaves the sanitized number and its
                                // extraction method in place, and resolveDeviceInfo then validates
                                // that number.
                                if (token != null && !token.isEmpty()) {
                                    // The token replaces the number and sourceType records where
                                    // it came from. resolveDeviceInfo sanitizes the token like any
                                    // other number.
                                    info.number = token;
                                    info.numberExtMethod = sourceType;
                                }

                            resolveDeviceInfo(info,counter, activity,context,method,simInfoCallback);

                            }

                            @Override
                            public void onTokenError(String error) {
                                // A failed lookup clears the number. In resolveDeviceInfo the SIM
                                // then goes to a fallback: MSISDN for operator 41006, the code
                                // fallback for any other operator.
                                info.number = "";
                                resolveDeviceInfo(info,counter, activity,context,method,simInfoCallback);
                            }
                        });
            } else {

                // A number from a non-primary source is validated directly, with no token lookup.
                resolveDeviceInfo(info,counter, activity,context,method,simInfoCallback);

            }
        }

    }

    /**
     * Resolves a single device's final state: validates/sanitizes the phone number,
     * applies operator-specific fallback logic (1Code, MSISDN), and invokes the callback.
     * Reports overall completion when all devices have been processed.
     */
    public static void resolveDeviceInfo(DeviceInfo info, AtomicInteger counter, Activity activity, Context context, Method method, AllSimInfoCallback simInfoCallback) {
        // Operator 41006 resolves a missing or invalid number through the MSISDN fallback
        if ((info.number != null && !info.number.isEmpty()) || info.operator.equals("41006")) {
            // Operator 41006 with no number goes straight to the MSISDN fallback, tagged H. That
            // fallback increments the counter in its own callbacks, so nothing is counted here.
            if(info.operator.equals("41006") && (info.number == null || info.number.isEmpty())){
                info.numberExtMethod = "H";
                fallbackMsisdn(activity, context, info, simInfoList.size(), counter, simInfoCallback, method);
            }else {

            // result.getNumber() holds the normalized number on success. On an error it holds the
            // rejected value, which the branches below append to info.error.
            PhoneNumberResult result = PhoneNumberSanitizer.sanitize(info.number, info.operator);

            // An invalid format clears the number and retries through a fallback. A blocked
            // operator or mobile code clears the number, records the error and counts the SIM.
            if (result.getError() == PhoneNumberError.INVALID_NUMBER_FORMAT) {
                info.number = "";
                info.error = result.getError().message + " " + result.getNumber();
                info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.InvalidNumber);
                // An invalid number from operator 41006 is retried through MSISDN (H); any other
                // operator retries through the code fallback (U). Neither branch counts the SIM
                // here.
                if(info.operator.equals("41006")) {
                    info.numberExtMethod = "H";
                    fallbackMsisdn(activity, context, info, simInfoList.size(), counter, simInfoCallback, method);
                }else {
                    info.numberExtMethod = "U";
                    fallbackOneCode(activity, context, info, simInfoList.size(), counter, simInfoCallback, method);
                }
            } else if (result.getError() == PhoneNumberError.BLOCKED_OPERATOR_CODE) {
                // A blocked operator code is final: no fallback is tried, the SIM is counted at
                // once, and only the error fields explain why its number is empty.
                info.error = result.getError().message + " " + result.getNumber();
                info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedOperatorCode);
                info.number = "";
                counter.incrementAndGet();
            } else if (result.getError() == PhoneNumberError.BLOCKED_MOBILE_CODE) {
                // Handled like a blocked operator code but with its own error type, so the caller
                // can tell the two rejections apart.
                info.error = result.getError().message + " " + result.getNumber();
                info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedMobileCode);
                info.number = "";
                counter.incrementAndGet();
            } else {
                // A number that passed sanitizing with no recorded source is tagged P. A source
                // already set by the token lookup is kept.
                if (info.numberExtMethod == null || info.numberExtMethod.isEmpty())
                    info.numberExtMethod = "P";
                // Stores the normalized form returned by the sanitizer rather than the raw value.
                info.number = result.getNumber();
                counter.incrementAndGet();
            }

            }
        } else {
            // No number and an operator other than 41006: the SIM is tagged U and tried through
            // the code fallback, which counts it in its callbacks.
            info.number = "";
            info.numberExtMethod = "U";
            fallbackOneCode(activity, context, info, simInfoList.size(), counter, simInfoCallback, method);
        }

        // Only the plain success and blocked-code branches above count synchronously; the fallback paths count the
        // SIM in their own callbacks. This check therefore fires here only when every SIM resolved
        // without a fallback.
        if (counter.get() >= simInfoList.size()) {
            finishProcessing(method, context);
        }
    }

    /** Finalizes processing: encrypts results, sends to backend, and notifies the caller. */
    public static void finishProcessing(Method method, Context context) {

        // timeoutTimer is null before any request has started and after the timer's onFinish has
        // run. Results that arrive after an expiry therefore stop here.
        if (timeoutTimer == null) return;

        // Stopping the countdown first keeps a timeout from firing while results are encrypted and
        // sent.
        cancelTimeout();

        long endTime = System.currentTimeMillis();
        double processingTime = (endTime - startTimeMillis) / 1000.0;

        String encryptedData = "";

        // Starts true and becomes false as soon as any SIM lacks a number. localToken stays empty
        // unless retryCount is positive; it then ends as the value loaded for the last SIM that
        // had a number.
        boolean isTokenDataPresent = true;
        String localToken = "";

        if (simInfoList != null) {
            for (DeviceInfo info : simInfoList) {
                if (info.number != null && !info.number.isEmpty()){
                    DataStorage dataStorage = new DataStorage(context);
                    String encKey = Config.keyFor(EncryptionType.Default);
                    // Numbers are persisted only when retryCount is positive. The read that
                    // follows uses the same ISO, operator and extraction method as the write just
                    // made.
                    if (Config.retryCount > 0) {
                        dataStorage.storeSimInfo(
                                info.number,
                                info.simCountryIso,
                                info.operator,
                                encKey,
                                Config.retryCount,
                                context,
                                info.numberExtMethod
                        );
                        localToken = dataStorage.loadStoredValue(
                            info.simCountryIso,
                            info.operator,
                            info.numberExtMethod
                    );}}
                // A SIM without a number marks the data incomplete; SIMs after it are still
                // stored.
                if (info.number == null || info.number.isEmpty()) {
                    isTokenDataPresent = false;
                    continue;
                }
            }
        }

        // The Auth key encrypts every method's payload. For onboarding and advanced checks it is
        // also handed to the caller as the signature argument.
        String encryptionKey = Config.keyFor(EncryptionType.Auth);

        // GetAllAvailableSimInfo serializes the full DeviceInfo list. The other three methods
        // serialize per-SIM copies built by copyWithOperator, copyWithSignal or copyCore.
        if (method == Method.GetAllAvailableSimInfo) {

            String data = Helper.toJson(simInfoList);
            encryptedData = EncryptionHandler.charlie(data, encryptionKey);
            // Only this callback receives isTokenDataPresent, which tells the caller whether every
            // SIM ended with a number.
            callback.onOTPlessProcessCompleted(encryptedData, processingTime, isTokenDataPresent);

        } else if (method == Method.GetOnBoardingInfo) {

            List<DeviceInfo> onboardingInfoList = new ArrayList<>();
            for (DeviceInfo info : simInfoList) {
                onboardingInfoList.add(info.copyWithOperator());
            }
            String data = Helper.toJson(onboardingInfoList);
            encryptedData = EncryptionHandler.charlie(data, encryptionKey);
            callback.onOnboardingProcessCompleted(encryptedData, processingTime, encryptionKey);

        } else if (method == Method.GetSignalStrengthInfo) {

            List<DeviceInfo> signalInfoList = new ArrayList<>();
            for (DeviceInfo info : simInfoList) {
                signalInfoList.add(info.copyWithSignal());
            }
            String data = Helper.toJson(signalInfoList);
            encryptedData = EncryptionHandler.charlie(data, encryptionKey);
            // The caller receives the signal copies as plain objects, while sendResults still
            // uploads the encrypted JSON built just above.
            callback.onAllSimSignalStrengthInfoCompleted(signalInfoList);
        } else if (method == Method.GetAdvancedChecks ) {

            List<DeviceInfo> securityInfoList = new ArrayList<>();

            for (DeviceInfo info : simInfoList) {
                securityInfoList.add(info.copyCore());
            }
            String data = Helper.toJson(securityInfoList);
            encryptedData = EncryptionHandler.charlie(data, encryptionKey);
            callback.onSecurityProcessCompleted(encryptedData, encryptionKey);
        }
        // For a method outside these four, encryptedData stays empty and is still uploaded, and
        // the auth report still follows.
        sendResults(encryptedData, processingTime,context, isTokenDataPresent, localToken);
        // Each finishing path ends with the counter update. reportError sends an extra one only
        // for NoSimFound.
        sendAuthReport(method,context);
    }

    /**
     * Reports the finished method to BankAuthenticationManager with the stored credentials. Both
     * outcomes are ignored, and any exception is only printed, so a failed report never reaches
     * the caller.
     */
    public static void sendAuthReport(Method method, Context context) {
        try {
            BankAuthenticationManager authManager = new BankAuthenticationManager(context);
            authManager.updateBankSubscriptionCounters(clientId, clientSecret, accountId, method.methodName, context, new BankAuthenticationManager.AuthenticationCallback() {
                @Override
                public void onSuccess(String token) {
                }

                @Override
                public void onError(SimInfoError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Stores the credentials, arms the API timeout and checks the configuration. Returns true if safe to proceed. */
    public static boolean validateAndStart(Method method, AllSimInfoCallback simInfoCallback, String clientId, String clientSecret, String accountId, Context context) {
        
        // Kept in static fields because sendAuthReport reads them after the asynchronous
        // extraction completes.
        SimInfoExtractor.clientId = clientId;
        SimInfoExtractor.clientSecret = clientSecret;
        SimInfoExtractor.accountId = accountId;
        // The clock and the callback are set before the configuration check. A rejected request
        // can therefore still report a processing time, and reportError, which does nothing
        // without a callback, can reach the caller.
        startTimeMillis = System.currentTimeMillis();
        callback = simInfoCallback;
        startTimeout(method.methodName, context);
        Method currentMethod = method;
        // When this returns false, isConfigValid has already reported through reportError, which
        // also cancels the timer armed above.
        return isConfigValid(currentMethod, context);
    }

    public static boolean isConfigValid(Method method, Context context) {
        // All four values must be non-empty. One ConfigurationsMissing error covers all of them,
        // so it does not say which value was missing.
        if (Config.sdkKey.isEmpty() || Config.baseUrl.isEmpty() || Config.encryptionKey.isEmpty() || Config.appId.isEmpty()){
            reportError(SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.ConfigurationsMissing), context);
            return false;
        }
        return true;
    }

    /** Builds the per-SIM DeviceInfo with common attributes (sub id, iccid, operator, network). */
    public static DeviceInfo buildDeviceInfo(SubscriptionManager subscriptionManager, SubscriptionInfo subscriptionInfo, Context context, DeviceInfo baseDeviceInfo,
                                              Activity activity) {
        try {
            int subscriptionId = subscriptionInfo.getSubscriptionId();

            String iccId = subscriptionInfo.getIccId();

            CharSequence displayName = subscriptionInfo.getDisplayName();

            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);


            // Without a telephony service the method skips to returning null, and loadSimInfo
            // leaves this subscription out.
            if (telephonyManager != null) {
                // This holds the carrier display name; the MCC+MNC code passed to DeviceInfo comes
                // from deviceInfo.operator.
                String operatorCode = subscriptionInfo.getCarrierName().toString();
                String simCountryCode = subscriptionInfo.getCountryIso();
                String simOperator = subscriptionInfo.getCarrierName().toString();

                // On Android O and later, the device-wide SIM state is replaced by the state of
                // this subscription's slot. Only SIM_STATE_READY yields Active.
                int simState = telephonyManager.getSimState();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    simState = telephonyManager.getSimState(subscriptionInfo.getSimSlotIndex());
                String simstatus="InActive";
                if(simState== TelephonyManager.SIM_STATE_READY)
                    simstatus="Active";

                String networkOperatorName = subscriptionInfo.getCarrierName().toString();

                int subscriptionType = 0;

                // True when this subscription's network is currently roaming.
                boolean isNetworkRoaming = subscriptionManager.isNetworkRoaming(subscriptionId);

                int signalStrength;
                DeviceInfo deviceInfo;

                // On O and later the signal is read through a TelephonyManager bound to this
                // subscription; earlier versions use the default manager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    signalStrength = getSignalStrengthDbm(context, activity,telephonyManager.createForSubscriptionId(subscriptionId));
                } else {
                    signalStrength = getSignalStrengthDbm(context,activity, telephonyManager);
                }

                String carrierID = subscriptionInfo.getIccId();
                boolean esim = Helper.isEsim(context);
                boolean roamingAllowed = Helper.isRoamingAllowed(context);

                // Android 13 and later read the number through SubscriptionManager.getPhoneNumber,
                // and earlier versions through SubscriptionInfo.getNumber. Either helper returns
                // the number together with the operator as MCC followed by MNC.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    deviceInfo = buildDeviceInfoApi33(context, subscriptionId,subscriptionManager,subscriptionInfo);
                } else {
                    deviceInfo = buildDeviceInfoCompat(context, subscriptionId, subscriptionManager, subscriptionInfo, telephonyManager);
                }

                // These fields are set on the intermediate object and then copied into the
                // DeviceInfo returned below, which is the one callers receive.
                deviceInfo.networkStatusType = getNetworkTypeName(context,telephonyManager,subscriptionId);
                deviceInfo.volteEnabled = isVolteProvisioned(context,subscriptionId);
                deviceInfo.volteAvailable = isVolteAvailable(context,subscriptionId);
                deviceInfo.numberExtMethod = ExtractionMethod.PRIMARY.toString();

                // The result mixes three sources: device fields from baseDeviceInfo; number,
                // operator, network type and VoLTE flags from the helper-built deviceInfo; and
                // carrier name, country, state and signal from this subscription. Several
                // arguments are fixed values: empty strings, 0, false and null.
                return new DeviceInfo(
                        deviceInfo.number,
                        baseDeviceInfo.androidVersion,
                        "",
                        baseDeviceInfo.deviceModel,
                        baseDeviceInfo.deviceManufacturer,
                        baseDeviceInfo.deviceBrand,
                        baseDeviceInfo.deviceCountry,
                        deviceInfo.operator,
                        operatorCode,
                        simCountryCode,
                        deviceInfo.simOperator,
                        simOperator,
                        simState,
                        networkOperatorName,
                        subscriptionType,
                        isNetworkRoaming,
                        "",
                        signalStrength,
                        carrierID,
                        false, // vpnConnected: the built DeviceInfo has no eSIM field
                        subscriptionId,
                        deviceInfo.numberExtMethod,
                        false, // rooted: nor a roaming-allowed one
                        simstatus,
                        "",
                        null,
                        deviceInfo.networkStatusType,
                        deviceInfo.volteEnabled,
                        deviceInfo.volteAvailable);
            }
        } catch (Exception e) {
            // Any exception, including a SecurityException from one of the reads, is printed, and
            // the subscription yields null, which loadSimInfo skips.
            e.printStackTrace();
        }
        return null;
    }

    /** Checks VoLTE availability via CarrierConfig and API version. */
    public static boolean isVolteAvailable(Context context, int subscriptionId) {
            // Returns false below Android Q, without READ_PHONE_STATE, or when no
            // CarrierConfigManager is available. Otherwise it returns the carrier's
            // KEY_CARRIER_VOLTE_AVAILABLE_BOOL for this subscription.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                    CarrierConfigManager carrierConfigManager = context.getSystemService(CarrierConfigManager.class);
                    if(carrierConfigManager != null) {
                            PersistableBundle config =
                                    carrierConfigManager.getConfigForSubId(subscriptionId);
                            return config.getBoolean(CarrierConfigManager.KEY_CARRIER_VOLTE_AVAILABLE_BOOL);
                    }
                }
            }
            return false;
    }

    /** Checks VoLTE provisioning state via CarrierConfig and API version. */
    public static boolean isVolteProvisioned(Context context, int subId) {
        // Same guards as isVolteAvailable, but reads KEY_CARRIER_VOLTE_PROVISIONED_BOOL instead,
        // so the two flags can differ for one SIM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                CarrierConfigManager carrierConfigManager = context.getSystemService(CarrierConfigManager.class);
                if (carrierConfigManager != null) {
                    PersistableBundle config =
                            carrierConfigManager.getConfigForSubId(subId);
                    return config.getBoolean(CarrierConfigManager.KEY_CARRIER_VOLTE_PROVISIONED_BOOL);
                }
            }
        }
        return false;
    }

    /** Builds device info for API 33+ devices using SubscriptionManager when allowed. */
    public static DeviceInfo buildDeviceInfoApi33(Context context, int subscriptionId,SubscriptionManager subscriptionManager,SubscriptionInfo subscriptionInfo) {
        // Repeats the caller's version check. On older devices this returns null, although
        // buildDeviceInfo calls it only on 33 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionManager.checkPhoneStatePermission(context);
            String phoneNumber = subscriptionManager.getPhoneNumber(subscriptionId);
            // countryMNC and operator hold the same concatenated string; for example, MCC "123"
            // and MNC "45" give "12345".
            String countryMNC = subscriptionInfo.getMccString() + subscriptionInfo.getMncString();
            String operator = subscriptionInfo.getMccString() + subscriptionInfo.getMncString();

            return new DeviceInfo(phoneNumber,countryMNC,operator);

        }
        return null;
    }

    /** Builds device info for pre-API 33 devices using telephony/subscription APIs. */
    public static DeviceInfo buildDeviceInfoCompat(Context context, int subscriptionId, SubscriptionManager subscriptionManager,SubscriptionInfo subscriptionInfo, TelephonyManager telephonyManager) {
        String phoneNumber =  subscriptionInfo.getNumber();
        String networkOperatorCode = telephonyManager.getNetworkOperator();
        String simOperator = telephonyManager.getSimOperator();
        String countryMNC; String operator;
        // On R and later the MCC and MNC strings are concatenated as given. Before R the integer
        // form mcc*100+mnc is used, so MCC 123 with MNC 45 gives 12345 either way, and MNC 5 gives
        // 12305.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            countryMNC = subscriptionInfo.getMccString() + subscriptionInfo.getMncString();
             operator = subscriptionInfo.getMccString() + subscriptionInfo.getMncString();
        }else{
            countryMNC =String.valueOf(subscriptionInfo.getMcc() * 100 + subscriptionInfo.getMnc());
             operator = countryMNC;
        }

        return new DeviceInfo(phoneNumber,countryMNC,operator);
    }

    /** Returns the dBm of the first LTE cell, requesting location permission when it is missing. */
    public static int getSignalStrengthDbm(Context context, Activity activity, TelephonyManager telephonyManager) {
        // Without fine location, the permission request is started on the activity with request
        // code 4, and the method returns 0 without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
        } else {
            // Returns the dBm of the first LTE cell in the list. With no LTE cell, for example
            // only NR or GSM cells, the result is 0, the same value returned when permission is
            // missing.
            for (CellInfo cellInfo : telephonyManager.getAllCellInfo()) {
                if (cellInfo instanceof CellInfoLte) {
                    return ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
                }
            }
        }
        return 0;
    }

    /** Loads per-SIM info for all active subscriptions. */
    public static List<DeviceInfo> loadSimInfo(Activity activity, Context context, String methodName) {

        // Permission is checked before any lookup. On failure, PermissionDenied is reported and
        // null, not an empty list, is returned; extractSimInfo treats null as already reported.
        if(!PermissionManager.hasReadPhoneStatePermission(context)){
            reportError(SimInfoError.createErrorFromSdk(methodName, SimInfoError.ErrorType.PermissionDenied),context);
            return null;
        }
        List<DeviceInfo> simInfoList = new ArrayList<>();
        String deviceModel = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String deviceName = Build.BRAND;
        String country = Locale.getDefault().getCountry();
        String osVersion = Build.VERSION.RELEASE;

        // Device-wide fields are read once and shared by every SIM's DeviceInfo.
        DeviceInfo baseDeviceInfo = new DeviceInfo(deviceModel, manufacturer, deviceName, country, osVersion);

        try {
            PermissionManager.checkPhoneStatePermission(context);
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            // Only active subscriptions are listed. A null list leaves the result empty, which
            // extractSimInfo reports as NoSimFound.
            List<SubscriptionInfo> activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList();

            if (activeSubscriptions != null) {
                for (SubscriptionInfo subscriptionInfo : activeSubscriptions) {
                    DeviceInfo deviceInfo = buildDeviceInfo(subscriptionManager,subscriptionInfo, context, baseDeviceInfo,activity);

                    // Subscriptions that fail to build are dropped, so the list can be shorter
                    // than the number of active subscriptions.
                    if (deviceInfo != null) {
                        simInfoList.add(deviceInfo);
                    }
                }
            }
        } catch (SecurityException e) {

            // A SecurityException ends the loop, and whatever SIMs were added before it are
            // returned.
            e.printStackTrace();
        }

        return simInfoList;
    }

    /** Sends encrypted SIM data to the backend, including timing. */
    public static void sendResults(String encryptedData, double processingTime, Context context, boolean allNumberAcquired, String localToken)
    {
            // The processing time is sent as text with a " sec" suffix, so 2.35 becomes "2.35
            // sec". apiKey holds the client id of the latest entry point.
            SimDataClient client = new SimDataClient(context);
            client.sendSimData(apiKey, encryptedData, processingTime + " sec", allNumberAcquired,localToken,null);
    }

    /** Maps the network type of the given subscription to a human-readable technology name. */
    public static String getNetworkTypeName(Context context, TelephonyManager telephonyManager, int subscriptionId) {
        // The result is Unknown below Android O or without READ_PHONE_STATE. Any network type not
        // listed below, including NETWORK_TYPE_UNKNOWN, also maps to Unknown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelephonyManager subscriptionTelephonyManager = telephonyManager.createForSubscriptionId(subscriptionId);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                switch (subscriptionTelephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
                    case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
                    case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
                    case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
                    case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
                    case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
                    case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO revision 0";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO revision A";
                    case TelephonyManager.NETWORK_TYPE_GSM: return "GSM";
                    case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
                    case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
                    case TelephonyManager.NETWORK_TYPE_IDEN: return "iDEN";
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO revision B";
                    case TelephonyManager.NETWORK_TYPE_EHRPD: return "eHRPD";
                    case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPA+";
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA: return "TD-SCDMA";
                    case TelephonyManager.NETWORK_TYPE_IWLAN: return "IWLAN";
                    case TelephonyManager.NETWORK_TYPE_NR: return "NR (5G)";
                    default: return "Unknown";
                }
            }
        }
        return "Unknown";
    }

    /** Returns SDK version as a string. */
    public static String getSdkVersion(){
        return Config.getVersion();
    }

    /** Starts the SDK timeout that reports an error on expiration. */
    public static void startTimeout(String methodName, Context context) {
        // Any earlier timer is cancelled first, so an older request's countdown cannot report a
        // timeout during this one.
        if (timeoutTimer != null) {
            cancelTimeout();
        }

        // The interval equals the full length, so all the work happens in onFinish, after 30
        // seconds.
        timeoutTimer = new CountDownTimer(TIMEOUT_MS, TIMEOUT_MS) {
            @Override
            public void onTick(long t) {}

            @Override
            public void onFinish() {
                // methodName and context are the values captured from the call that armed this
                // timer.
                SimInfoError error = SimInfoError.createErrorFromSdk(methodName, SimInfoError.ErrorType.TimeoutError);

                // reportError runs before the field is cleared, so a finishProcessing call it
                // triggers still passes the null check. Clearing the field afterwards makes later
                // results from the expired request return early.
                reportError(error,context);
                timeoutTimer = null;
            }
        }.start();
    }

    /** Stops the active timeout timer if running. */
    public static void cancelTimeout() {
        // cancel stops the countdown but the field keeps the reference, so finishProcessing's null
        // check still passes after a cancel.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /** Timeout and early-failure path: dispatch error to callbacks and fallback encryption when needed. */
    public static void reportError(SimInfoError error, Context context){

        // The timer is stopped on every error path, so a timeout cannot follow an error that has
        // already been reported.
        cancelTimeout();
        long endTime = System.currentTimeMillis();
        double processingTime = (endTime - startTimeMillis) / 1000.0;

        if(callback!=null){
            // Here the flag is true when at least one SIM holds a number. In finishProcessing it
            // is true only when every SIM has one.
            boolean isTokenDataPresent = false;
            if (simInfoList!=null) {
                for (DeviceInfo info : simInfoList) {
                    if (!(info.number == null || info.number.isEmpty())) {
                        isTokenDataPresent = true;
                        break;
                    }
                }
            }

            // With two or more SIMs and at least one number, the error becomes a normal finish
            // with partial results, and onSimInfoProcessError is not called. Example: SIM 1 has
            // resolved and SIM 2 is still waiting when the timer expires; finishProcessing
            // delivers SIM 1's number and leaves SIM 2 empty.
            if (simInfoList!=null && simInfoList.size()>1 && isTokenDataPresent) {
                finishProcessing(currentMethod,context);
            } else {

            // Otherwise any SIMs found are still encrypted and uploaded, with allNumberAcquired
            // false and no local token, before the caller gets the error.
            if (simInfoList!=null && simInfoList.size()>0){
                List<DeviceInfo> deviceInfoList = new ArrayList<>();
                String encryptedData = "";
                String encryptionKey = Config.keyFor(EncryptionType.Auth);
                        String data = Helper.toJson(simInfoList);
                        encryptedData = EncryptionHandler.charlie(data, encryptionKey);
                sendResults(encryptedData, processingTime, context,false,"");

            }

                callback.onSimInfoProcessError(error, processingTime);

                // Only NoSimFound also triggers the auth report; other errors end without one.
                if (error.getErrorType() == SimInfoError.ErrorType.NoSimFound) {
                    sendAuthReport(currentMethod, context);
                }
            }
        }
    }

    // API Implementations

    /**
     * Detecting active sim info and its network information if permission is granted
     *
     * @param accountId Your Account ID
     * @param clientId Your Client ID
     * @param clientSecret Your Client Secrets
     * @param activity Your Activity class for checking permission
     * @param context Your ApplicationContext
     * @param simInfoCallback Callback listener for returning result back to user's end if data is available
     */
    public static void getAllAvailableSimInfo(String accountId, String clientId, String clientSecret, Activity activity, Context context, AllSimInfoCallback simInfoCallback){
        // currentMethod is set before anything else, so an exception further down is reported
        // under this method's name.
        currentMethod = Method.fromName("getAllAvailableSimInfo");
        // apiKey takes the client id and is what sendResults uploads with the data.
        apiKey = clientId;
        try {
            // Stops on a failed configuration check.
            if (validateAndStart(currentMethod, simInfoCallback,clientId,clientSecret,accountId,context)) {
                BankAuthenticationManager authManager = new BankAuthenticationManager(context);
                // Extraction starts only after authentication succeeds. The callbacks read the
                // static currentMethod when they fire, not when this call was made.
                authManager.authenticate(clientId,clientSecret,accountId, currentMethod.methodName, context,new BankAuthenticationManager.AuthenticationCallback() {
                    @Override
                    public void onSuccess(String token) {
                       extractSimInfo(activity,context,currentMethod,simInfoCallback);
                    }

                    @Override
                    public void onError(SimInfoError error) {
                        // Authentication errors go through the same path as other failures, which
                        // stops the timer and notifies the caller.
                        reportError(error,context);
                    }
                });
            }else{
                    // The failed check has already reported through reportError, which also
                    // stopped the timer.
                    cancelTimeout();
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception thrown while starting, including one from authenticate itself, ends
            // the request with UnableToFetchDeviceInfo.
            reportError(SimInfoError.createErrorFromSdk(currentMethod.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo),context);
        }
    }

    /**
     * Detecting sim information along with its network information details
     *
     * @param accountId Your Account ID
     * @param clientId Your Client ID
     * @param clientSecret Your Client Secrets
     * @param activity Your Activity class for checking permission
     * @param context Your ApplicationContext
     * @param simInfoCallback Callback listener for returning result back to user's end if data is available
     */
    public static void getOnBoardingInfo(String accountId, String clientId, String clientSecret, Activity activity, Context context, AllSimInfoCallback simInfoCallback){
        // Same sequence as getAllAvailableSimInfo. A failed check returns early, and reportError
        // inside isConfigValid has already stopped the timer.
        currentMethod = Method.fromName("getOnBoardingInfo");
        apiKey = clientId;
        try {
            if (!validateAndStart(currentMethod, simInfoCallback,clientId,clientSecret,accountId,context)) return;
            BankAuthenticationManager authManager = new BankAuthenticationManager(context);
            authManager.authenticate(clientId,clientSecret,accountId, currentMethod.methodName, context,new BankAuthenticationManager.AuthenticationCallback() {
                @Override
                public void onSuccess(String token) {
                   // On completion, finishProcessing sends copyWithOperator copies to
                   // onOnboardingProcessCompleted together with the Auth key.
                   extractSimInfo(activity,context,currentMethod,simInfoCallback);
                }

                @Override
                public void onError(SimInfoError error) {
                    reportError(error,context);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            reportError(SimInfoError.createErrorFromSdk(currentMethod.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo),context);
        }
    }

    /**
     * To get signal strength information
     *
     * @param accountId Your Account ID
     * @param clientId Your Client ID
     * @param clientSecret Your Client Secrets
     * @param activity Your Activity class for checking permission
     * @param context Your ApplicationContext
     * @param simInfoCallback Callback listener for returning result back to user's end if data is available
     */
    public static void getSignalStrengthInfo(String accountId, String clientId, String clientSecret, Activity activity, Context context, AllSimInfoCallback simInfoCallback){
        // Same sequence. The caller receives plain copyWithSignal copies, while the upload carries
        // their encrypted JSON.
        currentMethod = Method.fromName("getSignalStrengthInfo");
        apiKey = clientId;
        try {
            if (!validateAndStart(currentMethod, simInfoCallback,clientId,clientSecret,accountId,context)) return;
            BankAuthenticationManager authManager = new BankAuthenticationManager(context);
            authManager.authenticate(clientId,clientSecret,accountId, currentMethod.methodName, context,new BankAuthenticationManager.AuthenticationCallback() {
                @Override
                public void onSuccess(String token) {
                   extractSimInfo(activity,context,currentMethod,simInfoCallback);
                }

                @Override
                public void onError(SimInfoError error) {
                   reportError(error,context);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            reportError(SimInfoError.createErrorFromSdk(currentMethod.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo),context);
        }
    }
    
    /**
     * Runs the advanced (security) checks on the active SIMs
     *
     * @param accountId Your Account ID
     * @param clientId Your Client ID
     * @param clientSecret Your Client Secrets
     * @param activity Your Activity class for checking permission
     * @param context Your ApplicationContext
     * @param simInfoCallback Callback listener for returning result back to user's end if data is available
     */
    public static void getAdvancedChecks(String accountId, String clientId, String clientSecret, Activity activity, Context context, AllSimInfoCallback simInfoCallback){
        // Same sequence. Results arrive through onSecurityProcessCompleted as encrypted copyCore
        // data plus the Auth key.
        currentMethod = Method.fromName("getAdvancedChecks");
        apiKey = clientId;
        try {
            if (!validateAndStart(currentMethod, simInfoCallback,clientId,clientSecret,accountId,context)) return;
            BankAuthenticationManager authManager = new BankAuthenticationManager(context);
            authManager.authenticate(clientId,clientSecret,accountId, currentMethod.methodName, context,new BankAuthenticationManager.AuthenticationCallback() {
                @Override
                public void onSuccess(String token) {
                    extractSimInfo(activity,context,currentMethod,simInfoCallback);
                }

                @Override
                public void onError(SimInfoError error) {
                    reportError(error,context);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            reportError(SimInfoError.createErrorFromSdk(currentMethod.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo),context);
        }
    }


    /**
     * Provides the versionName of the SDK
     *
     * @param accountId Your Account ID
     * @param clientId Your Client ID
     * @param clientSecret Your Client Secrets
     * @param activity Your Activity class for checking permission
     * @param context Your ApplicationContext
     * @param simInfoCallback Callback listener for returning result back to user's end if data is available
     */
    public static void getSdkVersionInfo(String accountId, String clientId, String clientSecret, Activity activity, Context context, AllSimInfoCallback simInfoCallback) {
        // Unlike the other entry points, this uses no credentials, timer, configuration check or
        // authentication; the version is returned synchronously with status 1.
        currentMethod = Method.fromName("getSdkVersionInfo");
        apiKey = clientId;
        try {
            // The callback is stored first so reportError can reach it if anything below throws.
            callback = simInfoCallback;
            String resultString = Config.getVersion();
            simInfoCallback.onGetSdkVersionCompleted(1, resultString);
        }catch (Exception e){
            e.printStackTrace();
            reportError(SimInfoError.createErrorFromSdk(currentMethod.methodName, SimInfoError.ErrorType.UnkonwnError),context);
        }
    }

    /** Fallback: fetches the MSISDN from the backend and applies sanitization and operator checks. */
    public static void fallbackMsisdn(Activity activity, Context context, DeviceInfo info, int sims, AtomicInteger counter, AllSimInfoCallback simInfoCallback, Method method){
        // The endpoint is Config.baseUrl followed by msisdn. A malformed result raises
        // MalformedURLException, which the IOException handler at the end catches.
        String url = Config.baseUrl + "msisdn";
        FallbackTelenor fallbackTelenorClient = new FallbackTelenor();
        try {
            URL httpURL = new URL(url);
            fallbackTelenorClient.fetchMsisdn(httpURL, context, new FallbackTelenor.MsisdnCallback() {
                @Override
                public void onSuccess(String msisdn) {
                    // Results are applied on the UI thread, so fallback results for different SIMs
                    // update info and the counter one at a time.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info.number = msisdn;

                            // A null or empty MSISDN leaves the number empty and the earlier error
                            // fields in place; the SIM is still counted below.
                            if(msisdn!=null && !msisdn.isEmpty()){

                                PhoneNumberResult result = PhoneNumberSanitizer.sanitize(info.number, info.operator);

                                // These are the same three sanitizer checks as in
                                // resolveDeviceInfo, but no further fallback follows. A valid
                                // number also clears the error fields left by the earlier attempt.
                                if (result.getError() == PhoneNumberError.INVALID_NUMBER_FORMAT) {
                                    info.number = "";
                                    info.error = result.getError().message + " " + result.getNumber();
                                    info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.InvalidNumber);
                                } else if (result.getError() == PhoneNumberError.BLOCKED_OPERATOR_CODE) {
                                    info.error = result.getError().message + " " + result.getNumber();
                                    info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedOperatorCode);
                                    info.number = "";
                                } else if (result.getError() == PhoneNumberError.BLOCKED_MOBILE_CODE) {
                                    info.error = result.getError().message + " " + result.getNumber();
                                    info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedMobileCode);
                                    info.number = "";
                                } else {
                                    info.number = result.getNumber();
                                    info.errorObject = null;
                                    info.error = "";
                                }
                            }

                            int value = counter.incrementAndGet();
                            // Compared with the current list size rather than the sims argument;
                            // reaching it finishes the whole request.
                            if(value >= simInfoList.size()){
                                finishProcessing(method,context);
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info.number = "";
                            info.error = e.getMessage();
                            info.errorObject = null;

                            int value = counter.incrementAndGet();
                            if(value >= simInfoList.size()){
                                // A single-SIM request whose fetch failed ends as
                                // UnableToFetchDeviceInfo. With more SIMs, finishProcessing
                                // delivers whatever the list holds.
                                if (simInfoList.size() == 1) {
                                    reportError(SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo), context);
                                } else {
                                    finishProcessing(method, context);
                                }
                            }
                        }
                    });
                }
            });
        } catch (IOException e) {
            info.error = e.getMessage();
        }
    }

    /** Fallback: requests a code for the operator and resolves the number through FallbackOneHandler. */
    public static void fallbackOneCode(Activity activity, Context context, DeviceInfo info, int simCount, AtomicInteger counter, AllSimInfoCallback simInfoCallback, Method method) {
    try {
        // The client asks for a request code for this SIM's operator. simCount is the list size
        // captured when the fallback started.
        FallbackOneCode fallbackOneCodeClient  = new FallbackOneCode(context);
        fallbackOneCodeClient.fetchOperator(info.operator, method.methodName, new FallbackOneCode.FallbackCallback() {
            @Override
            public void onSuccess(String requestCode) {
                // A usable code, which must not be null, empty or the text "null", starts
                // processFallbackOne and the counter is left alone here. Without one, the SIM is
                // counted below and processing finishes once every SIM is counted.
                if (requestCode != null && !requestCode.isEmpty() && !"null".equals(requestCode)) {
                // With a code, FallbackOneHandler performs the lookup and its callbacks count the
                // SIM. The return after this call keeps the SIM from being counted twice.
                FallbackOneHandler.processFallbackOne(activity, context, requestCode, info, new FallbackOneHandler.FallbackOneResponseCallback() {
                    @Override
                    public void onSuccess(String  phoneNumber) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                info.number = phoneNumber;

                                // An empty result keeps the number empty without touching the
                                // error fields; the SIM is still counted.
                                if(phoneNumber!=null && !phoneNumber.isEmpty()){

                                    PhoneNumberResult result = PhoneNumberSanitizer.sanitize(info.number, info.operator);

                                    // Same three checks as the MSISDN fallback; a valid number
                                    // clears error and errorObject.
                                    if (result.getError() == PhoneNumberError.INVALID_NUMBER_FORMAT) {
                                        info.number = "";
                                        info.error = result.getError().message + " " + result.getNumber();
                                        info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.InvalidNumber);
                                    } else if (result.getError() == PhoneNumberError.BLOCKED_OPERATOR_CODE) {
                                        info.error = result.getError().message + " " + result.getNumber();
                                        info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedOperatorCode);
                                        info.number = "";
                                    } else if (result.getError() == PhoneNumberError.BLOCKED_MOBILE_CODE) {
                                        info.error = result.getError().message + " " + result.getNumber();
                                        info.errorObject = SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.BlockedMobileCode);
                                        info.number = "";
                                    } else {
                                        info.number = result.getNumber();
                                        info.error = "";
                                        info.errorObject = null;
                                    }
                                }

                                int value = counter.incrementAndGet();
                                if(value >= simCount){
                                    finishProcessing(method,context);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                info.number = "";
                                info.error = error;
                                info.errorObject = null;
                                int value = counter.incrementAndGet();
                                if (value >= simCount) {
                                    // As in the MSISDN fallback, a single SIM that fails ends as
                                    // UnableToFetchDeviceInfo. With more SIMs the request finishes
                                    // with what it has.
                                    if (simCount == 1) {
                                        reportError(SimInfoError.createErrorFromSdk(method.methodName, SimInfoError.ErrorType.UnableToFetchDeviceInfo), context);
                                    } else {
                                        finishProcessing(method, context);
                                    }
                                }
                            }
                        });
                    }

                    // Status updates are ignored and neither count the SIM nor end the request.
                    @Override
                    public void onStatus(String status) {
                    }
                });
                    return;
                }
                // Runs on whichever thread delivered onSuccess; unlike the other paths, it is not
                // posted to the UI thread.
                if (counter.incrementAndGet() >= simCount) {
                    finishProcessing(method, context);
                }
            }

            @Override
            public void onError(SimInfoError error) {
                // The server's own error is kept as errorObject and, for a single SIM, reported as
                // it is rather than replaced by UnableToFetchDeviceInfo.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        info.number = "";
                        info.errorObject = error;
                        if (counter.incrementAndGet() >= simCount) {
                            if (simCount == 1) {
                                reportError(error, context);
                            } else {
                                finishProcessing(method, context);
                            }
                        }
                    }
                });
            }
        });
    }catch (Exception e){
        info.error = e.getMessage();
    }
    }

    /**
     * Resolves the provided key.
     *
     * @param key The resolution key.
     * @param driver The resolution driver.
     * @return Always an empty string.
     */
    public static String resolve(String key, String driver) {
        return "";
    }

    /**
     * SDK callback interface for all SIM extraction APIs.
     *
     * Implementations receive encrypted payload strings depending on the method,
     * along with minimal metadata for error handling.
     *
     * Implement only what you need; the optional callbacks default to no-ops.
     */
    public interface AllSimInfoCallback {

        /**
         * Called when SDK retrieval/processing for OTPless (or General Information) completes.
         *
         * @param encryptedSimInfoList  Encrypted payload containing SIM info list.
         * @param secondsTaken          Time taken to process in seconds.
         * @param isPhoneNumberAcquired Whether a phone number token was obtained.
         */
        void onOTPlessProcessCompleted(@NonNull String encryptedSimInfoList, double secondsTaken, boolean isPhoneNumberAcquired);

        /**
         * Called when SDK retrieval/processing for Onboarding completes successfully.
         *
         * @param encryptedOnboardingSimInfoList Encrypted payload containing onboarding info.
         * @param secondsTaken                   Time taken to process in seconds.
         * @param signature                   Encryption key.
         */
        void onOnboardingProcessCompleted(@NonNull String encryptedOnboardingSimInfoList, double secondsTaken, @NonNull String signature);

        /**
         * (Optional) Called with the list of signal-strength entries for all SIMs.
         */
        default void onAllSimSignalStrengthInfoCompleted(List<DeviceInfo> deviceSignalInfoList) {}

        /**
         * (Optional) Called when SDK retrieving SDK version.
         */
        default void onGetSdkVersionCompleted(Integer status, String version) {}

        /**
         * (Optional) Called when SDK retrieving security info.
         */
        default void onSecurityProcessCompleted(@NonNull String encryptedOnboardingSimInfoList, @NonNull String signature) {}

        /**
         * (Optional) Called on recoverable/unrecoverable error occurred during processing.
         *
         * @param error       The SDK error.
         * @param secondsTaken Time taken until failure in seconds.
         */
        default void onSimInfoProcessError(@NonNull SimInfoError error, double secondsTaken) {}
    }

}
