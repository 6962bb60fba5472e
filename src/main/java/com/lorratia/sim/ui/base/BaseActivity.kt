/*
 * A shared base for screens that ties each activity to its dependency component and view-model
 * factory. onCreate calls super first, then prepares the saved-state holder, then sets the layout
 * from layoutRes(). getBind() should be called only after that, because it looks views up in the
 * set layout.
 */
package com.lorratia.sim.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The one base of every screen: the activity's Hilt component (its view models come from Hilt's
 * factory), the layout from layoutRes(), and getBind() binding the @BindView fields through the
 * screen's *_ViewBinding class.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * The component manager is created on first use, not with the activity.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    abstract fun layoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the holder reports itself invalid, it is given the activity's default creation
        // extras before any view model can read them.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContentView(layoutRes())
    }

    /**
     * The caller keeps the returned Unbinder and calls unbind() when the views go away.
     */
    fun getBind(): Unbinder = ButterKnife.bind(this)

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the holder is still usable throughout the rest of
        // teardown.
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory, so injected view models come from the component and any other
     * view model falls back to the default factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
