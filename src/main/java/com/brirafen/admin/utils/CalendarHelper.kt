/*
 * Sets year and a 1-based month from the device calendar when the object is built; day keeps its
 * initial 10.
 */
package com.brirafen.admin.utils

import java.util.Calendar

class CalendarHelper<T> {
    private lateinit var calendar: Calendar
    var year = 2020
    var month = 10
    var day = 10

    private val days = ArrayList<T?>()

    init {
        initCalendar()
    }

    private fun initCalendar() {
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January becomes 1.
        month = calendar.get(Calendar.MONTH) + 1
    }

    fun setOnResultCheckListener(listener: OnResultCheckListener<T>){

    }

    interface OnResultCheckListener<T> {
    }
}
