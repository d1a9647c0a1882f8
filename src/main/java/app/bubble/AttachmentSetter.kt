/*
 * Replaces the floating views manager's attachments with the given object; the bubble type stays
 * unchanged.
 */
package app.bubble

import com.elnorel.shared.data.model.Attachments

class AttachmentSetter(val owner: SdkInitializer) : (Attachments) -> Unit {
    override fun invoke(attachments: Attachments) {
        with(owner.floatingViewsManager) { this.attachments = attachments }
    }
}
