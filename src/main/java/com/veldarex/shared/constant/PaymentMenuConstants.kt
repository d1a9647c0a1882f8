package com.veldarex.shared.constant

import com.veldarex.shared.R

/**
 * Icons of the payments menu, chosen by MenuItem.iconResId from the menu and sub-menu sequence ids.
 */
object PaymentMenuConstants {

    object Icons {
        val UTILITY_BILL = R.drawable.ic_icon_utility_bills
        val CARD_MANAGEMENT = R.drawable.ic_icon_credit_card_bill
        val ONE_BILL = R.drawable.ic_menu_one_bill
        val KUICK_PAY = R.drawable.ic_menu_kuick_pay
        val GOVERNMENT_TAXES = R.drawable.ic_icon_government_small
        val LOAN = R.drawable.ic_icon_menu_ubl_bills
        val PAY_PRO = R.drawable.ic_menu_pay_pro
        val EDUCATION = R.drawable.ic_menu_education
        val REAL_ESTATE = R.drawable.ic_icon_menu_real_estate
        val ONE_LOAD = R.drawable.ic_menu_one_load
        val ISP_BILL = R.drawable.ic_icon_isp_bill
        val WIZ = R.drawable.ic_icon_menu_wiz_top_up
        val OTHER_PAYMENTS = R.drawable.menu_online_payments
        val CORPORATE_PAYMENTS = R.drawable.ic_corporate
        val STAFF_LOAN_PAYMENTS = R.drawable.ic_menu_staff_loan
        val M_TAG = R.drawable.ic_menu_m_tag
        val DEFAULT_BILL = R.drawable.ic_menu_default_bill
        val MOBILE_TOP_UP = R.drawable.ic_icon_menu_mobile_top_up
        val MOBILE_POSTPAID_BILL = R.drawable.ic_icon_mobile_postpaid_bill
        val MOBILE_PACKAGES = R.drawable.menu_mobile_bundles
        val DEFAULT_MOBILE = R.drawable.ic_menu_default_mobile
        val ERROR = R.drawable.ic_menu_error
    }

    /**
     * The biller aggregators the online-payments options lead to, by company name. The names are given
     * nowhere in the tree (the menu compares its sub-menu names against hidden ones): guesses (README).
     */
    object PaymentMethods {
        const val ONE_BILL = "1Bill"
        const val KUICK_PAY = "KuickPay"
        const val PAY_PRO = "PayPro"
        const val ONE_LOAD = "1Load"
        val LIST = listOf(ONE_BILL, KUICK_PAY, PAY_PRO, ONE_LOAD)
        const val STAFF_LOAN = "Staff Loan"
    }
}
