/*
 * The two attachment kinds, parcelled by name in AttachmentDto.
 */
package com.elnorel.shared.data.model

enum class AttachmentType {
    PICTURE, VIDEO
}
