/*
 * Declares the one method through which a ProfileUserFrag instance receives its injected
 * dependencies.
 */
package com.lorratia.sim.ui.user.nav.profile;

public interface ProfileUserFrag_GeneratedInjector {
  void injectProfileUserFrag(ProfileUserFrag profileUserFrag);
}
