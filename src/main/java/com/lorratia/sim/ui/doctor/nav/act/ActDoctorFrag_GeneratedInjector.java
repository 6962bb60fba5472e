/*
 * Single-method contract for injecting dependencies into an ActDoctorFrag instance.
 */
package com.lorratia.sim.ui.doctor.nav.act;

public interface ActDoctorFrag_GeneratedInjector {
  void injectActDoctorFrag(ActDoctorFrag actDoctorFrag);
}
