/*
 * Declares the member-injection entry point for LoginActivity's dependencies.
 */
package com.lorratia.sim.ui.activity.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
