/*
 * Runs a chain of biometric processors one after another against samples from one sampler, and
 * reports the session outcome to a listener on the main thread. start() dequeues the first
 * processor and attaches the sampler. Basic samples then go to the background executor, where the
 * current processor looks for a subject; a found subject triggers detailed sampling, whose samples
 * the processor scores. Each successful score is merged into a per-UID result map and the next
 * processor is dequeued, until the chain is exhausted, the shared time budget runs out, or a
 * failure, error or cancellation ends the session. Sampler setup and teardown run on the main
 * thread, processing runs on a one-thread executor, and the state field plus a pause monitor
 * coordinate pause and resume across both.
 */
package com.drateria.sdk.model.biometrics.engine.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.drateria.sdk.model.biometrics.engine.BiometricsEngineState;
import com.drateria.sdk.model.biometrics.engine.IBiometricsEngine;
import com.drateria.sdk.model.biometrics.engine.IBiometricsEngineListener;
import com.drateria.sdk.model.biometrics.engine.processing.handling.BiometricOutcome;
import com.drateria.sdk.model.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.model.biometrics.engine.sampling.IDetailedSampleAvailableListener;
import com.drateria.sdk.model.biometrics.engine.sampling.IDetailedSampleRequest;
import com.drateria.sdk.model.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.model.biometrics.engine.sampling.ISampleAvailableListener;
import com.drateria.sdk.model.biometrics.engine.sampling.ISampleRequest;
import com.drateria.sdk.model.biometrics.engine.sampling.ISamplerErrorListener;
import com.drateria.sdk.model.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.model.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.model.biometrics.exception.BiometricsException;
import com.drateria.sdk.model.biometrics.factory.IBiometricSamplerFactory;
import com.drateria.sdk.model.business.ICallback;
import com.drateria.sdk.model.domain.BiometricsResult;
import com.drateria.sdk.model.time.SimpleChronometer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * A biometric process carried on by multiple, detached biometric processors, which are run
 * one after another.
 */

public class DecentralizedBiometricsEngineImpl<InputType, SubjectType> implements IBiometricsEngine<InputType, SubjectType>, Handler.Callback, ISamplerErrorListener
{
    private static final String LOG_TAG = DecentralizedBiometricsEngineImpl.class.getSimpleName();

    private static final String EXTRA_KEY_CODE = "code";
    private static final String EXTRA_KEY_MESSAGE = "message";

    /**
     * Values of Message.what posted to mUiHandler by the terminal handlers below and switched on
     * in handleMessage; each outcome needs its own distinct value.
     */
    private static final int DISPATCH_ON_COMPLETE = 1;
    private static final int DISPATCH_ON_FAILURE = 2;
    private static final int DISPATCH_ON_CANCELLED = 3;
    private static final int DISPATCH_ON_TIMEOUT = 4;
    private static final int DISPATCH_ON_ERROR = 5;

    /* Source bytes of the reflected method names used by the string decoder */
    private static final byte[] NAME_BYTES = new byte[]{};

    /* Round keys of the string decoder */
    private static int[] decodeKeys;

    static {
        // Fills decodeKeys when the class loads, before any decodeString call can read it.
        initDecodeKeys();
    }

    /**
     * Processors waiting to run, in the order they were added; prepareNextPair removes from the
     * front, so once a processor starts it is no longer in this list.
     */
    private List<ModularBiometricProcessor<InputType, SubjectType>> allComponents = new ArrayList<ModularBiometricProcessor<InputType, SubjectType>>();

    /**
     * Sum of every added processor's timeout, compared with the chronometer's elapsed millis in
     * digestBasicSample as one budget for the whole chain rather than per processor.
     */
    private long grandTimeout;

    private IBiometricsEngineListener<InputType> mEngineListener = null;

    /* Monitor on which the sampling waits while the engine is paused */
    private final Object mPauseMonitor = new Object();

    /**
     * Written only through updateState; volatile so sampler callbacks, the main thread and the
     * executor thread all read the latest state without taking the lock.
     */
    private volatile BiometricsEngineState mCurrentState = BiometricsEngineState.INITIATED;
    private volatile BiometricsEngineState mPreviousState;

