/*
 * Acts as a no-argument function that returns FundsStatementObservers.value(), with a companion
 * counter choosing the branch.
 */
package app.com.brd.ui.account.wealthmanagement.statements

class FundsStatementCallback : Function0<Any?> {

    override fun invoke(): Any? {
        // lastIndex is never written and stays 1, so step is always 72, which is even, and the
        // value is returned.
        val step = lastIndex + 71
        stepIndex = step % 128
        if (step % 2 != 0) {
            FundsStatementObservers.value()
            throw NullPointerException()
        }
        return FundsStatementObservers.value()
    }

    private companion object {
        // Step counters that pick between the equivalent branches above.
        private var stepIndex = 0
        private var lastIndex = 1
    }
}
