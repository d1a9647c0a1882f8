/*
 * Entry point that opens FiSurveyFragment on an activity and passes its Boolean result to the
 * caller.
 */
package com.elnorel.v2.presentation.survey

import androidx.fragment.app.FragmentActivity

object RatingEngineManager {

    /**
     * Lets Java call RatingEngineManager.show without going through INSTANCE.
     */
    @JvmStatic
    fun show(activity: FragmentActivity, callback: (showPlayDialog: Boolean) -> Unit) {
        FiSurveyFragment.show(activity){ callback(it)}
    }
}
