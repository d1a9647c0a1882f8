package com.veldarex.shared.base.fragment

/**
 * Used for detecting what happen after back pressed happen
 *
 */
interface IBackPress {
    /**
     * Will be called if user pressed back button
     *
     */
    fun onBackPressed()
}
