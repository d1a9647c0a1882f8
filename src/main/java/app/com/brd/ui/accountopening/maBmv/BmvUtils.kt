package app.com.brd.ui.accountopening.maBmv

/**
 * The scan's result: the extra that holds its code and the codes that [MABMVScanViewModel] tells apart.
 * The values are given nowhere in the tree: each code is a plain distinct number.
 */
object BmvUtils {
    const val EXTRA_RESULT_CODE = "resultCode"

    const val RESULT_OK = 1
    const val RESULT_ERROR_IMAGE_QUALITY_INSUFFICIENT = 2
    const val RESULT_ERROR_FACE_LIVENESS_VALIDATION_FAILED = 3
    const val RESULT_ERROR_FACE_UNMATCHED = 4
    const val RESULT_ERROR_INVALID_ID_DOCUMENT = 5
    const val RESULT_ERROR_INVALID_DOCUMENT_TYPE = 6
    const val RESULT_ERROR_UNKNOWN_ERROR = 7
}
