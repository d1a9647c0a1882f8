package app.com.brd.ui.activities.bottommenu

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.customviews.BottomNavItem
import app.com.brd.data.adapters.AddFavouriteAdapter
import app.com.brd.data.adapters.MenusAdapter
import app.com.brd.databinding.ActivityMainBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.MainActivityViewModel
import app.com.brd.utils.ClickViaTouchListener
import app.com.brd.utils.postDelayed
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.setSingleClickListener
import protection.CharCursor
import protection.MethodResolver
import java.lang.reflect.Method

class BottomMenuUtils(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    private val navController: NavController,
    val navHostFragment: NavHostFragment,
    var viewModel: MainActivityViewModel
) {
    companion object {
        const val ACCOUNTS = 0
        const val PAYMENTS = 1
        const val SERVICES = 2
        const val NONE = 3

        private var stateFrames = 1
        private var sequenceA = 0
        private var sequenceB = 1
        private var counterSeed = 1
        private var stateCreation = 0
        private var stateBoundary = 0

        private val encodedData = byteArrayOf()
        private val modulus = 128
        private var debugKey = 0L
        private var decodeCache: CharArray? = null
        init {
            initialise()
            var i = stateBoundary + 27
            counterSeed = i % modulus
        }

        // Decodes the given encrypted characters and stores the resulting string in os[0].
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val i1 = 2 % 2
                val cursor = CharCursor()
                val chars = CharCursor.transform(debugKey xor 0xda446ec43d8e9a58UL.toLong(), cs, i)
                cursor.position = 4
                while (cursor.position < chars.size) {
                    val i2 = sequenceA + 7
                    sequenceB = i2 % modulus
                    val i3 = i2 % 2
                    cursor.offset = cursor.position - 4
                    val position = cursor.position
                    val l = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                    val l1 = cursor.offset.toLong()
                    val l2 = debugKey
                    val charValue = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = l2
                        args[1] = l1
                        args[0] = l
                        var method: Any? = MethodResolver.getCached(-212998403)
                        if (method == null) {
                            val i4 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 106
                            val i5 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                            val c = (TextUtils.getTrimmedLength("") + 53785).toChar()
                            val b: Byte = 0
                            method = MethodResolver.resolve(
                                i4, i5, c, 1294041955, false, decodeName(39.toShort(), b, b.toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = charValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodResolver.getCached(1863778244)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                AndroidCharacter.getMirror('0').code + 12,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                (43249 - TextUtils.getTrimmedLength("")).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                val s = String(chars, 4, chars.size - 4)
                val i2 = sequenceA + 83
                sequenceB = i2 % modulus
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }

                os[0] = s
            } catch (exception: Throwable) {
                throw rethrow(exception)
            }
        }

        private fun onAccountsClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            i = stateFrames + 3
            stateCreation = i % modulus
            utils.toggleBottomMenu(R.string.accounts_translated)
            utils.mBottomItem = binding.bnAccounts
            binding.bnAccounts.setAsSelected(true)
            binding.bnPayments.setAsSelected(false)
            binding.bnServices.setAsSelected(false)
            utils.showAddFav(false)

            i = stateCreation + 77
            stateFrames = i % modulus
        }

        private fun onPaymentsClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            utils.toggleBottomMenu(R.string.payments_translated)
            utils.mBottomItem = binding.bnPayments
            binding.bnPayments.setAsSelected(true)
            binding.bnAccounts.setAsSelected(false)
            binding.bnServices.setAsSelected(false)
            val item = utils.mBottomItem
            if (item != null) {
                i = stateFrames + 1
                stateCreation = i % modulus
                if (i % 2 != 0) {
                    item.setIcon(R.drawable.ic_icon_bottom_bar_payments)
                    throw NullPointerException()
                }
                item.setIcon(R.drawable.ic_icon_bottom_bar_payments)
                i = stateFrames + 1
                stateCreation = i % modulus
            }

            utils.showAddFav(false)
        }

        private fun onServicesClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            utils.toggleBottomMenu(R.string.services_translated)
            utils.mBottomItem = binding.bnServices
            binding.bnServices.setAsSelected(true)
            binding.bnAccounts.setAsSelected(false)
            binding.bnPayments.setAsSelected(false)
            binding.bnPayments.enable(false)
            binding.bnAccounts.enable(false)
            postDelayed(200L) {
                val i1 = stateCreation + 13
                stateFrames = i1 % modulus
                if (i1 % 2 == 0) {
                    binding.bnPayments.enable(true)
                    binding.bnAccounts.enable(false)
                } else {
                    binding.bnPayments.enable(true)
                    binding.bnAccounts.enable(true)
                }

                val i2 = stateFrames + 77
                stateCreation = i2 % modulus
                if (i2 % 2 != 0) {
                    val i3 = 19 / 0
                }
            }

            i = stateFrames + 99
            stateCreation = i % modulus
            if (i % 2 != 0) {
                val i2 = 31 / 0
            }
        }
    }

    private var expandedMenuTitle = 0
    private var spanCount = 3
    private var mBottomItem: BottomNavItem? = null
    private var menuAdapter: MenusAdapter? = null
    private val bottomNavigator = BottomNavigator(activity)
    private var bottomNavState = NONE
    private val bottomItems = listOf(binding.bnAccounts, binding.bnPayments, binding.bnServices)
    private val adapterFav = AddFavouriteAdapter()
    private var menus: Menus? = Menus()

    private var mAccountMenus = menus!!.getAccountMenu()
    private var mPaymentMenus = menus!!.getPaymentsMenu()
    private var mServicesMenu = menus!!.getServicesMenu()

    init {
        addObservers()
        spanCount = calculateAdaptiveSpanCount(binding.root.context, 100, 8)
        enableSwipeTransition(enable = false)

        bottomItems.forEach { item ->
            val i = stateCreation + 5
            stateFrames = i % modulus
            if (i % 2 == 0) {
                item.changeTextType()
                val i2 = 68 / 0
            } else {
                item.changeTextType()
            }
        }

        binding.bnAccounts.setSingleClickListener { onAccountsClicked(this, binding, it) }
        binding.bnPayments.setSingleClickListener { onPaymentsClicked(this, binding, it) }
        binding.bnServices.setSingleClickListener { onServicesClicked(this, binding, it) }
        binding.tvDone.setOnTouchListener(ClickViaTouchListener { onDoneTouched(this, it) })
        binding.viewToDismiss.setSingleClickListener { onDismissClicked(this, it) }

        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, p1: Int, p2: Int) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                p1: Int,
                p2: Int,
                p3: Float
            ) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, p1: Int) {
                when (p1) {
                    R.id.menuCollapse -> {
                        setBottomNavSelection(bottomNavState)
                    }
                }
            }
        })

        binding.bottomsheetRecyclerview.apply {
            layoutManager = GridLayoutManager(activity, spanCount)
            setHasFixedSize(true)
        }

        val i1 = stateFrames + 7
        stateCreation = i1 % modulus
    }

    fun refresh() {
        menus = Menus()
        mAccountMenus.clear()
        mAccountMenus = menus!!.getAccountMenu()
        mPaymentMenus.clear()
        mPaymentMenus = menus!!.getPaymentsMenu()
        mServicesMenu.clear()
        mServicesMenu = menus!!.getServicesMenu()
        val i = stateCreation + 9
        stateFrames = i % modulus
    }

}
