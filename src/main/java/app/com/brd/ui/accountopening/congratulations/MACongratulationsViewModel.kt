/*
 * Declares an empty view model for the congratulations screen; its behaviour comes from
 * BaseViewModel.
 */
package app.com.brd.ui.accountopening.congratulations

import com.veldarex.shared.base.viewmodels.BaseViewModel

class MACongratulationsViewModel : BaseViewModel()
