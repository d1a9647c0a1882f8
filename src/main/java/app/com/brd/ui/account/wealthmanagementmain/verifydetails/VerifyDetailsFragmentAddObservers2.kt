package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import kotlin.coroutines.Continuation

/**
 * Suspend lambda from [VerifyDetailsFragment.addObservers]: reloads the funds account info
 * whenever the observed value is emitted.
 */
internal class VerifyDetailsFragmentAddObservers2(
    private val fragment: VerifyDetailsFragment,
) : (Int, Continuation<Unit>) -> Any? {

    override fun invoke(value: Int, continuation: Continuation<Unit>): Any? {
        // evenCounter stays even and oddCounter odd, so the throwing branches below never run.
        var step = evenCounter + 55
        oddCounter = step % 128
        val divideAfterwards = step % 2 == 0
        step = evenCounter + 23
        oddCounter = step % 128
        step = oddCounter + 69
        evenCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        step = oddCounter + 43
        evenCounter = step % 128
        step = oddCounter + 21

        fragment.viewModel.getFundsAccInfo()

        if (step % 2 != 0) {
            27 / 0
        }
        step = oddCounter + 71
        evenCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (divideAfterwards) {
            92 / 0
        }
        step = evenCounter + 9
        oddCounter = step % 128
        return Unit
    }

    companion object {
        private var evenCounter = 0
        private var oddCounter = 1
    }
}
