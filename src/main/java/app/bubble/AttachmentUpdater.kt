/*
 * Assigns the given attachments to the floating views manager; the bubble type stays unchanged.
 */
package app.bubble

import com.elnorel.shared.data.model.Attachments

class AttachmentUpdater(val owner: SdkInitializer) : (Attachments) -> Unit{
    override fun invoke(attachments: Attachments) {
        owner.floatingViewsManager.attachments = attachments
    }
}
