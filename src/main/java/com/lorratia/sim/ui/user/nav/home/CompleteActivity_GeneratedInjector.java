package com.lorratia.sim.ui.user.nav.home;

/**
 * Injects dependencies into the given activity.
 */
public interface CompleteActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given CompleteActivity.
   */
  void injectCompleteActivity(CompleteActivity completeActivity);
}
