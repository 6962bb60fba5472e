package com.lorratia.sim.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The one base of the tab fragments: as BaseActivity, the fragment's Hilt component and view-model
 * factory, and its layout from layoutRes() inflated and bound in onCreateView.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    abstract fun layoutRes(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutRes(), container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
