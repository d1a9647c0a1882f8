/*
 * Binds a PayQRDetailsFragment to a two-argument callback that forwards to
 * PayQRDetailsFragmentObserver2.onPurposeChooserState.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

class PayQRDetailsFragmentSetObservers21ExternalSyntheticLambda0(
    @JvmField val fragment: PayQRDetailsFragment
) : Function2<Any?, Any?, Any?> {

    /**
     * p0 may be null, but p1 must be a non-null Int.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? =
        PayQRDetailsFragmentObserver2.onPurposeChooserState(
            fragment,
            p0 as Boolean?,
            p1 as Int
        )
}
