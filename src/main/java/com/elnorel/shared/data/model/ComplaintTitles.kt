package com.elnorel.shared.data.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Lets the whole title list be passed as one Parcelable.
 */
@Parcelize
class ComplaintTitles : ArrayList<ComplaintTitle>(), Parcelable
