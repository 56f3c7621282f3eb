/*
 * Holds a PdaAction annotation together with an object and a reflective Method. Equality and
 * hashing use all three fields, so two instances with the same annotation, object and method count
 * as one entry in sets or maps.
 */
package com.brirafen.admin.utils.pdabroadcast.action

import java.lang.reflect.Method

class PdaActionImpl(val action: PdaAction, val obj: Any, val method: Method) {
    override fun toString(): String {
        return "PdaActionImpl(cmd=$action, obj=$obj, method=$method)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdaActionImpl) return false

        if (action != other.action) return false
        if (obj != other.obj) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + obj.hashCode()
        result = 31 * result + method.hashCode()
        return result
    }
}
