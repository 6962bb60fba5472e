/*
 * Declares the method Hilt's component calls to inject dependencies into a DetailBookActivity.
 */
package com.lorratia.sim.ui.user.nav.act;

/**
 * Injector for com.lorratia.sim.ui.user.nav.act.DetailBookActivity.
 */
public interface DetailBookActivity_GeneratedInjector {
  void injectDetailBookActivity(DetailBookActivity detailBookActivity);
}
