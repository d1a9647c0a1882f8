package app.com.brd.ui.smartaccount.cardactivationandsignup.congratulations

import com.veldarex.shared.base.viewmodels.BaseViewModel

/** View model of the smart-account congratulations step (registered in the app's Koin module). */
class SACongratulationsViewModel : BaseViewModel()
