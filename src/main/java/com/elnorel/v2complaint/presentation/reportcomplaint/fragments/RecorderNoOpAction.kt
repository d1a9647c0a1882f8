package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

/**
 * A shared no-argument callback that does nothing when invoked.
 */
private object RecorderNoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
