/*
 * Declares one method that receives a VarifTestActivity instance to inject.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface VarifTestActivity_GeneratedInjector {
  void injectVarifTestActivity(VarifTestActivity varifTestActivity);
}
