/*
 * A three-page onboarding screen: a ViewPager of feature layouts, a row of indicator dots, and
 * three large circles ("eclipses") that drift along an oval running past the screen edges, with
 * only the current page's circle faded in. eclipsePosition is the shared page cursor. Continue and
 * back press move it and set the pager's current item. Page selection stores it in the view
 * model's viewPagerState and restyles dots, circles and buttons, and a collector copies that state
 * back into the cursor. Continue on the last page or Skip runs TermsNavigationAction, while back
 * on the first page finishes the activity. Log tags and prefixes are rebuilt at runtime by
 * decoders that look up helper methods through MethodLoader and call them by reflection.
 */
package com.veldarex.onboarding.presentation

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.veldarex.onboarding.R
import com.veldarex.onboarding.databinding.FragmentOnboardingScreenBinding
import com.veldarex.shared.base.fragment.BaseFragmentVM
import com.veldarex.shared.extensions.getDimen
import com.veldarex.shared.extensions.getWindowInsets
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.setMarginBottom
import com.veldarex.shared.extensions.setTransparentStatusBar
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.outside.onboarding.OnboardingSharedViewModel
import com.veldarex.shared.utils.BezierCurves
import java.lang.reflect.Method
import runtime.MethodLoader
import runtime.PairDecoderState
import runtime.StreamDecoderState

