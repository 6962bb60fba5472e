/*
 * Declares one method that receives a VerifDataActivity instance to inject.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface VerifDataActivity_GeneratedInjector {
  void injectVerifDataActivity(VerifDataActivity verifDataActivity);
}
