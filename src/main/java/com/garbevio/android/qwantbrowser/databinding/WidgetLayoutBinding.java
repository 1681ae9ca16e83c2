/*
 * Binds the widget_layout view, whose only field is the root LinearLayout itself, so no child
 * lookups happen and bind() cannot fail because a view is missing.
 */
package com.garbevio.android.qwantbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbevio.android.qwantbrowser.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customNotificationWidgetLayout;

  private WidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customNotificationWidgetLayout) {
    this.rootView = rootView;
    this.customNotificationWidgetLayout = customNotificationWidgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException; otherwise
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; both fields then hold
    // the same view.
    LinearLayout customNotificationWidgetLayout = (LinearLayout) rootView;

    return new WidgetLayoutBinding((LinearLayout) rootView, customNotificationWidgetLayout);
  }
}
