/*
 * Declares a single method that injects dependencies into a given PickDocumentActivity.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface PickDocumentActivity_GeneratedInjector {
  void injectPickDocumentActivity(PickDocumentActivity pickDocumentActivity);
}
