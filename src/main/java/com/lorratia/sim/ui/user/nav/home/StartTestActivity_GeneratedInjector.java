/*
 * Declares one method that takes a StartTestActivity instance to inject into.
 */
package com.lorratia.sim.ui.user.nav.home;

public interface StartTestActivity_GeneratedInjector {
  void injectStartTestActivity(StartTestActivity startTestActivity);
}
