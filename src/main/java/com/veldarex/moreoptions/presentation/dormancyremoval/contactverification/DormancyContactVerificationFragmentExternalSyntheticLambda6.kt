/*
 * Forwards a two-argument call to the fragment's onToggleChanged and returns its result.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

class DormancyContactVerificationFragmentExternalSyntheticLambda6(
    private val fragment: DormancyContactVerificationFragment,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Either cast throws if its argument is null or of another type.
        return fragment.onToggleChanged(p1 as Boolean, p2 as Int)
    }
}
