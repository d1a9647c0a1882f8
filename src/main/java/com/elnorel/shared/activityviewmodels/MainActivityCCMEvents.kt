/*
 * Event types carried by MainActivityCCMViewModel's channel: a screenshot or gallery pick with
 * optional attachments, or discarding data.
 */
package com.elnorel.shared.activityviewmodels

import com.elnorel.shared.data.model.Attachments

sealed class MainActivityCCMEvents {
    data class TakeScreenShot(var attachments: Attachments?) : MainActivityCCMEvents()
    data class SelectFromGallery(var attachments: Attachments?) : MainActivityCCMEvents()
    object DiscardData : MainActivityCCMEvents()
}
