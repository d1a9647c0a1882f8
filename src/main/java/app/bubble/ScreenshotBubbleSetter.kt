/*
 * Switches the floating views manager to the screenshot bubble type, then replaces its attachments
 * with the given object.
 */
package app.bubble

import com.elnorel.fusioninspect.ui.component.FloatingViewsManager
import com.elnorel.shared.data.model.Attachments

class ScreenshotBubbleSetter(val owner: SdkInitializer) : (Attachments) -> Unit {
    override fun invoke(attachments: Attachments) {
        owner.floatingViewsManager.bubbleType = FloatingViewsManager.BubbleType.SCREENSHOT_BUBBLE
        with(owner.floatingViewsManager) { this.attachments = attachments }
    }
}
