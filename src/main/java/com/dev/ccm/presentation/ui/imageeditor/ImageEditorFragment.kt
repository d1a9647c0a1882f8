/*
 * Runs the screenshot editor: it wires the editor view, the tool rows and the top bar to
 * ImageEditorViewModel, whose image path comes from the "imagePath" argument. User actions go
 * either to the view model or straight to imageEditorView. The view model's state and events come
 * back through five collectors that initObservers starts while the fragment is started. Undo and
 * redo counts reported by the editor recolour the top-bar buttons, and a long press shows delete
 * options that a posted runnable hides again. Around this the fragment keeps the screen on while
 * attached, swaps the navigation bar colour, and tracks keyboard height between resume and pause
 * to keep the focused text visible.
 */
package com.dev.ccm.presentation.ui.imageeditor

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dev.ccm.R
import com.dev.ccm.data.adapter.ColorsAdapter
import com.dev.ccm.data.adapter.EditorToolsAdapter
import com.dev.ccm.data.adapter.SizeButtonAdapter
import com.dev.ccm.data.adapter.ToggleButtonAdapter
import com.dev.ccm.databinding.FragmentImageEditorComplaintBinding
import com.dev.ccm.dicomplaint.ComplaintReportDependencyManager
import com.dev.ccm.presentation.ui.imageeditor.customviews.StickerView
import com.dev.ccm.presentation.ui.imageeditor.customviews.TextStickerView
import com.dev.ccm.presentation.ui.imageeditor.customviews.blur.BlurStickerView
import com.dev.ccm.presentation.ui.imageeditor.model.StickerItem
import com.elnorel.cache.generateScreenshotFile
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

