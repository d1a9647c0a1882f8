/*
 * Empties the current attachment list in place; does nothing if either is null.
 */
package app.bubble

class AttachmentListClearer(val owner: SdkInitializer) : () -> Unit {
    override fun invoke() {
        owner.floatingViewsManager.attachments?.attachmentList?.clear()
    }
}
