/*
 * Front for SDK settings persisted in ParamStore: host URL, wallet and requester identity, public
 * key parts, LUK and log limits, and the housekeeping and re-encryption intervals in minutes. Most
 * getters and setters catch any exception, log it, and return null or do nothing, so a failed read
 * looks like a missing value. The interval methods instead let DBNotInitialisedException and
 * SQLException through. Changing the housekeeping interval also reschedules the background alarm,
 * and simulateHostNoResponse lives only in memory.
 */
package com.valdenix.hcesdk.api.service;

import android.content.Context;

import com.valdenix.hcesdk.api.BackgroundService;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.exception.ServiceNotInitializedException;
import com.valdenix.hcesdk.storage.ParamStore;
import com.valdenix.hcesdk.apilog.AppLog;

import java.sql.SQLException;

public class ConfigService {

    /**
     * Passed to ParamStore as the default, and also used when that read throws.
     */
    public static final int MAX_TRANS_LOG_TO_KEEP_DEFAULT = 10;
    static final String LOGTAG = ConfigService.class.getName();
    /**
     * Minutes; used when the stored housekeeping value is negative.
     */
    public static final int HOUSEKEEP_INTERVAL_DEFAULT = 60;
    /**
     * Minutes; used when the stored re-encryption value is negative.
     */
    public static final int DB_REENCRYPT_INTERVAL_DEFAULT = 60;
    /**
     * Static and not persisted, so every instance shares it and it starts as false in each new
     * process.
     */
    static boolean simulateHostNoResponse = false;
    static ConfigService SINGLETON;
    Context context;

    private ConfigService(Context context) {
        this.context = context;
    }

    /**
     * Throws ServiceNotInitializedException until initialize has run; HceApiService's constructor
     * is one place that calls initialize.
     */
    public static ConfigService getInstance() throws ServiceNotInitializedException {
        if (SINGLETON == null) {
            throw new ServiceNotInitializedException();
        }
        return SINGLETON;
    }

    /**
     * Only the first context is kept; later calls return the existing instance unchanged.
     */
    public static ConfigService initialize(Context context) {
        if (SINGLETON == null) {
            SINGLETON = new ConfigService(context);
        }
        return SINGLETON;
    }

    /**
     * Returns null when the read throws; the exception is only logged.
     */
    public String getHostUrl() {
        String url = null;
        try {
            url = ParamStore.getInstance().getHostUrl();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting host url");
        }
        return url;
    }

    public int getHousekeepingIntervalInMin() throws DBNotInitialisedException, SQLException {

        // Only negative values fall back to 60; e.g. -1 becomes 60, while 0 is returned as 0.
        int hInterval = ParamStore.getInstance().getHousekeepMins();
        if (hInterval < 0) {
            hInterval = HOUSEKEEP_INTERVAL_DEFAULT;
        }
        return hInterval;
    }

    public int getMaxTransLogToKeep() {
        int logLimit = MAX_TRANS_LOG_TO_KEEP_DEFAULT;
        try {
            // If the read throws, the default is restored, so a failing read yields 10.
            logLimit = ParamStore.getInstance().getMaxTransLogToKeep(MAX_TRANS_LOG_TO_KEEP_DEFAULT);
        } catch (Exception e) {
            logLimit = MAX_TRANS_LOG_TO_KEEP_DEFAULT;
            AppLog.logError(LOGTAG, "Exception in getting max trans log to keep");
        }
        return logLimit;
    }

    public String getPublicKeyExponent() {
        String exponent = null;
        try {
            exponent = ParamStore.getInstance().getPublicKeyExponent();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting public key exponent");
        }
        return exponent;
    }

    public String getPublicKeyID() {
        String keyID = null;
        try {
            keyID = ParamStore.getInstance().getPublicKeyId();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting public key id");
        }
        return keyID;
    }

