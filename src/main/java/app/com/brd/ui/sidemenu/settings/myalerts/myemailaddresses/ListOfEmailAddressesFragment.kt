/*
 * Shows the user's email addresses in a list and lets them add one or delete one. onViewCreated
 * binds the view, gives the list an adapter whose item callback opens a delete dialog wired to the
 * view model, sets up the add panel, and listens for a fragment result that writes the view
 * model's noDataFound flag. Observers are attached only after the heading has animated in; they
 * fill the list, toggle the add panel and reload addresses when the view model emits change
 * events. The add and back paths first play buildOutAnimation, and the result key, flag key and
 * button label are built at run time by the companion's decoding routines.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentListOfEmailAddressesBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import app.com.brd.utils.extensions.setTitle

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.trimDot

import java.lang.reflect.Method

import decoding.CounterHolder
import decoding.MethodLookup
import app.reflect.PairHolder

class ListOfEmailAddressesFragment : BaseFragmentWithVm<ListOfEmailAddressesViewModel>(
  R.layout.fragment_list_of_email_addresses,
  ListOfEmailAddressesViewModel::class.java
) {

  /**
   * Holds the binding only while the view exists; it is set in onViewCreated and cleared in
   * onDestroyView so the fragment keeps no reference to a destroyed view.
   */
  private var _binding: FragmentListOfEmailAddressesBinding? = null
  /**
   * Throws if read before onViewCreated or after onDestroyView, so observers and click handlers
   * must only run while the view is alive.
   */
  private val binding get() = _binding!!
  private lateinit var emailAddressesListAdapter: EmailAddressesListAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setTitle(getString(R.string.email_addresses_heading))

    _binding = FragmentListOfEmailAddressesBinding.bind(view)

    // The item callback needs both userTargetID and targetType to be non-null; either one being
    // null makes the click throw. The trimmed id is captured now, but the delete call runs only if
    // the user confirms in the dialog.
    emailAddressesListAdapter = EmailAddressesListAdapter { emailList ->
      val secondaryEmail = emailList.userTargetID!!.trimDot()
      val targetType = emailList.targetType

      DialogBox.delete(onDelete = {
        getViewModel.deleteSecondaryEmail(secondaryEmail, targetType!!)
      }).show(childFragmentManager)
    }

    binding.apply {

      recyclerView.apply {
        // The layout manager hands newly laid-out item views to buildIn, so rows animate in from
        // the top as they appear.
        layoutManager =
          UBLLinearLayoutManager(requireContext()) { viewList ->
            buildIn(
              arrayOf(
                AnimModel(animType = ComponentAnimation.STACK_FROM_TOP, viewsList = viewList)
              )
            )
          }
        adapter = emailAddressesListAdapter
        setHasFixedSize(false)
      }

      compAdd.apply {
        tvAddMessage.text = getString(R.string.add_an_email_address)
        addTopUp.setSingleClickListener {
          val navDirections =
            ListOfEmailAddressesFragmentDirections.actionListOfEmailAddressesFragmentToEmailFragment()

          // Navigation waits for the out animation to end, so the screen animates away before the
          // email screen opens.
          buildOutAnimation(true) {
            findNavController().navigate(navDirections)
          }
        }

      }
    }

    // The decoder writes its result into slot 0 of this one-element array, which is then cast to
    // String and interned to serve as the result key.
    val resultKey = arrayOfNulls<Any>(1)
    decryptBlocks(22, charArrayOf(), resultKey)
    // A result posted under this key carries a boolean under a second decoded key; the value goes
    // straight into the view model's noDataFound, which the collector in addObservers turns into
    // add-panel visibility.
    setFragmentResultListener((resultKey[0] as String).intern()) { _, bundle ->
      val flagKey = arrayOfNulls<Any>(1)
      decryptChars(43853, charArrayOf(), flagKey)
      val noDataFound = bundle.getBoolean((flagKey[0] as String).intern())
      getViewModel.noDataFound.value = noDataFound
    }

    // Observers are attached inside the heading animation's completion callback, so list data is
    // not drawn before the heading has finished animating in.
    buildIn(arrayOf(AnimModel(getHeading(), ComponentAnimation.HEADING))) {
      addObservers()
    }


    // The flag passed in is ignored, so any payee-change notification reloads the email list.
    setPayeeChangedListener { isPayeeChanged ->
      getViewModel.getEmailIDs()
    }

    // Back presses play the out animation first and navigate back only once it has finished.
    registerBackPress {
      buildOutAnimation(onAnimationEnd = ::onBackPressedAction)
    }
  }

  private fun addObservers() {

    // A null or empty list returns early, leaving the adapter contents and the add panel as they
    // were, so an empty emission does not clear rows already on screen.
    getViewModel.emailAddressesList.observe(
      viewLifecycleOwner
    ) { emailList ->

      if (emailList.isNullOrEmpty()) {
        return@observe
      }

      emailAddressesListAdapter.submitList(emailList)
      // With at least one address shown, the inline add panel is hidden and replaced by the
      // generic button, which leads to the same email screen.
      binding.compAdd.root.isGone = true
      val buttonText = arrayOfNulls<Any>(1)
      decryptBlocks(3, charArrayOf(), buttonText)
      showGenericButton((buttonText[0] as String).intern()) {
        val navDirections =
          ListOfEmailAddressesFragmentDirections.actionListOfEmailAddressesFragmentToEmailFragment()
        buildOutAnimation(true) {
          findNavController().navigate(navDirections)
        }
      }
      buildIn(arrayOf(AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)))
    }

    // Each event from emailAddressesEvents triggers a fresh getEmailIDs call, whose result arrives
    // through the emailAddressesList observer above.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      getViewModel.emailAddressesEvents.collect {
        // Reload the addresses after a change
        getViewModel.getEmailIDs()
      }
    }
    launchWhenStarted {
      getViewModel.baseEvents.collect { event ->
        handleBaseEvent(event)
      }
    }
    launchWhenStarted {
      // This collector and the list observer both set the add panel's visibility, so whichever of
      // them runs last decides whether it shows.
      getViewModel.noDataFound.collect { noDataFound ->
        binding.compAdd.root.isVisible = noDataFound
      }
    }
  }

  /**
   * Animates out the heading, the list, the add panel and the generic button together, then runs
   * onAnimationEnd; both forward navigation and back navigation go through here.
   */
  override fun buildOutAnimation(isForward: Boolean, onAnimationEnd: () -> Unit) {
    buildOut(
      arrayOf(
        AnimModel(getHeading(), ComponentAnimation.HEADING),
        AnimModel(binding.recyclerView, ComponentAnimation.CARD),
        AnimModel(binding.compAdd.root, ComponentAnimation.CARD),
        AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)
      ),
      isForward,
      onAnimationEnd
    )
  }

  private fun onBackPressedAction() = navigateBack()

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  companion object {
    private const val BLOCK_KEY_MASK = 0x6ca76092893fc2dL
    private const val CHAR_KEY_MASK = 0x2513b1a0286094e7L

    private val methodNameBytes = byteArrayOf()
    private val blockKey0 = '\uef64'
    private val blockKey1 = '\u7997'
    private val blockKey2 = '\u82df'
    private val blockKey3 = '\u6815'
    private val charKey = -2233746300973092377L

    // Rethrows the cause of a failed reflective call instead of its wrapper.
    private inline fun <T> unwrapping(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

    // Decodes a string from encrypted pairs of characters, 16 rounds per pair.
    private fun decryptBlocks(length: Int, chars: CharArray, out: Array<Any?>) {
      val state = CounterHolder()
      val result = CharArray(chars.size)
      state.index = 0
      val block = CharArray(2)
      while (state.index < chars.size) {
        block[0] = chars[state.index]
        block[1] = chars[state.index + 1]
        var sum = 58224
        for (round in 0 until 16) {
          val second = block[1]
          val first = block[0]
          val mixedFirst = (first.code + sum) xor
            ((first.code shl 4) + ((blockKey0.code.toLong() xor BLOCK_KEY_MASK).toInt() and 0xFFFF))
          val shiftedFirst = first.code ushr 5
          val updatedSecond = unwrapping {
            // The method is looked up in a cache first, and its name is decoded and resolved only
            // when the cache has no entry.
            val method = MethodLookup.cached(-1840227751) ?: run {
              val nameStart = (-methodNameBytes[3]).toByte()
              val nameKey = (nameStart + 1).toByte()
              MethodLookup.resolve(
                392, 10, 52783.toChar(), 742145991, false,
                decodeMethodName(nameStart, nameKey, nameKey),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, blockKey1.code) as Char
          }
          block[1] = updatedSecond
          val firstAgain = block[0]
          val mixedSecond = (updatedSecond.code + sum) xor
            ((updatedSecond.code shl 4) + ((blockKey2.code.toLong() xor BLOCK_KEY_MASK).toInt() and 0xFFFF))
          val shiftedSecond = updatedSecond.code ushr 5
          val updatedFirst = unwrapping {
            val method = MethodLookup.cached(-1840227751) ?: run {
              val nameStart = (-methodNameBytes[3]).toByte()
              val nameKey = (nameStart + 1).toByte()
              MethodLookup.resolve(
                392, 10, 52783.toChar(), 742145991, false,
                decodeMethodName(nameStart, nameKey, nameKey),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, blockKey3.code) as Char
          }
          block[0] = updatedFirst
          sum -= 40503
        }
        result[state.index] = block[0]
        result[state.index + 1] = block[1]
        unwrapping {
          val method = MethodLookup.cached(874239138) ?: run {
            val nameByte = methodNameBytes[3]
            val nameStart = (-nameByte).toByte()
            MethodLookup.resolve(
              408, 6, 0.toChar(), -1971867332, false,
              decodeMethodName(nameStart, (nameStart + 1).toByte(), nameByte),
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        }
      }
      // Only the first length chars of the decoded buffer become the output string.
      out[0] = String(result, 0, length)
    }

    // Decodes a string character by character with a per-position key.
    private fun decryptChars(key: Int, chars: CharArray, out: Array<Any?>) {
      val state = PairHolder()
      state.key = key
      val length = chars.size
      val values = LongArray(length)
      state.index = 0
      while (state.index < chars.size) {
        val position = state.index
        val c = chars[state.index]
        val decoded = unwrapping {
          val method = MethodLookup.cached(-80743950)
            ?: MethodLookup.resolve(
              36, 6, 36910.toChar(), 1162056812, false, "",
              arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
            )
          (method as Method).invoke(null, c.code, state, state) as Long
        }
        // The result is stored at the position captured before the reflective call, so it lands in
        // the right slot even though that call receives state.
        values[position] = decoded xor (charKey xor CHAR_KEY_MASK)
        unwrapping {
          val method = MethodLookup.cached(2115236661)
            ?: MethodLookup.resolve(
              30, 6, 0.toChar(), -1065380181, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          (method as Method).invoke(null, state, state)
        }
      }
      val result = CharArray(length)
      // The index is reset so that the second pass walks the same positions again, from the start.
      state.index = 0
      while (state.index < chars.size) {
        result[state.index] = values[state.index].toInt().toChar()
        unwrapping {
          val method = MethodLookup.cached(2115236661)
            ?: MethodLookup.resolve(
              30, 6, 0.toChar(), -1065380181, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          (method as Method).invoke(null, state, state)
        }
      }
      out[0] = String(result)
    }

    // Builds the name of a reflectively resolved method from byte offsets.
    private fun decodeMethodName(start: Byte, lengthKey: Byte, valueKey: Byte): String {
      var value = valueKey * 3 + 118
      var position = start + 4
      val length = 1 - lengthKey * 3
      val bytes = methodNameBytes
      val result = ByteArray(length)
      var index = 0
      while (true) {
        val next = index + 1
        result[index] = value.toByte()
        position++
        if (next == length) {
          // Each byte is widened as unsigned, 0 to 255, so the name maps byte for byte onto chars
          // without any charset decoding.
          return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
        }
        value = -bytes[position] + value
        index = next
      }
    }
  }
}
