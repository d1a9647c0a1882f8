/*
 * Runs the screenshot editing screen by connecting the editor canvas, the tool list and the option
 * lists for each tool to an ImageEditorViewModel. Every user action becomes an EditorIntent passed
 * to onIntent. Canvas callbacks for focus, long press, deletion and undo/redo counts also send
 * intents, and they recolor the undo and redo buttons. A main-thread Handler runs two Runnables
 * that show and hide the delete options after a delay, and most paths cancel both pending
 * Runnables before they post or send a new visibility. initObservers collects the view model's
 * event flows and state into collector classes that receive this fragment, so their code can reach
 * the internal adapters, handler and viewModel.
 */
package com.elnorel.v2.presentation.imageeditor

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentImageEditorBinding
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.logging.session.LoggingSession
import com.elnorel.shared.base.BaseOnSeekBarChangeListener
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiSetNavigationBarColor
import com.elnorel.shared.extensions.fiUpdateColor
import com.elnorel.shared.keyboard.KeyboardHeightProvider
import com.elnorel.shared.utils.GridSpacingItemDecoration
import com.elnorel.shared.utils.MarginDecoration
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.imageeditor.adapter.ColorsAdapter
import com.elnorel.v2.presentation.imageeditor.adapter.EditorToolsAdapter
import com.elnorel.v2.presentation.imageeditor.adapter.SizeButtonAdapter
import com.elnorel.v2.presentation.imageeditor.adapter.ToggleButtonAdapter
import com.elnorel.v2.presentation.imageeditor.customviews.StickerView
import com.elnorel.v2.presentation.imageeditor.customviews.TextStickerView
import com.elnorel.v2.presentation.imageeditor.customviews.blur.BlurStickerView
import com.elnorel.v2.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2.presentation.imageeditor.model.StickerItem

class ImageEditorFragment : BaseFragmentVB<FiFragmentImageEditorBinding>(FiFragmentImageEditorBinding::inflate) {

    internal val mToolsAdapter by lazy { EditorToolsAdapter() }
    internal val mLinePatternAdapter by lazy { ToggleButtonAdapter() }
    internal val mStrokeWidthAdapter by lazy { ToggleButtonAdapter() }
    internal val mTextAlignmentAdapter by lazy { ToggleButtonAdapter() }
    internal val mTextSizeAdapter by lazy { SizeButtonAdapter() }
    internal val mShapeTypeAdapter by lazy { ToggleButtonAdapter() }
    internal val mShapePatternAdapter by lazy { ToggleButtonAdapter() }
    /**
     * Each color tap goes straight to the view model as OnColorChanged; the colors themselves are
     * submitted once in onViewCreated from the current state's colorTool.colorList.
     */
    internal val mBrushColorAdapter: ColorsAdapter by lazy {
        ColorsAdapter { color -> viewModel.onIntent(EditorIntent.OnColorChanged(color)) }
    }

    override fun isResizableSoftInput(): Boolean {
        return true
    }

    /**
     * The factory gets the "imagePath" argument, and a missing key falls back to an empty string
     * instead of failing; requireArguments still throws if the fragment has no arguments at all.
     */
    internal val viewModel: ImageEditorViewModel by viewModels {
        val path = requireArguments().getString("imagePath") ?: ""
        BugReportDependencyManager.bugReportDependencyManager.ImageEditorViewModelFactory(path)
    }

