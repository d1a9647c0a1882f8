/*
 * Hashes a double, long or boolean the way the JDK wrapper classes do, folding 64-bit values into
 * an Int by XOR-ing their halves.
 */
package app.com.brd.data.models.paymentsmodels

object ValidateOnlineShoppingExternalSyntheticBackport0 {
  @JvmStatic
  fun hashDouble(value: Double): Int {
    val bits = java.lang.Double.doubleToLongBits(value)
    return (bits xor (bits ushr 32)).toInt()
  }

  @JvmStatic
  fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

  @JvmStatic
  fun hashBoolean(value: Boolean): Int = if (value) 1231 else 1237
}
