/*
 * Switches the floating views manager to the recording bubble, then gives that bubble's object the
 * projection intent and the elapsed seconds.
 */
package app.bubble

import android.content.Intent

import com.elnorel.fusioninspect.ui.component.FloatingViewsManager

class RecordingBubbleSetter(val owner: SdkInitializer) : (Intent, Int) -> Unit {
    override fun invoke(intent: Intent, seconds: Int) {
        // The type is set before the bubble's fields are filled in.
        owner.floatingViewsManager.bubbleType = FloatingViewsManager.BubbleType.RECORDING_BUBBLE
        val recorderBubble = owner.floatingViewsManager.recorderBubble
        with(recorderBubble) {
            this.elapsedSeconds = seconds
            this.projectionIntent = intent
        }
    }
}
