/*
 * Binds a list of AccountInfo records into RecyclerView rows that show a title-cased name, a type
 * description with a masked account number, and an optional currency and amount. ListAdapter
 * compares each newly submitted list against the old one with DiffCallBack. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the item at that position to
 * MyViewHolder.bindData, which fills the views and connects the row click to onClick. The
 * comparison value and the text pieces used in bindData come from decodeString, which builds each
 * output char by calling helper methods found through MethodLookup and a shared CharIntHolder.
 */
package com.veldarex.shared.adapters

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.databinding.ItemSelectAccountListBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.removeWord
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.ubpMaskCardNumber
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * hideAmount is checked only in the non-matching branch of bindData, so rows whose accountType
 * equals the decoded value still show creditCardBalance.
 */
class UBPSearchAccountAdapter(
    private val hideAmount: Boolean = false,
    private val onClick: (accountInfo: AccountInfo) -> Unit
) : ListAdapter<AccountInfo, UBPSearchAccountAdapter.MyViewHolder>(UBPSearchAccountAdapter.DiffCallBack()) {

    /**
     * Rows count as the same item when registeredAccountId matches, so DiffUtil treats an edited
     * account as a change, not a removal plus an insert; areContentsTheSame then uses
     * AccountInfo's equals to decide whether to rebind.
     */
    class DiffCallBack: DiffUtil.ItemCallback<AccountInfo>() {
        override fun areItemsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            return oldItem.registeredAccountId == newItem.registeredAccountId
        }

        override fun areContentsTheSame(oldItem: AccountInfo, newItem: AccountInfo): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself, and a view
        // that already has a parent cannot be added again.
        return MyViewHolder(ItemSelectAccountListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    inner class MyViewHolder(private val holderBinding: ItemSelectAccountListBinding): RecyclerView.ViewHolder(holderBinding.root) {
        val binding get() = holderBinding

        fun bindData(info: AccountInfo) {
            binding.apply {
                // The name is title-cased first and then passed through justName, so justName sees
                // the title-cased text.
                textAccountName.text = info.accountName.toTitleCase().justName()
                // cardType is rebuilt by decodeString on every bind and compared with accountType
                // to choose between the two layouts below.
                val cardType = decodeString(charArrayOf(), charArrayOf(),
                    (KeyEvent.getDeadChar(0, 0) + 51475).toChar(), TextUtils.getCapsMode("", 0, 0),
                    charArrayOf())
                if(info.accountType == cardType) {
                    // cardWord is stripped from accountTypeDesc, and separator is placed between
                    // that description and the masked number.
                    val cardWord = decodeString(charArrayOf(), charArrayOf(),
                        Color.argb(0, 0, 0, 0).toChar(), -958461015 - TextUtils.indexOf("", ""),
                        charArrayOf())
                    val separator = decodeString(charArrayOf(), charArrayOf('\uf6ca'),
                        (TextUtils.indexOf("", '0', 0) + 23283).toChar(), (KeyEvent.getMaxKeyCode() shr 16) + 596244473,
                        charArrayOf())
                    // This branch masks with MaskType.CENTER and an extra true flag, while the
                    // other branch uses MaskType.LEFT with the default.
                    textAccountNumber.text = "${info.accountTypeDesc.removeWord(cardWord)}$separator${info.accountNo.ubpMaskCardNumber(ATMCard.MaskType.CENTER, true)}"
                    // In this branch the amount appears whenever creditCardBalance is non-empty,
                    // whatever hideAmount says.
                    if(info.creditCardBalance.isNotEmpty()) {
                        textCcy.visible()
                        textAmount.visible()
                        textCcy.text = info.unformattedCurrency
                        textAmount.text = info.creditCardBalance.formatAmount()
                    } else {
                        // Views are set back to gone explicitly because holders are recycled, and
                        // an earlier bind may have made them visible.
                        textCcy.gone()
                        textAmount.gone()

                    }
                } else {
                    val separator = decodeString(charArrayOf(), charArrayOf('\uf6ca'),
                        (23282 - KeyEvent.getDeadChar(0, 0)).toChar(), TextUtils.getCapsMode("", 0, 0) + 596244473,
                        charArrayOf())
                    textAccountNumber.text = "${info.accountTypeDesc}$separator${info.accountNo.ubpMaskCardNumber(ATMCard.MaskType.LEFT)}"
                    // Both conditions must hold: an empty balance or hideAmount set to true hides
                    // the currency and the amount.
                    if(info.balance.isNotEmpty() && !hideAmount) {
                        textCcy.visible()
                        textAmount.visible()
                        textCcy.text = info.unformattedCurrency
                        textAmount.text = info.balance.formatAmount()
                    } else {
                        textCcy.gone()
                        textAmount.gone()
                    }
                }
                // The listener is replaced on every bind, so a recycled row reports the
                // AccountInfo it shows now, not an earlier one.
                root.setSingleClickListener {
                    onClick(info)
                }
            }
        }
    }

    private companion object {
        private const val SEED_LONG = -7192123730330968455L
        private const val SEED_INT = -1873447299
        private const val SEED_CHAR = '\u767d'
        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string; the mixing steps are resolved through reflection.
        fun decodeString(key: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
            // state carries the loop index and the charValue read back after the helper calls,
            // because those helpers receive only this object and the plain ints.
            val state = CharIntHolder()
            // copyOf gives private working arrays, so the writes to keyCopy and tableCopy during
            // the loop never reach the caller's arrays.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            // out has one slot per char of data, and each pass of the loop fills the slot at
            // state.index.
            val out = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                val first = try {
                    // Each step asks MethodLookup.cached for a method by its id. If that gives
                    // null, it loads one with computed arguments and invokes it as a static method
                    // with a null receiver.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodLookup.load(362 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (48927 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            1699824844, false, methodName(0, 0, 0xe),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to bring back the
                    // original exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(((Process.getThreadPriority(0) + 20) shr 6) + 60,
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key slot cycles every four chars; for example state.index 5 reads
                // keyCopy[1].
                val keyPart = keyCopy[state.index % 4].code * 32718
                // The Int from the first helper is used straight as an index into tableCopy, so it
                // must be a valid position in table.
                val tablePart = tableCopy[first]
                try {
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.load(373 - TextUtils.indexOf("", '0', 0),
                            6 - Color.red(0),
                            (View.resolveSizeAndState(0, 0, 0) + 58976).toChar(),
                            -819572188, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, keyPart, tablePart.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second indexes both keyCopy and tableCopy, so it must fit both arrays.
                val mixPart = keyCopy[second].code * 32718
                val mixTable = tableCopy[first]
                val mixed = try {
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(496 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (59491 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            -1686416975, false, methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, mixPart, mixTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing mixed and charValue back means later chars depend on the ones already
                // processed, so the order of the loop matters.
                tableCopy[second] = mixed
                // decodeString never assigns charValue itself; it holds whatever the earlier
                // helper calls left in state.
                keyCopy[second] = state.charValue
                // The three seed terms do not depend on the input, so they reduce to one fixed
                // mask. Each output char is data xor keyCopy[second] xor that mask, and only the
                // low 16 bits are kept when converting to Char.
                val decoded = (data[state.index].code xor keyCopy[second].code).toLong() xor
                        (SEED_LONG xor 0x44faa26c9055767dL) xor
                        (SEED_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (SEED_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                out[state.index] = decoded.toInt().toChar()
                state.index++
            }
            return String(out)
        }

        // Builds the name of a reflectively resolved method.
        fun methodName(count: Byte, start: Short, base: Int): String {
            // The result has count * 3 + 1 chars, so count 0 gives a single char.
            val last = count * 3
            val bytes = NAME_BYTES
            // The first char code is base * 4 + 66, and each later code adds the next byte of
            // NAME_BYTES, read from position 4 - start * 4 onward.
            var value = base * 4 + 66
            var position = 4 - start * 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, so the running value wraps modulo 256 before
                // it is stored.
                out[index] = value.toByte()
                // The exit check comes after the store, so the final byte is written before the
                // method returns.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = bytes[position]
                position++
                index++
                value += step
            }
        }
    }
}
