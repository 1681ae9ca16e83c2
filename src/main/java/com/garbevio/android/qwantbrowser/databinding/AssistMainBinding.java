/*
 * Binds the views of the assist_main layout to typed fields so callers do not have to look them up
 * again. inflate() builds the layout from a LayoutInflater and passes the root to bind(). bind()
 * finds nine required child views and wraps them, together with the root, in an immutable binding.
 * Any missing view stops the binding with a NullPointerException that names its resource, so a
 * binding that exists always has every field set.
 */
package com.garbevio.android.qwantbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garbevio.android.qwantbrowser.R;

public final class AssistMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clipboardLayout;

  @NonNull
  public final TextView clipboardText;

  @NonNull
  public final LinearLayout clipboardTextLayout;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final RecyclerView suggestRecyclerview;

  @NonNull
  public final WebView webview;

  @NonNull
  public final AppCompatImageView widgetSearchBarCross;

  @NonNull
  public final LinearLayout widgetSearchBarLayout;

  @NonNull
  public final View widgetSearchHeader;

  private AssistMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clipboardLayout, @NonNull TextView clipboardText,
      @NonNull LinearLayout clipboardTextLayout, @NonNull TextInputEditText searchText,
      @NonNull RecyclerView suggestRecyclerview, @NonNull WebView webview,
      @NonNull AppCompatImageView widgetSearchBarCross,
      @NonNull LinearLayout widgetSearchBarLayout, @NonNull View widgetSearchHeader) {
    this.rootView = rootView;
    this.clipboardLayout = clipboardLayout;
    this.clipboardText = clipboardText;
    this.clipboardTextLayout = clipboardTextLayout;
    this.searchText = searchText;
    this.suggestRecyclerview = suggestRecyclerview;
    this.webview = webview;
    this.widgetSearchBarCross = widgetSearchBarCross;
    this.widgetSearchBarLayout = widgetSearchBarLayout;
    this.widgetSearchHeader = widgetSearchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static AssistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; a non-null parent only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.assist_main, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id is set before each one; for example, if
    // clipboard_layout is found but clipboard_text is not, the block exits with id equal to
    // R.id.clipboard_text and the later views are not searched.
    missingId: {
      id = R.id.clipboard_layout;
      // findChildViewById searches the root's child views rather than the root itself, so these
      // ids must belong to descendants.
      LinearLayout clipboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardLayout == null) {
        break missingId;
      }

      id = R.id.clipboard_text;
      TextView clipboardText = ViewBindings.findChildViewById(rootView, id);
      if (clipboardText == null) {
        break missingId;
      }

      id = R.id.clipboard_text_layout;
      LinearLayout clipboardTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTextLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextInputEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.suggest_recyclerview;
      RecyclerView suggestRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (suggestRecyclerview == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.widget_search_bar_cross;
      AppCompatImageView widgetSearchBarCross = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBarCross == null) {
        break missingId;
      }

      id = R.id.widget_search_bar_layout;
      LinearLayout widgetSearchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchBarLayout == null) {
        break missingId;
      }

      id = R.id.widget_search_header;
      View widgetSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearchHeader == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new AssistMainBinding((ConstraintLayout) rootView, clipboardLayout, clipboardText,
          clipboardTextLayout, searchText, suggestRecyclerview, webview, widgetSearchBarCross,
          widgetSearchBarLayout, widgetSearchHeader);
    }
    // Turns the numeric id into its full resource name for the message, so the error names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
