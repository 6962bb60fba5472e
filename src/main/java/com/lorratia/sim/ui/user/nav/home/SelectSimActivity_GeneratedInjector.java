package com.lorratia.sim.ui.user.nav.home;

/**
 * Injects dependencies into the given activity.
 */
public interface SelectSimActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given SelectSimActivity.
   */
  void injectSelectSimActivity(SelectSimActivity selectSimActivity);
}
