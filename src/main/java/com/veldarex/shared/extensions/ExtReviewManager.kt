package com.veldarex.shared.extensions

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the store for its in-app review flow after a payment and shows it on this activity.
 */
fun Activity.initReviewManager() {
    val manager = ReviewManagerFactory.create(this)
    manager.requestReviewFlow().addOnCompleteListener { request ->
        if (request.isSuccessful) manager.launchReviewFlow(this, request.result)
    }
}
