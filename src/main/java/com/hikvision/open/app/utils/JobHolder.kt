package com.hikvision.open.app.utils

class JobHolder {
    /**
     * Cleared to null on ON_DESTROY by FragmentBindingDelegateGetValue1.
     */
    var job: androidx.viewbinding.ViewBinding? = null
}
