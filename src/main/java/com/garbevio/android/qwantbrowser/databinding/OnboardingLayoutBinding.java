/*
 * Binds the onboarding_layout screen to typed fields: a title, top and bottom texts, three
 * bullets, an image and two buttons. inflate() builds the layout and passes the root to bind().
 * bind() looks up nine required children in turn and stops at the first missing one with a
 * NullPointerException that names it. The root serves as both rootView and onboardingLayout, so
 * those two fields refer to the same ConstraintLayout.
 */
package com.garbevio.android.qwantbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garbevio.android.qwantbrowser.R;

public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingBullet1;

  @NonNull
  public final TextView onboardingBullet2;

  @NonNull
  public final TextView onboardingBullet3;

  @NonNull
  public final ImageView onboardingImage;

  /**
   * Same object as the root, since bind() casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout onboardingLayout;

  @NonNull
  public final Button onboardingMore;

  @NonNull
  public final TextView onboardingTextBottom;

  @NonNull
  public final TextView onboardingTextTop;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final Button onboardingValidate;

  private OnboardingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingBullet1, @NonNull TextView onboardingBullet2,
      @NonNull TextView onboardingBullet3, @NonNull ImageView onboardingImage,
      @NonNull ConstraintLayout onboardingLayout, @NonNull Button onboardingMore,
      @NonNull TextView onboardingTextBottom, @NonNull TextView onboardingTextTop,
      @NonNull TextView onboardingTitle, @NonNull Button onboardingValidate) {
    this.rootView = rootView;
    this.onboardingBullet1 = onboardingBullet1;
    this.onboardingBullet2 = onboardingBullet2;
    this.onboardingBullet3 = onboardingBullet3;
    this.onboardingImage = onboardingImage;
    this.onboardingLayout = onboardingLayout;
    this.onboardingMore = onboardingMore;
    this.onboardingTextBottom = onboardingTextBottom;
    this.onboardingTextTop = onboardingTextTop;
    this.onboardingTitle = onboardingTitle;
    this.onboardingValidate = onboardingValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens below only when requested, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a failed check leaves its own id behind; for example, if
      // bullets 1 and 2 are present but bullet 3 is absent, the error names onboarding_bullet_3
      // and the image and later views are not searched.
      id = R.id.onboarding_bullet_1;
      TextView onboardingBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBullet1 == null) {
        break missingId;
      }

      id = R.id.onboarding_bullet_2;
      TextView onboardingBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBullet2 == null) {
        break missingId;
      }

      id = R.id.onboarding_bullet_3;
      TextView onboardingBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBullet3 == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when later views such as onboarding_more are missing, and
      // that takes precedence over their error.
      ConstraintLayout onboardingLayout = (ConstraintLayout) rootView;

      id = R.id.onboarding_more;
      Button onboardingMore = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMore == null) {
        break missingId;
      }

      id = R.id.onboarding_text_bottom;
      TextView onboardingTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextBottom == null) {
        break missingId;
      }

      id = R.id.onboarding_text_top;
      TextView onboardingTextTop = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextTop == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_validate;
      Button onboardingValidate = ViewBindings.findChildViewById(rootView, id);
      if (onboardingValidate == null) {
        break missingId;
      }

      // Reached only when all nine children were found, so every field of the binding is non-null.
      return new OnboardingLayoutBinding((ConstraintLayout) rootView, onboardingBullet1,
          onboardingBullet2, onboardingBullet3, onboardingImage, onboardingLayout, onboardingMore,
          onboardingTextBottom, onboardingTextTop, onboardingTitle, onboardingValidate);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
