package com.galleza.roundcorner.ui.fragment;

/**
 * When ir() is called, delegates directly to the fragment's clickAnimationStyleLayout with no
 * arguments.
 */
final class AnimationStyleAction extends butterknife.a.a {
  private final EnhanceNotificationFragment_ViewBinding binding;
  private final EnhanceNotificationFragment fragment;

  AnimationStyleAction(EnhanceNotificationFragment_ViewBinding binding, EnhanceNotificationFragment enhanceNotificationFragment) {
    this.binding = binding;
    this.fragment = enhanceNotificationFragment;
  }

  @Override
  public final void ir() {
    this.fragment.clickAnimationStyleLayout();
  }
}
