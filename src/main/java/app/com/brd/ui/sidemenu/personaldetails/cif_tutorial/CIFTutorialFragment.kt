/*
 * Shows a three-page bottom-sheet tutorial. A ViewPager2 pages through images, and the title and
 * description above it follow the selected page. On the last page the continue button becomes a
 * remind-me-later action and an update-now button appears. newInstance stores the two callbacks
 * that the buttons invoke just before the sheet dismisses itself. The page texts come from
 * companion helpers that transform stored char and int data, running each per-step operation
 * through a reflected method that is fetched by id through MethodCache.
 */
package app.com.brd.ui.sidemenu.personaldetails.cif_tutorial

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.com.brd.R
import app.com.brd.databinding.FragmentCifTutorialBinding

import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility

import java.lang.reflect.Method

import decoder.BlockCipher
import decoder.CharCipher
import decoder.MethodCache

class CIFTutorialFragment : BaseBottomSheetDialogFragment<FragmentCifTutorialBinding>(FragmentCifTutorialBinding::inflate) {

    /**
     * Both callbacks live only in these fields and are set by newInstance, not stored in the
     * arguments Bundle. Because they are invoked with ?., a sheet built without newInstance just
     * dismisses when its buttons are pressed.
     */
    private var remindMeLater: ((CIFTutorialFragment) -> Unit)? = null
    private var updateNow: ((CIFTutorialFragment) -> Unit)? = null

