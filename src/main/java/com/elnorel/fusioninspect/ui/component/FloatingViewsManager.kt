/*
 * Shows floating popups over the app's own screens and uses them to start screenshot and
 * screen-recording flows that end in BugReportingActivity. The manager listens to both process and
 * activity lifecycle events. Each resume stores the activity in currentActivity and calls
 * refreshFloatingViews, which uses floatingVisible and bubbleType to pick a bubble; each pause
 * clears currentActivity, so the same refresh dismisses everything. Recording goes through the
 * states of recorderBubble (IDLE, RECORDING, DONE), while borderView outlines the screen during
 * capture. Both flows put their results in BugReportingAndComplaintSession before the report
 * screen opens.
 */
package com.elnorel.fusioninspect.ui.component

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import app.lifecycle.ActivityCallbacksBase

import com.elnorel.cache.generateScreenshotFile
import com.elnorel.cache.generateVideoRecordingFile
import com.elnorel.fusioninspect.R
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.logging.di.LoggingDependencyManager
import com.elnorel.logging.domain.usecase.SourceScreenLogUseCase
import com.elnorel.logging.session.LoggingSession
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.Attachments
import com.elnorel.shared.extensions.dp
import com.elnorel.shared.extensions.fiGetCornerRadius
import com.elnorel.shared.extensions.fiGetNavBarHeight
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiTakeScreenShot
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.utils.ActivityUtil
import com.elnorel.shared.utils.recorder.video.HBRecorder
import com.elnorel.shared.utils.recorder.video.HBRecorderCodecInfo
import com.elnorel.utility.FusionUtils

