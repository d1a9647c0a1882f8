/*
 * Encodes two AID entries into lock-status bytes, compares them with a fixed byte list, parses
 * them back into a map keyed by AID, and checks that an empty list gives no bytes.
 */
package util.card

import com.welrotec.mfs.mwsdk.dcm.Aid
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The AIDs' lock statuses are written as [4F] AID, [05] status pairs and read back per AID. */
class AidTlvCodecTest {

    @Test
    fun lockStatusesAreWrittenAsAidAndStatusPairsAndReadBackPerAid() {
        val entries = listOf(
            AidEntry("A0000000041010", "", 1, Aid.LockStatus.LOCKED),
            AidEntry("A000000004", "", 2, Aid.LockStatus.UNLOCKED),
        )
        val bytes = AidTlvCodec.encodeLockStatuses(entries)
        // Each pair is 0x4F, the AID's byte count (7 for 14 hex digits, 5 for 10), the AID bytes,
        // then 0x05, length 1 and the status, 0 for LOCKED and 1 for UNLOCKED.
        val expected = byteArrayOf(
            0x4F, 7, 0xA0.toByte(), 0, 0, 0, 4, 0x10, 0x10, 5, 1, 0,
            0x4F, 5, 0xA0.toByte(), 0, 0, 0, 4, 5, 1, 1,
        )
        assertArrayEquals(expected, bytes)
        assertEquals(
            mapOf("A0000000041010" to Aid.LockStatus.LOCKED, "A000000004" to Aid.LockStatus.UNLOCKED),
            AidTlvCodec.parseLockStatusMap(bytes),
        )
        assertEquals(0, AidTlvCodec.encodeLockStatuses(emptyList()).size)
    }
}
