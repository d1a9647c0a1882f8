/*
 * Empties the current attachment list in place; does nothing if either is null.
 */
package app.bubble

class AttachmentClearer(val owner: SdkInitializer) : () -> Unit {
    override fun invoke() {
        owner.floatingViewsManager.attachments?.attachmentList?.clear()
    }
}