    /**
     * -1 means no error; updateState resets it, so error details must be written after a state
     * change.
     */
    private volatile int mErrorCode = -1;
    private String mErrorMessage = null;

    private ISamplingReadyListener<InputType> mSamplingReadyListener;
    private IBiometricSamplerFactory<InputType, SubjectType> mCameraSamplerFactory = null;
    private IBiometricSampler<InputType, SubjectType> mBiometricSampler;

    /**
     * Set while a basic-sample job runs on the executor; samples arriving while it is set are
     * discarded and a new sample is requested instead of queuing another job.
     */
    private volatile boolean processing = false;

    /* requests the next basic sample from the sampler */
    private ICallback mRequestNextBasicSample;

    /**
     * Created and started lazily by the first basic sample, and restarted when a paused request
     * loop wakes.
     */
    private SimpleChronometer mTimeoutMonitor;

    /* Results collected per UID */
    private Map<String, BiometricsResult<InputType>> mResultsMap = new HashMap<>();

    /**
     * Bound to the main looper with this engine as its callback, so every posted Runnable and
     * every outcome message runs on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * The processor in use; replaced by prepareNextPair, which uninits the old one first, and null
     * once the chain is exhausted.
     */
    private ModularBiometricProcessor<InputType, SubjectType> mProcessor;

