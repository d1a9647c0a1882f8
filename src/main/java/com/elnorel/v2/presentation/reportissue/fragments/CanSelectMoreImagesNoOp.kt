/*
 * A shared callback that does nothing when invoked.
 */
package com.elnorel.v2.presentation.reportissue.fragments

private object CanSelectMoreImagesNoOp : () -> Unit {
    override fun invoke() = Unit
}
