/*
 * An ArrayList that is also an ObservableList. clear and addAll report range changes to each
 * registered OnListChangedCallback through a ListChangeRegistry. The other mutators come straight
 * from ArrayList and report nothing, so listeners see only refreshes done by clear followed by
 * addAll.
 */
package com.melrevia.duoyu.binding.collections

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil

/**
 * 可观察的 ArrayList：clear / addAll 时通知绑定的列表（RecyclerView 的 items）
 *
 * @param callback 条目比较回调；clear 与 addAll 直接按整段通知，不需要比较
 */
class DiffObservableArrayList<T>(callback: DiffUtil.ItemCallback<T>) : ArrayList<T>(), ObservableList<T> {

    /**
     * Transient keeps the registry and its callbacks out of Java serialization of the list.
     */
    @Transient
    private val listeners = ListChangeRegistry()

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        // Clearing a list that is already empty sends no event.
        if (oldSize != 0) {
            listeners.notifyRemoved(this, 0, oldSize)
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val oldSize = size
        val added = super.addAll(elements)
        if (added) {
            // New items start at the old size, e.g. 3 existing items plus 2 gives
            // notifyInserted(this, 3, 2); an empty collection returns false and sends nothing.
            listeners.notifyInserted(this, oldSize, size - oldSize)
        }
        return added
    }
}
