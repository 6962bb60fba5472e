/*
 * Declares the method the DI component calls to inject dependencies into a QrisActivity.
 */
package com.lorratia.sim.ui.cashless;

public interface QrisActivity_GeneratedInjector {
  void injectQrisActivity(QrisActivity qrisActivity);
}
