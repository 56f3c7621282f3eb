package com.brirafen.admin.db.bean

import java.util.ArrayList

class LabelParentBean {

    /**
     * Null until assigned, so callers must handle a missing label list.
     */
    var Lables: ArrayList<LabelBean>? = null
}
