package app.com.brd.ui.smartaccount.accountinfo.inputdetails

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaInputDetailsBinding
import app.com.brd.ui.components.chooser.SASingleItemChooserComponent
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.ui.smartaccount.components.ProgressComponent
import com.veldarex.shared.extensions.launchWhenStarted
import cipher.BlockCipherState
import cipher.MethodCache
import cipher.PairCipherState
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.AnimUtils
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SAInputDetailsFragment :
    BaseFragmentVBDIBP<FragmentSaInputDetailsBinding, SAInputDetailsViewModel>(FragmentSaInputDetailsBinding::inflate) {
    private lateinit var progressComponent: ProgressComponent
    private lateinit var headerComponent: HeaderComponent
    lateinit var citiesChooser: SASingleItemChooserComponent
    private lateinit var genderChooser: SASingleItemChooserComponent
    override val viewModel: SAInputDetailsViewModel by viewModel()

    override fun onViewReady() {
        binding.apply {
            progressComponent =
                ProgressComponent(
                    componentTopHeader.progressComponent,
                    getString(R.string.personal_details),
                    decryptBlocks(1, intArrayOf(-1612664078, 946984668)).intern().toInt(),
                    decryptPairs(32.toByte(), 2, charArrayOf('\u0001', '\u0002')).intern().toInt(),
                )

            progressComponent.show()

            root.setKeyboardHideOnClickListener(true)

            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            headerComponent =
                HeaderComponent(
                    header,
                    getString(R.string.title_verify_personal_details),
                    getString(R.string.desc_verify_personal_details),
                )
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClick(etmonthlyincome.text.toString())
            }

            etmonthlyincome.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.hideKeyboard()
                    v.clearFocus()
                    return@setOnEditorActionListener true
                }
                false
            }
            cardMonthlyIncome.editText?.setOnFocusChangeListener { view, b -> onFocusChanged(view,b) }
            cardMonthlyIncome.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.onMonthlyIncomeChange(s.toString())
                    binding.componentContinue.btnContinue.enable(viewModel.hasAllData)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            buildIn(
                arrayOf(
                    AnimModel(header.tvHeading, ComponentAnimation.HEADING),
                    AnimModel(header.tvSubHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentSelectPlace.root, ComponentAnimation.CARD),
                    AnimModel(componentSelectGender.root, ComponentAnimation.CARD),
                    AnimModel(cardMonthlyIncome, ComponentAnimation.TEXT_FIELD),
                    AnimModel(componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
                    AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(
                        componentTopHeader.progressComponent.progressComponentRoot,
                        ComponentAnimation.BACK_ARROW
                    )
                )
            ) {
                onViewReadyEnable()
            }
        }
        addObservers()
    }

    private fun onFocusChanged(view: View, b: Boolean) {
        if (b){
            AnimUtils.animateContent(binding.content , false, R.dimen._66sdp)
            binding.componentSelectPlace.visibility(false)
            binding.componentSelectGender.visibility(false)
            binding.componentContinue.visibility(false)
        }else{
            AnimUtils.animateContent(binding.content, true, R.dimen._66sdp)
            binding.componentSelectPlace.visibility(true)
            binding.componentSelectGender.visibility(true)
            binding.componentContinue.visibility(true)
        }
    }

    private fun onViewReadyEnable() {
        binding.componentContinue.btnContinue.enable(viewModel.hasAllData)
    }

    fun addObservers() {
        launchWhenStarted {
            viewModel.genders.collectLatest { genders ->
                genderChooser = SASingleItemChooserComponent(binding.componentSelectGender, genders)
            }
        }
        launchWhenStarted {
            viewModel.cities.collectLatest { cities ->
                citiesChooser = SASingleItemChooserComponent(binding.componentSelectPlace, cities)
            }
        }
        launchWhenStarted {
            viewModel.channel.collectLatest { directions ->
                findNavController().navigate(directions)
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect { event ->
                handleBaseEvent(event)
            }
        }
    }

    fun onBack() {
        buildOutAnimation { navigateBack() }
    }

    override fun buildOutAnimation(noAnimation: Boolean, animEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(binding.header.tvHeading, ComponentAnimation.HEADING),
                AnimModel(binding.header.tvSubHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
                AnimModel(binding.componentSelectPlace.root, ComponentAnimation.CARD),
                AnimModel(binding.cardMonthlyIncome, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentSelectGender.root, ComponentAnimation.CARD),
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
                AnimModel(
                    binding.componentTopHeader.progressComponent.progressComponentRoot,
                    ComponentAnimation.BACK_ARROW
                )
            ),
            noAnimation,
            animEnd
        )
    }

    override fun onBackPress() {
        onBack()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 147
        private val blockKeys = intArrayOf()
        private val pairAlphabet = charArrayOf()
        private const val pairKey = '\u0cf4'

        // Looks up a cached reflective method (or loads it) and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(id: Int, loader: () -> Any, vararg args: Any): Any? {
            try {
                val method = MethodCache.get(id) ?: loader()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a member name from the encoded name bytes.
        private fun decodeName(seed: Int, offset: Int, count: Int): String {
            val last = -(count * 4)
            var position = offset + 4
            var value = seed + 100
            val bytes = ByteArray(1 + last)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += nameBytes[position]
            }
        }

        private fun transformBlockKeys(): IntArray = IntArray(blockKeys.size) { index ->
            invokeCached(
                -642622809,
                {
                    MethodCache.load(
                        511, 3, 37198.toChar(), 1742618425, false, decodeName(0, -1, 0),
                        arrayOf(Int::class.javaPrimitiveType!!)
                    )
                },
                blockKeys[index]
            ) as Int
        }

        // Decodes a string stored as pairs of 32-bit blocks run through a 16-round Feistel network.
        private fun decryptBlocks(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            val keyCount = transformBlockKeys().size
            val keys = IntArray(keyCount)
            transformBlockKeys().copyInto(keys, 0, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.toggleKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val result = invokeCached(
                        1115630962,
                        {
                            MethodCache.load(
                                535, 3, 0.toChar(), -65845012, false, decodeName(nameSeed and 5, -1, 0),
                                arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        },
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = result
                }
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.toggleKeys(keys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                invokeCached(
                    -286704317,
                    {
                        MethodCache.load(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }
            return String(output, 0, length)
        }

        private fun transformChar(value: Char): Char = invokeCached(
            1367257159,
            {
                MethodCache.load(
                    320, 6, 3213.toChar(), -283978279, false, decodeName(nameSeed and 0x7f, -1, 0),
                    arrayOf(Int::class.javaPrimitiveType!!)
                )
            },
            value.code
        ) as Char

        // Decodes a string stored as character pairs substituted through a square alphabet grid.
        private fun decryptPairs(shift: Byte, length: Int, data: CharArray): String {
            val state = PairCipherState()
            val alphabet = CharArray(pairAlphabet.size) { index -> transformChar(pairAlphabet[index]) }
            val gridSize = transformChar(pairKey).code
            val output = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = data[pairedLength] - shift.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val column = invokeCached(
                            -171403031,
                            {
                                MethodCache.load(
                                    112, 6, 0.toChar(), 1269103991, false, decodeName(nameSeed and 0x7d, -1, 0),
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            },
                            state, state, gridSize, state, state, gridSize,
                            state, state, gridSize, state, state, gridSize, state
                        ) as Int
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                -269196218,
                                {
                                    MethodCache.load(
                                        302, 6, 17106.toChar(), 1368916440, false, decodeName(20, -1, 0),
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                },
                                state, state, gridSize, gridSize, state, state,
                                gridSize, gridSize, state, gridSize, state
                            ) as Int
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            output[state.index] = alphabet[state.firstRow * gridSize + state.firstColumn]
                            output[state.index + 1] = alphabet[state.secondRow * gridSize + state.secondColumn]
                        } else {
                            output[state.index] = alphabet[state.firstRow * gridSize + state.secondColumn]
                            output[state.index + 1] = alphabet[state.secondRow * gridSize + state.firstColumn]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }

}
