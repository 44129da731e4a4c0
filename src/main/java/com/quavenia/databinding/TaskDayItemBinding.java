/*
 * Binds a task list item layout: it inflates R.layout.task_day_item, or wraps an existing
 * LinearLayout root, and finds four required views by id, one of them a RadiusImageWidget. The
 * binding is created only after every lookup succeeds. A missing view makes bind throw a
 * NullPointerException with that view's resource name.
 */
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
import com.quavenia.ui.baseview.RadiusImageWidget;

/**
 * Each public field is final and set once, so a binding always refers to the views found at bind
 * time.
 */
public final class TaskDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageWidget imageTb;

  @NonNull
  public final TextView taskCom;

  @NonNull
  public final TextView taskJbMs;

  @NonNull
  public final TextView taskTitle;

  private TaskDayItemBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageWidget imageTb,
      @NonNull TextView taskCom, @NonNull TextView taskJbMs, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.imageTb = imageTb;
    this.taskCom = taskCom;
    this.taskJbMs = taskJbMs;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned unattached even when parent is given;
    // attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.task_day_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order image_tb, task_com, task_jb_ms, task_title; the earliest missing one
      // is reported.
      id = R.id.image_tb;
      // A view with this id whose class is not RadiusImageWidget or a subclass throws
      // ClassCastException on assignment.
      RadiusImageWidget imageTb = rootView.findViewById(id);
      if (imageTb == null) {
        break missingId;
      }

      id = R.id.task_com;
      TextView taskCom = rootView.findViewById(id);
      if (taskCom == null) {
        break missingId;
      }

      id = R.id.task_jb_ms;
      TextView taskJbMs = rootView.findViewById(id);
      if (taskJbMs == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise ClassCastException.
      return new TaskDayItemBinding((LinearLayout) rootView, imageTb, taskCom, taskJbMs, taskTitle);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
