package com.veldarex.shared.sharedviewmodels.outside.moreoptions

sealed class MoreOptionsEvents {
    data object NavigateToBaseActivity : MoreOptionsEvents()
}
