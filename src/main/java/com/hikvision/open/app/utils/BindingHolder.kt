/*
 * Holds a nullable view binding that a lifecycle observer can clear.
 */
package com.hikvision.open.app.utils

class BindingHolder {
    var binding: androidx.viewbinding.ViewBinding? = null
}
