/*
 * Runs the image editor screen. It connects the editor view and the option lists to
 * ImageEditorViewModel, and feeds the view model's flows back into the adapters and sticker
 * collectors. Taps on list items and editor callbacks such as focus changes, undo/redo counts and
 * deletions become viewModel.onIntent calls or top-bar color updates. The screen is kept on from
 * attach to detach. Keyboard height is observed only between resume and pause, so a focused text
 * sticker can be scrolled above the keyboard. Done captures the editor as a bitmap and sends it,
 * with a cache file, to the view model.
 */
package com.elnorel.v2complaint.presentation.imageeditor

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
import com.elnorel.cache.generateScreenshotFile
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentImageEditorComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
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
import com.elnorel.v2complaint.presentation.imageeditor.adapter.ColorsAdapter
import com.elnorel.v2complaint.presentation.imageeditor.adapter.EditorToolsAdapter
import com.elnorel.v2complaint.presentation.imageeditor.adapter.SizeButtonAdapter
import com.elnorel.v2complaint.presentation.imageeditor.adapter.ToggleButtonAdapter
import com.elnorel.v2complaint.presentation.imageeditor.customviews.StickerView
import com.elnorel.v2complaint.presentation.imageeditor.customviews.TextStickerView
import com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurStickerView
import com.elnorel.v2complaint.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2complaint.presentation.imageeditor.model.StickerItem

