/*
 * Builds the SDK's error objects, each holding a numeric code, a message, the calling method name
 * and an ErrorType, and makes them Parcelable so they can be passed between Android components. A
 * static table, filled once when the class loads, maps every ErrorType to one code per SDK method,
 * with the thousands digit marking the method and the last digits marking the type. The factories
 * pick a type, look up its code for the given method (falling back to 9000) and take the message
 * from the enum. Server responses are translated by finding the type whose table holds the
 * server's code.
 */
package com.example.siminfoextractorsdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * SimInfoError Class is special class which is responsble for creating
 * Business Logic Errors to be passed on from SDK to Client SDK APPs.
 */
public class SimInfoError implements Parcelable {
    private final int errorCode;
    private final String errorMessage;
    private final String method;
    private final ErrorType errorType;

    /**
     * Keyed by ErrorType, then by method name. It must be declared before the static block below,
     * since static initializers run in text order and the block would otherwise see a null map.
     */
    private static final Map<ErrorType, Map<String, Integer>> ERROR_CODE_MAPPING = new HashMap<>();

    static {
        initializeErrorCodeMapping();
    }

    /**
     * Each constant carries only its default message; its numeric codes live in
     * ERROR_CODE_MAPPING, so reordering constants does not change any code.
     */
    public enum ErrorType {

        VerificationDenied("Verification denied"), // 1001
         VerificationDetailsMismatch("Provided verification details mismatch"),// 1002
        AgreementMissing("Agreement missing"), // 1003
        LimitExhausted("Limit exhausted"), // 1004
        SubscriptionExpired("Subscription expired"), // 1005
        NoSimFound("No sim found"), // 1006
        NoSimData("No SIM Data Active currently or seems wifi connected"), // 1007
        UnableToFetchDeviceInfo("Unable to fetch information from device."), // 1008
        TimeoutError("Timeout error"), // 1009
        PermissionDenied("Permission denied"), // 1010
        InternalError("Internal error"), // 1011
        ConfigurationsMissing("Some configurations are missing"), // 1013

        NoValidPakNumberFound("No valid pakistani number found"), // 1017
        InvalidNumber("Not a valid number"), // 1014
        BlockedOperatorCode("Blocked operator code"), // 1015
        BlockedMobileCode("Blocked mobile code"), // 1016

        DailyLimitReached("Daily limit is reached"),
        UnkonwnError("Unknown error");




        public final String message;

        ErrorType(String message) {
            this.message = message;
        }

        public final String getErrorMessage() {
            return message;
        }

        /**
         * Returns a fresh array of all 18 constants in declaration order, so a caller changing it
         * affects no one else.
         */
        public static ErrorType[] allTypes() {
            return new ErrorType[]{
                    ErrorType.VerificationDenied,
                    ErrorType.VerificationDetailsMismatch,
                    ErrorType.AgreementMissing,
                    ErrorType.LimitExhausted,
                    ErrorType.SubscriptionExpired,
                    ErrorType.NoSimFound,
                    ErrorType.NoSimData,
                    ErrorType.UnableToFetchDeviceInfo,
                    ErrorType.TimeoutError,
                    ErrorType.PermissionDenied,
                    ErrorType.InternalError,
                    ErrorType.ConfigurationsMissing,
                    ErrorType.NoValidPakNumberFound,
                    ErrorType.InvalidNumber,
                    ErrorType.BlockedOperatorCode,
                    ErrorType.BlockedMobileCode,
                    ErrorType.DailyLimitReached,
                    ErrorType.UnkonwnError,
            };
        }
    }

