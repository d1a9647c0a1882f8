/*
 * Gives typed access to the views of the report-issue complaint layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by id and wraps the four included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor,
 * which only stores the references. If any child is absent, bind stops at the first one and
 * throws, so no partly filled binding is ever returned.
 */
package com.elnorel.complaint.databinding;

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
import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.blur.BlurView;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint;

/**
 * Instances are immutable holders of view references. Every field is non-null once an instance
 * exists, because the private constructor is called only from bind, and bind rejects any missing
 * view before reaching it.
 */
public final class FiFragmentReportIssueComplaintBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as scroll, because bind casts the one root view for
   * both.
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
   * Binding of an included sub-layout. Its inner views are reached through this object, not
   * through fields of this class, and it was validated by its own bind before being stored here.
   */
  @NonNull
  public final FiComponentReportIssueVideoPreviewComplaintBinding componentVideoPreviewComplaint;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etIssueTitle;

  /**
   * Guidelines are looked up like any other view, so a layout without one fails bind just as a
   * missing button would.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Nested binding for the included item-count layout, built from the view found under the
   * imageCount id.
   */
  @NonNull
  public final FiComponentToolItemCountComplaintBinding imageCount;

  @NonNull
  public final MaterialButton ivAddMoreAttachment;

  @NonNull
  public final AppCompatImageView ivDeleteAttachment;

  @NonNull
  public final AppCompatImageButton ivEditScreenShot;

  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final AppCompatImageView ivSubmit;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final TextInputLayout layoutIssueTitle;

  @NonNull
  public final ViewPager2 pagerAttachment;

  /**
   * Typed as BlurView, a project view class, so callers get its own methods here and not just
   * those of View.
   */
  @NonNull
  public final BlurView pagerAttachmentContainer;

  /**
   * One of two WaveformSeekBarComplaint fields. This one and wave are found under separate ids, so
   * each refers to its own view.
   */
  @NonNull
  public final WaveformSeekBarComplaint playerVisualizerComplaint;

  /**
   * A ConstraintLayout child whose id is root. It is not the object returned by getRoot, which is
   * the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTools;

  /**
   * Not looked up by id: bind assigns the root view itself here, so scroll and getRoot() refer to
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout scroll;

  @NonNull
  public final View toolsBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as a FrameLayout, so only FrameLayout and View methods are available on it, not
   * TextView ones.
   */
  @NonNull
  public final FrameLayout tvDone;

  /**
   * A Chronometer, so its shown time comes from the Chronometer API (base and start/stop) and not
   * from setting text directly.
   */
  @NonNull
  public final Chronometer tvDuration;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nested binding for the included audio-recorder layout. Its controls live inside it and are not
   * duplicated as fields here.
   */
  @NonNull
  public final FiComponentAudioRecorderComplaintBinding viewAudioRecorder;

  @NonNull
  public final View viewBar;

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

  /**
   * Nested binding for the included selected-items layout, validated by its own bind before this
   * class stores it.
   */
  @NonNull
  public final FiLayoutSelectedItemsComplaintBinding viewToolSelectedItems;

  @NonNull
  public final ConstraintLayout viewVoice;

  /**
   * Second waveform view, distinct from playerVisualizerComplaint because it is resolved from a
   * different id.
   */
  @NonNull
  public final WaveformSeekBarComplaint wave;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * of the call at the end of bind. To add a view, change the field, parameter, assignment, lookup
   * and argument together.
   */
  private FiFragmentReportIssueComplaintBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnDeleteVoice,
      @NonNull AppCompatImageButton btnEditScreenshot, @NonNull AppCompatImageView btnPlayAudio,
      @NonNull MaterialButton btnSubmit,
      @NonNull FiComponentReportIssueVideoPreviewComplaintBinding componentVideoPreviewComplaint,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etIssueTitle,
      @NonNull Guideline glCenter, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull FiComponentToolItemCountComplaintBinding imageCount,
      @NonNull MaterialButton ivAddMoreAttachment, @NonNull AppCompatImageView ivDeleteAttachment,
      @NonNull AppCompatImageButton ivEditScreenShot, @NonNull ShapeableImageView ivScreenshot,
      @NonNull AppCompatImageView ivSubmit, @NonNull TextInputLayout layoutAccount,
      @NonNull TextInputLayout layoutIssueTitle, @NonNull ViewPager2 pagerAttachment,
      @NonNull BlurView pagerAttachmentContainer,
      @NonNull WaveformSeekBarComplaint playerVisualizerComplaint, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvTools, @NonNull FrameLayout scroll, @NonNull View toolsBar,
      @NonNull TextView tvDesc, @NonNull FrameLayout tvDone, @NonNull Chronometer tvDuration,
      @NonNull TextView tvId, @NonNull TextView tvInfo, @NonNull AppCompatTextView tvTitle,
      @NonNull FiComponentAudioRecorderComplaintBinding viewAudioRecorder, @NonNull View viewBar,
      @NonNull ConstraintLayout viewChooseFromGallery, @NonNull TextView viewDone,
      @NonNull ViewFlipper viewFlipper, @NonNull ConstraintLayout viewGallery,
      @NonNull ConstraintLayout viewReport, @NonNull CardView viewScreenshot,
      @NonNull ConstraintLayout viewSelectedCase, @NonNull View viewShadow,
      @NonNull FiLayoutSelectedItemsComplaintBinding viewToolSelectedItems,
      @NonNull ConstraintLayout viewVoice, @NonNull WaveformSeekBarComplaint wave) {
    // No null checks here: the @NonNull guarantee rests entirely on bind having checked every
    // lookup first.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnEditScreenshot = btnEditScreenshot;
    this.btnPlayAudio = btnPlayAudio;
    this.btnSubmit = btnSubmit;
    this.componentVideoPreviewComplaint = componentVideoPreviewComplaint;
    this.etAccount = etAccount;
    this.etIssueTitle = etIssueTitle;
    this.glCenter = glCenter;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageCount = imageCount;
    this.ivAddMoreAttachment = ivAddMoreAttachment;
    this.ivDeleteAttachment = ivDeleteAttachment;
    this.ivEditScreenShot = ivEditScreenShot;
    this.ivScreenshot = ivScreenshot;
    this.ivSubmit = ivSubmit;
    this.layoutAccount = layoutAccount;
    this.layoutIssueTitle = layoutIssueTitle;
    this.pagerAttachment = pagerAttachment;
    this.pagerAttachmentContainer = pagerAttachmentContainer;
    this.playerVisualizerComplaint = playerVisualizerComplaint;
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
    this.viewAudioRecorder = viewAudioRecorder;
    this.viewBar = viewBar;
    this.viewChooseFromGallery = viewChooseFromGallery;
    this.viewDone = viewDone;
    this.viewFlipper = viewFlipper;
    this.viewGallery = viewGallery;
    this.viewReport = viewReport;
    this.viewScreenshot = viewScreenshot;
    this.viewSelectedCase = viewSelectedCase;
    this.viewShadow = viewShadow;
    this.viewToolSelectedItems = viewToolSelectedItems;
    this.viewVoice = viewVoice;
    this.wave = wave;
  }

  /**
   * Returns the outer FrameLayout that holds every bound view. This is the view a caller adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. LayoutInflater then ignores layout_ attributes on the
   * layout's root, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FiFragmentReportIssueComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentReportIssueComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent then only
    // supplies layout params, and attachment is done separately below, so bind sees the same root
    // in both cases.
    View root = inflater.inflate(R.layout.fi_fragment_report_issue_complaint, parent, false);
    // If attachToParent is true, parent must be non-null, or addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing every required id. A root of another type fails with
   * ClassCastException at the scroll cast, not with the missing-view error.
   */
  @NonNull
  public static FiFragmentReportIssueComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the remaining lookups and
    // the return. Code after the block runs only on failure, with id still holding the id that was
    // not found. The lookup order therefore decides which view is reported when several are
    // missing.
    missingId: {
      id = R.id.btnBack;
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

      // Included layouts are found as plain Views first. The null check must come before the
      // nested bind call, which needs a real view.
      id = R.id.componentVideoPreviewComplaint;
      View componentVideoPreviewComplaint = ViewBindings.findChildViewById(rootView, id);
      if (componentVideoPreviewComplaint == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view error before this method finishes.
      FiComponentReportIssueVideoPreviewComplaintBinding binding_componentVideoPreviewComplaint = FiComponentReportIssueVideoPreviewComplaintBinding.bind(componentVideoPreviewComplaint);

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etIssueTitle;
      TextInputEditText etIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIssueTitle == null) {
        break missingId;
      }

      id = R.id.glCenter;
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
      // Same pattern as the other included layouts: a found view is wrapped at once, so a missing
      // imageCount is reported by this method, not by the nested one.
      FiComponentToolItemCountComplaintBinding binding_imageCount = FiComponentToolItemCountComplaintBinding.bind(imageCount);

      id = R.id.ivAddMoreAttachment;
      MaterialButton ivAddMoreAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreAttachment == null) {
        break missingId;
      }

      id = R.id.iv_delete_attachment;
      AppCompatImageView ivDeleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachment == null) {
        break missingId;
      }

      id = R.id.iv_edit_screen_shot;
      AppCompatImageButton ivEditScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivEditScreenShot == null) {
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

      id = R.id.layoutAccount;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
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

      id = R.id.playerVisualizerComplaint;
      WaveformSeekBarComplaint playerVisualizerComplaint = ViewBindings.findChildViewById(rootView, id);
      if (playerVisualizerComplaint == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      // The root is cast, not looked up, so there is no null check. For a non-FrameLayout root
      // this cast throws before the lookups that follow are tried.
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

      id = R.id.viewAudioRecorder;
      View viewAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioRecorder == null) {
        break missingId;
      }
      // The audio-recorder sub-layout is validated here, in order. A missing view inside it throws
      // from the nested bind before viewBar and later ids are checked.
      FiComponentAudioRecorderComplaintBinding binding_viewAudioRecorder = FiComponentAudioRecorderComplaintBinding.bind(viewAudioRecorder);

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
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

      id = R.id.viewToolSelectedItems;
      View viewToolSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (viewToolSelectedItems == null) {
        break missingId;
      }
      // The selected-items sub-layout is wrapped after its own null check, so its inner views are
      // checked before viewVoice and wave.
      FiLayoutSelectedItemsComplaintBinding binding_viewToolSelectedItems = FiLayoutSelectedItemsComplaintBinding.bind(viewToolSelectedItems);

      id = R.id.viewVoice;
      ConstraintLayout viewVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewVoice == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveformSeekBarComplaint wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast a second time for the
      // rootView field, so rootView and scroll are the same object.
      return new FiFragmentReportIssueComplaintBinding((FrameLayout) rootView, btnBack, btnDeleteVoice,
          btnEditScreenshot, btnPlayAudio, btnSubmit, binding_componentVideoPreviewComplaint,
          etAccount, etIssueTitle, glCenter, glEnd, glStart, binding_imageCount, ivAddMoreAttachment,
          ivDeleteAttachment, ivEditScreenShot, ivScreenshot, ivSubmit, layoutAccount,
          layoutIssueTitle, pagerAttachment, pagerAttachmentContainer, playerVisualizerComplaint,
          root, rvTools, scroll, toolsBar, tvDesc, tvDone, tvDuration, tvId, tvInfo, tvTitle,
          binding_viewAudioRecorder, viewBar, viewChooseFromGallery, viewDone, viewFlipper,
          viewGallery, viewReport, viewScreenshot, viewSelectedCase, viewShadow,
          binding_viewToolSelectedItems, viewVoice, wave);
    }
    // id names the first lookup that failed. For example, if the layout lacks tvInfo, every lookup
    // through tvId passes, id is set to R.id.tvInfo, findChildViewById returns null, and the
    // message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see a missing view at bind time rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
