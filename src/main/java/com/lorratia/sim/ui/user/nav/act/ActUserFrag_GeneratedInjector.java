/*
 * Declares the method Hilt's component calls to inject dependencies into an ActUserFrag.
 */
package com.lorratia.sim.ui.user.nav.act;

/**
 * Injector for com.lorratia.sim.ui.user.nav.act.ActUserFrag.
 */
public interface ActUserFrag_GeneratedInjector {
  void injectActUserFrag(ActUserFrag actUserFrag);
}
