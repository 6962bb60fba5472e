package com.lorratia.sim.ui.user.nav.home;

/**
 * Injects dependencies into the given fragment.
 */
public interface HomeUserFrag_GeneratedInjector {
  /**
   * Fills the injected members of the given HomeUserFrag.
   */
  void injectHomeUserFrag(HomeUserFrag homeUserFrag);
}