internal class ImageEditorFragment :
    BaseFragmentVB<FiFragmentImageEditorComplaintBinding>(FiFragmentImageEditorComplaintBinding::inflate) {

    companion object {
        /**
         * The string value is "KEY_PATH", which is not the constant's own name, so any reader of
         * the result must use the constant rather than a literal.
         */
        const val KEY_NEW_PATH = "KEY_PATH"
        const val KEY_OLD_PATH = "KEY_OLD_PATH"
        const val REQUEST_KEY_EDIT_STATUS = "REQUEST_KEY_EDIT_STATUS"
    }

    /**
     * Each adapter is created on first access and held by the fragment rather than the view, so a
     * recreated view reattaches the same adapter instances.
     */
    internal val mToolsAdapter: EditorToolsAdapter by lazy {
        EditorToolsAdapter()
    }

    internal val mLinePatternAdapter: ToggleButtonAdapter by lazy {
        ToggleButtonAdapter()
    }

    internal val mStrokeWidthAdapter: ToggleButtonAdapter by lazy {
        ToggleButtonAdapter()
    }

    internal val mTextAlignmentAdapter: ToggleButtonAdapter by lazy {
        ToggleButtonAdapter()
    }

    internal val mTextSizeAdapter: SizeButtonAdapter by lazy {
        SizeButtonAdapter()
    }


    internal val mShapeTypeAdapter: ToggleButtonAdapter by lazy {
        ToggleButtonAdapter()
    }

    internal val mShapePatternAdapter: ToggleButtonAdapter by lazy {
        ToggleButtonAdapter()
    }

    /**
     * Every color the user picks is forwarded unchanged as OnColorChanged; the list itself comes
     * from the view model state.
     */
    internal val mBrushColorAdapter: ColorsAdapter by lazy {
        ColorsAdapter { color ->
            viewModel.onIntent(EditorIntent.OnColorChanged(color))
        }
    }

    internal val viewModel: ImageEditorViewModel by viewModels {
        // requireArguments throws if the fragment has no arguments, while a missing "imagePath"
        // key quietly becomes an empty string passed to the factory.
        val imagePath = requireArguments().getString("imagePath") ?: ""
        ComplaintReportDependencyManager.complaintReportDependencyManager.ImageEditorViewModelFactory(
            imagePath
        )
    }

    /**
     * Built from the activity; started in a post from onViewCreated, observed only between
     * onResume and onPause, and closed in onDestroy.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(requireActivity())
    }

    internal val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable posted to the main looper, so hiding the delete options runs after the
     * current callback returns rather than inside it.
     */
    internal val deleteOptionsHider = Runnable {
        viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the clear in onDetach, so the flag lasts exactly as long as the fragment is
        // attached.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightObserver { height, _ ->
            if (height > 0) {
                binding.imageEditorView.selectedTextToVisibleArea(height)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the observer stops keyboard events from reaching the binding while the fragment
        // is not resumed.
        keyboardHeightProvider.setKeyboardHeightObserver(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed in onDestroy rather than onDestroyView because the lazy provider belongs to the
        // fragment and is reused across views.
        keyboardHeightProvider.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // restore the default navigation bar color
        fiSetNavigationBarColor(R.color.fi_white)
    }

    override fun isResizableSoftInput() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Posted so it runs once the root is attached; onDestroyView sets the color back to
            // fi_white.
            binding.root.post {
                fiSetNavigationBarColor(R.color.Grey_010)
            }
            binding.root.post {
                keyboardHeightProvider.start()
            }
            // Waits for the next layout so the editor view has its measured size before it loads
            // the image.
            binding.root.doOnNextLayout {
                imageEditorView.setImage(viewModel.imagePath)
            }
            // A tap on the background clears sticker focus and resets the tool state to Default.
            binding.root.fiOnClick {
                imageEditorView.clearExistingFocus(true)
                viewModel.onIntent(EditorIntent.Default)
            }

            componentSelectedColor.btnSelectedColor.fiOnClick {
                viewModel.onIntent(EditorIntent.OnColorToolToggle)
            }
            binding.btnDelete.fiOnClick {
                imageEditorView.deleteSelectedSticker()
            }
            binding.btnDuplicate.fiOnClick {
                imageEditorView.duplicateSelectedSticker()
            }
            // A long press shows the delete and duplicate options, which deleteOptionsHider hides
            // again whenever the undo or redo count changes on its own.
            binding.imageEditorView.longPressCallback = {
                viewModel.onIntent(EditorIntent.OnDeleteOptionsToggle(true))
            }
            // Maps the focused sticker to a tool index: blur to 3, sticker to 2, text to 1, and no
            // focus to Default. Branches are tested in order, so a type matching several branches
            // takes the first.
            binding.imageEditorView.onFocusCallback = { item: StickerItem? ->
                when (item) {

                    is BlurStickerView -> {
                        viewModel.onIntent(EditorIntent.OnToolSelected(3, false))
                    }

                    is StickerView -> {
                        viewModel.onIntent(EditorIntent.OnToolSelected(2, false))
                    }

                    is TextStickerView -> {
                        viewModel.onIntent(EditorIntent.OnToolSelected(1, false))
                    }

                    null -> {
                        viewModel.onIntent(EditorIntent.Default)
                    }

                }
            }
            // The single-count callbacks use the default hideDeleteOption of true, whereas
            // onDrawOperation reports both counts without hiding the options.
            binding.imageEditorView.onRedoCountChanged = { updateRedoCount(it) }

            binding.imageEditorView.onDrawOperation = { undoCount: Int, redoCount: Int ->
                updateUndoRedoOperations(undoCount, redoCount)
            }

            binding.imageEditorView.onStickerDeleted = {
                viewModel.onIntent(EditorIntent.Default)
            }
            binding.imageEditorView.onUndoCountChanged = { updateUndoCount(it) }

            rvTools.run {
                adapter = mToolsAdapter
                // Item animations are turned off for every list here, so selection changes redraw
                // without animation.
                itemAnimator = null
                addItemDecoration(MarginDecoration(requireContext(), R.dimen._7sdp))
                mToolsAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnToolSelected(it)) }
            }

            componentColors.rvBrushColors.run {
                itemAnimator = null
                adapter = mBrushColorAdapter
                addItemDecoration(
                    GridSpacingItemDecoration(requireContext(), R.dimen._12sdp, 6)
                )
                // Seeds the colors from the current state right away; later changes arrive through
                // the state collector in initObservers.
                mBrushColorAdapter.submitList(viewModel.state.value.colorTool.colorList)
            }

            binding.rvDrawLinePattern.run {
                itemAnimator = null
                // Span counts set the grid columns: 2 for line patterns and shape types, 3 for
                // stroke widths, text alignment and shape patterns.
                layoutManager = GridLayoutManager(requireContext(), 2)
                mLinePatternAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnLinePatternChanged(it)) }
                adapter = mLinePatternAdapter
            }

            binding.rvStrokeWidthPattern.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mStrokeWidthAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnStrokeWidthChanged(it)) }
                adapter = mStrokeWidthAdapter
            }

            binding.rvTextAlignment.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mTextAlignmentAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnTextAlignment(it)) }
                adapter = mTextAlignmentAdapter
            }

            binding.rvTextSize.run {
                itemAnimator = null
                mTextSizeAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnTextSize(it)) }
                adapter = mTextSizeAdapter
            }

            binding.rvShapeType.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 2)
                mShapeTypeAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnShapeTypeChanged(it)) }
                adapter = mShapeTypeAdapter
            }

            binding.rvShapePattern.run {
                itemAnimator = null
                layoutManager = GridLayoutManager(requireContext(), 3)
                mShapePatternAdapter.setOnClickListener { viewModel.onIntent(EditorIntent.OnShapePatternChanged(it)) }
                adapter = mShapePatternAdapter

            }

            componentTopBar.btnUndo.fiOnClick {
                imageEditorView.undo()
            }
            componentTopBar.btnRedo.fiOnClick {
                imageEditorView.redo()
            }

            // Enlarges the touch area of the small Done label by 12.
            tvDone.fiIncreaseHitArea(12)
            tvDone.fiOnClick {
                // Focus is cleared only when a tool other than position 0 is selected, for example
                // position 1, which the focus callback uses for text stickers; the state is reset
                // either way.
                if (viewModel.mSelectedPosition != 0) {
                    binding.imageEditorView.clearExistingFocus(true)
                }
                viewModel.onIntent(EditorIntent.Default)
            }

            componentTopBar.btnDone.fiOnClick {
                // The target file is derived from the current logging session id and is obtained
                // before the bitmap is captured; both go to the view model in one intent.
                val myCacheDir = requireContext().generateScreenshotFile(
                    LoggingSession.currentSessionId
                )

                val bitmap = binding.imageEditorView.captureScreenShot()

                viewModel.onIntent(
                    EditorIntent.OnSaveScreenshot(
                        myCacheDir,
                        bitmap
                    )
                )
            }


            binding.seekBarBlur.setOnSeekBarChangeListener(object : BaseOnSeekBarChangeListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags send OnBlurSize, so progress set from code does not echo
                    // back as a new intent.
                    if (fromUser) {
                        viewModel.onIntent(EditorIntent.OnBlurSize(progress))
                    }
                }
            })
        }

        initObservers()
    }

    /**
     * Colors each button by its own count. For example, undo 2 and redo 0 gives undo Blue_020 on
     * Blue_100 and redo Grey_030 on Grey_080. It then passes false so a draw operation leaves the
     * delete options showing.
     */
    private fun updateUndoRedoOperations(undoCount: Int, redoCount: Int) {
        binding.componentTopBar.apply {
            val undoBackgroundColor =
                if (undoCount > 0) R.color.Blue_020 else R.color.Grey_030
            val undoTintColor = if (undoCount > 0) R.color.Blue_100 else R.color.Grey_080
            btnUndo.fiUpdateColor(undoBackgroundColor, undoTintColor)
            val redoBackgroundColor =
                if (redoCount > 0) R.color.Blue_020 else R.color.Grey_030
            val redoTintColor = if (redoCount > 0) R.color.Blue_100 else R.color.Grey_080
            btnRedo.fiUpdateColor(redoBackgroundColor, redoTintColor)
        }

        updateRedoCount(redoCount, false)
        updateUndoCount(undoCount, false)
    }

    /**
     * Any redo count above 0 gives the active blue pair and 0 gives the grey pair. With the
     * default of true, it also queues deleteOptionsHider.
     */
    private fun updateRedoCount(redoCount: Int, hideDeleteOption: Boolean = true) {
        if (hideDeleteOption) {
            handler.post(deleteOptionsHider)
        }
        val undoBackgroundColor = if (redoCount > 0) R.color.Blue_020 else R.color.Grey_030
        val undoTintColor = if (redoCount > 0) R.color.Blue_100 else R.color.Grey_080
        val btnRedo = binding.componentTopBar.btnRedo
        btnRedo.fiUpdateColor(undoBackgroundColor, undoTintColor)
    }

    /**
     * Same rule as updateRedoCount, applied to the undo button.
     */
    private fun updateUndoCount(undoCount: Int, hideDeleteOption: Boolean = true) {
        if (hideDeleteOption) {
            handler.post(deleteOptionsHider)
        }
        val undoBackgroundColor = if (undoCount > 0) R.color.Blue_020 else R.color.Grey_030
        val undoTintColor = if (undoCount > 0) R.color.Blue_100 else R.color.Grey_080
        binding.componentTopBar.btnUndo.fiUpdateColor(undoBackgroundColor, undoTintColor)
    }

    private fun initObservers() {

        // Each flow gets its own coroutine through fiLaunchWhenStarted. The three sticker flows go
        // to collector objects that receive this fragment.
        fiLaunchWhenStarted {
            viewModel.shapePatternEvent.collect { mShapePatternAdapter.submitList(it) }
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
            // Every state emission resubmits the color list, so a change to a single color
            // selection also reaches the adapter.
            viewModel.state.collect { state ->
                mBrushColorAdapter.submitList(state.colorTool.colorList)
            }
        }
    }

}
