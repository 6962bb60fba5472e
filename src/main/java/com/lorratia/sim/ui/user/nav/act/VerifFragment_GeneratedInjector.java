/*
 * Declares the method Hilt's component calls to inject dependencies into a VerifFragment.
 */
package com.lorratia.sim.ui.user.nav.act;

/**
 * Injector for com.lorratia.sim.ui.user.nav.act.VerifFragment.
 */
public interface VerifFragment_GeneratedInjector {
  void injectVerifFragment(VerifFragment verifFragment);
}
