/*
 * Pairs an attachment's File with an optional Uri, which is null unless given.
 */
package com.elnorel.shared.data.model

import android.net.Uri

import java.io.File

data class AttachmentFile(
    val file: File,
    val uri: Uri?=null,
)
