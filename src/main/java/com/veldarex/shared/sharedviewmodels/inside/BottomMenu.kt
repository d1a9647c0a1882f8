package com.veldarex.shared.sharedviewmodels.inside

/**
 * The bottom-menu section a screen belongs to; MainActivity selects the bottom item at its ordinal.
 */
enum class BottomMenu {
    ACCOUNTS,
    PAYMENTS,
    SERVICES
}
