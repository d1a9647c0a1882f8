/*
 * A stateless callback whose invoke does nothing and returns Unit.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

private data object CanSelectMoreImagesCallback : () -> Unit {
    override fun invoke() {}
}
