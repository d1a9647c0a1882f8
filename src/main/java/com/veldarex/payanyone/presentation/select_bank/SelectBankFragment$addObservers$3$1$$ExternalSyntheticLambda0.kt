/*
 * Adapts a two-argument function to a static call on SelectBankFragment$addObservers$3$1, passing
 * the captured fragment and both arguments.
 */
package com.veldarex.payanyone.presentation.select_bank

class `SelectBankFragment$addObservers$3$1$$ExternalSyntheticLambda0`(@JvmField val `f$0`: SelectBankFragment) : Function2<Any?, Any?, Any?> {
    override fun invoke(flag: Any?, number: Any?): Any? {
        // The casts throw if the first argument is not a Boolean or the second not an Int.
        return `SelectBankFragment$addObservers$3$1`.`$r8$lambda$nGasKFCQUrxD_Q1O_kos_Xm2Mxg`(`f$0`, (flag as Boolean), (number as Int))
    }
}
