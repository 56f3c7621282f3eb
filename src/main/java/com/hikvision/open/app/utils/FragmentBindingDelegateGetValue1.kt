/*
 * Observes a lifecycle and, on ON_DESTROY, nulls its holder's binding; holder must be assigned
 * before that event fires.
 */
package com.hikvision.open.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FragmentBindingDelegateGetValue1 : LifecycleObserver {
    lateinit var holder: BindingHolder

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        holder.binding = null
    }
}
