/*
 * Binds the assist_suggestlist_item layout, a suggestion row, to typed fields. inflate() builds
 * the row and hands it to bind(), which looks up the arrow image and the text child and fails with
 * a NullPointerException naming the first one that is absent.
 */
package com.garbevio.android.qwantbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbevio.android.qwantbrowser.R;

public final class AssistSuggestlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView suggestArrow;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final LinearLayout suggestlistItemLayout;

  private AssistSuggestlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView suggestArrow, @NonNull TextView suggestText,
      @NonNull LinearLayout suggestlistItemLayout) {
    this.rootView = rootView;
    this.suggestArrow = suggestArrow;
    this.suggestText = suggestText;
    this.suggestlistItemLayout = suggestlistItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistSuggestlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistSuggestlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.assist_suggestlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistSuggestlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The arrow is checked before the text, so when both are missing the message names
      // suggest_arrow.
      id = R.id.suggest_arrow;
      AppCompatImageView suggestArrow = ViewBindings.findChildViewById(rootView, id);
      if (suggestArrow == null) {
        break missingId;
      }

      id = R.id.suggest_text;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      // The root itself is the item layout, and the child lookup only searches below the root, so
      // it is taken by cast; suggestlistItemLayout is the same object as rootView, and a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout suggestlistItemLayout = (LinearLayout) rootView;

      return new AssistSuggestlistItemBinding((LinearLayout) rootView, suggestArrow, suggestText,
          suggestlistItemLayout);
    }
    // getResourceName gives the full resource name of the id left behind by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
