/*
 * Declares a single method that injects dependencies into a given HomeDoctorFrag.
 */
package com.lorratia.sim.ui.doctor.nav.home;

public interface HomeDoctorFrag_GeneratedInjector {
  void injectHomeDoctorFrag(HomeDoctorFrag homeDoctorFrag);
}
