package app.com.brd.ui.smartaccount.accountinfo.bankingreference

/** Asks the screen to open the branch selection. */
internal suspend fun sABankingPreferenceViewModelSendCall(bankingPreferenceViewModel: SABankingPreferenceViewModel) {
    bankingPreferenceViewModel._channel.send(SABankingPreferenceViewModel.Events.NavigateToSelectBranchScreen)
}
