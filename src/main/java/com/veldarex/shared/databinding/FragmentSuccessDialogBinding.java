/*
 * Typed access to the success dialog's views. inflate creates the layout and passes its root to
 * bind. bind looks up fourteen child views by id and either returns a binding holding all of them
 * or throws, naming the first id it could not find. The root must be a LinearLayout because bind
 * casts it. Callers then read the public final fields directly.
 */
package com.veldarex.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

/**
 * Holds the views of the payment success dialog layout (SuccessPaymentDialogFragment). Every field
 * is non-null once built, because bind throws rather than leave one unset.
 */
public final class FragmentSuccessDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Typed as ImageButton, while btnOk and shareButton are MaterialButtons. If the layout's view
   * with this id is of another class, bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView labelPaidFrom;

  @NonNull
  public final TextView labelPaidTo;

  @NonNull
  public final TextView lblAmountSent;

  @NonNull
  public final TextView lblTransactionDetails;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView textPaidFromAccountNumber;

  @NonNull
  public final TextView textPaidFromName;

  @NonNull
  public final TextView textPaidToAccountNumber;

  @NonNull
  public final TextView textPaidToName;

  @NonNull
  public final TextView transactionDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnOk,
      @NonNull TextView labelPaidFrom, @NonNull TextView labelPaidTo,
      @NonNull TextView lblAmountSent, @NonNull TextView lblTransactionDetails,
      @NonNull MaterialButton shareButton, @NonNull TextView textPaidFromAccountNumber,
      @NonNull TextView textPaidFromName, @NonNull TextView textPaidToAccountNumber,
      @NonNull TextView textPaidToName, @NonNull TextView transactionDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.labelPaidFrom = labelPaidFrom;
    this.labelPaidTo = labelPaidTo;
    this.lblAmountSent = lblAmountSent;
    this.lblTransactionDetails = lblTransactionDetails;
    this.shareButton = shareButton;
    this.textPaidFromAccountNumber = textPaidFromAccountNumber;
    this.textPaidFromName = textPaidFromName;
    this.textPaidToAccountNumber = textPaidToAccountNumber;
    this.textPaidToName = textPaidToName;
    this.transactionDetails = transactionDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. This way the returned root is the
    // layout's own root and not the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_success_dialog, parent, false);
    // Passing true needs a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in a fixed order. A layout missing both amount and tv_title reports
    // amount.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed.
      id = R.id.amount;
      // findChildViewById returns null when no view with the id is found, which triggers the
      // break.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.label_paid_from;
      TextView labelPaidFrom = ViewBindings.findChildViewById(rootView, id);
      if (labelPaidFrom == null) {
        break missingId;
      }

      id = R.id.label_paid_to;
      TextView labelPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (labelPaidTo == null) {
        break missingId;
      }

      id = R.id.lbl_amount_sent;
      TextView lblAmountSent = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountSent == null) {
        break missingId;
      }

      id = R.id.lbl_transaction_details;
      TextView lblTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblTransactionDetails == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.text_paid_from_account_number;
      TextView textPaidFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPaidFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_paid_from_name;
      TextView textPaidFromName = ViewBindings.findChildViewById(rootView, id);
      if (textPaidFromName == null) {
        break missingId;
      }

      id = R.id.text_paid_to_account_number;
      TextView textPaidToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPaidToAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_paid_to_name;
      TextView textPaidToName = ViewBindings.findChildViewById(rootView, id);
      if (textPaidToName == null) {
        break missingId;
      }

      id = R.id.transaction_details;
      TextView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSuccessDialogBinding((LinearLayout) rootView, amount, btnClose, btnOk,
          labelPaidFrom, labelPaidTo, lblAmountSent, lblTransactionDetails, shareButton,
          textPaidFromAccountNumber, textPaidFromName, textPaidToAccountNumber, textPaidToName,
          transactionDetails, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if amount is found but btn_close is not, the message ends with id/btn_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