class OnboardingScreenFragment :
    BaseFragmentVM<FragmentOnboardingScreenBinding, OnBoardingScreenViewModel>(
        FragmentOnboardingScreenBinding::inflate,
        OnBoardingScreenViewModel::class.java
    ) {

    //Shared viewModel..
    internal val sharedViewModel: OnboardingSharedViewModel by activityViewModels()

    //ViewModel..
    private val onBoardingScreenViewModel: OnBoardingScreenViewModel by viewModels()

    //Dots...
    private val dotsList = arrayListOf<View>()

    //Eclipse..
    private val eclipseList = arrayListOf<View>()

    /**
     * Current page index, 0 to 2 with the three pages here; Continue and back press step it and
     * push it to the pager.
     */
    private var eclipsePosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransparentStatusBar()
        // Lifts Continue above the bottom system inset plus an 8sdp gap; the !! throws if the
        // dimension lookup returns null.
        getWindowInsets {
            binding.componentContinue.btnContinue.setMarginBottom(
                it.bottom + getDimen(
                    R.dimen._8sdp
                )?.toInt()!!
            )
        }
        // Explicit indices keep both lists in page order; onDestroyView clears them so a recreated
        // view starts from empty lists rather than inserting ahead of stale views.
        dotsList.add(0, binding.dot1)
        dotsList.add(1, binding.dot2)
        dotsList.add(2, binding.dot3)
        eclipseList.add(0, binding.circleSearch)
        eclipseList.add(1, binding.circleWidgets)
        eclipseList.add(2, binding.circleFavourites)

        // The circles are drawn at four times their layout size; after this, this file changes
        // only their alpha and position.
        eclipseList.forEach {
            it.scaleX = 4f
            it.scaleY = 4f
        }

        val btnContinue: MaterialButton = binding.componentContinue.btnContinue
        btnContinue.text = getString(R.string.next)

        btnContinue.setOnClickListener {
            onContinueClicked()
        }

        // Styles page 0 before any selection event, because ViewPager does not report the initial
        // page through onPageSelected.
        showRequiredEclipse(eclipsePosition)

        // Waits for the first layout so circleSearch.width is measured; the listener removes
        // itself first so the animations are started only once.
        binding.circleSearch.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.circleSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                    val width = binding.circleSearch.width

                    val displayMetrics = resources.displayMetrics
                    val rectangle = Rect()

                    // The bounds reach half a circle width past every screen edge, e.g. width 200
                    // on a 1080x1920 display gives (-100,-100) to (1180,2020), so the circles
                    // travel partly off screen.
                    rectangle.left = -width / 2
                    rectangle.top = -width / 2
                    rectangle.right = displayMetrics.widthPixels + width / 2
                    rectangle.bottom = displayMetrics.heightPixels + width / 2

                    // The three circles get the same bounds, 20 s loop and 10 ms delay, so they
                    // move in step; alpha decides which one shows.
                    startCircularAnimation(binding.circleSearch, rectangle, 20000, 10)
                    startCircularAnimation(binding.circleWidgets, rectangle, 20000, 10)
                    startCircularAnimation(binding.circleFavourites, rectangle, 20000, 10)

                    // Fades the first page's circle in after 500 ms; a ViewPropertyAnimator starts
                    // on its own without a start() call.
                    binding.circleSearch.animate().alpha(1f).setStartDelay(500)
                        .setDuration(500)
                }
            })

        binding.tvSkip.setOnClickListener {
            onSkipClicked()
        }

        val viewPager: ViewPager = binding.viewPager
        val adapter = FeaturesViewPagerAdapter()

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private val pageNameKeys: ByteArray? = byteArrayOf()
            private val pairTable: CharArray? = charArrayOf()
            private val widthSeed = '\u0cf3'

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Logs the position, stores it in viewPagerState, then restyles through
            // showRequiredEclipse, which also sets eclipsePosition directly.
            override fun onPageSelected(position: Int) {
                // Tag and message prefix are produced by decodePairs, with its length and shift
                // arguments computed from framework calls at runtime; intern() returns the
                // canonical copy of each string.
                val prefix = decodePairs(
                    charArrayOf(),
                    TextUtils.getCapsMode("", 0, 0) + 26,
                    (32 - Gravity.getAbsoluteGravity(0, 0)).toByte()
                ).intern()
                val message = prefix + position
                val tag = decodePairs(
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                    (KeyEvent.keyCodeFromString("") + 106).toByte()
                ).intern()
                showInfoLog(tag, message)
                onBoardingScreenViewModel.viewPagerState.value = position
                showRequiredEclipse(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Decodes a string stored as character pairs looked up in a key grid
            private fun decodePairs(data: CharArray, length: Int, shift: Byte): String {
                // decodePairs reads rows and columns from state without assigning them first, so
                // those fields come from the reflective helpers that receive state.
                val state = PairDecoderState()
                var table = pairTable
                // When a table exists, each entry is mapped through the helper cached under
                // 1367257159, and table then points at that mapped copy; pairTable itself is not
                // modified.
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        decoded[index] = unwrapReflection {
                            // Uses the cached Method when one exists, otherwise resolves it from
                            // these arguments and a name built by pageMethodName.
                            var method: Any? = MethodLoader.getCached(1367257159)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                method = MethodLoader.resolve(
                                    uptime.compareTo(0L) + 319,
                                    6 - TextUtils.indexOf("", ""),
                                    (AndroidCharacter.getMirror('0').code + 3165).toChar(),
                                    -283978279,
                                    false,
                                    pageMethodName(0, 2, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.code)
                        } as Char
                    }
                    table = decoded
                }
                // The grid width is the result of passing widthSeed through that same single-Int
                // helper; it is used for row*width+column indexing and column wrap-around.
                val gridWidth = unwrapReflection {
                    var method: Any? = MethodLoader.getCached(1367257159)
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLoader.resolve(
                            321 - keyTimeout.compareTo(0L),
                            6 - TextUtils.getTrimmedLength(""),
                            (3213 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -283978279,
                            false,
                            pageMethodName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, widthSeed.code)
                } as Char
                val width = gridWidth.code
                val out = CharArray(length)
                val end: Int
                // An odd length leaves one trailing character outside the pairs, which is only
                // shifted; e.g. length 5 gives end 4, out[4] = data[4] minus shift, and the pairs
                // cover indices 0 to 3.
                if (length % 2 != 0) {
                    end = length - 1
                    out[end] = (data[end].code - shift).toChar()
                } else {
                    end = length
                }
                // Pairs are handled two at a time up to end; when end is 0 nothing runs and only
                // the xor pass below remains.
                if (end > 1) {
                    state.index = 0
                    while (state.index < end) {
                        state.first = data[state.index]
                        state.second = data[state.index + 1]
                        // A pair of identical characters skips the grid and is shifted like the
                        // odd trailing character.
                        if (state.first == state.second) {
                            out[state.index] = (state.first.code - shift).toChar()
                            out[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // A helper that takes state and width returns a column, which is
                            // compared with state.secondColumn to choose one of three grid rules.
                            val column = unwrapReflection {
                                var method: Any? = MethodLoader.getCached(-171403031)
                                if (method == null) {
                                    method = MethodLoader.resolve(
                                        112 - View.getDefaultSize(0, 0),
                                        6 - (Process.myTid() shr 22),
                                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                        1269103991,
                                        false,
                                        pageMethodName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, state, state, width, state,
                                    state, width, state, state, width, state
                                )
                            } as Int
                            // Same column: a second helper gives the first index, and the second
                            // index is taken straight from the second character's row and column.
                            if (column == state.secondColumn) {
                                val firstIndex = unwrapReflection {
                                    var method: Any? = MethodLoader.getCached(-269196218)
                                    if (method == null) {
                                        method = MethodLoader.resolve(
                                            302 - (ViewConfiguration.getTapTimeout() shr 16),
                                            TextUtils.getTrimmedLength("") + 6,
                                            (Color.blue(0) + 17106).toChar(),
                                            1368916440,
                                            false,
                                            pageMethodName(0, 3, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java,
                                                Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null, state, state, width, width, state, state, width,
                                        width, state, width, state
                                    )
                                } as Int
                                val secondIndex = state.secondRow * width + state.secondColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                state.secondColumn = (state.secondColumn + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstColumn
                                val secondIndex = state.secondRow * width + state.secondColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each character takes the other's
                                // column in its own row, the opposite corners of their rectangle.
                                val firstIndex = state.firstRow * width + state.secondColumn
                                val secondIndex = state.secondRow * width + state.firstColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // The final xor covers every output position, including shifted and trailing
                // characters, so all three rules yield an intermediate value.
                for (index in 0 until length) {
                    out[index] = (out[index].code xor 0x359a).toChar()
                }
                return String(out)
            }

            // Builds the name of a method resolved by reflection
            private fun pageMethodName(countSeed: Short, valueSeed: Byte, offsetSeed: Int): String {
                // The name holds 1 - countSeed*3 bytes, so countSeed must be zero or negative.
                // With the countSeed 0 used by every call here, the loop returns after one byte
                // derived from valueSeed and never touches keys.
                var keyIndex = 3 - offsetSeed * 3
                var value = valueSeed + 117
                val count = countSeed * 3
                val keys: ByteArray? = pageNameKeys
                val out = ByteArray(1 - count)
                val last = 0 - count
                var pos = -1
                if (keys == null) {
                    value += keyIndex
                }
                // pos starts at -1 and is incremented before each write, so the first byte lands
                // at index 0.
                while (true) {
                    pos++
                    out[pos] = value.toByte()
                    if (pos == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    keyIndex++
                    value = keys!![keyIndex] + value
                }
            }
        })

        registerBackPress {
            onBackPressedAction()
        }
        initObservers()
    }

    /**
     * Moves forward until the last page; changing currentItem fires onPageSelected, which
     * restyles. At index 2 of 3 it navigates instead.
     */
    private fun onContinueClicked() {
        if (eclipsePosition < eclipseList.size - 1) {
            eclipsePosition += 1
            binding.viewPager.currentItem = eclipsePosition
        } else {
            // launchCompletion is a suspend function, so it runs inside the coroutine started by
            // launchWhenStarted.
            launchWhenStarted {
                launchCompletion()
            }
        }
    }

    /**
     * Skip goes straight to completion from whichever page is showing.
     */
    private fun onSkipClicked() {
        launchWhenStarted {
            launchCompletion()
        }
    }

    /**
     * Back steps one page left, which again fires onPageSelected; on page 0 it closes the activity
     * instead of leaving the onboarding screen.
     */
    private fun onBackPressedAction() {
        if (eclipsePosition > 0) {
            eclipsePosition -= 1
            binding.viewPager.currentItem = eclipsePosition
        } else {
            requireActivity().finish()
        }
    }

    private suspend fun launchCompletion() {
        // Builds the action around this fragment and invokes it as a suspend call.
        TermsNavigationAction(this)()
    }


    /**
     * Called from onViewCreated and from every page selection, so eclipsePosition and all
     * page-dependent UI are set in one place.
     */
    private fun showRequiredEclipse(position: Int) {
        eclipsePosition = position
        dotsList.forEachIndexed { index, imageView ->
            imageView.setBackgroundTint(
                if (position == index)
                    R.color.black
                else
                    R.color.black_0_2
            )
        }
        // With three dots only positions 0 and 1 pass; e.g. position 1 keeps Skip and "next",
        // position 2 hides Skip and shows "get_started".
        if (position < dotsList.size - 1) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Each tag and prefix below is rebuilt by decodeLogString from seeds computed through
            // framework calls at runtime.
            val positionPrefix: String = decodeLogString(
                -75 - zoomTimeout.compareTo(0L),
                (Process.myTid() shr 22) + 163126249,
                View.resolveSizeAndState(0, 0, 0).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                ExpandableListView.getPackedPositionGroup(0L) - 689490214
            ).intern()
            val positionMessage = positionPrefix + position
            val path1: String = decodeLogString(
                -76 - View.combineMeasuredStates(0, 0),
                163126260 - TextUtils.getOffsetBefore("", 0),
                KeyEvent.getDeadChar(0, 0).toShort(),
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                Drawable.resolveOpacity(0, 0) - 689490215
            ).intern()
            showInfoLog(path1, positionMessage)

            val dotsSize = dotsList.size
            val maxVolume = AudioTrack.getMaxVolume()
            // Reduces the float to its sign, -1, 0 or 1, to feed the last decodeLogString seed.
            val maxVolumeSign = if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1
            val dotsPrefix: String = decodeLogString(
                -77 - TextUtils.indexOf("", '0', 0, 0),
                163126284 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                Drawable.resolveOpacity(0, 0).toByte(),
                -689490225 - maxVolumeSign
            ).intern()
            val dotsMessage = dotsPrefix + dotsSize
            val complexValue = TypedValue.complexToFloat(0)
            // Same sign reduction, used here for the first seed.
            val complexSign = if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1
            val path2: String = decodeLogString(
                complexSign - 76,
                Color.alpha(0) + 163126260,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                View.MeasureSpec.getSize(0) - 689490215
            ).intern()
            showInfoLog(path2, dotsMessage)

            val eclipseSize = eclipseList.size
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val eclipsePrefix: String = decodeLogString(
                (KeyEvent.getMaxKeyCode() shr 16) - 76,
                Gravity.getAbsoluteGravity(0, 0) + 163126300,
                (Process.myPid() shr 22).toShort(),
                (keyTimeout.compareTo(0L) - 1).toByte(),
                View.resolveSizeAndState(0, 0, 0) - 689490225
            ).intern()
            val eclipseMessage = eclipsePrefix + eclipseSize
            val zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val path3: String = decodeLogString(
                -76 - KeyEvent.keyCodeFromString(""),
                163126260 - ExpandableListView.getPackedPositionType(0L),
                (zoomTimeoutAgain.compareTo(0L) - 1).toShort(),
                (threadTime.compareTo(-1L) - 1).toByte(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 689490215
            ).intern()
            showInfoLog(path3, eclipseMessage)

            // Restores Skip and the "next" label when returning from the last page, where they
            // were changed.
            binding.tvSkip.visibility(true)
            binding.componentContinue.btnContinue.text = getString(R.string.next)
        } else {
            binding.tvSkip.invisible()
            binding.componentContinue.btnContinue.text = getString(R.string.get_started)
        }
        // Other circles fade out after a 300 ms delay while the selected one fades in at once, so
        // the new circle appears before the old ones are gone.
        eclipseList.forEachIndexed { index, view ->

            if (index != position) {
                view.animate().alpha(0F).setStartDelay(300).setDuration(500)
            } else {
                view.animate().alpha(1f).setDuration(500)
            }
        }
    }

    fun startCircularAnimation(view: View, rect: Rect, duration: Long, startDelay: Long) {
        // Sweeping -359 degrees from 0 runs counterclockwise from the rightmost point and stops
        // one degree short, so each restart jumps back only a small distance.
        val path = Path()

        // Almost full oval inside the given bounds, leaving room for the view's size
        path.arcTo(
            rect.left.toFloat(), rect.top.toFloat(),
            rect.right.toFloat() - view.width, rect.bottom.toFloat() - view.height,
            0f, -359f, false
        )

        // ofFloat with two properties and a Path feeds the path's x to View.X and its y to View.Y,
        // so the view's top-left corner follows the arc.
        val anim = ObjectAnimator.ofFloat(view, View.X, View.Y, path)
        anim.duration = duration
        anim.repeatMode = ObjectAnimator.RESTART
        // Loops with no end; duration is the time per lap in milliseconds, and startDelay applies
        // only before the first lap.
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.interpolator = BezierCurves.LINEAR
        anim.startDelay = startDelay
        anim.start()
    }


    private fun initObservers() {
        // Copies viewPagerState into eclipsePosition while the fragment is started; onPageSelected
        // sets both to the same position, so they stay in agreement.
        launchWhenStarted {
            onBoardingScreenViewModel.viewPagerState.collect {
                eclipsePosition = it
            }
        }
    }


    /**
     * Three fixed pages; each is inflated on demand, and the returned view is the key object that
     * isViewFromObject compares and destroyItem removes.
     */
    class FeaturesViewPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Positions past 2 fall back to the search layout, though getCount keeps the pager
            // within 0 to 2.
            val layoutRes = when (position) {

                0 -> R.layout.feature_screen_intelli_search
                1 -> R.layout.feature_screen_widgets
                2 -> R.layout.feature_screen_favourites
                else -> R.layout.feature_screen_intelli_search
            }

            val inflater = LayoutInflater.from(container.context)
            // Inflates without attaching, then adds the view manually, because a PagerAdapter must
            // add its page view to the container itself.
            val view = inflater.inflate(layoutRes, container, false)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            // Has to match the three dots and circles, since pager positions index both lists.
            return 3
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lists hold views of the destroyed layout; clearing them avoids holding those views
        // and lets the next onViewCreated refill from index 0.
        dotsList.clear()
        eclipseList.clear()
    }

    companion object {
        /**
         * Applied through Long xor and then narrowed to Int, Byte or Short, so only its low bits
         * affect decoded values.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private val nameKeys: ByteArray? = byteArrayOf()
        private const val nameSeed = 19
        private val logShorts: ShortArray? = null
        private val logBytes: ByteArray? = byteArrayOf()
        private const val offsetKey = 1500219684
        private const val lengthKey = -1355977352
        private const val charKey = -2043304795

        // Runs a reflective call and rethrows the underlying cause of a failure
        private fun unwrapReflection(call: () -> Any?): Any? {
            // Method.invoke wraps failures from the target in InvocationTargetException;
            // rethrowing the cause surfaces the real exception, and exceptions without a cause are
            // rethrown unchanged.
            try {
                return call()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds an encoded log string from the key tables
        private fun decodeLogString(
            lengthSeed: Int,
            offset: Int,
            shift: Short,
            mask: Byte,
            charSeed: Int
        ): String {
            // The length comes from a helper given lengthSeed and lengthKey. A result of -1 means
            // it is read instead from logBytes, or from logShorts when there are no bytes.
            // Characters are then built from a running delta.
            val state = StreamDecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length = unwrapReflection {
                var method: Any? = MethodLoader.getCached(-1536757839)
                if (method == null) {
                    val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    // nameSeed and 5 is 1, so nameCount is 0 and methodName receives a zero count,
                    // producing a one-character name.
                    val nameByte = (nameSeed and 5).toByte()
                    val nameCount = (nameByte - 1).toByte()
                    method = MethodLoader.resolve(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 184,
                        5 - packedChild.compareTo(0L),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        436898351,
                        false,
                        methodName(nameByte.toInt(), nameCount, nameCount.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue)
            } as Int
            val fromTable = length == -1
            if (fromTable) {
                // Each logBytes entry is first mapped through the helper cached under 1027704143;
                // the copy decides the branch, while the length byte is read from logBytes at an
                // index returned by the offset helper.
                var bytes = logBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        decoded[index] = unwrapReflection {
                            var method: Any? = MethodLoader.getCached(1027704143)
                            if (method == null) {
                                method = MethodLoader.resolve(
                                    344 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    TextUtils.indexOf("", '0', 0) + 7,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt())
                        } as Byte
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    val tableBytes = logBytes
                    val offsetKeyValue = offsetKey
                    val index = unwrapReflection {
                        var method: Any? = MethodLoader.getCached(-1536757839)
                        if (method == null) {
                            val nameByte = (nameSeed and 5).toByte()
                            val nameCount = (nameByte - 1).toByte()
                            method = MethodLoader.resolve(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 184,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                436898351,
                                false,
                                methodName(nameByte.toInt(), nameCount, nameCount.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKeyValue)
                    } as Int
                    ((tableBytes!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((logShorts!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Zero or negative length returns an empty string. state.position starts near the end
            // of the entry span and is decremented for each character, so the entries are consumed
            // backwards.
            if (length > 0) {
                state.position = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() +
                        (if (fromTable) 1 else 0)
                val charKeyValue = charKey
                // The first character comes from a helper given state, charSeed, charKey and the
                // builder; it returns the builder, and state.current is then appended to it.
                val result = unwrapReflection {
                    var method: Any? = MethodLoader.getCached(1851659315)
                    if (method == null) {
                        method = MethodLoader.resolve(
                            MotionEvent.axisFromString("") + 143,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 28755).toChar(),
                            -802000467,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, charSeed, charKeyValue, builder)
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var tableBytes = logBytes
                // The xored copy only decides which table the loop reads; the loop xors each
                // logBytes entry again as it reads it.
                if (tableBytes != null) {
                    val decoded = ByteArray(tableBytes.size)
                    for (index in tableBytes.indices) {
                        decoded[index] = (tableBytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    tableBytes = decoded
                }
                val useBytes = tableBytes != null
                state.count = 1
                // Each character is the previous one plus the adjusted entry, e.g. previous code
                // 100 and an adjusted value of 3 with mask 0 give 103; an error in one entry
                // therefore shifts every later character.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (logBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code +
                                ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (logShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code +
                                ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a method resolved by reflection
        private fun methodName(seed: Int, countSeed: Byte, offsetSeed: Short): String {
            // The name holds 1 - countSeed*4 bytes, so countSeed must be zero or negative. The
            // first byte comes from seed, and later bytes add successive nameKeys entries, which
            // the zero count used here never reaches.
            val count = countSeed * 4
            var keyIndex = 4 - offsetSeed * 2
            var value = 110 - seed * 2
            val keys: ByteArray? = nameKeys
            val out = ByteArray(1 - count)
            val last = 0 - count
            if (keys == null) {
                value += keyIndex
                keyIndex++
            }
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += keys!![keyIndex]
                keyIndex++
            }
        }
    }

}
