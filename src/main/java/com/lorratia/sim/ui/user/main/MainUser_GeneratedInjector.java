/*
 * Declares the method Hilt's component calls to inject dependencies into a MainUser instance.
 */
package com.lorratia.sim.ui.user.main;

/**
 * Injector for com.lorratia.sim.ui.user.main.MainUser.
 */
public interface MainUser_GeneratedInjector {
  void injectMainUser(MainUser mainUser);
}
