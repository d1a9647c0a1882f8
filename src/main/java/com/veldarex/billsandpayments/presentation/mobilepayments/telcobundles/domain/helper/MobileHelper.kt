package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper

/**
 * Telco names and the bundle filters of the telco-bundles screens. No file holds their values or
 * rules: the values are the plainest ones the names give, and each telco lookup answers with the
 * telco's own name (README, guesses).
 */
object MobileHelper {

    enum class TelcoType(val value: String) {
        JAZZ("Jazz"),
        UFONE("Ufone");

        companion object {
            private fun find(telcoName: String): TelcoType? = entries.firstOrNull { it.value.equals(telcoName, true) }

            fun getTelcoTitle(telcoName: String): String = find(telcoName)?.value ?: telcoName

            fun getTelcoDetails(telcoName: String): String = find(telcoName)?.value ?: telcoName

            fun getTelcoPay(telcoName: String): String = find(telcoName)?.value ?: telcoName
        }
    }

    enum class TelcoBundles(val value: String) {
        VALIDITY_ALL("All"),
        VALIDITY_MONTHLY("Monthly"),
        VALIDITY_WEEKLY("Weekly"),
        VALIDITY_DAILY("Daily"),
        AMOUNT_LOW_HIGH("Low to High"),
        AMOUNT_HIGH_LOW("High to Low");

        companion object {
            private var selectedFilter: String? = null

            fun getSelectedFilter(): String? = selectedFilter

            fun setSelectedFilter(filter: String) {
                selectedFilter = filter
            }

            fun getBundleAmountPreference(amount: String): TelcoBundles =
                if (amount.equals(AMOUNT_HIGH_LOW.value, true)) AMOUNT_HIGH_LOW else AMOUNT_LOW_HIGH

            fun getBundleValidityPreference(validity: String): TelcoBundles =
                listOf(VALIDITY_MONTHLY, VALIDITY_WEEKLY, VALIDITY_DAILY)
                    .firstOrNull { it.value.equals(validity, true) } ?: VALIDITY_ALL
        }
    }
}
