/*
 * Writes the image at uri through fiSaveAsWebp into a file from generateScreenshotFile(prefix),
 * then returns an AttachmentFile that pairs that file with the original uri.
 */
package com.elnorel.shared.session

import android.content.Context
import android.net.Uri
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.extensions.fiSaveAsWebp

object SessionFileHelper {

    fun saveSessionImage(context: Context, prefix: String, uri: Uri): AttachmentFile {
        val mFile = context.generateScreenshotFile(prefix)
        uri.fiSaveAsWebp(context, mFile)
        return AttachmentFile(mFile, uri)
    }

}
