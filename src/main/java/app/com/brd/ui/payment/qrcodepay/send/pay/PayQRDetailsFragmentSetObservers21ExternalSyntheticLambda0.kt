package app.com.brd.ui.payment.qrcodepay.send.pay

class PayQRDetailsFragmentSetObservers21ExternalSyntheticLambda0(
    @JvmField val fragment: PayQRDetailsFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? =
        `PayQRDetailsFragment$setObservers$2$1`.`$r8$lambda$wPo8Vx_qwodQ3lU_9ATGc8A8Kjo`(
            fragment,
            p0 as Boolean?,
            p1 as Int
        )
}