    public SimInfoError(int errorCode, String errorMessage, String method, ErrorType errorType) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.method = method;
        this.errorType = errorType;
    }

    private static int getDefaultErrorCode() {
        return 9000;  
    }

    /**
     * Stores the codes by position, placing the i-th code under the method name for index i, so
     * each call's five codes line up with the five methods in getMethodName. For example,
     * VerificationDenied's 2001 is stored under GetOnBoardingInfo's name. A later call for the
     * same type replaces the earlier map.
     */
    private static void addErrorCodeMapping(ErrorType errorType, int... errorCodes) {
        Map<String, Integer> methodCodes = new HashMap<>();
        for (int i = 0; i < errorCodes.length; i++) {
            methodCodes.put(getMethodName(i), errorCodes[i]);
        }
        ERROR_CODE_MAPPING.put(errorType, methodCodes);
    }

    /**
     * Indexes 0 to 4 name the five SDK methods; any further index gets a synthetic key such as
     * method5.
     */
    private static String getMethodName(int index) {
        switch (index) {
            case 0:
                return Method.GetSignalStrengthInfo.methodName;
            case 1:
                return Method.GetOnBoardingInfo.methodName;
            case 2:
                return Method.GetAllAvailableSimInfo.methodName;
            case 3:
                return Method.GetAdvancedChecks.methodName;
            case 4:
                return Method.RetargetingCampaign.methodName;
            default:
                return "method" + index;
        }
    }

    /**
     * Gives all 18 types codes running from 1001–1018 for the first method to 5001–5018 for the
     * fifth. No code repeats, so a code identifies exactly one type.
     */
    private static void initializeErrorCodeMapping() {
        addErrorCodeMapping(ErrorType.VerificationDenied, 1001, 2001, 3001, 4001, 5001);
        addErrorCodeMapping(ErrorType.VerificationDetailsMismatch, 1002, 2002, 3002, 4002, 5002);
        addErrorCodeMapping(ErrorType.AgreementMissing, 1003, 2003, 3003, 4003, 5003);
        addErrorCodeMapping(ErrorType.LimitExhausted, 1004, 2004, 3004, 4004, 5004);
        addErrorCodeMapping(ErrorType.SubscriptionExpired, 1005, 2005, 3005, 4005, 5005);
        addErrorCodeMapping(ErrorType.NoSimFound, 1006, 2006, 3006, 4006, 5006);
        addErrorCodeMapping(ErrorType.NoSimData, 1007, 2007, 3007, 4007, 5007);
        addErrorCodeMapping(ErrorType.UnableToFetchDeviceInfo, 1008, 2008, 3008, 4008, 5008);
        addErrorCodeMapping(ErrorType.TimeoutError, 1009, 2009, 3009, 4009, 5009);
        addErrorCodeMapping(ErrorType.PermissionDenied, 1010, 2010, 3010, 4010, 5010);
        addErrorCodeMapping(ErrorType.InternalError, 1011, 2011, 3011, 4011, 5011);
        addErrorCodeMapping(ErrorType.UnkonwnError, 1012, 2012, 3012, 4012, 5012);
        addErrorCodeMapping(ErrorType.ConfigurationsMissing, 1013, 2013, 3013, 4013, 5013);
        addErrorCodeMapping(ErrorType.InvalidNumber, 1014, 2014, 3014, 4014, 5014);
        addErrorCodeMapping(ErrorType.BlockedOperatorCode, 1015, 2015, 3015, 4015, 5015);
        addErrorCodeMapping(ErrorType.BlockedMobileCode, 1016, 2016, 3016, 4016, 5016);
        addErrorCodeMapping(ErrorType.NoValidPakNumberFound, 1017, 2017, 3017, 4017, 5017);
        addErrorCodeMapping(ErrorType.DailyLimitReached, 1018, 2018, 3018, 4018, 5018);
    }

    public static SimInfoError createErrorFromSdk(String method, ErrorType errorType) {
        int errorCode = generateErrorCode(errorType, method);
        String errorMessage = getErrorMessage(errorType);
        return new SimInfoError(errorCode, errorMessage, method, errorType);
    }

    /**
     * Appends extraMessage after ": ", so TimeoutError with "no reply" gives "Timeout error: no
     * reply". A null or empty extra leaves the plain message.
     */
    public static SimInfoError createErrorFromSdk(String method, ErrorType errorType, String extraMessage) {
        int errorCode = generateErrorCode(errorType, method);
        String errorMessage = getErrorMessage(errorType);

        if (extraMessage != null && !extraMessage.isEmpty()) {
            errorMessage = errorMessage + ": " + extraMessage;
        }

        return new SimInfoError(errorCode, errorMessage, method, errorType);
    }

    /**
     * The server's code only selects the type; the returned code is regenerated for the given
     * method. So a server 2004 under method index 0's name becomes LimitExhausted with code 1004.
     * Any exception, such as a missing or non-integer "errorCode" field, yields UnkonwnError for
     * that method.
     */
    public static SimInfoError createErrorFromServerResponse(JSONObject response, String method) {
        try {
            ErrorType errorType = getErrorTypeFromErrorCodeAndMethod(method, response.getInt("errorCode"));
            int errorCode = generateErrorCode(errorType, method);
            String errorMessage = getErrorMessage(errorType);
            return new SimInfoError(errorCode, errorMessage, method, errorType);
        } catch (Exception e) {
            return createErrorFromSdk(method, ErrorType.UnkonwnError);
        }
    }

    /**
     * Matches on the server code alone, searching every type's codes. Because codes are unique
     * across the table, at most one type matches, so HashMap iteration order cannot change the
     * result. An unmatched code gives UnkonwnError.
     */
    private static ErrorType getErrorTypeFromErrorCodeAndMethod(String methodName, int serverErrorCode) {
        for (Map.Entry<ErrorType, Map<String, Integer>> entry : ERROR_CODE_MAPPING.entrySet()) {
            ErrorType type = entry.getKey();
            Map<String, Integer> codes = entry.getValue();
            if (codes != null && codes.containsValue(serverErrorCode)) {
                return type;
            }
        }

        return ErrorType.UnkonwnError;
    }

    /**
     * Returns the code stored for this type and method. It returns 9000 when the method name is
     * not one of the five in the table or the type has no entry.
     */
    private static int generateErrorCode(ErrorType errorType, String method) {
        Map<String, Integer> methodCodes = ERROR_CODE_MAPPING.get(errorType);
        if (methodCodes != null) {
            Integer code = methodCodes.get(method);
            if (code != null) {
                return code;
            } else {
                return getDefaultErrorCode();
            }
        }
        return getDefaultErrorCode();
    }

    private static String getErrorMessage(ErrorType errorType) {
        return errorType.getErrorMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMethod(){
        return method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor's read order exactly; the type is written
     * as its constant name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
        dest.writeString(method);
        dest.writeString(errorType.name());
    }

    /**
     * Reads in the order writeToParcel wrote. valueOf throws if the name matches no current
     * constant, so renaming a constant stops any parcel written with the old name from being read.
     */
    public SimInfoError(Parcel in) {
        errorCode = in.readInt();
        errorMessage = in.readString();
        method = in.readString();
        errorType = ErrorType.valueOf(in.readString());
    }

    public static final Creator<SimInfoError> CREATOR = new Creator<SimInfoError>() {
        @Override
        public SimInfoError createFromParcel(Parcel in) {
            return new SimInfoError(in);
        }

        @Override
        public SimInfoError[] newArray(int size) {
            return new SimInfoError[size];
        }
    };
}
