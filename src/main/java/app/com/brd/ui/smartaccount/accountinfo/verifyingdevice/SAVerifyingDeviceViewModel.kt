package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * View model of the device-verification step: the screen reads the SIM numbers itself and only
 * collects the shared [baseEvents] from here.
 */
class SAVerifyingDeviceViewModel : BaseViewModel()
