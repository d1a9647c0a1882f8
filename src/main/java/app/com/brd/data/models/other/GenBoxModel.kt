/*
 * A tile's code, its icon and text resource ids, and the callback run with an Int.
 */
package app.com.brd.data.models.other

data class GenBoxModel(
    val code: Int,
    val iconRes: Int,
    val stringRes: Int,
    val action: (Int) -> Unit
)