    public String getPublicKeyModulus() {
        String modulus = null;
        try {
            modulus = ParamStore.getInstance().getPublicKeyModulus();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting public key modulus");
        }
        return modulus;
    }

    public int getReEncryptIntervalInMin() throws DBNotInitialisedException, SQLException {

        // Same fallback as the housekeeping interval: a negative value becomes 60, and zero and
        // positive values pass through.
        int hInterval = ParamStore.getInstance().getReencryptMins();
        if (hInterval < 0) {
            hInterval = DB_REENCRYPT_INTERVAL_DEFAULT;
        }
        return hInterval;
    }

    public String getRequesterID() {
        String requesterID = null;
        try {
            requesterID = ParamStore.getInstance().getRequesterId();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting requesterID");
        }
        return requesterID;
    }

    public String getRequesterKey() {
        String requesterKey = null;
        try {
            requesterKey = ParamStore.getInstance().getRequesterKey();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting requester key");
        }
        return requesterKey;
    }

    public String getWalletID() {
        String walletID = null;
        try {
            walletID = ParamStore.getInstance().getWalleId();
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting walletid");
        }
        return walletID;
    }

    public boolean isSimulateHostNoResponse() {
        return simulateHostNoResponse;
    }

    /**
     * Write failures are logged and dropped, so the caller cannot tell whether the URL was saved.
     */
    public void setHostUrl(String url) {
        try {
            ParamStore.getInstance().setHostUrl(url);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting host url");
        }
    }

    /**
     * Compares against the effective interval, so setting 60 while the stored value is negative
     * writes nothing and leaves the alarm as it is. Otherwise the new value is saved and the alarm
     * is rescheduled in seconds, e.g. 15 minutes gives 900. The context comes from HceApiService,
     * which must be initialised.
     */
    public void setHouseKeepInterval(int intervalMin) throws DBNotInitialisedException, SQLException {
        int hInterval = getHousekeepingIntervalInMin();
        if (hInterval != intervalMin) {
            ParamStore.getInstance().setHousekeepMins(intervalMin);
            BackgroundService bkgSvc = new BackgroundService();
            bkgSvc.setupAlarm(HceApiService.getInstance().getContext(), intervalMin * 60);
        }
    }

    public void setMaxLUK(int maxLuk) {
        try {
            ParamStore.getInstance().setMaxLuk(maxLuk);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "exception in saving max luk");
        }
    }

    public void setMaxTransLogToKeep(int maxLog) {
        try {
            ParamStore.getInstance().setMaxTransLogToKeep(maxLog);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "exception in saving max trans log to keep");
        }
    }

    public void setPublicKeyExponent(String exp) {
        try {
            ParamStore.getInstance().setPublicKeyExponent(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error setting public key exponent");
        }
    }

    public void setPublicKeyID(String exp) {
        try {
            ParamStore.getInstance().setPublicKeyId(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error setting requester key");
        }
    }

    public void setPublicKeyModulue(String exp) {
        try {
            ParamStore.getInstance().setPublicKeyModulus(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error setting public key modulus");
        }
    }

    /**
     * Only stores the value; unlike the housekeeping setter, it neither compares it with the
     * current value nor reschedules anything, and no range is checked.
     */
    public void setReEncryptInterval(int reEncryptInterval) throws DBNotInitialisedException, SQLException {
        ParamStore.getInstance().setReencryptMins(reEncryptInterval);
    }

    public void setRequestKey(String exp) {
        try {
            ParamStore.getInstance().setRequesterKey(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error setting requester key");
        }
    }

    public void setRequesterID(String exp) {
        try {
            ParamStore.getInstance().setRequesterId(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error setting requesterid");
        }
    }

    public void setSimulateHostNoResponse(boolean val) {
        simulateHostNoResponse = val;
    }

    public void setWalletID(String exp) {
        try {
            ParamStore.getInstance().setWalleId(exp);
        } catch (Exception e) {
            AppLog.logError(LOGTAG, "Error getting walletid");
        }
    }

}
