/*
 * Single-method contract for injecting dependencies into a MainDoctor instance.
 */
package com.lorratia.sim.ui.doctor.main;

public interface MainDoctor_GeneratedInjector {
  void injectMainDoctor(MainDoctor mainDoctor);
}
