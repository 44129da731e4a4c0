package com.quavenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavenia.R;

/**
 * Inflates the mdialog_guizhe resource, or wraps a view inflated from it, and exposes its
 * LinearLayout root plus two LinearLayouts and two TextViews. It looks up the same four ids as
 * MdialogBinding, but against a different layout resource, so each layout must define all four ids
 * for its own binding to succeed. Both inflate overloads end in bind, which builds the object only
 * when every lookup returns a view.
 */
public final class MdialogGuizheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final TextView moneyNumber;

  @NonNull
  public final LinearLayout moneyNumberLayout;

  /**
   * Called only by bind; parameters must stay in the order bind passes them, since pairs of them
   * share a type.
   */
  private MdialogGuizheBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull TextView dialogTxt, @NonNull TextView moneyNumber,
      @NonNull LinearLayout moneyNumberLayout) {
    this.root = rootView;
    this.back = back;
    this.dialogTxt = dialogTxt;
    this.moneyNumber = moneyNumber;
    this.moneyNumberLayout = moneyNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MdialogGuizheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdialogGuizheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from MdialogBinding only in the layout inflated; attachment goes through the
    // explicit addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mdialog_guizhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdialogGuizheBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run back, dialog_txt, money_number, money_number_layout; the first one absent
    // ends the block and is the one reported.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dialog_txt;
      TextView dialogTxt = rootView.findViewById(id);
      if (dialogTxt == null) {
        break missingId;
      }

      id = R.id.money_number;
      TextView moneyNumber = rootView.findViewById(id);
      if (moneyNumber == null) {
        break missingId;
      }

      id = R.id.money_number_layout;
      LinearLayout moneyNumberLayout = rootView.findViewById(id);
      if (moneyNumberLayout == null) {
        break missingId;
      }

      // Reached only once all four views are non-null; the cast additionally requires the root to
      // be a LinearLayout.
      return new MdialogGuizheBinding((LinearLayout) rootView, back, dialogTxt, moneyNumber,
          moneyNumberLayout);
    }
    // The message names only the first missing id, so further missing ids show up one at a time on
    // later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
