/*
 * Declares the hook through which ProfileDoctorFrag receives its injected members.
 */
package com.lorratia.sim.ui.doctor.nav.profile;

public interface ProfileDoctorFrag_GeneratedInjector {
  void injectProfileDoctorFrag(ProfileDoctorFrag profileDoctorFrag);
}
