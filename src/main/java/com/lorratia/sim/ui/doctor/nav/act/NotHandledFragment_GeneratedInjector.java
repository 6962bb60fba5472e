/*
 * Single-method contract for injecting dependencies into a NotHandledFragment instance.
 */
package com.lorratia.sim.ui.doctor.nav.act;

public interface NotHandledFragment_GeneratedInjector {
  void injectNotHandledFragment(NotHandledFragment notHandledFragment);
}
