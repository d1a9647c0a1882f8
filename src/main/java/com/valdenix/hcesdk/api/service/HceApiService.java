/*
 * Entry point of the SDK: a process-wide singleton that wires storage, configuration, device
 * identity, key material and background scheduling together, then forwards app calls to the
 * modules that do the work. initialize must run first, since getInstance returns null until then
 * and CardService and ConfigService later read the context from here. Network operations such as
 * enrolment, provisioning, replenishment and transaction upload and download each build a fresh
 * task object, start it, and report back through the given StatusCallback. APDU commands,
 * deactivation, online transactions and push messages pass straight through. The registered
 * notifiers and callback are held here for other modules to fetch.
 */
package com.valdenix.hcesdk.api.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valdenix.hcesdk.apdu.APDUProcessor;
import com.valdenix.hcesdk.api.BackgroundService;
import com.valdenix.hcesdk.api.CDCVMResult;
import com.valdenix.hcesdk.api.CVResponse;
import com.valdenix.hcesdk.api.Card;
import com.valdenix.hcesdk.api.EnrollData;
import com.valdenix.hcesdk.api.IDVList;
import com.valdenix.hcesdk.api.IssuerTransaction;
import com.valdenix.hcesdk.api.OtpData;
import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.api.Transaction;
import com.valdenix.hcesdk.api.listeners.CDCVMNotifier;
import com.valdenix.hcesdk.api.listeners.CardImageNotifier;
import com.valdenix.hcesdk.api.listeners.CardStatusNotifier;
import com.valdenix.hcesdk.api.listeners.MppCallback;
import com.valdenix.hcesdk.api.listeners.TransactionCompleteNotifier;
import com.valdenix.hcesdk.housekeeping.ConfigRefreshTask;
import com.valdenix.hcesdk.housekeeping.HousekeepingScheduler;
import com.valdenix.hcesdk.housekeeping.ReplenishTokensTask;
import com.valdenix.hcesdk.housekeeping.TransLogTruncateTask;
import com.valdenix.hcesdk.housekeeping.UploadTransactionsTask;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.device.ApiClient;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.exception.ApduProcessingException;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.exception.NoActiveCardException;
import com.valdenix.hcesdk.exception.NoMoreTokenException;
import com.valdenix.hcesdk.exception.ServiceNotInitializedException;
import com.valdenix.hcesdk.notification.NotificationHandler;
import com.valdenix.hcesdk.online.OnlineTransactionProcessor;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.lifecycle.AccountProvisionTask;
import com.valdenix.hcesdk.lifecycle.AccountVerifyTask;
import com.valdenix.hcesdk.lifecycle.EnrollTask;
import com.valdenix.hcesdk.lifecycle.LifecycleQueryTask;
import com.valdenix.hcesdk.lifecycle.OtpEnrollTask;
import com.valdenix.hcesdk.lifecycle.PersodataDownloadTask;
import com.valdenix.hcesdk.lifecycle.TokenLifecycleTask;
import com.valdenix.hcesdk.lifecycle.TokenReplenishTask;
import com.valdenix.hcesdk.lifecycle.TransactionDownloadTask;
import com.valdenix.hcesdk.lifecycle.TransactionUploadTask;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.orm.database.CardData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HceApiService {

    static final String SDK_VERSION = "1.413";

    static final String LOGTAG = HceApiService.class.getName();

    /**
     * Set only by initialize and never replaced, even when later calls pass a different context,
     * callback or image.
     */
    static HceApiService SINGLETON;
    /**
     * Static, so one handler serves every remote message, whatever the instance.
     */
    static NotificationHandler firebaseService = new NotificationHandler();

    /**
     * The same objects that the CardService and ConfigService singletons return, set once in the
     * constructor.
     */
    CardService cardService;
    DeviceIdGenerator deviceService;
    ConfigService configService;

    Context context;

    private TransactionCompleteNotifier transactionCompleteNotifier;

    private CardStatusNotifier cardStatusNotifier;
    private CardImageNotifier cardImageNotifier;
    private Drawable defaultImage;

    /**
     * When null, isDirectConnectionToMAP returns true.
     */
    private MppCallback mppCallback;

    private CDCVMNotifier cdcvmNotifier;

    /**
     * Initialising CardService and ConfigService here with the same context lets
     * ConfigService.getInstance succeed in initialize right after this constructor runs.
     */
    private HceApiService(Context context, MppCallback callback, Drawable image) {
        this.cardService = CardService.initialize(context);
        this.deviceService = DeviceIdGenerator.getInstance();
        this.configService = ConfigService.initialize(context);
        this.setDefaultImage(image);
        this.mppCallback = callback;
        this.context = context;
    }

    public static HceApiService getInstance() {
        return SINGLETON;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * DataStore.init runs before anything that can throw DBNotInitialisedException, such as the
     * housekeeping interval read below. Every call rewrites the config values and re-runs the
     * device, key and alarm setup, though the singleton keeps its first context, callback and
     * image.
     */
    public static HceApiService initialize(Context context, String hostURL, String walletID, String requesterID,
                                           String requesterKey, String publicKeyID, String publicKeyModulus, String publicKeyExponent, MppCallback mppCallBack,
                                           Drawable defaultCardImage) {

        DataStore.init(context);

        // set the singleton
        if (SINGLETON == null) {
            SINGLETON = new HceApiService(context, mppCallBack, defaultCardImage);
        }

        // store the host url and keys
        try {
            // Each setter logs and swallows its own failure, so one bad write does not stop the
            // rest; this catch covers only ConfigService not being initialised.
            ConfigService.getInstance().setHostUrl(hostURL);
            ConfigService.getInstance().setWalletID(walletID);
            ConfigService.getInstance().setRequesterID(requesterID);
            ConfigService.getInstance().setRequestKey(requesterKey);
            ConfigService.getInstance().setPublicKeyID(publicKeyID);
            ConfigService.getInstance().setPublicKeyExponent(publicKeyExponent);
            ConfigService.getInstance().setPublicKeyModulue(publicKeyModulus);
        } catch (ServiceNotInitializedException e) {
            AppLog.logError(LOGTAG, "Error setting the host URL");
        }
        // Set from the argument directly, so the API client gets the URL even if storing it failed
        // above.
        ApiClient.getInstance().setBaseUrl(context, hostURL);

        // initialise device manager
        DeviceIdGenerator.getInstance().init(context);

        DekManager.init(context);
        DekManager.initSalt();

        // start background service
        BackgroundService bkgSvc = new BackgroundService();
        try {
            // The interval is stored in minutes but the alarm takes seconds, e.g. the default 60
            // becomes 3600. A failed interval read is only logged, so initialize still returns the
            // instance, and this call schedules no alarm.
            bkgSvc.setupAlarm(context, ConfigService.getInstance().getHousekeepingIntervalInMin() * 60);
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
            AppLog.logError(LOGTAG, "Error in starting housekeeping service");
        } catch (SQLException e) {
            e.printStackTrace();
            AppLog.logError(LOGTAG, "Error in starting housekeeping service");
        } catch (ServiceNotInitializedException e) {
            e.printStackTrace();
            AppLog.logError(LOGTAG, "Error in starting housekeeping service");
        }

        return SINGLETON;
    }

    /**
     * Applies a state change to the stored card without contacting the host. DELETED removes the
     * card with its transactions and then its tokens; ACTIVE and SUSPENDED overwrite the state.
     * Any other state, null included, is logged and the card is saved unchanged. Unknown IDs are
     * logged, and DB errors only print a stack trace.
     */
    public static void localLifecycleManagement(String tokenID, TokenState tokenState) {
        try {
            CardData cardData = DataStore.getInstance().getCardById(tokenID);
            if (cardData != null) {
                if (tokenState == TokenState.DELETED) {
                    DataStore.getInstance().deleteCardsAndTransactions(tokenID);
                    DataStore.getInstance().deleteTokens(tokenID);
                } else {
                    if (tokenState == TokenState.ACTIVE) {
                        cardData.setTokenState(TokenState.ACTIVE);
                    } else if (tokenState == TokenState.SUSPENDED) {
                        cardData.setTokenState(TokenState.SUSPENDED);
                    } else {
                        AppLog.logError(LOGTAG, "unknown token state");
                    }
                    DataStore.getInstance().updateCard(cardData);


                }
            } else {
                AppLog.logError(LOGTAG, "cannot find token data to update state");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes the stored data and then makes a fresh salt with DekManager; if clearing fails, the
     * error is logged and the salt step is skipped.
     */
    public static void resetDB(Context context) {
        try {
            DataStore.clearAll(context);
            DekManager.initSalt();
        } catch (DBNotInitialisedException e) {
            AppLog.logError(LOGTAG, "DB not initialised");
        } catch (SQLException e) {
            AppLog.logError(LOGTAG, "SQL Exception");
        }
    }

    /**
     * Builds a new task for each call and starts it with execute; this method returns nothing, so
     * the outcome can reach the caller only through cb.
     */
    public void accountProvision(String walletRefID, String pin, StatusCallback<Integer, String> cb) {
        AccountProvisionTask provisionTask = new AccountProvisionTask(walletRefID, pin, cb);
        provisionTask.execute(new Void[0]);
    }

    public void accountVerify(String tncRefID, String tncID, List<CVResponse> cvResponseList,
                              String enrolmentRefID, StatusCallback<IDVList, String> cb) {
        AccountVerifyTask provisionTask = new AccountVerifyTask(tncRefID, tncID, cvResponseList, enrolmentRefID, cb);
        provisionTask.execute(new Void[0]);
    }

    public void deactivate(int transactionType) {
        APDUProcessor.deactivate(transactionType);
    }

    /**
     * Registers four housekeeping jobs under their class names (token replenishment, transaction
     * upload, config refresh and transaction log truncation), then asks HousekeepingScheduler to
     * run housekeeping.
     */
    public void doHouseKeeping() {
        HousekeepingScheduler.addTask(
                ReplenishTokensTask.class.getName(),
                new ReplenishTokensTask());
        HousekeepingScheduler.addTask(
                UploadTransactionsTask.class.getName(),
                new UploadTransactionsTask());
        HousekeepingScheduler.addTask(
                ConfigRefreshTask.class.getName(),
                new ConfigRefreshTask());
        HousekeepingScheduler.addTask(
                TransLogTruncateTask.class.getName(),
                new TransLogTruncateTask());
        HousekeepingScheduler.runHousekeeping();
    }

    /**
     * Returns whatever OnlineTransactionProcessor produces for this token and SMS body; no checks
     * are made here.
     */
    public String doOnlineTransaction(String tokenID, String transactionSmsBody) {
        return OnlineTransactionProcessor.getInstance().performOnlineTransaction(tokenID, transactionSmsBody);
    }


    /**
     * The transaction ID goes to TransactionDownloadTask, and the IssuerTransaction result comes
     * back through cb.
     */
    public void downloadTransaction(String transactionID, StatusCallback<IssuerTransaction, String> cb) {
        TransactionDownloadTask transactionDownloadTask = new TransactionDownloadTask(transactionID, cb);
        transactionDownloadTask.execute();
    }

    public void enroll(String panNo, String gcmID, StatusCallback<EnrollData, String> cb) {
        EnrollTask enrollTask = new EnrollTask(panNo, gcmID, cb);
        enrollTask.execute(new Void[0]);
    }

    /**
     * Maps each ACTIVE card to a Card of PAN, bank name, card type and inst number. A null card
     * list gives an empty list, but a DB error gives null, so callers must handle both.
     */
    public List<Card> getAllActiveCards() {
        List<Card> returnList = new ArrayList<>();
        try {
            List<CardData> tmpList = DataStore.getInstance().getAllCards();
            if (tmpList != null) {
                for (CardData cardData : tmpList) {
                    if (cardData.getTokenState() == TokenState.ACTIVE) {
                        Card nextCard = new Card(cardData.getPan(), cardData.getBankName(), cardData.getCardType(), cardData.getInstNumber());
                        returnList.add(nextCard);
                    }
                }
            }
            return returnList;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (DBNotInitialisedException e) {
            e.printStackTrace();
        }
        AppLog.logError(LOGTAG, "No cards to return");
        return null;
    }

    /**
     * size is passed to getRecentTransactions as given; null means a DB error, not an empty
     * history.
     */
    public ArrayList<Transaction> getAllTransactions(int size) {
        ArrayList<Transaction> transactions = null;
        try {
            transactions = DataStore.getInstance().getRecentTransactions(size);
            return transactions;
        } catch (DBNotInitialisedException e) {
            AppLog.logError(LOGTAG, "DB not initialised");
        } catch (SQLException e) {
            AppLog.logError(LOGTAG, "SQL Exception");
        }
        return null;
    }

    public CardImageNotifier getCardImageNotifier() {
        return cardImageNotifier;
    }

    public CardService getCardService() {
        return cardService;
    }

    public CardStatusNotifier getCardStatusNotifier() {
        return cardStatusNotifier;
    }

    public CDCVMNotifier getCdcvmNotifier() {
        return cdcvmNotifier;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getDefaultImage() {
        return defaultImage;
    }

    public MppCallback getMppCallback() {
        return mppCallback;
    }

    public TransactionCompleteNotifier getTransactionCompleteNotifier() {
        return transactionCompleteNotifier;
    }

    /**
     * True only when no MppCallback is set, so calling setMppCallback(null) switches the result to
     * true.
     */
    public boolean isDirectConnectionToMAP() {
        boolean returnVal = false;
        if (mppCallback == null) {
            returnVal = true;
        }
        return returnVal;
    }

    /**
     * tokenRefID and the requested state go to TokenLifecycleTask; unlike
     * localLifecycleManagement, nothing is changed in DataStore here.
     */
    public void lifecycleManagement(String tokenRefID, TokenState tokenState, StatusCallback<String, String> cb) {
        TokenLifecycleTask suspendTokenTask = new TokenLifecycleTask(tokenRefID, tokenState, cb);
        suspendTokenTask.execute();
    }

    public void lifecycleQuery(String tokenID, String lastUpdatedTimeStamp, StatusCallback<TokenState, String> cb) {
        LifecycleQueryTask lifecycleQueryTask = new LifecycleQueryTask(tokenID, lastUpdatedTimeStamp, cb);
        lifecycleQueryTask.execute(new Void[0]);
    }

    public void otpRequest(String deviceIMEI, String deviceFingerprint, StatusCallback<OtpData, String> callbackHandler) {
        OtpEnrollTask provisionTask = new OtpEnrollTask(deviceIMEI, deviceFingerprint, callbackHandler);
        provisionTask.execute(new Void[0]);
    }

    public void persodataDownload(String keyPayload, String deviceFingerPrint,
                                  StatusCallback<String, String> callbackHandler) {
        PersodataDownloadTask provisionTask = new PersodataDownloadTask(keyPayload, deviceFingerPrint, callbackHandler);
        provisionTask.execute(new Void[0]);
    }

    /**
     * Delegates straight to APDUProcessor; its checked exceptions, including NoMoreTokenException
     * and NoActiveCardException, propagate to the caller.
     */
    public byte[] processApdu(byte[] command, CDCVMResult cdcvmResult)
            throws DBNotInitialisedException, SQLException, ApduProcessingException, NoMoreTokenException, NoActiveCardException {
        return APDUProcessor.processCommand(command, cdcvmResult);
    }

    /**
     * The payload map goes unchanged to the shared static NotificationHandler.
     */
    public void processRemoteMessage(Map<String, String> data) {
        HceApiService.firebaseService.handleNotification(data);
    }

    /**
     * Same pattern as the other task calls: a new TokenReplenishTask for each call, with the
     * outcome delivered through cb.
     */
    public void replenishTokenLUK(String tokenID, StatusCallback<Integer, String> cb) {
        TokenReplenishTask tokenReplenishTask = new TokenReplenishTask(tokenID, cb);
        tokenReplenishTask.execute(new Void[0]);
    }

    public void setCardImageNotifier(CardImageNotifier cardImageNotifier) {
        this.cardImageNotifier = cardImageNotifier;
    }

    public void setCardStatusNotifier(CardStatusNotifier cardStatusNotifier) {
        this.cardStatusNotifier = cardStatusNotifier;
    }

    public void setCdcvmNotifier(CDCVMNotifier cdcvmNotifier) {
        this.cdcvmNotifier = cdcvmNotifier;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setMppCallback(MppCallback mppCallback) {
        this.mppCallback = mppCallback;
    }

    /**
     * Only one listener is kept; setting another replaces the previous one, and null removes it.
     */
    public void setTransactionCompleteNotifier(TransactionCompleteNotifier transactionCompleteNotifier) {
        this.transactionCompleteNotifier = transactionCompleteNotifier;
    }

    public void uploadTransaction(StatusCallback<Integer, String> cb) {
        TransactionUploadTask transactionDownloadTask = new TransactionUploadTask(cb);
        transactionDownloadTask.execute();
    }

}
