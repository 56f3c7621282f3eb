/*
 * Lets the user pick a province, then a city, then an area from a dialog at the bottom of the
 * screen, and passes the three choices to a listener. Three tabs stand for the three levels.
 * Selecting a tab sets currentLevel and rebuilds the shared pinyinBeans list from the matching
 * source list, sorted by the first letter of each name's pinyin. The adapter and the sticky-header
 * decoration both hold that same list, so it is changed in place and never replaced. Clicking a
 * row fills the next level's list and selects the next tab, and a click at the area level calls
 * the listener.
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PinyinAdapter
import app.ids.ViewIds
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PinyinBean
import com.brirafen.admin.db.controller.PCAController
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.PinyinUtils
import com.brirafen.admin.utils.StickyHeaderDecoration
import com.brirafen.admin.widget.WaveSideBar
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class SelectPcaDialog(private val mContext: Context) : Dialog(mContext, R.style.Dialog) {
    //当前选择层（0-省，1-市，2-区）
    private var currentLevel = 0
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: PinyinAdapter
    private lateinit var decoration: StickyHeaderDecoration
    /**
     * These are the source lists for each level; cities and areas are refilled from the chosen
     * province or city whenever a row is clicked.
     */
    private val provinces = ArrayList<Province>()
    private val cities = ArrayList<Citys>()
    private val areas = ArrayList<Areas>()

    /**
     * The chosen province and city are used to mark the matching row when those lists are redrawn;
     * choosing a new province resets selectedCity to null.
     */
    private var selectedProvince: Province? = null
    private var selectedCity: Citys? = null
    private var listener: OnPcaSelectedListener? = null
    /**
     * The adapter and StickyHeaderDecoration are both given this same instance in onCreate, so the
     * show methods clear and refill it in place.
     */
    private val pinyinBeans = ArrayList<PinyinBean>()

    /**
     * Tab position maps to a level; any other value leaves the display list as it is.
     */
    private fun loadCurrentLevel() {
        when (currentLevel) {
            0 -> {
                showProvinces(provinces)
            }
            1 -> {
                showCitys(cities)
            }
            2 -> {
                showAreas(areas)
            }
        }
    }

    //根据名称排序
    fun sortPinyin() {
        // Each bean's pinyin field keeps only the uppercased first letter of its name's pinyin,
        // and this letter is the sort key.
        for ((index, value) in pinyinBeans.withIndex()) {
            val py = PinyinUtils.getPinyin(value.name).substring(0, 1).uppercase(Locale.getDefault())
            pinyinBeans[index].pinyin = py
        }
        // sortBy is stable, so names that share a first letter keep the order of their source
        // list.
        pinyinBeans.sortBy { it.pinyin }
        // adapter is lateinit and assigned in onCreate, so this method, and every show method that
        // calls it, can only run after onCreate.
        adapter.notifyDataSetChanged()
    }


    //显示区
    fun showAreas(list: List<Areas>) {
        // Unlike the province and city lists, no area row is marked as selected.
        pinyinBeans.clear()
        for (area in list) {
            val pinyinBean = PinyinBean(area.name)
            pinyinBeans.add(pinyinBean)
        }
        sortPinyin()
    }

    //显示市数据
    fun showCitys(list: List<Citys>) {
        pinyinBeans.clear()
        for (city in list) {
            val pinyinBean = PinyinBean(city.name)
            // Rows are matched to the chosen city by name alone.
            if (selectedCity != null && selectedCity!!.name.equals(pinyinBean.name))
                pinyinBean.select = true
            pinyinBeans.add(pinyinBean)
        }
        sortPinyin()
    }

    fun setOnPcaSelectedListener(listener: OnPcaSelectedListener?) {
        this.listener = listener
    }

    //显示省数据列表
    fun showProvinces(list: List<Province>) {
        pinyinBeans.clear()
        for (province in list) {
            val pinyinBean = PinyinBean(province.name)
            if (selectedProvince != null && pinyinBean.name.equals(selectedProvince!!.name))
                pinyinBean.select = true
            pinyinBeans.add(pinyinBean)
        }
        sortPinyin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_privince)

        // Places the dialog at the bottom and makes the main layout as wide as the screen and 1.5
        // times as tall: a width of 1080 gives a height of 1620.
        window?.attributes?.gravity = Gravity.BOTTOM
        val layoutParams = findViewById<ConstraintLayout>(ViewIds.dialog_select_pca_main)!!.layoutParams
        val screenWidth = DensityUtils.getScreenWidth(mContext)
        layoutParams.width = screenWidth
        layoutParams.height = (screenWidth * 1.5).toInt()
        findViewById<ConstraintLayout>(ViewIds.dialog_select_pca_main)!!.layoutParams = layoutParams
        findViewById<ImageView>(ViewIds.iv_close)!!.setOnClickListener {
            dismiss()
        }

        // Tab positions 0, 1 and 2 equal the currentLevel values, and the selection listener
        // relies on this.
        findViewById<TabLayout>(ViewIds.tab_layout)!!.addTab(findViewById<TabLayout>(ViewIds.tab_layout)!!.newTab().apply { text = "请选择省" })
        findViewById<TabLayout>(ViewIds.tab_layout)!!.addTab(findViewById<TabLayout>(ViewIds.tab_layout)!!.newTab().apply { text = "请选择市" })
        findViewById<TabLayout>(ViewIds.tab_layout)!!.addTab(findViewById<TabLayout>(ViewIds.tab_layout)!!.newTab().apply { text = "请选择区" })

        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not reach loadCurrentLevel before the adapter exists.
        findViewById<TabLayout>(ViewIds.tab_layout)!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentLevel = tab.position
                    loadCurrentLevel()
                    // The custom text view is created on first use so the selected and unselected
                    // text styles can be applied to it.
                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.textview)
                    }
                    val tv = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
                    tv.setTextColor(findViewById<TabLayout>(ViewIds.tab_layout)!!.tabTextColors)
                    tv.setTextAppearance(mContext, R.style.tablayout_select_textsize) //设置字体大小
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.textview)
                    }
                    val tv = tab.customView!!.findViewById<TextView>(android.R.id.text1)!!
                    tv.setTextAppearance(mContext, R.style.tablayout_unselect_textsize) //设置字体大小
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        findViewById<WaveSideBar>(ViewIds.sideBar)!!.setOnTouchLetterChangeListener { letter ->
            val position = adapter.findPositionByLetter(letter[0].code)
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
        // The layout manager, decoration and adapter are all set up before showProvinces runs,
        // because sortPinyin notifies the adapter.
        layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(ViewIds.recycler_view)!!.layoutManager = layoutManager
        decoration = StickyHeaderDecoration(mContext, pinyinBeans)
        findViewById<RecyclerView>(ViewIds.recycler_view)!!.addItemDecoration(decoration)
        findViewById<RecyclerView>(ViewIds.recycler_view)!!.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        adapter = PinyinAdapter(mContext, pinyinBeans)
        findViewById<RecyclerView>(ViewIds.recycler_view)!!.adapter = adapter
        //加载所有省份
        provinces.addAll(PCAController.findAllProvinces())
        showProvinces(provinces)
        adapter.setOnItemClickListener { view, position ->
            if (currentLevel == 0) {
                for ((index, item) in provinces.withIndex()) {
                    if (item.name.equals(pinyinBeans[position].name)) {
                        selectedProvince = provinces[index]
                        findViewById<TabLayout>(ViewIds.tab_layout)!!.getTabAt(0)!!.text = selectedProvince!!.name
                        // Clearing the display list and then selecting the next tab makes
                        // onTabSelected rebuild the list from the next level. Choosing a province
                        // also drops the earlier city and its areas.
                        pinyinBeans.clear()
                        cities.clear()
                        cities.addAll(selectedProvince!!.city)
                        selectedCity = null
                        areas.clear()
                        findViewById<TabLayout>(ViewIds.tab_layout)!!.getTabAt(1)!!.select()
                        break
                    }
                }
            } else if (currentLevel == 1) {
                for ((index, item) in cities.withIndex()) {
                    if (item.name.equals(pinyinBeans[position].name)) {
                        selectedCity = cities[index]
                        findViewById<TabLayout>(ViewIds.tab_layout)!!.getTabAt(1)!!.text = selectedCity!!.name
                        pinyinBeans.clear()
                        areas.clear()
                        areas.addAll(selectedCity!!.area)
                        findViewById<TabLayout>(ViewIds.tab_layout)!!.getTabAt(2)!!.select()
                        break
                    }
                }
            } else if (currentLevel == 2) {
                // The listener is called only when both a province and a city have been chosen;
                // this code does not dismiss the dialog afterwards.
                if (selectedProvince != null && selectedCity != null) {
                    for (item in areas) {
                        if (item.name.equals(pinyinBeans[position].name)) {
                            findViewById<TabLayout>(ViewIds.tab_layout)!!.getTabAt(2)!!.text = item.name
                            listener?.onPcaSelected(selectedProvince!!, selectedCity!!, item)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the chosen province, city and area together once an area row is clicked.
     */
    interface OnPcaSelectedListener {
        fun onPcaSelected(province: Province, citys: Citys, areas: Areas)
    }
}
