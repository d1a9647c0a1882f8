/*
 * Holds one process-wide set of analytics backends and passes every call on to each of them. init
 * must run first: it builds the singleton, whose constructor fills the shared backend array. Until
 * then, send, setLogLabel, splitLog and uploadData do nothing, while logString, logData and
 * provideCredentials only write an error to the platform log. logString, logData and uploadData
 * drop calls whose verbosity code is below the threshold set by setLogVerbosity; setLogLabel and
 * splitLog stop only when that threshold is OFF. uploadData skips the backends and hands the
 * payload to a new ByteUploader.
 */
package com.drateria.sdk.analytics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class Analytics {

    private static final String LOG_TAG = Analytics.class.getName();
    /**
     * Written once inside init's lock and read without locking everywhere else; volatile lets a
     * thread that sees a non-null value also see the fully built instance and the backend array
     * its constructor stored.
     */
    private static volatile Analytics siAnalytics;
    /**
     * Filled by the constructor, so it is non-null exactly when siAnalytics is; each forwarding
     * method checks siAnalytics before iterating it.
     */
    private static IAnalytics[] mAnalyticsTypes;
    /**
     * Read only by send; nothing in this class changes it.
     */
    private static boolean analytics_enabled = true;

    /**
     * A call passes when its code is at least this one's, so the INFO default drops VERBOSE and
     * DEBUG.
     */
    private static Verbosity logVerbosity = Verbosity.INFO;

    public class Comp {
        public static final String CORE = "";
        public static final String UBA = "";
        public static final String NATIVE_BIO = "";
        public static final String VFACE = "";
        public static final String FOURF = "";
        public static final String SERVER = "";
        public static final String ANALYTICS = "";
    }

    public class Cat {
        public static final String INFO = "info";
        public static final String ERROR = "error";
        public static final String EXCEPTION = "exception";
        public static final String UEXCEPTION = "uexception";
        public static final String CONFIG = "config";
        public static final String AUTH = "auth";
        public static final String ENROL = "enrol";
        public static final String EXPORT = "export";
        public static final String IMPORT = "import";
        public static final String ENROL_EXPORT = "enrolexport";
        public static final String LIVENESS = "liveness";
        public static final String LICENCE = "licence";
        public static final String CAMERA = "camera";
        public static final String SEQUENCE = "sequence";
    }

    /**
     * Levels ordered by numeric code, with the lowest being the most detailed; filtering compares
     * these codes.
     */
    public enum Verbosity {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        ERROR(3),
        OFF(4);

        private final int code;

        Verbosity(int code){
            this.code = code;
        }

        public final int getCode(){
            return code;
        }

        /**
         * Linear search over the five levels; a code with no match, such as 7 or -1, yields ERROR
         * rather than null.
         */
        public static Verbosity resolve(int code){
            for (Verbosity v : Verbosity.values()){
                if(v.code == code){
                    return v;
                }
            }
            return ERROR;
        }

        /**
         * Gives the level label that is forwarded to the backends as the verbosity string; each
         * constant maps to its own name.
         */
        public static String toString(Verbosity v){
            switch (v){
                case VERBOSE:
                    return "VERBOSE";
                case DEBUG:
                    return "DEBUG";
                case INFO:
                    return "INFO";
                case ERROR:
                    return "ERROR";
                case OFF:
                    return "OFF";
            }

            return "";
        }
    }

    /**
     * Private, so instances come only from init; it replaces the static backend array, which is
     * why init makes sure it runs once.
     */
    private Analytics(Context context){
        mAnalyticsTypes = new IAnalytics[]{new AnalyticsGoogle(context), new LoggingVeridium(context)};
    }

    /**
     * @param context that must be passed to instantiate the object. get it by calling getApplicationContext() on the base context.
     */
    public static void init(Context context){

        // The outer test skips the lock once the instance exists; the inner test stops a thread
        // that waited on the lock from building a second instance.
        if(null == siAnalytics){
            synchronized (Analytics.class){
                if(null == siAnalytics) {
                    // Prefers the application context so the singleton and its backends do not
                    // keep a shorter-lived context reachable; falls back to the given context if
                    // that call returns null.
                    Context mAppContext = context.getApplicationContext() != null ?
                            context.getApplicationContext() : context;
                    siAnalytics = new Analytics(mAppContext);
                }
            }
        }
    }

    /**
     * Needs no init and affects only calls made after it.
     */
    public static void setLogVerbosity(Verbosity in_verbosity){
        logVerbosity = in_verbosity;
    }
    /**
     * Sends an analytics event to all registered analytics types
     *
     * component
     * category
     * screen
     */
    public static void send(String sysComponent, String category, String screen) {
        // Ignores the verbosity threshold and, when not initialized, returns silently instead of
        // logging an error.
        if (null != siAnalytics && analytics_enabled) {
            for (IAnalytics a: mAnalyticsTypes) {
                a.send(sysComponent, category, screen);
            }
        }
    }

    /**
     * Logs a message to all registered analytics types
     * @param verbosity the logger verbosity
     * @param sysComponent { Analytics.Comp.* }
     * @param category { Analytics.Cat.* }
     * @param data log message of arbitrary size
     */
    public static void logString(final Verbosity verbosity, String sysComponent, String category, String data){

        // Example: with the threshold at INFO (2), a DEBUG (1) call returns here and an ERROR (3)
        // call goes on.
        if( verbosity.getCode() < logVerbosity.getCode() ){
            return;
        }

        if(null != siAnalytics) {
            for (IAnalytics a : mAnalyticsTypes) {
                a.log_string(Verbosity.toString(verbosity), sysComponent, category, data);
            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to log file data");
        }
    }

    /**
     * Log a data file
     *
     * @param verbosity the logger verbosity
     * @param data payload for upload
     * @param sysComponent { Analytics.Comp.* }
     * @param category { Analytics.Cat.* }
     * @param descr description of data
     */
    public static void logData(final Verbosity verbosity, byte[] data, String sysComponent, String category, String descr) {

        if( verbosity.getCode() < logVerbosity.getCode() ){
            return;
        }

        if (null != siAnalytics) {
            for (IAnalytics a : mAnalyticsTypes) {
                a.log_data(data, Verbosity.toString(verbosity), sysComponent, category, descr);
            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to send analytics data");
        }
    }

    /**
     * Upload a data file
     *
     * @param verbosity the logger verbosity
     * @param data payload for upload
     * @param sysComponent { Analytics.Comp.* }
     * @param category { Analytics.Cat.* }
     * @param descr description of data
     */
    public static void uploadData(final Verbosity verbosity, byte[] data, String sysComponent, String category, String descr) {

        if( verbosity.getCode() < logVerbosity.getCode() ){
            return;
        }

        if(null != siAnalytics) {
            // The callback discards the result code, so the caller learns nothing about how the
            // upload ended.
            ByteUploader.DataUploaderCallback resultListener = new ByteUploader.DataUploaderCallback() {
                @Override
                public void onFinish(int code) {
                }
            };
            // The description becomes the upload comment: "left eye, try 2" turns into
            // "left_eye;_try_2"; replaceAll takes a regex, but a space and a comma match
            // themselves.
            String uploadComment = descr.replaceAll(" ", "_").replaceAll(",", ";");
            // For category AUTH this yields the component followed by "_auth".
            String intent = sysComponent + "_" + category;

            // Any exception from creating the uploader or starting the upload stops here and does
            // not reach the caller.
            try {
                ByteUploader byteUploader = new ByteUploader();
                byteUploader.uploadData(uploadComment, intent, data, resultListener);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores the username and password to corresponded fields.
     * @param username the username string
     * @param password the password string
     *
     */
    public static void provideCredentials(String username, String password) {

        if(null != siAnalytics) {
            // Passes the pair to each backend in array order.
            for (IAnalytics a : mAnalyticsTypes) {
                a.provide_credentials(username, password);
            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to set server credentials");
        }
    }

    /**
     * Sets an explicit label to the logs
     * @param label the label to be set
     */
    public static void setLogLabel(String label) {

        // Only the OFF threshold stops labelling; the other levels do not apply because a label
        // carries no verbosity.
        if(logVerbosity == Verbosity.OFF){
            return;
        }

        if(null != siAnalytics) {
            for (IAnalytics a : mAnalyticsTypes) {
                a.set_log_label(label);
            }
        }
    }

    /**
     * Splits the current logs away from the current one
     */
    public static void splitLog() {

        if(logVerbosity == Verbosity.OFF){
            return;
        }

        if(null != siAnalytics) {
            for (IAnalytics a : mAnalyticsTypes) {
                a.split_log();
            }
        }
    }

    /**
    * Sends system information log
    */
    public static void sendDeviceInfo(String sysComponent){
        try{
            // Collects device name, model, manufacturer, OS release and SDK level into one
            // brace-wrapped key/value string.
            String info = "{" +
                    "\"DEVICE\" : " + Build.DEVICE +
                    ",\"MODEL\" : " + Build.MODEL +
                    ",\"MANUFACTURER\" : " + Build.MANUFACTURER +
                    ",\"RELEASE\" : " + Build.VERSION.RELEASE +
                    ",\"SDK_INT\" : " + Build.VERSION.SDK_INT +
                    "}";
            // The same string goes out twice: once as an event through send, which ignores the
            // threshold, and once as an INFO log, which the threshold can drop.
            send(sysComponent, Analytics.Cat.INFO,
                    info);

            logString(Analytics.Verbosity.INFO, "", Analytics.Cat.INFO, info);
        }
        catch (RuntimeException e){
            // Only runtime exceptions from building or forwarding the info are caught here, so
            // those never reach the caller.
            Log.e(LOG_TAG, "Analytics failed to send device info");
        }
    }
}