class ImageEditorFragment :
    BaseFragmentVB<FragmentImageEditorComplaintBinding>(BindingInflater) {

    /**
     * Each adapter is built by its provider object on first use, which is in onViewCreated.
     */
    internal val mToolsAdapter: EditorToolsAdapter by lazy(ToolsAdapterProvider)

    internal val mLinePatternAdapter: ToggleButtonAdapter by lazy(LinePatternAdapterProvider)

    internal val mStrokeWidthAdapter: ToggleButtonAdapter by lazy(StrokeWidthAdapterProvider)

    internal val mTextAlignmentAdapter: ToggleButtonAdapter by lazy(TextAlignmentAdapterProvider)

    internal val mTextSizeAdapter: SizeButtonAdapter by lazy(TextSizeAdapterProvider)

    internal val mShapeTypeAdapter: ToggleButtonAdapter by lazy(ShapeTypeAdapterProvider)

    internal val mShapePatternAdapter: ToggleButtonAdapter by lazy(ShapePatternAdapterProvider)

    /**
     * Colour taps go to BrushColorListener, which is given this fragment.
     */
    internal val mBrushColorAdapter: ColorsAdapter by lazy {
        ColorsAdapter(BrushColorListener(this))
    }

    /**
     * The factory reads the "imagePath" argument, and a missing key gives an empty path;
     * requireArguments throws if the fragment has no arguments at all.
     */
    internal val viewModel: ImageEditorViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.ImageEditorViewModelFactory(
            requireArguments().getString("imagePath") ?: ""
        )
    }

    /**
     * Lazy because requireActivity is only valid once the fragment is attached.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(requireActivity())
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current callback
     * returns.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as one instance, so every post schedules the same hiding of the delete options.
     */
    internal val deleteOptionsHider = Runnable {
        viewModel.onDeleteOptionsToggle(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with onDetach, which clears the flag, so the screen stays on only while this
        // fragment is attached.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume and cleared in onPause, so keyboard changes are handled only while the
        // fragment is resumed; a height of zero or less is ignored.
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
        // Releases the provider once the fragment itself is destroyed, not just its view.
        keyboardHeightProvider.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back the white navigation bar that onViewCreated changed to grey.
        fiSetNavigationBarColor(R.color.fi_white)
    }

    override fun isResizableSoftInput() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // View.post defers both steps until the root is attached to a window and the current
            // pass has finished.
            root.post {
                fiSetNavigationBarColor(R.color.Grey_010)
            }
            root.post {
                keyboardHeightProvider.start()
            }
            // Tapping the background drops sticker focus and returns the tools to their default.
            root.fiOnClick {
                imageEditorView.clearExistingFocus(true)
                viewModel.resetToDefault()
            }

            componentSelectedColor.btnSelectedColor.fiOnClick {
                viewModel.onColorToolToggle()
            }
            btnDelete.fiOnClick {
                imageEditorView.deleteSelectedSticker()
            }
            btnDuplicate.fiOnClick {
                imageEditorView.duplicateSelectedSticker()
            }
            // A long press shows the delete options; the undo and redo count callbacks below hide
            // them again.
            imageEditorView.longPressCallback = {
                viewModel.onDeleteOptionsToggle(true)
            }
            // Maps the focused sticker's kind to a tool index: 3 for blur, 2 for shape, 1 for
            // text, and no focus resets. The when takes the first matching branch, so
            // BlurStickerView is tested before StickerView, and if one type extends the other the
            // more specific branch wins.
            imageEditorView.onFocusCallback = { item: StickerItem? ->
                when (item) {
                    is BlurStickerView -> viewModel.onToolSelected(3, false)
                    is StickerView -> viewModel.onToolSelected(2, false)
                    is TextStickerView -> viewModel.onToolSelected(1, false)
                    null -> viewModel.resetToDefault()
                }
            }
            // Single-count changes keep the default hideDeleteOption of true and post the hider,
            // while a whole draw operation updates both buttons without hiding anything.
            imageEditorView.onRedoCountChanged = { updateRedoCount(it) }
            imageEditorView.onDrawOperation = { undoCount: Int, redoCount: Int ->
                updateUndoRedoOperations(undoCount, redoCount)
            }
            imageEditorView.onStickerDeleted = {
                viewModel.resetToDefault()
            }
            imageEditorView.onUndoCountChanged = { updateUndoCount(it) }

            rvTools.run {
                adapter = mToolsAdapter
                // No item animator, so selection changes in this row redraw without animation; the
                // other rows below do the same.
                itemAnimator = null
                addItemDecoration(MarginDecoration(requireContext(), R.dimen._7sdp))
                mToolsAdapter.setOnClickListener { viewModel.onToolSelected(it) }
            }

            componentColors.rvBrushColors.run {
                itemAnimator = null
                adapter = mBrushColorAdapter
                // Spacing for six columns of colours.
                addItemDecoration(GridSpacingItemDecoration(requireContext(), R.dimen._12sdp, 6))
            }

            rvDrawLinePattern.run {
                itemAnimator = null
                // Two columns for line patterns; the listener forwards the chosen item to the view
                // model.
                layoutManager = GridLayoutManager(requireContext(), 2)
                mLinePatternAdapter.setOnClickListener { viewModel.onLinePatternChanged(it) }
                adapter = mLinePatternAdapter
            }

            rvStrokeWidthPattern.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mStrokeWidthAdapter.setOnClickListener { viewModel.onStrokeWidthChanged(it) }
                adapter = mStrokeWidthAdapter
            }

            rvTextAlignment.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mTextAlignmentAdapter.setOnClickListener { viewModel.onTextAlignment(it) }
                adapter = mTextAlignmentAdapter
            }

            rvTextSize.run {
                itemAnimator = null
                mTextSizeAdapter.setOnClickListener { viewModel.onTextSizeChanged(it) }
                adapter = mTextSizeAdapter
            }

            rvShapeType.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 2)
                mShapeTypeAdapter.setOnClickListener { viewModel.onShapeTypeChanged(it) }
                adapter = mShapeTypeAdapter
            }

            rvShapePattern.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mShapePatternAdapter.setOnClickListener { viewModel.onShapePatternChanged(it) }
                adapter = mShapePatternAdapter
            }

            componentTopBar.btnUndo.fiOnClick {
                imageEditorView.undo()
            }
            componentTopBar.btnRedo.fiOnClick {
                imageEditorView.redo()
            }

            // Enlarges the touch area around the small Done label by 12.
            tvDone.fiIncreaseHitArea(12)
            tvDone.fiOnClick {
                // Focus is cleared only when a tool other than index 0 is active; the tools are
                // reset either way.
                if (viewModel.selectedPosition != 0) {
                    imageEditorView.clearExistingFocus(true)
                }
                viewModel.resetToDefault()
            }

            // Captures the editor as a bitmap and hands it to onSaveScreenshot along with a file
            // named from the current logging session.
            componentTopBar.btnDone.fiOnClick {
                val myCacheDir = requireContext().generateScreenshotFile(
                    LoggingSession.currentSessionId
                )
                val bitmap = imageEditorView.captureScreenShot()
                viewModel.onSaveScreenshot(myCacheDir, bitmap)
            }

            seekBarBlur.setOnSeekBarChangeListener(object : BaseOnSeekBarChangeListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user change the blur size, so progress set from code does
                    // not feed back into the view model.
                    if (fromUser) {
                        viewModel.onBlurSizeChanged(progress)
                    }
                }
            })
        }

        // Observers start only after every listener above is in place.
        initObservers()
    }

    /**
     * Called for a drawing step; it passes false so that the delete options stay as they are.
     */
    private fun updateUndoRedoOperations(undoCount: Int, redoCount: Int) {
        updateRedoCount(redoCount, false)
        updateUndoCount(undoCount, false)
    }

    /**
     * Redo turns blue while anything can be redone and grey at zero; for example, redoCount 2
     * gives a Blue_020 background and a Blue_100 tint, while 0 gives Grey_030 and Grey_080.
     */
    private fun updateRedoCount(redoCount: Int, hideDeleteOption: Boolean = true) {
        if (hideDeleteOption) {
            // Posted rather than run at once, so the hide happens after the current callback has
            // finished.
            handler.post(deleteOptionsHider)
        }
        val backgroundColor = if (redoCount > 0) R.color.Blue_020 else R.color.Grey_030
        val tintColor = if (redoCount > 0) R.color.Blue_100 else R.color.Grey_080
        binding.componentTopBar.btnRedo.fiUpdateColor(backgroundColor, tintColor)
    }

    /**
     * Same colouring rule as redo, applied to the undo button.
     */
    private fun updateUndoCount(undoCount: Int, hideDeleteOption: Boolean = true) {
        if (hideDeleteOption) {
            handler.post(deleteOptionsHider)
        }
        val backgroundColor = if (undoCount > 0) R.color.Blue_020 else R.color.Grey_030
        val tintColor = if (undoCount > 0) R.color.Blue_100 else R.color.Grey_080
        binding.componentTopBar.btnUndo.fiUpdateColor(backgroundColor, tintColor)
    }

    private fun initObservers() {
        // collect suspends while its flow runs, so each of the five flows gets its own launch and
        // none blocks the others.
        fiLaunchWhenStarted {
            viewModel.state.collect(EditorStateCollector(this@ImageEditorFragment))
        }
        fiLaunchWhenStarted {
            viewModel.shapePatternEvent.collect(ShapePatternCollector(this@ImageEditorFragment))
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
    }
}
