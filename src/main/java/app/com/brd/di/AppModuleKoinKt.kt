/*
 * Builds the view models for the smart account card activation and sign-up screens and the branch
 * transaction screen, taking repositories and a SavedStateHandle from a Koin Scope. Every factory
 * function also sets one of two shared counters, frameCounter or frameIndex, from the other and
 * checks its parity before returning. Each counter is only ever set to the other plus an odd
 * constant. frameCounter starts even and frameIndex starts odd, so frameCounter stays even and
 * frameIndex stays odd in any order of calls, and each factory returns its view model.
 */
package app.com.brd.di

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.MyAlertsRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.sidemenu.settings.branchtransaction.BranchTransactionViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader.SABmvVerifyingViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.congratulations.SACongratulationsViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword.SACreatePasswordViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader.SAFacialLoaderViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress.SAMailingAddressViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan.SAThumbScanViewModel
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory functions for the smart account sign-up and branch transaction view models.

private var stackFrameChar: Char = '\u0000'

private var debuggingChar: Char = '\u0000'

private var boundaryChar: Char = '\u0000'

private var creationChar: Char = '\u0000'

/**
 * Starts at 0, which is even, and is only written as frameIndex plus an odd constant mod 128, so
 * it stays even.
 */
private var frameCounter: Int = 0

/**
 * Starts at 1, which is odd, and is only written in createSaMailingAddressModel and
 * createSaBmvVerifyingModel as frameCounter plus an odd constant mod 128, so it stays odd.
 */
private var frameIndex: Int = 1

private fun initFrameChars() {
    boundaryChar = '\u5b7f'
    stackFrameChar = '\u39ba'
    debuggingChar = '\u8539'
    creationChar = '\u2b00'
}

/**
 * Throws the given Throwable and so never returns; the RuntimeException return type lets a caller
 * use the call as the operand of a throw expression.
 */
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}

private val emptyBytes: ByteArray = byteArrayOf()

// Builds a string from a running sum over the byte table; each byte becomes one char (0..255).
private fun decodeString(s: Short, s1: Short, s2: Short): String {
    // A more negative s2 gives a longer output: s2 = 0 gives length 1 and s2 = -2 gives length 5.
    // The table is read only after a byte is written, so length 1 returns without reading it.
    val length: Int = 1 - s2 * 2
    var value: Int = s * 3 + 118
    var index: Int = s1 + 4
    val table: ByteArray? = emptyBytes
    val out = ByteArray(length)
    var pos: Int
    if (table == null) {
        value = length + value
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        // Because index is incremented before the read, the first byte added comes from position
        // s1 + 5.
        index++
        val next = pos + 1
        // toByte keeps only the low eight bits, so the running sum can grow past a byte's range.
        out[pos] = value.toByte()
        if (next == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        value += table!![index]
        pos = next
    }
}

private fun createSaCreatePasswordModel(scope: Scope, holder: ParametersHolder): SACreatePasswordViewModel {
    val i: Int = 2 % 2
    // Each get(null, null) asks the scope for the declared type with no qualifier and no
    // parameters, so the holder argument plays no part here.
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val loginRepo: LoginRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SACreatePasswordViewModel(smartAccountRepo, loginRepo, savedStateHandle)
    // Starting from frameIndex = 1, this gives 8, which is even, so the view model is returned;
    // reaching the ArithmeticException branch would need an odd frameCounter.
    frameCounter = (frameIndex + 7) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
     else {
        83 / 0
    }
    return viewModel
}

private fun createSaFacialHelpModel(scope: Scope, holder: ParametersHolder): SAFacialHelpViewModel {
    val i: Int = 2 % 2
    val viewModel = SAFacialHelpViewModel()
    frameCounter = (frameIndex + 5) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}

private fun createSaFacialLoaderModel(scope: Scope, holder: ParametersHolder): SAFacialLoaderViewModel {
    val i: Int = 2 % 2
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SAFacialLoaderViewModel(smartAccountRepo, savedStateHandle)
    frameCounter = (frameIndex + 61) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}

private fun createSaMailingAddressModel(scope: Scope, holder: ParametersHolder): SAMailingAddressViewModel {
    val i: Int = 2 % 2
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val viewModel = SAMailingAddressViewModel(smartAccountRepo)
    // With frameCounter = 8, frameIndex becomes 117, which is odd, so this returns directly; the
    // division branch would need an even frameIndex.
    frameIndex = (frameCounter + 109) % 128
    if (frameIndex % 2 != 0) {
        return viewModel
    }
     else {
        98 / 0
    }
    return viewModel
}

private fun createSaThumbScanModel(scope: Scope, holder: ParametersHolder): SAThumbScanViewModel {
    val i: Int = 2 % 2
    val viewModel = SAThumbScanViewModel()
    frameCounter = (frameIndex + 87) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
    return viewModel
}

private fun createSaBmvVerifyingModel(scope: Scope, holder: ParametersHolder): SABmvVerifyingViewModel {
    val i: Int = 2 % 2
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SABmvVerifyingViewModel(smartAccountRepo, savedStateHandle)
    frameIndex = (frameCounter + 117) % 128
    if (frameIndex % 2 == 0) {
        return viewModel
    }
    return viewModel
}

private fun createSaCongratulationsModel(scope: Scope, holder: ParametersHolder): SACongratulationsViewModel {
    val i: Int = 2 % 2
    val viewModel = SACongratulationsViewModel()
    frameCounter = (frameIndex + 47) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
    return viewModel
}

private fun createBranchTransactionModel(scope: Scope, holder: ParametersHolder): BranchTransactionViewModel {
    val i: Int = 2 % 2
    val viewModel = BranchTransactionViewModel(scope.get<MyAlertsRepo>(null, null))
    // With frameIndex = 117, (117 + 105) % 128 = 94, which is even, so the NullPointerException is
    // not thrown.
    frameCounter = (frameIndex + 105) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}
