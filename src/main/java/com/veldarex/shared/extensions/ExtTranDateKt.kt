package com.veldarex.shared.extensions

import com.veldarex.shared.components.datepicker.formatDate

// A statement row's transaction date as the date picker's formatDate shows dates; no date gives ""
fun String?.formatTranDate(): String = this?.formatDate().orEmpty()