    /**
     * Single worker thread with an unbounded queue, so background jobs run one at a time in
     * submission order; init replaces it with another one-thread pool.
     */
    private ExecutorService mExecutorService = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>()) {

        @Override
        protected void afterExecute(final Runnable r, Throwable t) {
            super.afterExecute(r, t);
            if (t != null){
                t.printStackTrace();
                throw new Error("Execution exception " + t);
            }
        }
    };

    /**
     * Adds processors to the chain. All of them are run sequentially, one after another.
     *
     * @param processors biometric processors to add
     * @return this engine
     */
    @Override
    @SafeVarargs
    public final DecentralizedBiometricsEngineImpl<InputType, SubjectType> addProcessors(ModularBiometricProcessor<InputType, SubjectType>... processors) {
        // Rejects an empty call or any null element; elements before a null one have already been
        // added and counted in grandTimeout.
        if (processors == null || processors.length == 0) {
            throw new IllegalArgumentException("Processors are void");
        }
        for (ModularBiometricProcessor<InputType, SubjectType> processor : processors) {
            if (processor == null) {
                throw new IllegalArgumentException("Null processor.");
            }
            allComponents.add(processor);
            // For example, processors with timeouts 5000 and 8000 give a grandTimeout of 13000.
            grandTimeout += processor.getTimeout();
        }
        return DecentralizedBiometricsEngineImpl.this;
    }

    public Map<String, BiometricsResult<InputType>> exportResults() {
        // Copies the entries into a new map, so callers can add or remove keys without touching
        // mResultsMap, while the result objects themselves are shared.
        Map<String, BiometricsResult<InputType>> results = new HashMap<>();
        for (Map.Entry<String, BiometricsResult<InputType>> entry : mResultsMap.entrySet()) {
            results.put(entry.getKey(), entry.getValue());
        }
        return results;
    }

    /**
     * Setup runs asynchronously: start returns after queueing initialize(), and failures inside
     * init reach the listener through onError rather than as a thrown exception.
     */
    @Override
    public void start(IBiometricSamplerFactory<InputType, SubjectType> cameraSamplerFactory, IBiometricsEngineListener<InputType> engineListener) throws BiometricsException {
        // The listener and factory are checked before any field changes; the sampler is created
        // and stored before its own null check.
        if (null == engineListener) {
            throw new BiometricsException("A listener must be provided.");
        }
        if (null == cameraSamplerFactory) {
            throw new BiometricsException("The factory must not be null");
        }
        mBiometricSampler = cameraSamplerFactory.createBiometricSampler();
        if (null == mBiometricSampler) {
            throw new BiometricsException("The provided factory produced a null sampler");
        }
        // records the factory
        mCameraSamplerFactory = cameraSamplerFactory;
        // records callback
        mEngineListener = engineListener;
        // marks the engine ready
        updateState(BiometricsEngineState.READY);
        // clears errors
        mErrorCode = -1;
        mErrorMessage = null;
        // start
        executeOnBackgroundThread(initialize());
    }

    @Override
    public void pause() {
        // Pausing twice throws; pausing in any state other than STARTED, such as READY, does
        // nothing.
        if (isInState(BiometricsEngineState.PAUSED)) {
            throw new IllegalStateException("The process is already paused.");
        }
        if (isInState(BiometricsEngineState.STARTED)) {
            // pauses the processor
            if (null != mProcessor) {
                mProcessor.pause();
            }
            // updates the state under the pause monitor
            synchronized (mPauseMonitor) {
                // Holding mPauseMonitor here pairs the change with the monitor that the request
                // loop waits on and resume notifies.
                updateState(BiometricsEngineState.PAUSED);
            }
        }
    }

    @Override
    public void resume() throws BiometricsException {
        // Does nothing unless PAUSED; the state is set to STARTED before notifying, so a woken
        // request loop finds STARTED in its switch and asks for the next sample.
        if (isInState(BiometricsEngineState.PAUSED)) {
            // updates the state
            updateState(BiometricsEngineState.STARTED);
            // resumes processor
            if (mProcessor != null) {
                mProcessor.resume();
            }
            // wakes up the sampling waiting on the monitor
            synchronized (mPauseMonitor) {
                mPauseMonitor.notifyAll();
            }
        }
    }

    private Runnable attachSampler() {

        return new Runnable() {

            @Override
            public void run() {
                // Runs on the main thread and passes the engine, which implements
                // ISamplerErrorListener, to the sampler.
                mBiometricSampler.init(DecentralizedBiometricsEngineImpl.this);
                // Posted again rather than called directly, so sampling starts in a later
                // main-thread turn after init returns.
                executeOnUIThread(startBasicSampling());
            }
        };
    }

    private Runnable initialize() {
        return new Runnable() {

            @Override
            public void run() {
                // Runs on the executor thread; a BiometricsException from init becomes an ERROR
                // outcome for the listener instead of escaping the task.
                try {
                    // prepares the processors and attaches the sampler
                    init();
                } catch (BiometricsException e) {
                    e.printStackTrace();
                    onError(e.getErrorCode(), e.getMessage());
                }
            }
        };
    }

    @Override
    public void stop() throws BiometricsException {
        // Stopping is reported as a cancellation, whatever state the engine is in.
        onCancelled();
    }

    protected void executeOnBackgroundThread(Runnable runnable) {
        final Runnable task = runnable;
        // Once the executor has been shut down and the field cleared, jobs submitted afterwards
        // are logged and dropped rather than run.
        if (null != mExecutorService) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // Throwables are caught and printed inside the task, so one failing job does
                    // not stop later queued jobs from running.
                    try {
                        task.run();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            Log.w(LOG_TAG, "Attempting to submit " + runnable + " but executorService is null");
        }
    }

    protected void executeOnUIThread(Runnable runnable) {
        final Runnable task = runnable;
        // Same wrapping as the background path: a throwing main-thread task is printed and the
        // looper keeps going.
        mUiHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    private Runnable startBasicSampling() {


        return new Runnable() {

            @Override
            public void run() {
                /* Kicks off continuous sampling */
                mBiometricSampler.startSampling(new ISamplingReadyListener<InputType>() {
                    @Override
                    public void onSamplingReady(ISampleRequest<InputType> kickoffTrigger) {
                        // A ready signal arriving while paused wakes the waiting request loop with
                        // STARTED instead of beginning a new basic-sampling round.
                        if (isInState(BiometricsEngineState.PAUSED)) {
                            synchronized (mPauseMonitor) {
                                updateState(BiometricsEngineState.STARTED);
                                mPauseMonitor.notifyAll();
                            }
                        } else {
                            // Otherwise the signal goes to the BasicSamplingReadyListener created
                            // in init, which asks the engine listener for the go-ahead.
                            mSamplingReadyListener.onSamplingReady(kickoffTrigger);
                        }
                    }
                });
            }
        };
    }

    private Runnable detachSampler() {
        return new Runnable() {

            @Override
            public void run() {
                // Releases the sampler on the main thread, the same thread attachSampler
                // initialised it on.
                mBiometricSampler.uninit();
            }
        };
    }


    private Runnable digestBasicSample(InputType data) {

        // Runs on the thread delivering the sample, before the job is queued, so the budget starts
        // with the first basic sample rather than at start().
        if (null == mTimeoutMonitor) {
            mTimeoutMonitor = new SimpleChronometer();
            mTimeoutMonitor.start();
        }

        return new Runnable() {

            @Override
            public void run() {

                // A job that finds the flag already set is skipped without requesting another
                // sample.
                if (processing) {
                    Log.w(LOG_TAG, "################# Concurrent processing job cancelled!");
                } else {
                    processing = true;
                    // With no current processor the job only clears the flag.
                    if (null != mProcessor) {
                        try {
                            // check duration
                            if (mTimeoutMonitor.getElapsedMillis() <= grandTimeout) {
                                // A null subject means nothing was found in this sample, so the
                                // next basic sample is requested; a subject switches to detailed
                                // sampling on the main thread.
                                SubjectType subject = mProcessor.detectSubject(data);
                                if (null != subject) {
                                    // trigger sample on ui-thread
                                    executeOnUIThread(startDetailedSampling(subject));
                                } else {
                                    mRequestNextBasicSample.call();
                                }
                            } else {
                                Log.w(LOG_TAG, "Time-out.");
                                // Example: with grandTimeout 13000, a sample digested 13001 ms
                                // after the chronometer started ends the session with a timeout,
                                // while 13000 ms is still accepted.
                                onTimeout();
                            }
                        } catch (BiometricsException e) {
                            e.printStackTrace();
                            onError(e.getErrorCode(), e.toString());
                        }
                    }
                    // Cleared after the job on every normal path, including after a caught
                    // BiometricsException, so the next basic sample can be digested.
                    processing = false;
                }
            }
        };
    }

    private Runnable startDetailedSampling(final SubjectType subjectType) {
        return new Runnable() {

            @Override
            public void run() {
                /* Kicks off detailed sampling of the detected subject */
                mBiometricSampler.startDetailedSampling(new IDetailedSamplingReadyListener<InputType, SubjectType>() {
                    @Override
                    public void onSamplingReady(IDetailedSampleRequest<InputType, SubjectType> detailedSampleRequest) {
                        // The subject found by digestBasicSample is handed back to the sampler so
                        // the detailed sample targets it; each delivered sample is processed on
                        // the executor.
                        detailedSampleRequest.requestSample(subjectType, new IDetailedSampleAvailableListener<InputType>() {
                            @Override
                            public void onSampleAvailable(final InputType data) {
                                executeOnBackgroundThread(digestDetailedSample(data));
                            }
                        });
                    }
                });
            }
        };
    }

    private Runnable digestDetailedSample(final InputType data) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // processSample returning false means this detailed sample gave no result, so
                    // a fresh basic sample is requested and subject detection starts over.
                    boolean success = mProcessor.processSample(data);
                    if (success) {
                        BiometricsResult<InputType> results = mProcessor.getResults();
                        BiometricOutcome outcome = mProcessor.handleResult(results);
                        // The processor judges its own results: success caches them, a non-error
                        // rejection ends the session as a failure, and an error outcome is
                        // reported with code 9.
                        if (outcome.getSuccess()) {
                            // caches result
                            cacheResult(mProcessor.getResults());
                        } else if (!outcome.getIsError()) {
                            // Returning here stops the chain, so no further processor is dequeued
                            // after a failure.
                            onFailure(outcome.getCode(), outcome.getStrDescription());
                            return;
                        } else {
                            onError(9, outcome.getStrDescription());
                        }
                        // proceeds to the next sample
                        if (!prepareNextPair()) {
                            // Reached when prepareNextPair released the finished processor and
                            // found none left; onComplete hands the collected results to the
                            // listener.
                            onComplete();
                        } else {
                            // The next processor starts from subject detection with a new basic
                            // sample, reusing the same request loop and the same time budget.
                            mRequestNextBasicSample.call();
                        }
                    } else {
                        mRequestNextBasicSample.call();
                    }
                } catch (BiometricsException e) {
                    onError(e.getErrorCode(), "Error digesting sample: " + e.toString());
                } catch (Throwable t) {
                    // Any other throwable becomes an error with code 0, so the listener is still
                    // told the session ended.
                    onError(0, "Unchecked exception " + t.toString());
                }
            }
        };
    }

    private void cacheResult(BiometricsResult<InputType> result) {
        // A result whose UID is already present is merged into the stored object instead of
        // replacing it, so later processors can add to an earlier entry.
        if (mResultsMap.containsKey(result.getUID())) {
            mResultsMap.get(result.getUID()).merge(result);
        } else {
            mResultsMap.put(result.getUID(), result);
        }
    }

    @Override
    public BiometricsEngineState getState() {
        return mCurrentState;
    }

    @Override
    public void onError(int errorCode) {
        // Sampler error callback; it ends the session like any other error, with a generated
        // message.
        onError(errorCode, "Sampler failed with code " + errorCode);
    }

    private void init() throws BiometricsException {

        // Runs on the executor thread executing this very task: shutdown lets the current task
        // finish while refusing new submissions, and the field is cleared so nothing is queued on
        // it.
        safeShutdown();

        /* Prepares the first processor */
        if (!prepareNextPair()) {
            // An engine with no processors added, or whose chain an earlier run already consumed,
            // fails here with code 1.
            throw new BiometricsException("There are no processors available", 1);
        }

        mSamplingReadyListener = new BasicSamplingReadyListener();

        // A fresh one-thread executor replaces the one shut down above; it must exist before
        // sampling begins, because every sample job is submitted to it.
        mExecutorService = Executors.newFixedThreadPool(1);

        // Sampler attachment is posted to the main thread only after the executor is in place.
        executeOnUIThread(attachSampler());
    }

    @Override
    public long getTimeout() {
        return grandTimeout;
    }

    @Override
    public boolean isInState(BiometricsEngineState... states) {
        // A null array or no match returns false; one matching state is enough for true.
        if (null != states) {
            for (BiometricsEngineState state : states) {
                if (mCurrentState == state) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public void setEngineListener(IBiometricsEngineListener<InputType> listener) {
        this.mEngineListener = listener;
    }

    public void uninit() {
        /* Detaches the sampler on the ui-thread, then releases the processor in the background */
        executeOnUIThread(detachSampler());
        // Sampler teardown is posted to the main thread and processor teardown queued on the
        // executor; they run on different threads, so their relative order is not fixed.
        executeOnBackgroundThread(uninitDelegate());
    }

    private boolean prepareNextPair() throws BiometricsException {
        // Each call first releases the processor in use, so calling it after the last processor
        // leaves mProcessor null; the sampler is cast to ISamplingMessageListener when
        // subscribing, so it must implement that interface or the cast throws.
        if (null != mProcessor) {
            mProcessor.uninit();
            mProcessor = null;
        }
        // de-queues turn
        if (allComponents.size() > 0) {
            // the next biometric processor
            ModularBiometricProcessor<InputType, SubjectType> next = allComponents.remove(0);
            // inits
            next.init();
            // subscribes
            next.addSampleListener((ISamplingMessageListener) mBiometricSampler);
            // caches
            mProcessor = next;
        }
        // True while a processor is ready to receive samples.
        return null != mProcessor;
    }

    private Runnable uninitDelegate() {
        return new Runnable() {

            @Override
            public void run() {
                // Only a remaining processor is released here together with an executor shutdown;
                // after a normal completion prepareNextPair has already released the last one and
                // mProcessor is null.
                if (null != mProcessor) {
                    mProcessor.uninit();
                    // The shutdown is requested from a separate thread rather than inline in this
                    // executor task.
                    asyncShutdown();
                }
            }
        };
    }

    private void asyncShutdown() {
        new Thread() {
            @Override
            public void run() {
                safeShutdown();
            }
        }.start();
    }
    private void safeShutdown() {
        // shutdown lets queued and running tasks finish but rejects new ones; clearing the field
        // makes executeOnBackgroundThread log and drop later submissions.
        if (null != mExecutorService) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }


    private void onComplete() {
        // The state changes before teardown and notification, so a sample callback arriving
        // meanwhile hits the default branch of RequestNextSampleCallback.call and stops
        // requesting.
        updateState(BiometricsEngineState.STOPPED);
        // dismantle
        uninit();
        // notifies
        mUiHandler.obtainMessage(DISPATCH_ON_COMPLETE).sendToTarget();
    }

    private void onFailure(int errorCode, String errorMessage) {
         /* State transition */
        updateState(BiometricsEngineState.STOPPED);
        // dismantle
        uninit();
        /* Session failure notification */
        Message dispatch = mUiHandler.obtainMessage(DISPATCH_ON_FAILURE);
        // Code and message travel in the bundle under keys built by decodeString; handleMessage
        // rebuilds the keys with the same arguments, so both sides must change together or the
        // reader falls back to its defaults.
        Bundle srcBundle = new Bundle();
        Object[] messageKey = new Object[1];
        decodeString(7, new int[]{}, messageKey);
        srcBundle.putString(((String) messageKey[0]).intern(), errorMessage);
        Object[] codeKey = new Object[1];
        decodeString(4, new int[]{-1195259872, -1663561773}, codeKey);
        srcBundle.putInt(((String) codeKey[0]).intern(), errorCode);
        dispatch.setData(srcBundle);
        dispatch.sendToTarget();
    }

    private void onTimeout() {
        updateState(BiometricsEngineState.ERROR);
        // Error details are set after updateState, which would otherwise reset them to -1 and
        // null.
        mErrorCode = -10000;
        mErrorMessage = "Process timed out.";
        uninit();
        /* Session timeout notification */
        mUiHandler.obtainMessage(DISPATCH_ON_TIMEOUT).sendToTarget();
    }

    private void onCancelled() {
        updateState(BiometricsEngineState.CANCELLED);
        uninit();
        /* Session cancelled notification */
        mUiHandler.obtainMessage(DISPATCH_ON_CANCELLED).sendToTarget();
    }

    private void updateState(BiometricsEngineState state) {
        synchronized (this) {
            if (state == null || state == BiometricsEngineState.INITIATED) {
                // Only a non-null state other than INITIATED is accepted, so the engine can never
                // return to its initial state.
                throw new IllegalStateException("Illegal transition from " + mCurrentState + state + " state");
            }
            mPreviousState = mCurrentState;
            mCurrentState = state;
            // Every transition clears the error fields, which is why the error paths assign them
            // afterwards.
            mErrorCode = -1;
            mErrorMessage = null;
        }
    }

    private void onError(int errorCode, String errorMessage) {
        // State first, then error details; the details stay readable through getErrorCode and
        // getErrorMessage until the next transition.
        updateState(BiometricsEngineState.ERROR);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        uninit();
        Message message = mUiHandler.obtainMessage(DISPATCH_ON_ERROR);
        Bundle srcBundle = new Bundle();
        Object[] messageKey = new Object[1];
        decodeString(7, new int[]{}, messageKey);
        srcBundle.putString(((String) messageKey[0]).intern(), errorMessage);
        Object[] codeKey = new Object[1];
        decodeString(4, new int[]{-1195259872, -1663561773}, codeKey);
        srcBundle.putInt(((String) codeKey[0]).intern(), errorCode);
        message.setData(srcBundle);
        message.sendToTarget();
        // Logged after the message is sent, so the listener may already be running on the main
        // thread.
        Log.w(LOG_TAG, "Error: " + errorMessage);
    }

    /**
     * Runs on the main thread for each outcome message; each case reaches the listener only when
     * one is set.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case DISPATCH_ON_COMPLETE:
                    if (null != mEngineListener) {
                        mEngineListener.onComplete(exportResults());
                    }
                    break;
                case DISPATCH_ON_FAILURE: {
                    if (null != mEngineListener) {
                        Bundle srcBundle = msg.getData();
                        Object[] codeKey = new Object[1];
                        decodeString(4, new int[]{-1195259872, -1663561773}, codeKey);
                        // 245 is the code used if the bundle holds none under the decoded key; the
                        // error case below falls back to 0, and both use Unknown for a missing
                        // message.
                        int code = srcBundle.getInt(((String) codeKey[0]).intern(), 245);
                        Object[] messageKey = new Object[1];
                        decodeString(7, new int[]{}, messageKey);
                        mEngineListener.onFailure(code, srcBundle.getString(((String) messageKey[0]).intern(), "Unknown"));
                    }
                    break;
                }
                case DISPATCH_ON_CANCELLED:
                    if (null != mEngineListener) {
                        mEngineListener.onCancelled();
                    }
                    break;
                case DISPATCH_ON_TIMEOUT:
                    if (null != mEngineListener) {
                        mEngineListener.onTimeout();
                    }
                    break;
                case DISPATCH_ON_ERROR: {
                    if (null != mEngineListener) {
                        Bundle srcBundle = msg.getData();
                        Object[] codeKey = new Object[1];
                        decodeString(4, new int[]{-1195259872, -1663561773}, codeKey);
                        int code = srcBundle.getInt(((String) codeKey[0]).intern(), 0);
                        Object[] messageKey = new Object[1];
                        decodeString(7, new int[]{}, messageKey);
                        mEngineListener.onError(code, srcBundle.getString(((String) messageKey[0]).intern(), "Unknown"));
                    }
                    break;
                }
            }
        } catch (Throwable th) {
            // A throwing listener is logged, not propagated, so the main looper is unaffected.
            Log.e(LOG_TAG, "Unchecked exception on listener category " + msg.what, th);
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    }

    static void initDecodeKeys() {
        // Assigned once from the static initialiser; decodeString reads it on every call.
        decodeKeys = new int[]{};
    }

    /* Decodes an encoded string of the given length into out[0] */
    private static void decodeString(int length, int[] data, Object[] out) {
        // Any failure of a reflected call breaks out of the labelled block and is rethrown below,
        // so a decoding failure surfaces as an exception in the caller.
        try {
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            char[] decoded = new char[data.length * 2];
            int[] keys = decodeKeys;
            Throwable failure;
            decoding: {
                // Each key is passed through a method looked up by reflection and cached by
                // MethodLookup, building a resolved copy; the same pass is repeated below for the
                // round-key source.
                if (keys != null) {
                    int count = keys.length;
                    int[] resolved = new int[count];
                    for (int index = 0; index < count; index++) {
                        try {
                            Object[] args = {keys[index]};
                            Object method = MethodLookup.cachedMethod(-642622809);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(511, 3, (char) 37198, 1742618425, false,
                                        decodeName((short) 0, (byte) 1, (byte) -1), new Class[]{int.class});
                            }
                            resolved[index] = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    keys = resolved;
                }
                // The round-key array takes the resolved key count, and arraycopy fills it from
                // the second resolved pass.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = decodeKeys;
                if (source != null) {
                    int count = source.length;
                    int[] resolved = new int[count];
                    for (int index = 0; index < count; index++) {
                        try {
                            Object[] args = {source[index]};
                            Object method = MethodLookup.cachedMethod(-642622809);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(511, 3, (char) 37198, 1742618425, false,
                                        decodeName((short) 0, (byte) 1, (byte) -1), new Class[]{int.class});
                            }
                            resolved[index] = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    source = resolved;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.position = 0;
                // Each iteration consumes two ints of data and writes four chars; state.position
                // is changed only by the reflected call at the end of the block, so that call has
                // to advance it for the loop to finish.
                while (state.position < data.length) {
                    // Each int is split into its high and low 16-bit halves as chars, which are
                    // then reassembled into the left and right 32-bit words.
                    block[0] = (char) (data[state.position] >> 16);
                    block[1] = (char) data[state.position];
                    block[2] = (char) (data[state.position + 1] >> 16);
                    block[3] = (char) data[state.position + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // The round keys are permuted before and after each block, so each block sees
                    // a different key order.
                    IntArrayUtils.permuteKeys(roundKeys);
                    // Sixteen rounds: left is XORed with a round key and mixed, a reflected method
                    // turns that value and the state into the new right word, and the old right
                    // becomes left.
                    for (int round = 0; round < 16; round++) {
                        state.left ^= roundKeys[round];
                        int mixed = IntArrayUtils.mix(state.left);
                        int next;
                        try {
                            Object[] args = {state, mixed, state, state};
                            Object method = MethodLookup.cachedMethod(1115630962);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(535, 3, (char) 0, -65845012, false,
                                        decodeName((short) 0, (byte) 0, (byte) -1),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        state.left = state.right;
                        state.right = next;
                    }
                    // After the rounds the halves are swapped and XORed with round keys 16 and 17,
                    // so roundKeys needs at least 18 entries.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    IntArrayUtils.permuteKeys(roundKeys);
                    // Block output lands at position*2, two chars for each data int.
                    decoded[state.position * 2] = block[0];
                    decoded[state.position * 2 + 1] = block[1];
                    decoded[state.position * 2 + 2] = block[2];
                    decoded[state.position * 2 + 3] = block[3];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.cachedMethod(-286704317);
                        if (method == null) {
                            method = MethodLookup.resolveMethod(24, 6, (char) 10249, 1350916317, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                }
                // Only the first length chars become the string, so length must not exceed twice
                // data.length.
                out[0] = new String(decoded, 0, length);
                return;
            }
            // A reflective call wraps the real exception, so its cause is thrown when present,
            // else the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // rethrowUnchecked throws any Throwable without a throws clause because the generic
            // cast is erased; its return type only lets this line be written as a throw.
            throw rethrowUnchecked(e);
        }
    }

    /* Builds the name of a reflected method from NAME_BYTES */
    private static String decodeName(short length, byte offset, byte start) {
        // Produces length*2+1 bytes: the first is 101 minus offset, and each later one adds the
        // next NAME_BYTES entry, read from just after index start+4, to a running sum.
        byte[] source = NAME_BYTES;
        int value = 101 - offset;
        int end = length * 2;
        int index = start + 4;
        byte[] result = new byte[end + 1];
        int position = 0;
        if (source == null) {
            value = end + index;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == end) {
                // The bytes become chars through the String(byte[], int hibyte) constructor with
                // high byte 0, so each char is the byte's unsigned value.
                return new String(result, 0);
            }
            index++;
            position++;
            value += source[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Installed by init as mSamplingReadyListener; defers the first sample request until the
     * engine listener invokes the callback it is handed.
     */
    class BasicSamplingReadyListener implements ISamplingReadyListener<InputType> {

        private BasicSamplingReadyListener() {}

        @Override
        public void onSamplingReady(final ISampleRequest<InputType> kickoffTrigger) {
            mEngineListener.onSamplingReady(new ICallback() {
                @Override
                public void call() {
                    // The request callback is stored before its first call so digestBasicSample
                    // and digestDetailedSample reuse the same sample request for every later step.
                    mRequestNextBasicSample = new RequestNextSampleCallback(kickoffTrigger);
                    mRequestNextBasicSample.call();
                }
            });
        }
    }

    /**
     * Drives the basic-sample loop: each call asks the sampler for one sample, and the sample
     * listener either queues a digest job or asks again at once.
     */
    class RequestNextSampleCallback implements ICallback {

        private final ISampleRequest<InputType> kickoffTrigger;
        private final ISampleAvailableListener<InputType> sampleAvailableListener = new ISampleAvailableListener<InputType>() {
            @Override
            public void onSampleAvailable(InputType data) {
                // When a digest job is already running the sample is discarded and another is
                // requested immediately, so the loop keeps going without queuing work.
                if (processing) {
                    /* Already currently processing a sample - ignoring */
                    mRequestNextBasicSample.call();
                } else {
                    executeOnBackgroundThread(digestBasicSample(data));
                }
            }
        };

        private RequestNextSampleCallback(ISampleRequest<InputType> kickoffTrigger) {
            this.kickoffTrigger = kickoffTrigger;
        }

        @Override
        public void call() {
            // Blocks the calling thread while paused until resume or a ready signal notifies the
            // monitor, then restarts the timer.
            if (isInState(BiometricsEngineState.PAUSED)) {
                synchronized (mPauseMonitor) {
                    try {
                        mPauseMonitor.wait();
                        /* reset timer */
                        mTimeoutMonitor.restart();
                    } catch (InterruptedException e) { /* ignore */ }
                }
            }
            switch (getState()) {
                case READY:
                    // READY falls through to STARTED, so the first request also moves the engine
                    // into STARTED.
                    updateState(BiometricsEngineState.STARTED);
                case STARTED:
                    requestNextSample();
                    break;
                // Any other state, such as stopped, cancelled or error, ends the loop because no
                // further sample is requested.
                default:
                    Log.w(LOG_TAG, "Camera samples keep coming, but we know how to ignore them, haha!");
                    break;
            }
        }

        private void requestNextSample() {
            // The same listener object is reused for every request made through this callback.
            kickoffTrigger.requestSample(sampleAvailableListener);
        }
    }
}
