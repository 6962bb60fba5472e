/*
 * Declares the method the DI component calls to inject dependencies into a LinkAjaWcoActivity.
 */
package com.lorratia.sim.ui.cashless;

public interface LinkAjaWcoActivity_GeneratedInjector {
  void injectLinkAjaWcoActivity(LinkAjaWcoActivity linkAjaWcoActivity);
}
