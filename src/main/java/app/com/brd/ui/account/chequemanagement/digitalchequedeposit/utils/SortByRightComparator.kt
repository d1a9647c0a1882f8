/*
 * Orders text lines by their bounding box's right edge; compareValues sorts lines lacking a box
 * first.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import com.google.mlkit.vision.text.Text

class SortByRightComparator<T> : Comparator<Text.Line> {
    override fun compare(
        chequeLine: Text.Line,
        otherChequeLine: Text.Line
    ): Int = compareValues(chequeLine.boundingBox?.right, otherChequeLine.boundingBox?.right)
}
