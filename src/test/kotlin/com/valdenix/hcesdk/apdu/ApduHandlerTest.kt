/*
 * Feeds command APDUs, built from hex, to the CUP handlers over a TransactionContext whose tags
 * come from a hex TLV string, then compares the hex response with its status word. The TLV and hex
 * helpers are also checked on their own. SELECT AID writes the PDOL back into the context's tlvs.
 */
package com.valdenix.hcesdk.apdu

import com.valdenix.hcesdk.apilog.HexUtil
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The HCE card SDK's contactless handlers (SELECT PPSE, SELECT AID, GET DATA) and the TLV/hex coding they rest on.
 * The card's TLVs normally come decrypted from the store with the SDK's hidden keys; here they are parsed into the
 * transaction context with the SDK's own parser.
 */
@RunWith(RobolectricTestRunner::class)
class ApduHandlerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val aid = "4F07A0000003330101"
    private val label = "5008556E696F6E506179" // "UnionPay"
    private val priority = "870101"

    /**
     * Builds a context with no argument and fills it with parseTLV from the joined tags; a tag
     * left out of the string is simply absent.
     */
    private fun context(cardTlvs: String) = TransactionContext(null).also { TransactionContext.parseTLV(it.tlvs, cardTlvs) }

    private fun hex(bytes: ByteArray) = HexUtil.bytesToHex(bytes)
    private fun cmd(hex: String) = HexUtil.hexToBytes(hex)

    @Test
    fun selectPpseAnswersTheDirectoryEntryOfTheCard() {
        val response = CUP_SelectPPSE.process(context(aid + label + priority), cmd("00A404000E325041592E5359532E444446303100"))
        // The lengths nest: the 61 entry holds 9+10+3 = 22 (0x16) bytes, BF0C holds 24 (0x18), A5
        // holds 27 (0x1B), and 6F holds 84 0E with its 14 name bytes plus A5, 45 (0x2D).
        assertEquals("6F2D840E325041592E5359532E4444463031A51BBF0C1861164F07A0000003330101" + label + priority + "9000", hex(response))
    }

    @Test
    fun selectPpseRefusesWrongHeadersAndCardsWithoutAid() {
        val card = context(aid + label)
        assertEquals("6283", hex(CUP_SelectPPSE.process(card, cmd("00A404010E325041592E5359532E4444463031")))) // P2
        assertEquals("6283", hex(CUP_SelectPPSE.process(card, cmd("00A404000D325041592E5359532E44444630")))) // Lc
        // Lc 0E promises 14 bytes but only two follow, which gives 6700 rather than 6283.
        assertEquals("6700", hex(CUP_SelectPPSE.process(card, cmd("00A404000E3250")))) // data shorter than Lc
        // A card without the AID tag cannot build the entry, so the handler answers 6985.
        assertEquals("6985", hex(CUP_SelectPPSE.process(context(label), cmd("00A404000E325041592E5359532E4444463031"))))
    }

    @Test
    fun selectAidAnswersFciWithTheDefaultPdolAndKeepsIt() {
        val card = context(aid + label + priority)
        val pdol = "9F66049F02069F03069F1A0295055F2A029A039C019F3704"
        val response = CUP_SelectAID.process(card, cmd("00A4040007A000000333010100"))
        // The card TLVs carry no 9F38, so this 24-byte PDOL is the handler's own default.
        assertEquals("6F338407A0000003330101A528$label${priority}9F3818${pdol}9000", hex(response))
        assertEquals(pdol, card.tlvs[Tag.PDOL]!!.dataAsHex)
    }

    @Test
    fun selectAidRefusesAnotherAidAndACardWithoutLabel() {
        assertEquals("6283", hex(CUP_SelectAID.process(context(aid + label), cmd("00A4040007A000000333010200"))))
        // Lc 06 with a six-byte prefix of the AID is refused like a different AID; a partial match
        // is not accepted.
        assertEquals("6283", hex(CUP_SelectAID.process(context(aid + label), cmd("00A4040006A0000003330100"))))
        assertEquals("6985", hex(CUP_SelectAID.process(context(aid), cmd("00A4040007A000000333010100"))))
    }

    @Test
    fun getDataAnswersTheCardsValuesWithAStatusWordAndRefusesUnknownTags() {
        val card = context(aid + "9F51020586")
        // P1 and P2 name the tag; the answer is the card's TLV for it, followed by 9000.
        assertEquals("9F510205869000", hex(CUP_GetData.process(card, cmd("80CA9F5100"))))
        assertEquals("9F360200079000", hex(CUP_GetData.process(context(aid + "9F36020007"), cmd("80CA9F3600"))))
        assertEquals("6283", hex(CUP_GetData.process(card, cmd("80CA9F7700"))))
    }

    @Test
    fun tlvLengthsInShort81To83FormsSurviveARoundTrip() {
        for (size in listOf(5, 200, 300)) {
            val tlv = TLV(Tag.APPLICATION_TRANSACTION_COUNTER).apply { data = ByteArray(size) { it.toByte() } }
            // Ten hex digits cover the two tag bytes and up to three length bytes, as for 300 (82
            // 01 2C).
            val header = hex(tlv.tlvBytes).take(10)
            assertTrue(header, header.startsWith(mapOf(5 to "9F3605", 200 to "9F3681C8", 300 to "9F3682012C")[size]!!))
            val parsed = TLV.getTLV(ByteArrayInputStream(tlv.tlvBytes))
            assertEquals(Tag.APPLICATION_TRANSACTION_COUNTER, parsed.tag)
            assertArrayEquals(tlv.data, parsed.data)
        }
        // 0xFFFFFF bounds the three-byte form; 2,000,000 lies inside it.
        val large = TLV(Tag.APPLICATION_TRANSACTION_COUNTER).apply { data = ByteArray(2_000_000) }
        assertEquals("9F36831e8480", large.tlvAsHex.take(12))
    }

    @Test
    fun pdolEntriesGiveTagsAndLengthsWithoutData() {
        val entries = ByteArrayInputStream(cmd("9F66049F02069F3704"))
        // getTLVNoData reads a tag and a length into an empty array of that size, and the sequence
        // ends when it returns null at the end of the stream.
        val lengths = generateSequence { TLV.getTLVNoData(entries) }.map { it.tag to it.data.size }.toList()
        assertEquals(listOf(Tag.TERMINAL_TRANSACTION_QUALIFIERS to 4, Tag.AMOUNT_AUTHORISED to 6, Tag.UNPREDICTABLE_NUMBER to 4), lengths)
    }

    @Test
    fun hexHelpersPadOddInputAndXorAndTestBits() {
        // Odd-length input gains a leading zero, so ABC reads as 0ABC.
        assertArrayEquals(byteArrayOf(0x0A, 0xBC.toByte()), HexUtil.hexToBytes("ABC"))
        assertEquals("00FF7F", HexUtil.bytesToHex(byteArrayOf(0, -1, 127)))
        assertEquals("AA", HexUtil.xorHex("A5", "0f"))
        // Bits count from 1 at the low end, so 0x80 is bit 8, and bit 9 lies outside a byte.
        assertTrue(HexUtil.testBit(0x80.toByte(), 8))
        assertFalse(HexUtil.testBit(0x80.toByte(), 7))
        assertFalse(HexUtil.testBit(0xFF.toByte(), 9))
    }
}