    /**
     * One tutorial page. title and description fill the step and description views in updateUI,
     * and imageResource is the drawable that the pager item displays.
     */
    data class CIF(
        val title: String,
        val description: String,
        val imageResource: Int,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            compContinue.btnContinue.text = getString(R.string.next)
            compUpdateNow.btnContinue.text = getString(R.string.update_now)
            // Update-now starts hidden because the sheet opens on the first page, and only the
            // last page shows it.
            compUpdateNow.visibility(false)
            compContinue.btnContinue.setSingleClickListener {
                remindMeLater?.invoke(this@CIFTutorialFragment)
                this@CIFTutorialFragment.dismiss()
            }
            compUpdateNow.btnContinue.setSingleClickListener {
                updateNow?.invoke(this@CIFTutorialFragment)
                this@CIFTutorialFragment.dismiss()
            }
            crossButton.setSingleClickListener {
                this@CIFTutorialFragment.dismiss()
            }
            // The list order fixes the page order. updateUI treats position 2 as the final page,
            // so adding or removing a page also means changing its when branches.
            val cifs = listOf(
                    CIF(
                        description = getString(R.string.open_side_menu_on_the_top_left),
                        title = decodeChars(1 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(),
                        imageResource = R.drawable.cif_tutorial_step_1),
                    CIF(
                        title = decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 7, intArrayOf()).intern(),
                        description = decodeBlocks(17 - View.resolveSizeAndState(0, 0, 0), intArrayOf()).intern(),
                        imageResource = R.drawable.cif_tutorial_step_2),
                    CIF(
                        title = decodeChars(SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern(),
                        description = decodeBlocks(25 - KeyEvent.keyCodeFromString(""), intArrayOf()).intern(),
                        imageResource = R.drawable.cif_tutorial_step_3)
                )
            val adapter = ViewPagerAdapter(cifs)
            viewPager.adapter = adapter
            indicator.attachToPager(viewPager)
            // This callback keeps the text views and the button state in step with the pager
            // whenever a page is selected.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateUI(position, cifs)
                }
            })
            // Gives the continue button a second click action, built from the binding, the page
            // list and this fragment.
            compContinue.btnContinue.setSingleClickListener(action = CifTutorialLambda(binding, cifs, this@CIFTutorialFragment))
        }
    }

    /**
     * Indexes cifs directly, so position must lie within the list. A position outside 0..2 still
     * updates the texts but leaves the button state as it was, because the when has no else
     * branch.
     */
    private fun updateUI(position: Int, cifs: List<CIF>) {
        with(binding) {
            step.text = cifs[position].title
            description.text = cifs[position].description

            // For example, swiping back from page 2 to page 1 restores the "next" label and hides
            // update-now again.
            when (position) {
                0, 1 -> {
                    compContinue.btnContinue.text = getString(R.string.next)
                    compUpdateNow.visibility(false)

                }
                2 -> {
                    compContinue.btnContinue.text = getString(R.string.remind_me_later)
                    compUpdateNow.visibility(true)
                }
            }
        }
    }

    /**
     * Binds one pager page per CIF, setting only its image; the texts are shown outside the pager
     * by updateUI.
     */
    class ViewPagerAdapter(private val items: List<CIF>) :
        RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = itemView.findViewById(R.id.image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cif_tutorial, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = items[position]
            holder.image.setImageResource(model.imageResource)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /**
         * Passed as the seed to methodName when decodeBlocks loads its per-round method.
         */
        private const val NAME_SEED = 34
        /**
         * The per-byte increments that methodName adds when it builds names longer than one byte.
         */
        private val nameDeltas: ByteArray = byteArrayOf()
        /**
         * Key material that decodeChars XORs with a fixed constant before expanding, and also
         * passes to every reflected char call.
         */
        private var charKey: Long = 160572976933599151L
        /**
         * Source of the block round keys, which are unmasked on every decodeBlocks call. A null
         * value makes decodeBlocks throw at the !! check.
         */
        private var blockKeys: IntArray? = intArrayOf()

        /** Continue: the next step, or after the last one remind me later: its callback, then closing. */
        internal fun onCifTutorialClick(binding: FragmentCifTutorialBinding, cifs: List<*>, fragment: CIFTutorialFragment, view: View) = with(binding) {
                // Moves forward one page without smooth scrolling until the last index. With 3
                // pages, currentItem 1 becomes 2, and at currentItem 2 the remind-me-later
                // callback runs and the sheet closes.
                if (viewPager.currentItem < cifs.size - 1) {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, false)
                } else{
                fragment.remindMeLater?.invoke(fragment)
                fragment.dismiss()
            }
            }

        fun newInstance(
            remindMeLater: (CIFTutorialFragment) -> Unit,
            updateNow: (CIFTutorialFragment) -> Unit,
        ): CIFTutorialFragment =
            CIFTutorialFragment().apply {
                // The arguments Bundle is empty, so nothing about the callbacks survives
                // re-creation of the fragment.
                arguments = Bundle()
                this.remindMeLater = remindMeLater
                this.updateNow = updateNow
            }

        // Looks up a reflected method by id (loading it on a miss) and invokes it, rethrowing the underlying cause.
        private fun callCached(id: Int, vararg args: Any?, load: () -> Any?): Any? =
            try {
                ((MethodCache.cached(id) ?: load()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the exception that reflection wraps around the invoked method's own
                // failure, so callers see that failure directly. Errors with no cause, such as a
                // failed cast, are rethrown unchanged.
                throw e.cause ?: e
            }

        // Builds a lookup name from the seed and the delta table.
        private fun methodName(first: Int, second: Int, seed: Int): String {
            // The name has first*4+1 bytes: the first byte comes from seed+67, and each later byte
            // adds the delta at position, which starts at second*3+4. With first = 0 the loop
            // returns after one byte without reading nameDeltas, so the name depends on seed
            // alone.
            var value = seed + 67
            var position = second * 3 + 4
            val last = first * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns negative bytes back into unsigned char codes from 0
                    // to 255 instead of sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += nameDeltas[position]
                position++
            }
        }

        // Decodes a string stored as an encoded char array.
        private fun decodeChars(length: Int, data: CharArray): String {
            val state = CharCipher()
            // The expanded array carries four leading chars that mix into every later char and are
            // stripped from the result.
            val chars = CharCipher.expand(charKey xor 0xda446ec43d8e9a58uL.toLong(), data, length)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char from index 4 onward is XORed with one of the four leading chars,
                // cycling through them by index % 4.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                // The reflected method turns the XORed value, the offset from the prefix and
                // charKey into the final char stored at this position.
                chars[position] = callCached(-212998403, mixed, state.offset.toLong(), charKey) {
                    MethodCache.load(
                        Color.rgb(0, 0, 0) + 16777322,
                        6 - TextUtils.getCapsMode("", 0, 0),
                        (MotionEvent.axisFromString("") + 53786).toChar(),
                        1294041955, false, methodName(0, 0, 0),
                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType))
                } as Char
                // Takes the cipher state in both arguments and discards its return value, so its
                // only effect can be on state. No shown code in this loop advances state.index.
                callCached(1863778244, state, state) {
                    MethodCache.load(
                        60 - (KeyEvent.getMaxKeyCode() shr 16),
                        Color.alpha(0) + 6,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 43249).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
            }
            // Drops the four-char prefix, so the result holds chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Maps each key through a reflected int-to-int method into a new array, leaving the input
         * array untouched.
         */
        private fun unmaskKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                result[i] = callCached(-642622809, keys[i]) {
                    MethodCache.load(
                        511 - PointF.length(0f, 0f).compareTo(0f),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                        (37198 - Color.green(0)).toChar(),
                        1742618425, false, methodName(0, 0, 0x21),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                } as Int
            }
            return result
        }

        // Decodes a string stored as 64-bit blocks run through a 16-round Feistel network.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            val state = BlockCipher()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var keys = blockKeys
            if (keys != null) {
                keys = unmaskKeys(keys)
            }
            // keyCount comes from the first unmasked copy. The second copy, made just below, is
            // what fills roundKeys.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var source = blockKeys
            if (source != null) {
                source = unmaskKeys(source)
            }
            System.arraycopy(source!!, 0, roundKeys, 0, keyCount)
            state.position = 0
            // Each pass decodes one 64-bit block made of two ints. data must have an even size, or
            // reading data[position + 1] overruns the array. This loop body never advances
            // state.position directly.
            while (state.position < data.size) {
                // Each int splits into its high and low 16-bit halves. For example, 0x12345678
                // gives the chars 0x1234 and 0x5678.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeyOrder runs once before and once after the rounds of every block, so the
                // key array is reordered twice per block.
                BlockCipher.swapKeyOrder(roundKeys)
                // The 16 rounds use roundKeys[0..15], and the final XORs use entries 16 and 17, so
                // roundKeys needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipher.mix(state.left)
                    val result = callCached(1115630962, state, mixed, state, state) {
                        MethodCache.load(
                            SystemClock.uptimeMillis().compareTo(0L) + 534,
                            3 - Color.argb(0, 0, 0, 0),
                            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                            -65845012, false, methodName(0, 0, NAME_SEED),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                    } as Int
                    state.left = state.right
                    state.right = result
                }
                // Swaps the halves back, because the last round left them exchanged.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.swapKeyOrder(roundKeys)
                // Block n fills output[n*2 .. n*2+3], so an output of data.size*2 chars holds
                // every block.
                output[state.position * 2] = block[0]
                output[state.position * 2 + 1] = block[1]
                output[state.position * 2 + 2] = block[2]
                output[state.position * 2 + 3] = block[3]
                callCached(-286704317, state, state) {
                    MethodCache.load(
                        KeyEvent.getModifierMetaStateMask().toByte() + 25,
                        AndroidCharacter.getMirror('0').code - 42,
                        (AndroidCharacter.getMirror('0').code + 10201).toChar(),
                        1350916317, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                }
            }
            // Keeps only the first length chars, dropping the padding in the last block. length
            // must not exceed data.size*2.
            return String(output, 0, length)
        }
    }
}
