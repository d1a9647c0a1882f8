/*
 * Forwards each Int passed to invoke, with the held fragment, to AddGenderFragment's
 * onCreateView$lambda$2 and returns its result.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addgender

class AddGenderFragmentExternalSyntheticLambda2(
    @JvmField val fragment: AddGenderFragment
) : (Int) -> Any? {

    override fun invoke(value: Int): Any? =
        AddGenderFragment.`onCreateView$lambda$2`(fragment, value)
}
