/*
 * Shows the user's transaction alerts in a list, lets them switch an alert on or off or open its
 * details, and starts the flow for adding a new alert. onViewCreated sets the titles, binds the
 * view, builds the adapter and list, and wires the empty-state card. It then animates the heading
 * in, and only after that animation does it register observers. Those observers push alerts into
 * the adapter and swap the empty-state card for a generic button, while two event flows go to
 * collector objects. Every path that leaves the screen runs through buildOutAnimation, which
 * animates the views out before it navigates. The companion builds the button label at run time by
 * calling helper methods it finds through reflection.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentListOfAlertsBinding
import app.com.brd.utils.UBLLinearLayoutManager
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setSubTitle
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

class ListOfAlertsFragment :
      BaseFragmentWithVm<ListOfAlertsViewModel>(
            R.layout.fragment_list_of_alerts,
            ListOfAlertsViewModel::class.java

      ) {

      // region variables
      private var _binding: FragmentListOfAlertsBinding? = null
      /**
       * Valid only from the bind in onViewCreated until onDestroy clears it; reading it outside
       * that window throws a NullPointerException.
       */
      val binding get() = _binding!!
      /**
       * Assigned in onViewCreated, so addObservers, which submits lists to it, must not run before
       * that.
       */
      private lateinit var listOfAlertsAdapter: ListOfAlertsAdapter

      // endregion variables

      // region Lifecycle

      override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
            super.onViewCreated( view, savedInstanceState )
            setTitle( getString( R.string.my_alerts ) )
            setSubTitle( getString( R.string.transaction_alerts ) )

            // Binding to the existing view requires this fragment's view to be inflated from
            // fragment_list_of_alerts.
            _binding = FragmentListOfAlertsBinding.bind( view )

            // A toggle is passed straight to the view model, while a detail click waits for the
            // out animation before it navigates with the tapped item's data.
            listOfAlertsAdapter = ListOfAlertsAdapter( onToggleClick = { status ->
                  getViewModel.toggleAlert( status )

            }, onViewDetailClick = { popData ->
                  val action = ListOfAlertsFragmentDirections.actionListOfAlertsFragmentToAlertDetailFragment( popData )
                  buildOutAnimation( true ) {
                        findNavController().navigate( action )
                  }
            } ).apply {
                  // The adapter is given the fragment's lifecycle, not the view lifecycle used by
                  // the observers.
                  lifeCycle = lifecycle
            }



            binding.recyclerView.apply {

                  // Each time the layout manager reports newly drawn children, that batch is
                  // animated in as a stack from the top.
                  layoutManager =
                        UBLLinearLayoutManager(
                              context = requireContext(),
                              onChildDrawn = { animModels ->
                                    buildIn(
                                          arrayOf(
                                                AnimModel( animType = ComponentAnimation.STACK_FROM_TOP, viewsList = animModels )
                                          )
                                    )
                              },
                        )
                  adapter = listOfAlertsAdapter
                  // The list size changes as alerts arrive, so the RecyclerView cannot assume a
                  // fixed size.
                  setHasFixedSize( false )
            }



            binding.compAdd.apply {

                  // These texts belong to the empty-state card, which stays visible until a
                  // non-empty list hides it.
                  addTopUp.text = getString( R.string.new_alert )
                  tvAddMessage.text = getString( R.string.add_an_alert )

                  addTopUp.setSingleClickListener {

                        // Opens the same destination, with the same empty string and null
                        // arguments, as the generic button in addObservers.
                        val action =
                              ListOfAlertsFragmentDirections.actionListOfAlertsFragmentToSelectAccountAndEmail( "", null )
                        buildOutAnimation( true ) {
                              findNavController().navigate( action )
                        }

                  }
            }



            val elements = listOf(
                  AnimModel( getHeading(), ComponentAnimation.HEADING ),
                  AnimModel( getSubHeading(), ComponentAnimation.SUB_HEADING ),
            )
            // Observers are passed as the completion callback, so no alerts can reach the adapter
            // before the heading and subheading have finished animating in.
            buildIn(
                  elements.toTypedArray()
            ) {
                  addObservers()
            }

            // When the payee-changed callback fires, the view model is asked to load the alerts
            // again.
            setPayeeChangedListener {
                  getViewModel.getAlert()
            }
            // Back press plays the out animation first and pops the back stack only when it ends.
            registerBackPress {
                  buildOutAnimation {
                        findNavController().popBackStack()
                  }
            }
      }
      // endregion Lifecycle

      // region functions
      private fun addObservers() {
            // A null or empty emission changes nothing here, so the adapter and the empty-state
            // card keep their current state.
            getViewModel.alertsList.observe( viewLifecycleOwner ) { alerts ->
                  if (!alerts.isNullOrEmpty()) {
                        listOfAlertsAdapter.submitList( alerts )
                        binding.compAdd.root.visibility = View.GONE
                        // The label is rebuilt on every non-empty emission, and intern() makes
                        // repeated builds return one shared String instance.
                        val buttonName = decodeString(
                              ViewConfiguration.getTapTimeout() shr 16,
                              (ExpandableListView.getPackedPositionType( 0L ) + 29093).toChar(),
                              9 - (KeyEvent.getMaxKeyCode() shr 16),
                        ).intern()
                        // The button leads to the same new-alert destination as the empty-state
                        // card, which is now hidden.
                        showGenericButton( text = buttonName ) {
                              val action =
                                    ListOfAlertsFragmentDirections.actionListOfAlertsFragmentToSelectAccountAndEmail( "", null )
                              buildOutAnimation( true ) {
                                    findNavController().navigate( action )
                              }
                        }
                        // The generic button plays its own entrance animation each time a
                        // non-empty list arrives.
                        buildIn(
                              arrayOf( AnimModel( getGenericButton(), ComponentAnimation.GEN_BUTTON ) ),
                        )

                  }

            }

            // Each collector gets this fragment, and collection runs under launchWhenStarted, so
            // it follows the fragment's started state.
            launchWhenStarted {
                  getViewModel.listOfAlertsEvents.collect( AlertEventCollector( this@ListOfAlertsFragment ) )
            }

            launchWhenStarted {
                  getViewModel.noDataFound.collect( ButtonVisibilityCollector( this@ListOfAlertsFragment ) )
            }
      }

      /**
       * All five views are passed in, whether or not they are visible at the moment, and onEnd is
       * handed to buildOut to run after the animation.
       */
      override fun buildOutAnimation( animate: Boolean, onEnd: () -> Unit ) {
            val list = listOf(
                  AnimModel( getHeading(), ComponentAnimation.HEADING ),
                  AnimModel( getSubHeading(), ComponentAnimation.SUB_HEADING ),
                  AnimModel( binding.recyclerView, ComponentAnimation.CARD ),
                  AnimModel( binding.compAdd.root, ComponentAnimation.CARD ),
                  AnimModel( getGenericButton(), ComponentAnimation.GEN_BUTTON )
            )
            buildOut(
                  list.toTypedArray(),
                  animate,
                  onEnd
            )

      }

      /**
       * The binding is released only when the fragment itself is destroyed, and any binding access
       * after that throws.
       */
      override fun onDestroy() {
            super.onDestroy()
            this._binding = null
      }

      // endregion functions


      // region companion
      companion object {
            /**
             * Input for decoding: decodeString reads encodedChars, decodeBytes reads encodedBytes,
             * and boundary is passed as the third argument to the second helper in decodeString.
             */
            private val encodedChars = charArrayOf()
            private val encodedBytes = byteArrayOf()
            private val boundary = -619216752343824894L

            // Unwraps the cause of a failed reflective call and throws it instead
            private inline fun <T> rethrowCause( block: () -> T ): T =
                  try {
                        block()
                  } catch (e: Throwable) {
                        // An exception with no cause, such as a failed lookup or a failed cast, is
                        // rethrown unchanged.
                        throw e.cause ?: e
                  }

            // Decodes a string from encodedChars through helper methods looked up by reflection
            private fun decodeString(
                  offset: Int,
                  key: Char,
                  length: Int,
            ): String {
                  // The counter is a mutable holder so that the reflective helper can advance it;
                  // neither loop below changes counter.value itself.
                  val counter = IntHolder()
                  val codes = LongArray( length )
                  counter.value = 0
                  while (counter.value < length) {
                        val index = counter.value
                        // Reads the characters from offset up to offset plus length, and an index
                        // past the end of encodedChars throws ArrayIndexOutOfBoundsException.
                        val encoded = encodedChars[offset + index]
                        val mixed = rethrowCause {
                              // The cache is checked first by key, and resolve runs only on a
                              // miss, with a method name taken from decodeBytes and a parameter
                              // list of one int.
                              val method = MethodLookup.cached( -723015336 ) ?: MethodLookup.resolve(
                                    Color.alpha( 0 ) + 112,
                                    SystemClock.currentThreadTimeMillis().compareTo( -1L ) + 5,
                                    (1 - SystemClock.elapsedRealtime().compareTo( 0L )).toChar(),
                                    1787546822,
                                    false,
                                    decodeBytes( 0, 2, 0 ),
                                    arrayOf<Class<*>>( Integer.TYPE ),
                              )
                              (method as Method).invoke( null, encoded.code ) as Long
                        }
                        // The second helper combines the first result with the position, boundary
                        // and the key's code into the value stored for this position.
                        codes[index] = rethrowCause {
                              val method = MethodLookup.cached( -1106379734 ) ?: MethodLookup.resolve(
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo( 0L ) + 534,
                                    3 - View.MeasureSpec.getMode( 0 ),
                                    (ImageFormat.getBitsPerPixel( 0 ) + 1).toChar(),
                                    6396340,
                                    false,
                                    decodeBytes( 0, 1, 0 ),
                                    arrayOf<Class<*>>( java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE ),
                              )
                              (method as Method).invoke( null, mixed, index.toLong(), boundary, key.code ) as Long
                        }
                        // The helper gets the counter as both arguments, and the loop ends only if
                        // this call advances counter.value.
                        rethrowCause {
                              val method = MethodLookup.cached( -1087935850 ) ?: MethodLookup.resolve(
                                    TextUtils.indexOf( "", '0' ) + 415,
                                    10 - (Process.myPid() shr 22),
                                    (1 - Process.getElapsedCpuTime().compareTo( 0L )).toChar(),
                                    21696264,
                                    false,
                                    decodeBytes( 0, 0, 0 ),
                                    arrayOf<Class<*>>( Any::class.java, Any::class.java ),
                              )
                              (method as Method).invoke( null, counter, counter )
                        }
                  }

                  // In the second pass each Long is narrowed to Int and then to Char, which keeps
                  // its low 16 bits.
                  val chars = CharArray( length )
                  counter.value = 0
                  while (counter.value < length) {
                        chars[counter.value] = codes[counter.value].toInt().toChar()
                        // Same cached key as the first loop's third helper, which again advances
                        // the counter.
                        rethrowCause {
                              val method = MethodLookup.cached( -1087935850 ) ?: MethodLookup.resolve(
                                    TextUtils.indexOf( "", "" ) + 414,
                                    TextUtils.getTrimmedLength( "" ) + 10,
                                    TextUtils.getOffsetBefore( "", 0 ).toChar(),
                                    21696264,
                                    false,
                                    decodeBytes( 0, 0, 0 ),
                                    arrayOf<Class<*>>( Any::class.java, Any::class.java ),
                              )
                              (method as Method).invoke( null, counter, counter )
                        }
                  }
                  // With length 0 both loops are skipped and an empty string is returned without
                  // any lookup.
                  return String( chars )
            }

            // Rebuilds the name of a reflectively called method from encodedBytes
            private fun decodeBytes(
                  offset: Int,
                  start: Int,
                  lengthFactor: Int,
            ): String {
                  // Every call in this file passes offset 0 and lengthFactor 0, so scaled is 0,
                  // the array holds one byte and lastIndex is 0; value is 109, 107 or 105 for
                  // start 0, 1 or 2.
                  val scaled = lengthFactor * 4
                  var value = 109 - start * 2
                  val source = encodedBytes
                  var position = 3 - offset * 4
                  val array = ByteArray( 1 - scaled )
                  val lastIndex = 0 - scaled
                  var index = 0
                  if (source == null) {
                        value += -lastIndex
                  }
                  while (true) {
                        // When index equals lastIndex the method returns at once, so more bytes,
                        // each the previous value minus the next source byte, are produced only
                        // for a negative lengthFactor.
                        position++
                        array[index] = value.toByte()
                        if (index == lastIndex) {
                              // ISO-8859-1 turns each byte into exactly one char, so the string
                              // has one character per byte written.
                              return String( array, Charsets.ISO_8859_1 )
                        }
                        index++
                        value += -source[position]
                  }
            }


      }
      // endregion companion
}
