/*
 * Declares the method the DI component calls to inject dependencies into a LinkAjaQrActivity.
 */
package com.lorratia.sim.ui.cashless;

public interface LinkAjaQrActivity_GeneratedInjector {
  void injectLinkAjaQrActivity(LinkAjaQrActivity linkAjaQrActivity);
}
