package com.lorratia.sim.ui.user.nav.home;

/**
 * Injects dependencies into the given activity.
 */
public interface BillActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given BillActivity.
   */
  void injectBillActivity(BillActivity billActivity);
}
