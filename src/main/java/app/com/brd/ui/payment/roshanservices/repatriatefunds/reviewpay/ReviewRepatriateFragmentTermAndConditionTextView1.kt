/*
 * Styles spanned text with a supplied Typeface; the internal constructor limits creation to this
 * module.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.Typeface
import android.text.style.TypefaceSpan

class ReviewRepatriateFragmentTermAndConditionTextView1 internal constructor(typeface: Typeface) : TypefaceSpan(typeface)
