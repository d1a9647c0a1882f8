package app.com.brd.ui.account.cardmanagement.request.physical.custommodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the supplementary-card request collects, screen by screen: the names, relation, gender and date of birth,
 * CNIC and contact details, then the mailing address.
 */
@Parcelize
data class SecondaryCardModel(
    var name_on_card: String = "",
    var first_name: String = "",
    var last_name: String = "",
    var relationship_with_cardholder: String = "",
    var keyword: String = "",
    var marital_status: String = "",
    var gender: String = "",
    var dob: String = "",
    var cnic: String = "",
    var email_address: String = "",
    var placeOfBirth: String = "",
    var mailing_address: String = ""
) : Parcelable
