/*
 * Single-method contract for injecting dependencies into a HandledFragment instance.
 */
package com.lorratia.sim.ui.doctor.nav.act;

public interface HandledFragment_GeneratedInjector {
  void injectHandledFragment(HandledFragment handledFragment);
}
