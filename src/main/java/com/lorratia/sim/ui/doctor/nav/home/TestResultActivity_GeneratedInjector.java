/*
 * Declares a single method that injects dependencies into a given TestResultActivity.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface TestResultActivity_GeneratedInjector {
  void injectTestResultActivity(TestResultActivity testResultActivity);
}