    /**
     * The keep-screen-on flag is added here and cleared in onDetach, so it lasts exactly as long
     * as the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private val keyboardHeightProvider by lazy { KeyboardHeightProvider(requireActivity()) }

    override fun onResume() {
        super.onResume()
        // The observer is set only while the fragment is resumed and is removed in onPause, so a
        // keyboard change seen while paused never reaches the binding; a height of 0 is skipped
        // and only a positive height is passed to the canvas.
        keyboardHeightProvider.setKeyboardHeightObserver { height, _ ->
            if (height > 0) {
                binding.imageEditorView.selectedTextToVisibleArea(height)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHeightProvider.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the navigation bar back to white when the view goes away, undoing the Grey_010
        // color set in onViewCreated.
        fiSetNavigationBarColor(R.color.fi_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        // Both the navigation bar color and the keyboard provider start are posted, so they run on
        // a later main-thread pass instead of inside onViewCreated.
        binding.root.post {
            fiSetNavigationBarColor(R.color.Grey_010)
        }
        binding.root.post {
            keyboardHeightProvider.start()
        }

        // Once the first layout completes, the delete options are hidden, so the screen always
        // opens with them off.
        binding.root.doOnNextLayout {
            viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(false))
        }
        // A tap on the background clears focus with false, cancels any pending show or hide, and
        // hides the delete options at once.
        binding.root.fiOnClick {
            binding.apply {
                imageEditorView.clearExistingFocus(false)
            }
            handler.removeCallbacks(deleteOptionsHider)
            handler.removeCallbacks(deleteOptionsShower)
            viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(false))
        }

        binding.componentSelectedColor.btnSelectedColor.fiOnClick {
            viewModel.onIntent(EditorIntent.OnColorToolToggle)
        }

        // After a delete, a pending show is dropped and the hide is posted 250 ms later rather
        // than sent at once.
        binding.btnDelete.fiOnClick {
            binding.apply {
                imageEditorView.deleteSelectedSticker()
            }

            handler.removeCallbacks(deleteOptionsShower)
            handler.removeCallbacks(deleteOptionsHider)
            handler.postDelayed(deleteOptionsHider, 250L)
        }

        binding.btnDuplicate.fiOnClick {
            binding.imageEditorView.duplicateSelectedSticker()
        }

        // Removing both Runnables first means a repeated long press restarts the 420 ms wait
        // instead of queuing two shows.
        binding.imageEditorView.longPressCallback = {
            // Show the delete options shortly after the long press
            handler.removeCallbacks(deleteOptionsHider)
            handler.removeCallbacks(deleteOptionsShower)
            handler.postDelayed(deleteOptionsShower, 420L)
        }

        // The type of the focused view picks the tool index: blur 3, sticker 2, text 1, and null
        // goes back to Default. The is-checks run in order, so a view that matches more than one
        // type gets the first tool listed.
        binding.imageEditorView.onFocusCallback = { item: StickerItem? ->
            when (item) {
                is BlurStickerView -> viewModel.onIntent(EditorIntent.OnToolSelected(3, false))
                is StickerView -> viewModel.onIntent(EditorIntent.OnToolSelected(2, false))
                is TextStickerView -> viewModel.onIntent(EditorIntent.OnToolSelected(1, false))
                null -> viewModel.onIntent(EditorIntent.Default)
                else -> Unit
            }
        }

        // Uses the default clear = true, so any change to the redo count also posts
        // deleteOptionsHider; the undo callback below does the same.
        binding.imageEditorView.onRedoCountChanged = { updateRedoCount(it) }

        // Updates both buttons with clear = false, so a draw operation recolors them without
        // hiding the delete options.
        binding.imageEditorView.onDrawOperation = { undo, redo ->
            updateUndoRedoOperations(undo, redo)
        }
        binding.imageEditorView.onStickerDeleted = {
            handler.removeCallbacks(deleteOptionsHider)
            handler.removeCallbacks(deleteOptionsShower)
            viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(false))
        }

        binding.imageEditorView.onUndoCountChanged = { updateUndoCount(it) }

        binding.rvTools.let { rv ->
            rv.adapter = mToolsAdapter
            rv.itemAnimator = null
            rv.addItemDecoration(MarginDecoration(requireContext(), R.dimen._7sdp))
            // Tool taps send the one-argument OnToolSelected, unlike the two-argument form with
            // false that the focus callback sends.
            mToolsAdapter.setOnClickListener { tool ->
                viewModel.onIntent(EditorIntent.OnToolSelected(tool))
            }
        }

        /* Paint Tool Related View Bindings */
        binding.componentColors.rvBrushColors.let { rv ->
            rv.itemAnimator = null
            rv.adapter = mBrushColorAdapter
            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    requireContext(),
                    R.dimen._12sdp,
                    6
                )
            )
            mBrushColorAdapter.submitList(viewModel.state.value.colorTool.colorList)
        }
        // Each option list turns off item animations so rebinding a selection does not animate.
        // Line patterns use a 2-column grid and stroke widths a 3-column grid; rvTextSize and
        // rvBrushColors get no layout manager here.
        binding.rvDrawLinePattern.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(requireContext(), 2)
            mLinePatternAdapter.setOnClickListener { pattern ->
                viewModel.onIntent(EditorIntent.OnLinePatternChanged(pattern))
            }
            rv.adapter = mLinePatternAdapter
        }

        binding.rvStrokeWidthPattern.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(requireContext(), 3)
            mStrokeWidthAdapter.setOnClickListener { width ->
                viewModel.onIntent(EditorIntent.OnStrokeWidthChanged(width))
            }
            rv.adapter = mStrokeWidthAdapter
        }

        /* Text Tool Related View Bindings */
        binding.rvTextAlignment.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(requireContext(), 3)
            mTextAlignmentAdapter.setOnClickListener { alignment ->
                viewModel.onIntent(EditorIntent.OnTextAlignment(alignment))
            }
            rv.adapter = mTextAlignmentAdapter
        }

        binding.rvTextSize.let { rv ->
            rv.itemAnimator = null
            mTextSizeAdapter.setOnClickListener { size ->
                viewModel.onIntent(EditorIntent.OnTextSize(size))
            }
            rv.adapter = mTextSizeAdapter
        }

        /* Shape Tool Related View Bindings */
        binding.rvShapeType.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(requireContext(), 2)
            mShapeTypeAdapter.setOnClickListener { shape ->
                viewModel.onIntent(EditorIntent.OnShapeTypeChanged(shape))
            }
            rv.adapter = mShapeTypeAdapter
        }

        binding.rvShapePattern.let { rv ->
            rv.itemAnimator = null
            rv.layoutManager = GridLayoutManager(requireContext(), 3)
            mShapePatternAdapter.setOnClickListener { pattern ->
                viewModel.onIntent(EditorIntent.OnShapePatternChanged(pattern))
            }
            rv.adapter = mShapePatternAdapter
        }

        /* Top Bar Action */
        binding.componentTopBar.run {
            btnUndo.fiOnClick { binding.imageEditorView.undo() }

            btnRedo.fiOnClick { binding.imageEditorView.redo() }
        }

        // Increasing the clickable area to make it easier to press
        binding.tvDone.fiIncreaseHitArea(12)
        // If mSelectedPosition is not 0, focus is cleared with true before the state returns to
        // Default; at 0 only the Default intent is sent.
        binding.tvDone.fiOnClick {
            if (viewModel.mSelectedPosition != 0) {
                binding.imageEditorView.clearExistingFocus(true)
            }
            viewModel.onIntent(EditorIntent.Default)
        }

        // Screenshot generation
        binding.componentTopBar.run {
            // The file comes from the current logging session id and the bitmap is captured from
            // the canvas at tap time; both go to the view model, which saves them.
            btnDone.fiOnClick {
                val screenshotFile =
                    requireContext().generateScreenshotFile(LoggingSession.currentSessionId)
                val screenshot = binding.imageEditorView.captureScreenShot()
                viewModel.onIntent(EditorIntent.OnSaveScreenshot(screenshotFile, screenshot))
            }
        }

        // Seek Blur Intensity Intent
        binding.seekBarBlur.setOnSeekBarChangeListener(object : BaseOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user send OnBlurSize, so setting the progress from code, for
                // example while applying state, does not send an intent back.
                if (!fromUser) return
                viewModel.onIntent(EditorIntent.OnBlurSize(progress))
            }
        })

        initObservers()
    }

    /**
     * Example: undo = 2 and redo = 0 give undo Blue_020/Blue_100 and redo Grey_030/Grey_080. The
     * two count updates below run with clear = false, so they apply the same colors again without
     * posting a hide.
     */
    private fun updateUndoRedoOperations(undo: Int, redo: Int) {
        binding.componentTopBar.apply {
            val undoBg = if (undo <= 0) R.color.Grey_030 else R.color.Blue_020
            val undoTint = if (undo <= 0) R.color.Grey_080 else R.color.Blue_100
            btnUndo.fiUpdateColor(undoBg, undoTint)

            val redoBg = if (redo <= 0) R.color.Grey_030 else R.color.Blue_020
            val redoTint = if (redo <= 0) R.color.Grey_080 else R.color.Blue_100
            btnRedo.fiUpdateColor(redoBg, redoTint)
            updateRedoCount(redo, false)
            updateUndoCount(undo, false)
        }
    }

    /**
     * When clear is true the hider is posted with no delay and without cancelling pending
     * Runnables, so a show already queued can still run after it.
     */
    private fun updateRedoCount(redo: Int, clear: Boolean = true) {
        binding.apply {
            if (clear) {
                handler.post(deleteOptionsHider)
            }
            val bg = if (redo <= 0) R.color.Grey_030 else R.color.Blue_020
            val tint = if (redo <= 0) R.color.Grey_080 else R.color.Blue_100
            componentTopBar.btnRedo.fiUpdateColor(bg, tint)
        }
    }

    /**
     * Uses the same color rule as updateRedoCount: a count of 0 or less grays the button and
     * anything positive makes it blue.
     */
    private fun updateUndoCount(undo: Int, clear: Boolean = true) {
        binding.apply {
            if (clear) {
                handler.post(deleteOptionsHider)
            }
            val bg = if (undo <= 0) R.color.Grey_030 else R.color.Blue_020
            val tint = if (undo <= 0) R.color.Grey_080 else R.color.Blue_100
            componentTopBar.btnUndo.fiUpdateColor(bg, tint)
        }
    }

    /**
     * Bound to the main looper, so both Runnables touch the view model on the UI thread; it is
     * internal so the collectors can use it too.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Internal like handler so code outside this class can post or cancel the hide; the shower
     * below is private.
     */
    internal val deleteOptionsHider = Runnable {
        viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(false))
    }

    private val deleteOptionsShower = Runnable {
        viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(true))
    }

    private fun initObservers() {
        // Each flow is collected in its own coroutine started by fiLaunchWhenStarted, and every
        // collector gets this fragment to update adapters and views.
        fiLaunchWhenStarted {
            viewModel.shapePatternEvent.collect(ShapePatternListCollector(this@ImageEditorFragment))
        }
        fiLaunchWhenStarted {
            viewModel.stickerEvent.collect(InsertStickerCollector(this@ImageEditorFragment))
        }
        fiLaunchWhenStarted {
            viewModel.textStickerEvent.collect(TextStickerCollector(this@ImageEditorFragment))
        }
        fiLaunchWhenStarted {
            viewModel.blurStickerEvent.collect(BlurStickerCollector(this@ImageEditorFragment))
        }
        fiLaunchWhenStarted {
            viewModel.state.collect(EditorStateCollector(this@ImageEditorFragment))
        }
    }

    companion object {
        const val KEY_OLD_PATH = "KEY_OLD_PATH"
        const val KEY_NEW_PATH = "KEY_PATH"

        const val REQUEST_KEY_EDIT_STATUS = "REQUEST_KEY_EDIT_STATUS"
    }
}
