/*
 * Gives typed access to the named views of the report-issue layout, so callers reach widgets
 * through fields instead of repeated id lookups. The inflate methods build the tree from
 * R.layout.fi_fragment_report_issue, optionally add it to a parent, and pass it to bind. bind
 * resolves each id below the root in a fixed order, wraps each included sub-layout in its nested
 * binding, and hands everything to the private constructor. A binding exists only when every
 * lookup succeeded, and the first missing id aborts with a NullPointerException naming it. All
 * fields are final and set once, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.imageeditor.customviews.blur.BlurView;
import com.elnorel.v2.presentation.imageeditor.customviews.wave.WaveformSeekBar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FiFragmentReportIssueBinding implements ViewBinding {
  /**
   * The outer FrameLayout that bind received; getRoot returns it, and the public field scroll
   * refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnDeleteVoice;

  @NonNull
  public final AppCompatImageButton btnEditScreenshot;

  @NonNull
  public final AppCompatImageView btnPlayAudio;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Holds a nested binding, not a raw view: it was built from the child found under this id, so
   * that sub-layout's own widgets are reached through this object.
   */
  @NonNull
  public final FiComponentReportIssueVideoPreviewBinding componentVideoPreview;

  @NonNull
  public final TextInputEditText etIssueDesc;

  @NonNull
  public final TextInputEditText etIssueTitle;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final FiComponentToolItemCountBinding imageCount;

  @NonNull
  public final AppCompatImageView ivAddMoreAttachment;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final AppCompatImageView ivSubmit;

  @NonNull
  public final TextInputLayout layoutIssueDesc;

  @NonNull
  public final TextInputLayout layoutIssueTitle;

  @NonNull
  public final ViewPager2 pagerAttachment;

  @NonNull
  public final BlurView pagerAttachmentContainer;

  @NonNull
  public final WaveformSeekBar playerVisualizer;

  /**
   * A child ConstraintLayout found under R.id.root below the outer view; it is a different object
   * from the rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTools;

  /**
   * Same object as rootView, only cast to FrameLayout; no id lookup produces it.
   */
  @NonNull
  public final FrameLayout scroll;

  @NonNull
  public final View toolsBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FrameLayout tvDone;

  @NonNull
  public final Chronometer tvDuration;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvVideoDone;

  @NonNull
  public final FiComponentToolItemCountBinding videoCount;

  @NonNull
  public final FiLayoutAssigneeToolBinding viewAssigneeTool;

  @NonNull
  public final FiComponentAudioRecorderBugBinding viewAudioRecorder;

  @NonNull
  public final View viewBar;

  @NonNull
  public final FrameLayout viewBeginVideoRecording;

  @NonNull
  public final ConstraintLayout viewChooseFromGallery;

  @NonNull
  public final TextView viewDone;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ConstraintLayout viewGallery;

  @NonNull
  public final ConstraintLayout viewReport;

  @NonNull
  public final CardView viewScreenshot;

  @NonNull
  public final ConstraintLayout viewSelectedCase;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final FiLayoutTagToolBinding viewTagTool;

  @NonNull
  public final FiLayoutTestCaseToolBinding viewTestCaseTool;

  @NonNull
  public final FiLayoutSelectedItemsBinding viewToolSelectedItems;

  @NonNull
  public final ConstraintLayout viewVideoTool;

  @NonNull
  public final ConstraintLayout viewVoice;

  @NonNull
  public final WaveformSeekBar wave;

  /**
   * Only stores the references in the order bind passes them and checks none of them, so the
   * non-null guarantee rests entirely on bind having rejected every null lookup first.
   */
  private FiFragmentReportIssueBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnDeleteVoice,
      @NonNull AppCompatImageButton btnEditScreenshot, @NonNull AppCompatImageView btnPlayAudio,
      @NonNull MaterialButton btnSubmit,
      @NonNull FiComponentReportIssueVideoPreviewBinding componentVideoPreview,
      @NonNull TextInputEditText etIssueDesc, @NonNull TextInputEditText etIssueTitle,
      @NonNull Guideline glCenter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull FiComponentToolItemCountBinding imageCount,
      @NonNull AppCompatImageView ivAddMoreAttachment, @NonNull ShapeableImageView ivScreenshot,
      @NonNull AppCompatImageView ivSubmit, @NonNull TextInputLayout layoutIssueDesc,
      @NonNull TextInputLayout layoutIssueTitle, @NonNull ViewPager2 pagerAttachment,
      @NonNull BlurView pagerAttachmentContainer, @NonNull WaveformSeekBar playerVisualizer,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvTools, @NonNull FrameLayout scroll,
      @NonNull View toolsBar, @NonNull TextView tvDesc, @NonNull FrameLayout tvDone,
      @NonNull Chronometer tvDuration, @NonNull TextView tvId, @NonNull TextView tvInfo,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvVideoDone,
      @NonNull FiComponentToolItemCountBinding videoCount,
      @NonNull FiLayoutAssigneeToolBinding viewAssigneeTool,
      @NonNull FiComponentAudioRecorderBugBinding viewAudioRecorder, @NonNull View viewBar,
      @NonNull FrameLayout viewBeginVideoRecording,
      @NonNull ConstraintLayout viewChooseFromGallery, @NonNull TextView viewDone,
      @NonNull ViewFlipper viewFlipper, @NonNull ConstraintLayout viewGallery,
      @NonNull ConstraintLayout viewReport, @NonNull CardView viewScreenshot,
      @NonNull ConstraintLayout viewSelectedCase, @NonNull View viewShadow,
      @NonNull FiLayoutTagToolBinding viewTagTool,
      @NonNull FiLayoutTestCaseToolBinding viewTestCaseTool,
      @NonNull FiLayoutSelectedItemsBinding viewToolSelectedItems,
      @NonNull ConstraintLayout viewVideoTool, @NonNull ConstraintLayout viewVoice,
      @NonNull WaveformSeekBar wave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnEditScreenshot = btnEditScreenshot;
    this.btnPlayAudio = btnPlayAudio;
    this.btnSubmit = btnSubmit;
    this.componentVideoPreview = componentVideoPreview;
    this.etIssueDesc = etIssueDesc;
    this.etIssueTitle = etIssueTitle;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageCount = imageCount;
    this.ivAddMoreAttachment = ivAddMoreAttachment;
    this.ivScreenshot = ivScreenshot;
    this.ivSubmit = ivSubmit;
    this.layoutIssueDesc = layoutIssueDesc;
    this.layoutIssueTitle = layoutIssueTitle;
    this.pagerAttachment = pagerAttachment;
    this.pagerAttachmentContainer = pagerAttachmentContainer;
    this.playerVisualizer = playerVisualizer;
    this.root = root;
    this.rvTools = rvTools;
    this.scroll = scroll;
    this.toolsBar = toolsBar;
    this.tvDesc = tvDesc;
    this.tvDone = tvDone;
    this.tvDuration = tvDuration;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVideoDone = tvVideoDone;
    this.videoCount = videoCount;
    this.viewAssigneeTool = viewAssigneeTool;
    this.viewAudioRecorder = viewAudioRecorder;
    this.viewBar = viewBar;
    this.viewBeginVideoRecording = viewBeginVideoRecording;
    this.viewChooseFromGallery = viewChooseFromGallery;
    this.viewDone = viewDone;
    this.viewFlipper = viewFlipper;
    this.viewGallery = viewGallery;
    this.viewReport = viewReport;
    this.viewScreenshot = viewScreenshot;
    this.viewSelectedCase = viewSelectedCase;
    this.viewShadow = viewShadow;
    this.viewTagTool = viewTagTool;
    this.viewTestCaseTool = viewTestCaseTool;
    this.viewToolSelectedItems = viewToolSelectedItems;
    this.viewVideoTool = viewVideoTool;
    this.viewVoice = viewVoice;
    this.wave = wave;
  }

  /**
   * Returns the outer FrameLayout given to bind, which is also the object held in scroll.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the inflated root gets no layout params derived
   * from a parent and the caller must add it to a container itself.
   */
  @NonNull
  public static FiFragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the view itself before binding. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FiFragmentReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs as its FrameLayout root.
    View root = inflater.inflate(R.layout.fi_fragment_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if bind throws, the view is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and stops at the first one
   * missing. rootView must be a FrameLayout: the cast for scroll throws ClassCastException
   * otherwise, unless an earlier lookup already failed.
   */
  @NonNull
  public static FiFragmentReportIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup jumps out of this labeled block to the single error path after it; the
    // block cannot end normally, because its last statement returns.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view not found.
      // For example, if btnBack and btn_delete_voice resolve but btnEditScreenshot does not, id is
      // R.id.btnEditScreenshot when the break runs.
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when none has the id. The result is cast to the declared local type, so a
      // view of another class under this id throws ClassCastException here instead of giving null.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_voice;
      AppCompatImageButton btnDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVoice == null) {
        break missingId;
      }

      id = R.id.btnEditScreenshot;
      AppCompatImageButton btnEditScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnEditScreenshot == null) {
        break missingId;
      }

      id = R.id.btnPlayAudio;
      AppCompatImageView btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.componentVideoPreview;
      // Included sub-layouts are first fetched as plain View and null-checked; only then is the
      // nested binding built from that view.
      View componentVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (componentVideoPreview == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so an exception it throws leaves this bind
      // at once and no later id is checked.
      FiComponentReportIssueVideoPreviewBinding binding_componentVideoPreview = FiComponentReportIssueVideoPreviewBinding.bind(componentVideoPreview);

      id = R.id.etIssueDesc;
      TextInputEditText etIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (etIssueDesc == null) {
        break missingId;
      }

      id = R.id.etIssueTitle;
      TextInputEditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.glCenter;
      // The three Guideline lookups follow the same rule as the widgets: a layout lacking any of
      // them fails to bind.
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imageCount;
      View imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }
      // imageCount and videoCount each get their own binding object of the same type, bound to
      // different views, so the two included views are tracked independently.
      FiComponentToolItemCountBinding binding_imageCount = FiComponentToolItemCountBinding.bind(imageCount);

      id = R.id.ivAddMoreAttachment;
      AppCompatImageView ivAddMoreAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreAttachment == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      ShapeableImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      AppCompatImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.layoutIssueDesc;
      TextInputLayout layoutIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueDesc == null) {
        break missingId;
      }

      id = R.id.layoutIssueTitle;
      TextInputLayout layoutIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIssueTitle == null) {
        break missingId;
      }

      id = R.id.pagerAttachment;
      ViewPager2 pagerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (pagerAttachment == null) {
        break missingId;
      }

      id = R.id.pagerAttachmentContainer;
      BlurView pagerAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.playerVisualizer;
      WaveformSeekBar playerVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (playerVisualizer == null) {
        break missingId;
      }

      id = R.id.root;
      // Because the lookup skips rootView itself, this can only resolve to a view below the outer
      // FrameLayout.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      // scroll needs no lookup or null check because it is rootView itself, and the lookup helper
      // would not find rootView anyway. If rootView is not a FrameLayout, this cast throws
      // ClassCastException.
      FrameLayout scroll = (FrameLayout) rootView;

      id = R.id.toolsBar;
      View toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDone;
      // The declared type decides the cast, so the view under tvDone must be a FrameLayout and the
      // one under viewDone below must be a TextView.
      FrameLayout tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      Chronometer tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDone;
      TextView tvVideoDone = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDone == null) {
        break missingId;
      }

      id = R.id.videoCount;
      View videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }
      FiComponentToolItemCountBinding binding_videoCount = FiComponentToolItemCountBinding.bind(videoCount);

      id = R.id.viewAssigneeTool;
      View viewAssigneeTool = ViewBindings.findChildViewById(rootView, id);
      if (viewAssigneeTool == null) {
        break missingId;
      }
      FiLayoutAssigneeToolBinding binding_viewAssigneeTool = FiLayoutAssigneeToolBinding.bind(viewAssigneeTool);

      id = R.id.viewAudioRecorder;
      View viewAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioRecorder == null) {
        break missingId;
      }
      FiComponentAudioRecorderBugBinding binding_viewAudioRecorder = FiComponentAudioRecorderBugBinding.bind(viewAudioRecorder);

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewBeginVideoRecording;
      FrameLayout viewBeginVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (viewBeginVideoRecording == null) {
        break missingId;
      }

      id = R.id.viewChooseFromGallery;
      ConstraintLayout viewChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.viewDone;
      TextView viewDone = ViewBindings.findChildViewById(rootView, id);
      if (viewDone == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewGallery;
      ConstraintLayout viewGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewGallery == null) {
        break missingId;
      }

      id = R.id.viewReport;
      ConstraintLayout viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      id = R.id.viewScreenshot;
      CardView viewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshot == null) {
        break missingId;
      }

      id = R.id.viewSelectedCase;
      ConstraintLayout viewSelectedCase = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedCase == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewTagTool;
      View viewTagTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTagTool == null) {
        break missingId;
      }
      // Each tool sub-layout is bound as soon as its container is found, in the same order as the
      // lookups, so a failure inside one of these nested binds stops all later lookups.
      FiLayoutTagToolBinding binding_viewTagTool = FiLayoutTagToolBinding.bind(viewTagTool);

      id = R.id.viewTestCaseTool;
      View viewTestCaseTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTestCaseTool == null) {
        break missingId;
      }
      FiLayoutTestCaseToolBinding binding_viewTestCaseTool = FiLayoutTestCaseToolBinding.bind(viewTestCaseTool);

      id = R.id.viewToolSelectedItems;
      View viewToolSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (viewToolSelectedItems == null) {
        break missingId;
      }
      FiLayoutSelectedItemsBinding binding_viewToolSelectedItems = FiLayoutSelectedItemsBinding.bind(viewToolSelectedItems);

      id = R.id.viewVideoTool;
      ConstraintLayout viewVideoTool = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTool == null) {
        break missingId;
      }

      id = R.id.viewVoice;
      ConstraintLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      // wave is the last lookup; control reaches the constructor call only after it resolves.
      id = R.id.wave;
      WaveformSeekBar wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Every local is non-null here. The nested binding objects are passed in place of their
      // container views, so those fields hold bindings, not the raw included views.
      return new FiFragmentReportIssueBinding((FrameLayout) rootView, btnBack, btnDeleteVoice,
          btnEditScreenshot, btnPlayAudio, btnSubmit, binding_componentVideoPreview, etIssueDesc,
          etIssueTitle, glCenter, glEnd, glStart, binding_imageCount, ivAddMoreAttachment,
          ivScreenshot, ivSubmit, layoutIssueDesc, layoutIssueTitle, pagerAttachment,
          pagerAttachmentContainer, playerVisualizer, root, rvTools, scroll, toolsBar, tvDesc,
          tvDone, tvDuration, tvId, tvInfo, tvTitle, tvVideoDone, binding_videoCount,
          binding_viewAssigneeTool, binding_viewAudioRecorder, viewBar, viewBeginVideoRecording,
          viewChooseFromGallery, viewDone, viewFlipper, viewGallery, viewReport, viewScreenshot,
          viewSelectedCase, viewShadow, binding_viewTagTool, binding_viewTestCaseTool,
          binding_viewToolSelectedItems, viewVideoTool, viewVoice, wave);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers of bind and inflate need no throws clause; a
    // missing tvDone, for example, yields a message ending in id/tvDone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
