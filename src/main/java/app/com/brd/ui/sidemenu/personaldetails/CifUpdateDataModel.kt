package app.com.brd.ui.sidemenu.personaldetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One CIF change on its way through verification: its type, the value on record and the new value. */
@Parcelize
data class CifUpdateDataModel(
    val cifUpdateType: String,
    val previousValue: String,
    val updatedValue: String
) : Parcelable
