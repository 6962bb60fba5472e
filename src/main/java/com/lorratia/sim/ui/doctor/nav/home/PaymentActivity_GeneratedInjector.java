/*
 * Declares a single method that injects dependencies into a given PaymentActivity.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
