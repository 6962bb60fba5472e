/*
 * Declares a single method that injects dependencies into a given ScanActivity.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
