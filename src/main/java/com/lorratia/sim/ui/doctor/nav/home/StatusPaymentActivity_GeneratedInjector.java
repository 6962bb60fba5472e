/*
 * Declares a single method that injects dependencies into a given StatusPaymentActivity.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface StatusPaymentActivity_GeneratedInjector {
  void injectStatusPaymentActivity(StatusPaymentActivity statusPaymentActivity);
}
