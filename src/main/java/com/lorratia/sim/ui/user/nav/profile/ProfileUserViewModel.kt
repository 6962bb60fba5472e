package com.lorratia.sim.ui.user.nav.profile

import com.lorratia.sim.data.repository.MixRepository
import com.lorratia.sim.ui.doctor.nav.profile.ProfileDoctorViewModel
import javax.inject.Inject

/**
 * The applicant's profile and home tabs rate the app exactly as the doctor's profile does.
 */
class ProfileUserViewModel @Inject constructor(mixRepository: MixRepository) :
    ProfileDoctorViewModel(mixRepository)
