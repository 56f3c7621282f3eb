/*
 * Holds a name together with Value and SubValue integer codes.
 */
package com.brirafen.admin.db.bean.expressout

data class ProblemOutTypeBean(val Name: String?,val SubValue: Int,val Value: Int){
    /**
     * Returns Name, or the text "null" when Name is null.
     */
    override fun toString(): String {
        return Name.toString()
    }
}
