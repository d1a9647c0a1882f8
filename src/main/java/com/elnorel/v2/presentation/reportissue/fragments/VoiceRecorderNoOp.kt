/*
 * Callback that does nothing and returns Unit when invoked.
 */
package com.elnorel.v2.presentation.reportissue.fragments

private object VoiceRecorderNoOp : () -> Unit {
    override fun invoke() = Unit
}
