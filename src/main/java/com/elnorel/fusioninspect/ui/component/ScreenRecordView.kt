/*
 * Shows a screen-recording control whose layout follows a three-step state cycle, and passes
 * recorder callbacks on to the UI. Callers advance the cycle with setNextState, which redraws the
 * timer, status text and icon through updateViews. The recorder reports elapsed seconds through
 * onTick, which updates the timer label and forwards the count to onTickCallback on the main
 * thread. The close button stops a busy recorder before calling onCancelCallback, and recorder
 * errors are only logged in dev builds.
 */
package com.elnorel.fusioninspect.ui.component

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ScreenRecorderBinding
import com.elnorel.fusioninspect.R
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetBackgroundTintAndResource
import com.elnorel.shared.extensions.fiToFormattedTime
import com.elnorel.shared.utils.goneViews
import com.elnorel.shared.utils.showViews
import com.elnorel.shared.utils.recorder.video.HBRecorder
import com.elnorel.shared.utils.recorder.video.HBRecorderListener
import com.elnorel.utility.FusionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), HBRecorderListener {

    /**
     * The states cycle from IDLE to RECORDING to DONE and back to IDLE, and each setNextState call
     * moves one step.
     */
    enum class RecordState {
        IDLE, RECORDING, DONE
    }

    private val binding = ScreenRecorderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the main dispatcher so coroutines launched from recorder callbacks can update views.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    var projectionIntent: Intent? = null
    var recorder: HBRecorder? = null
    var onCancelCallback: (() -> Unit)? = null

    var onTickCallback: ((Int) -> Unit)? = null
    var elapsedSeconds = -1
    var state = RecordState.IDLE

    init {
        // The recorder is stopped only when it reports that it is busy, but the cancel callback
        // runs in every case, including when no recorder is set.
        binding.closeButton.fiOnClick {
            if (recorder?.isBusyRecording == true) {
                recorder?.stopScreenRecording()
            }
            onCancelCallback?.invoke()
        }
    }

    /**
     * The state changes at once, but the redraw can lag. With dlayed true, a call in RECORDING
     * sets state to DONE immediately and shows the DONE layout about 1000 ms later, so anything
     * that reads state in that window already sees DONE.
     */
    fun setNextState(dlayed: Boolean = false) {
        state = when (state) {
            RecordState.IDLE -> RecordState.RECORDING
            RecordState.RECORDING -> RecordState.DONE
            RecordState.DONE -> RecordState.IDLE
        }
        if (dlayed) {
            postDelayed({
                updateViews()
            }, 1000)
        } else {
            updateViews()
        }
    }

    var outputPath = ""

    override fun onTick(seconds: Int) {
        // The launch is dispatched to the main thread, so the callback and the label update run
        // after onTick returns.
        scope.launch {
            val timeValue = seconds.fiToFormattedTime()
            val message = "Recording : ${timeValue}"
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(CoroutineScope::class.simpleName ?: "TAG", message)
            }
            onTickCallback?.invoke(seconds)
            binding.timer.text = seconds.fiToFormattedTime()
        }
    }

    fun updateViews() {
        // Each branch sets the visibility of all three views, so the result does not depend on
        // which state was drawn before.
        when (state) {
            RecordState.IDLE -> {
                goneViews(binding.timer)
                showViews(binding.statusText, binding.iconButton)
                binding.statusText.setText(R.string.fi_tap_to_begin)
                binding.iconButton.fiSetBackgroundTintAndResource(R.color.Blue_030, R.drawable.fi_ic_begin_recording)
            }

            RecordState.RECORDING -> {
                goneViews(binding.statusText)
                showViews(binding.timer, binding.iconButton)
                binding.iconButton.fiSetBackgroundTintAndResource(R.color.Red_030, R.drawable.fi_ic_stop)

            }

            RecordState.DONE -> {
                showViews(binding.statusText)
                goneViews(binding.timer, binding.iconButton)
                binding.statusText.setText(R.string.fi_done)
                binding.iconButton.fiSetBackgroundTintAndResource(R.color.Blue_030, R.drawable.fi_ic_begin_recording)
            }
        }
    }

    override fun HBRecorderOnStart() {
    }

    override fun HBRecorderOnComplete() {
    }


    /**
     * An error causes no state change, and the view keeps its current layout.
     */
    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        val message = "Error code : $errorCode, Reason :$reason"
        if (FusionUtils.isDevBuildSDK()) {
            Log.e(ScreenRecordView::class.simpleName ?: "TAG", message)
        }
    }

}
