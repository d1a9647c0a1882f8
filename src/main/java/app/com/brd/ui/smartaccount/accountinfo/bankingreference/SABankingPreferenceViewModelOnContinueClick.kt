package app.com.brd.ui.smartaccount.accountinfo.bankingreference

/** Asks the screen to open the branch selection. */
internal suspend fun sABankingPreferenceViewModelSendCall(bankingPreferenceViewModel: SABankingPreferenceViewModel) {
    val obj = SABankingPreferenceViewModel.Events.NavigateToSelectBranchScreen; bankingPreferenceViewModel._channel.send(
        obj
    )
}
