/*
 * Declares the method Hilt's component calls to inject dependencies into a PendingFragment.
 */
package com.lorratia.sim.ui.user.nav.act;

/**
 * Injector for com.lorratia.sim.ui.user.nav.act.PendingFragment.
 */
public interface PendingFragment_GeneratedInjector {
  void injectPendingFragment(PendingFragment pendingFragment);
}
