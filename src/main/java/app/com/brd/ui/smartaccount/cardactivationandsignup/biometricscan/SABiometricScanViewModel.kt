package app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan

import com.veldarex.shared.base.viewmodels.BaseViewModel

/** View model of the smart-account biometric scan step (registered in the app's Koin module). */
class SABiometricScanViewModel : BaseViewModel()
