/*
 * Declares the member-injection entry point for RegisterActivity's dependencies.
 */
package com.lorratia.sim.ui.activity.login;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
