/*
 * Gives a bottom navigation bar one fragment host per navigation graph inside one container, with
 * a separate back stack per tab. A setup loop first creates or reuses every host and leaves only
 * the selected one attached. A selection listener then swaps hosts by detaching and attaching
 * them. The tag map and the current tag are shared by the loop and the listener.
 */
package com.lorratia.sim.extensions

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph in the container, each keeping its own back stack; the menu item
 * whose id is a graph's id shows that graph, and the returned LiveData holds the shown graph's
 * controller. The intent is handed to each graph's deep links.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val graphIdToTag = SparseArray<String>()

    // Tags come from the list position, so graphs give "bottomNavigation#0", "bottomNavigation#1"
    // and so on. A host that already exists under its tag, for example after recreation, is reused
    // instead of being added twice.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        // The map is keyed by the graph's own id, not by the resource id in navGraphIds, so a menu
        // item's id must equal its graph's id.
        val graphId = host.navController.graph.id
        graphIdToTag.put(graphId, tag)
        host.navController.handleDeepLink(intent)
        val transaction = fragmentManager.beginTransaction()
        // If no graph's id equals the selected item, every host is detached and the LiveData stays
        // without a value.
        if (selectedItemId == graphId) {
            selectedNavController.value = host.navController
            transaction.attach(host).setPrimaryNavigationFragment(host)
        } else {
            transaction.detach(host)
        }
        transaction.commitNow()
    }

    var selectedTag = graphIdToTag[selectedItemId]
    setOnItemSelectedListener { item ->
        val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
        // Tapping the tab that is already shown does nothing and keeps its back stack.
        if (newTag != selectedTag) {
            val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
            // commit() runs later, but selectedTag and the LiveData change at once, so observers
            // can see the new controller before its host is attached.
            fragmentManager.beginTransaction()
                .detach(fragmentManager.findFragmentByTag(selectedTag)!!)
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                .commit()
            selectedTag = newTag
            selectedNavController.value = selected.navController
        }
        true
    }
    return selectedNavController
}