import floating.BugIconButton
import floating.CornerBorderView
import floating.DraggableBallButton
import floating.LogSaver
import floating.ScreenshotCallback

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatingViewsManager(val application: Application) : ActivityCallbacksBase(), DefaultLifecycleObserver {
    /**
     * Set on every resume and cleared on every pause, so most methods do nothing between those
     * events; the IDLE click branch dereferences it with !! and needs a resumed activity.
     */
    var currentActivity: Activity? = null
    /**
     * Assigned in initViews, which init calls, so it is ready before any lifecycle callback can
     * use it.
     */
    lateinit var ballView: DraggableBallButton
    var ballPopup: PopupWindow? = null
    /**
     * Created eagerly and reused; it is shown only for SDK activities in dev builds and dismissed
     * on every pause.
     */
    val menuPopup: PopupWindow = PopupWindow(
        BugIconButton(application), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    var recorderPopup: PopupWindow? = null
    var borderView: CornerBorderView? = null
    /**
     * refreshFloatingViews shows bubbles only while this is true; otherwise it dismisses the
     * popups and the border.
     */
    var floatingVisible = false
    /**
     * Chooses the bubble that refreshFloatingViews shows; it goes back to SDK_BUBBLE after a bug
     * report opens, after a screenshot-bubble trigger, and when recording is stopped on task-root
     * destruction.
     */
    var bubbleType: BubbleType = BubbleType.SDK_BUBBLE
    /**
     * Grows with each openBugReport call, because every call appends one screenshot attachment.
     */
    var attachments : Attachments? = null

    lateinit var recorderBubble : ScreenRecordView

    /**
     * Registration comes before the views are built, but no callback can run until an activity
     * resumes, after this constructor has finished.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
        initViews()
    }
    fun initViews() {
        ballView = DraggableBallButton(application)
        ballPopup = PopupWindow(ballView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        recorderBubble = ScreenRecordView(application,null).apply {
            // Cancelling discards the video, opens the report without it, and returns the bubble
            // to IDLE so the next click starts a new recording.
            onCancelCallback = {
                openBugReport(false)
                state = ScreenRecordView.RecordState.IDLE
                updateViews()
            }

            // The tick value is compared with a 120 limit: at 119 nothing happens, and at 120 the
            // recording stops and the bubble redraws, which matches setMaxDuration(120) below.
            onTickCallback = {
                val maxDuration = 120
                if (it >= maxDuration) {
                    stopRecording()
                    recorderBubble.updateViews()
                }
            }
        }

        recorderPopup = PopupWindow(recorderBubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Resolved on first access; the !! throws if LoggingDependencyManager.get() returns null at
     * that point.
     */
    val sourceScreenLogUseCase: SourceScreenLogUseCase by lazy { LoggingDependencyManager.get()?.SourceScreenLogUseCase()!! }

    /**
     * Replaces the bubble's click handler with a state machine and then positions the recorder
     * popup. It runs again on each resume while bubbleType is RECORDING_BUBBLE.
     */
    fun startRecordingFlow() {
        recorderBubble.fiOnClick {
            when (recorderBubble.state) {
                ScreenRecordView.RecordState.IDLE -> {
                    val recorder = recorderBubble
                    // The video file is named through the current logging session id, which ties
                    // the recording to that session's logs.
                    val file = currentActivity!!.generateVideoRecordingFile(LoggingSession.currentSessionId)
                    val path = file.absolutePath
                    recorder.outputPath = path
                    recorder.recorder = HBRecorder(recorder.context, recorder).apply {
                        val mCodecInfo = HBRecorderCodecInfo()
                        getDefaultWidth()
                        getDefaultHeight()
                        isAudioEnabled(false)

                        setMaxDuration(120)

                        val mMimeType = "video/mp4"
                        // An unsupported MIME type is only logged, and only in dev builds;
                        // recording still goes ahead.
                        if (!mCodecInfo.isMimeTypeSupported(mMimeType) && FusionUtils.isDevBuildSDK()) {
                            val tag = HBRecorder::class.simpleName ?: "TAG"
                            Log.e(tag, "MimeType not supported : $mMimeType")
                        }

                        // The recorder takes a directory and a file name separately, so the
                        // generated path is split into its parent and name.
                        File(path).also { file ->
                            setOutputPath(file.parent)
                            recordHDVideo(false)
                            setFileName(file.name)

                            startScreenRecording(recorder.projectionIntent, recorder.elapsedSeconds)
                        }
                    }

                    currentActivity?.let { activity ->
                        val decor = activity.window.decorView.rootView as ViewGroup
                        // The border is built once, with the corner radius of the first recording
                        // activity, and reused after that.
                        if (borderView == null) {
                            borderView = CornerBorderView(application, null).apply {
                                corner = activity.fiGetCornerRadius().toFloat()
                            }
                        }
                        // Attaches only if the recorder now reports busy; otherwise showBorderView
                        // returns early.
                        showBorderView()
                        // Red marks active capture; stopRecording switches it to blue.
                        borderView?.color = ContextCompat.getColor(application, R.color.Red_100)
                        borderView?.bringToFront()
                    }

                    recorderBubble.updateViews()
                }

                ScreenRecordView.RecordState.RECORDING -> {
                    stopRecording()
                    recorderBubble.updateViews()
                }

                // After capture, a click sends the recorded file to the report and advances the
                // bubble's state.
                ScreenRecordView.RecordState.DONE -> {

                    openBugReport(true)

                    recorderBubble.setNextState(true)
                }
            }
        }

        currentActivity?.let { activity ->
            val metric = DisplayMetrics()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.getRealMetrics(metric)
            } else {
                activity.windowManager.defaultDisplay.getMetrics(metric)
            }

            val navBarHeight = activity.fiGetNavBarHeight()
            val bbHeight = activity.resources.getDimension(R.dimen._19sdp)
            // The bubble sits above the navigation bar: with a 48px bar and a 57px dimension, it
            // is placed 105px from the bottom.
            val totalHeightFromBottom = navBarHeight + bbHeight

            // Posted so the popup is shown after the decor view has been laid out and has a window
            // to anchor to.
            activity.window.decorView.rootView.post {
                showRecorderPopup(activity, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, totalHeightFromBottom)
            }

            showBorderView()
        }
    }

    fun showRecorderPopup(activity: Activity, gravity: Int, yOffset: Float) {
        recorderPopup?.showAtLocation(
            activity.window.decorView.rootView, gravity, 0, yOffset.toInt()
        )
    }

    fun showBorderView() {
        // The border appears only during an active recording with a resumed activity.
        if (recorderBubble.recorder?.isBusyRecording != true || currentActivity == null) return

        val activity = currentActivity?.window?.decorView?.rootView as ViewGroup
        // Skips adding when the border is already attached, so a repeated resume does not attach
        // it a second time.
        if (borderView?.isAttachedToWindow() != true) {
            activity.addView(borderView)
            borderView?.bringToFront()
        }
    }

    /**
     * The border stays attached in its stopped color until removeBorderView runs.
     */
    fun stopRecording() {
        borderView?.color = ContextCompat.getColor(application, R.color.Blue_100)
        recorderBubble.recorder?.stopScreenRecording()
    }

    /**
     * The border is removed first so it does not stay over the screen while the report activity
     * opens.
     */
    fun openBugReport(isVideoRecorded: Boolean) {
        removeBorderView()
        application.run {
            Intent(this, BugReportingActivity::class.java).run {
                if (isVideoRecorded) {
                    // Stores the recorded path in the session, or marks the recording as
                    // discarded, so the report screen knows whether a video exists.
                    BugReportingAndComplaintSession.setVideoRecorded(recorderBubble.outputPath)
                } else {
                    BugReportingAndComplaintSession.setVideoRecordingDiscarded()
                }

                // The screenshot path comes from the session, where the screenshot flow stored it.
                val attachment = Attachments.Attachment(
                    File(BugReportingAndComplaintSession.getScreenShotPath()),
                    AttachmentType.PICTURE
                )

                val attachmentList = attachments?.attachmentList
                if (attachmentList != null) {
                    attachmentList.add(attachment)

                } else {
                    attachments = Attachments(arrayListOf(attachment))
                }

                val intent = Intent(application, BugReportingActivity::class.java)
                // NEW_TASK is needed because the activity is started from the Application context
                // rather than from an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(intent)
                bubbleType = BubbleType.SDK_BUBBLE
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // SDK screens get the menu only in dev builds and are never refreshed, so ball and
        // recorder bubbles never appear over them.
        if (ActivityUtil.isSDKActivity(activity)) {
            if (FusionUtils.isDevBuildSDK()) { showMenu() }
        } else {
            nonSdkActivities.add(activity)
            refreshFloatingViews()
        }
    }

    /**
     * Each resume adds one entry and each pause removes one, so the list holds only activities
     * that are currently resumed.
     */
    val nonSdkActivities = mutableListOf<Activity>()

    override fun onActivityPaused(activity: Activity) {
        // Dismissed so the popup's window does not outlive the pausing activity.
        if (menuPopup.isShowing) menuPopup.dismiss()

        nonSdkActivities.remove(activity)
        // Cleared before the refresh so that refreshFloatingViews takes its dismiss branch.
        currentActivity = null

        refreshFloatingViews()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only destruction of the task root with a busy recorder stops capture and returns the
        // bubble to its idle state.
        if (activity.isTaskRoot) {
            if (recorderBubble.recorder?.isBusyRecording == true) {
                stopRecording()
                recorderBubble.state = ScreenRecordView.RecordState.IDLE
                recorderBubble.updateViews()
                removeBorderView()

                bubbleType = BubbleType.SDK_BUBBLE
            }
        }
    }

    fun refreshFloatingViews() {
        if (currentActivity != null && floatingVisible) {
            currentActivity?.let { activity ->
                if (ActivityUtil.isNotSDKActivity(activity)) {
                    when (bubbleType) {
                        BubbleType.SDK_BUBBLE -> showBall(R.drawable.fi_ic_bar)
                        BubbleType.SCREENSHOT_BUBBLE -> showBall(R.drawable.fi_ic_screenshot_quick_ball)
                        // The recording bubble runs the full recording flow in place of the ball.
                        BubbleType.RECORDING_BUBBLE -> startRecordingFlow()
                    }
                }
            }
        } else {
            ballPopup?.dismiss()
            recorderPopup?.dismiss()
            removeBorderView()
        }
    }

    fun removeBorderView() {
        // Returns quietly when no border exists or it has no parent.
        val recorderOverlayView = borderView ?: return
        val parentViewGroup = recorderOverlayView.parent as ViewGroup? ?: return
        parentViewGroup.removeView(recorderOverlayView)
    }

    fun showBall(@DrawableRes ballIcon: Int) {
        updateGestureExclusionRects()
        // While dragging, the popup moves to the new coordinates (-1 keeps its size) and the
        // gesture exclusion area follows it.
        ballView.setOnViewPositionUpdateListener { x, y ->
            ballPopup?.update(x, y, -1, -1, true)
            updateGestureExclusionRects()
        }

        // Both ball types take a screenshot; a screenshot bubble then reverts to the SDK type, and
        // a RECORDING bubble has no trigger action.
        ballView.setOnBallTriggerListener {
            if (bubbleType == BubbleType.SDK_BUBBLE) {
                takeScreenshot(this@FloatingViewsManager)
            } else if (bubbleType == BubbleType.SCREENSHOT_BUBBLE) {
                takeScreenshot(this@FloatingViewsManager)
                bubbleType = BubbleType.SDK_BUBBLE
            }
        }
        ballView.setIcon(ballIcon)
        currentActivity?.let { activity ->
            val decor = activity.window.decorView.rootView as ViewGroup
            // Posted for the same anchoring reason as the recorder popup.
            decor.post { showBallPopup(decor, this) }
        }
    }

    /**
     * Excluding the ball's area keeps system edge gestures from taking drags that start on the
     * ball; the size is known only after layout, so an unlaid-out view waits for one layout pass.
     */
    fun updateGestureExclusionRects() {
        if (ViewCompat.isLaidOut(ballView) && !ballView.isLayoutRequested) {
            // The area covers the ball plus 16dp below it.
            val rectLeft = Rect(0, 0, ballView.width, ballView.height + 16.dp.toInt())
            val rectRight = Rect(ballView.width, 0, ballView.width, ballView.height + 16.dp.toInt())
            val exclusionRects = listOf(rectLeft, rectRight)

            ViewCompat.setSystemGestureExclusionRects(ballView, exclusionRects)
        } else {
            // Apply the exclusion rects once, after the next layout pass
            ballView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removes itself so the rects are set on this one layout pass and not on later
                    // ones.
                    v.removeOnLayoutChangeListener(this)
                    val prevGestureExclusionRects = listOf(
                        Rect(0, 0, v.width, v.height + 16.dp.toInt()),
                        Rect(v.width, 0, v.width, v.height + 16.dp.toInt())
                    )
                    ViewCompat.setSystemGestureExclusionRects(ballView, prevGestureExclusionRects)
                }
            })
        }
    }

    /**
     * Reopens at the last dragged coordinates so the ball keeps its position across activities.
     */
    fun showBallPopup(decor: ViewGroup, manager: FloatingViewsManager) {
        manager.ballPopup?.showAtLocation(
            decor, Gravity.START, manager.ballView.lastX, manager.ballView.lastY
        )
    }

    fun showMenu() {
        currentActivity?.let { activity ->
            val decor = activity.window.decorView.rootView as ViewGroup
            decor.post { showMenuPopup(decor, this) }
        }
    }

    fun showMenuPopup(decor: ViewGroup, manager: FloatingViewsManager) {
        manager.menuPopup.showAtLocation(decor, Gravity.START, 0, 0)
    }

    /**
     * Log saving starts on an IO coroutine while the screenshot is taken. The same scope goes to
     * ScreenshotCallback, and the activity's simple name is recorded for the API layer.
     */
    fun takeScreenshot(manager: FloatingViewsManager) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { LogSaver(manager).save() }
        val activityName = manager.currentActivity?.javaClass?.simpleName ?: ""
        APIHelper.screenshotClassName = activityName

        val file = manager.application.generateScreenshotFile(LoggingSession.currentSessionId)

        manager.currentActivity?.fiTakeScreenShot(file.absolutePath, ScreenshotCallback(manager, scope))
    }

    companion object {
        /**
         * Builds a manager, which registers its lifecycle observers as soon as it is constructed.
         */
        fun create(application: Application) = FloatingViewsManager(application)
    }

    /**
     * SDK and screenshot types show the draggable ball with different icons; RECORDING shows the
     * recorder bubble instead.
     */
    enum class BubbleType {
        SDK_BUBBLE, SCREENSHOT_BUBBLE, RECORDING_BUBBLE
    }
}
