/*
 * Shows a bottom-anchored dialog for picking a path through a tree of PickerItem values one level
 * at a time, with a header tab per level, a list of the current level's items and a side bar for
 * jumping to sections. Callers configure it through the chained setters, then call setup(), which
 * loads the root list and wires tabs, list clicks and the side bar back into this class. A list
 * click records the index for the current tab in currentSelectPositions, then either opens the
 * clicked item's children on the next tab or, at a leaf or the last tab, reports every stored
 * index to the OnPickedListener. Clicking an earlier tab rebuilds that level's list from the root
 * by following the stored indexes. Lists whose last item is a SectionItem are sorted by section on
 * a worker thread and handed back to the main thread through handler before display.
 */
package com.brirafen.view.widget.picker

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.colors.R
import com.brirafen.view.ScrollSideBar
import com.brirafen.view.widget.picker.adapter.PickerAdapter
import com.brirafen.view.widget.picker.adapter.decoration.SectionDecoration
import com.brirafen.view.widget.picker.model.OnPickedListener
import com.brirafen.view.widget.picker.model.PickerItem
import com.brirafen.view.widget.picker.model.SectionItem
import com.brirafen.view.widget.picker.util.ListCaster

class PickerDialog(context: Context) : Dialog(context, R.style.PickerDialog), HeaderTabView.OnTabSelectListener, PickerAdapter.OnItemClickListener , ScrollSideBar.OnSectionSelectListener {
    /**
     * Root of the item tree given by setData; getData returns it, and onTabSelect walks down from
     * it, so it must be set before tabs are clicked.
     */
    private var items: ArrayList<PickerItem>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: PickerAdapter<PickerItem>
    private lateinit var mView: View
    private lateinit var tabView: HeaderTabView
    private lateinit var sectionDecoration: SectionDecoration
    private lateinit var ivCancel: View
    private lateinit var tabDefaultHint: String
    private var tabCount: Int = 0
    private lateinit var tvTitle: TextView
    /**
     * Entry k holds the list index picked on tab k, so its length is the number of levels picked
     * so far.
     */
    private val currentSelectPositions = ArrayList<Int>()
    private var pickerSelectListener: OnPickedListener? = null

    private var normalTextColor: Int = Color.BLACK

    private var selectTextColor: Int = Color.RED
    private var loadingDialog: com.brirafen.view.progress.ProgressDialog2? = null
    private lateinit var scrollSideBar: ScrollSideBar
    /**
     * Titles matched level by level in updateSectionTab; the list is emptied once the last
     * matchable tab is reached.
     */
    private var sectionTitles = ArrayList<String>()


    /**下一级*/
    private fun moveToNextTab() {
        // Titles the next tab with the hint before moving the selection to it; callers check that
        // a next tab exists, since nothing here bounds the index.
        tabView.setTabTitle(tabView.selectPosition + 1, tabDefaultHint)
        tabView.selectPosition = tabView.selectPosition + 1
    }

    /**加载框*/
    private fun showLoading() {
        // Created on first use and reused by later loads.
        if (loadingDialog == null) {
            loadingDialog = com.brirafen.view.progress.ProgressDialog2(context)
        }
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**Clear*/
    private fun clearSelectionsFromTab() {
        // Drops the picks for the current tab and every later tab. The loop runs tabCount minus
        // selectPosition times, and each pass removes at the same index while one exists. Example:
        // picks [3, 4, 7] on tab 1 with three tabs leave [3].
        for (index in tabView.selectPosition until tabCount) {
            if (currentSelectPositions.size > tabView.selectPosition) {
                currentSelectPositions.removeAt(tabView.selectPosition)
            }
        }
    }

    private fun getSelectPosition2(i: Int): Int {
        // Returns -1 when the level has no stored pick; setItems treats a negative position as no
        // preselection.
        if (currentSelectPositions.size > i) {
            return currentSelectPositions[i]
        }
        return -1
    }

    /**
     * Walks down from the root list using the pick stored for each level before tab. It returns the
     * list shown on that tab, or null when a picked item on the way has no children. When tab is 0 it
     * returns the root list unchanged.
     */
    private fun findChildList(list: ArrayList<PickerItem>, level: Int, tab: Int): ArrayList<PickerItem>? {
        if (level <= tab) {
            val selected = currentSelectPositions[level - 1]
            val children = list[selected].child()
            return if (children != null && children.isNotEmpty()) {
                findChildList(ListCaster.castToItems(children!!), level + 1, tab)
            } else {
                null
            }
        }
        return list
    }

    private var workerThread: Thread? = null;

    /**
     * Bound to the main looper so the list, side bar and loading dialog are updated on the UI
     * thread after the worker finishes. arg1 carries the position to preselect, or a negative
     * value for none.
     */
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val obj = msg.obj as ArrayList<*>
            val arg1 = msg.arg1

            adapter.setItems(ListCaster.castToItems(obj))
            scrollSideBar.setSourceData(collectSectionTitles(ListCaster.castToOptions(adapter.items)))
            dismissLoading()
            updateSectionTab()
            // The side bar and section tab are refreshed before this return, so a load with no
            // preselection still updates them.
            if (arg1 < 0) return;
            adapter.setSelectedPosition(arg1)
            recyclerView.scrollToPosition(arg1)
        }
    }

    /**
     * Keeps each non-empty section once, in first-seen order: sections A, A, null, B give [A, B].
     */
    private fun collectSectionTitles(items: ArrayList<SectionItem>): ArrayList<String> {
        val titles = ArrayList<String>()
        for (item in items) {
            val key = item.section
            if (!key.isNullOrEmpty() && !titles.contains(key)) {
                titles.add(key)
            }
        }
        return titles
    }

    /**设置tab*/
    private fun initTabs() {
        // A count of zero or less creates no tabs. The select color is read only here, so it must
        // be set before setup.
        if (tabCount > 0) {
            tabView .setTabSelectTextColor(selectTextColor)
            tabView.setSum(tabCount)
            // Example: a count of 3 adds three untitled tabs and gives only the first one the
            // hint.
            for (index in 0 until tabCount) {
                tabView.addTab("")
            }
            tabView.setTabTitle(0, tabDefaultHint)
            tabView.selectPosition = 0
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        tabDefaultHint = "请选择"
        // Views are inflated from init, so setTitle and the other setters can reach them before
        // the dialog is shown; onCreate only attaches mView.
        mView = layoutInflater.inflate(R.layout.picker_common, null)
        recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerView)!!
        tabView = mView.findViewById<HeaderTabView>(R.id.tabView)!!
        ivCancel = mView.findViewById<View>(R.id.ivCancel)!!
        tvTitle = mView.findViewById<TextView>(R.id.tvTitle)!!
        scrollSideBar= mView.findViewById<ScrollSideBar>(R.id.scrollSideBar)!!
        adapter = PickerAdapter<PickerItem>()
        recyclerView.layoutManager = LinearLayoutManager(context)
        sectionDecoration = SectionDecoration(context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(sectionDecoration)
    }

    private fun isSectionList(list: ArrayList<PickerItem>): Boolean {
        // Only the last item is checked, and last() throws on an empty list, so callers pass
        // non-empty lists.
        return list.last() is SectionItem
    }

    /**显示分类*/
    private fun loadSectionsAsync(list: ArrayList<PickerItem>, arg1: Int) {
        showLoading()

        // 取消之前的操作
        workerThread?.interrupt()
        workerThread = Thread {
            // 执行耗时操作
            sortAndSendMessage(list, arg1)
        }.apply { start() }
    }
    private fun sortAndSendMessage(source: ArrayList<PickerItem>, arg1: Int) {
        val list=ListCaster.castToOptions(source)
        // compareValues orders a null section before any non-null one.
        if (list.size>1){
            list.sortWith(Comparator { o1, o2 -> compareValues(o1.section, o2.section) })
        }

        // 创建 Message 对象，并将列表作为消息体
        val messageNew = handler.obtainMessage()
        // The message carries source, not the cast list, and the handler casts it back for the
        // adapter.
        messageNew.obj = source
        messageNew.arg1 = arg1

        // 发送消息
        handler.sendMessage(messageNew)

    }
    private fun setItems(list: ArrayList<PickerItem>, position: Int) {
        // Section lists appear only after the worker posts back through handler, while the loading
        // dialog is up; other lists are shown at once.
        if (isSectionList(list)) {
            loadSectionsAsync(list, position)
            sectionDecoration.setSectionEnabled(true)
        } else {
            sectionDecoration.setSectionEnabled(false)
            adapter.setItems(list)
            updateSectionTab()
            if (position >= 0) {
                this.adapter.setSelectedPosition(position)
                this.recyclerView.scrollToPosition(position)
            }
        }
    }

    private fun updateSectionTab() {
        // Does nothing unless titles are queued.
        if (sectionTitles.isEmpty()) return

        Log.e("getSelectPosition",tabView.selectPosition.toString())

        // Matches only while a title remains after the one for the current tab. With three titles,
        // tabs 0 and 1 look for an item whose content equals their title, while tab 2 just
        // reselects itself and clears the queue.
        if (sectionTitles.size - 1 > tabView.selectPosition) {
            Log.e("key",sectionTitles[tabView.selectPosition].toString())
            // Falls back to the first item when no content matches.
            var selectPosition = 0
             for (i in 0 .. adapter.items.size-1){
                 if (adapter.items[i].content()==sectionTitles[tabView.selectPosition]){
                     selectPosition=i
                     break
                 }
             }
            // Acts as a click. When that opens the next level through setItems, that path calls
            // back here, so one title is applied per level.
            onItemSelected(selectPosition)
        } else {
            tabView.selectTab(tabView.selectPosition)
            sectionTitles.clear()
        }
    }

    fun setTabCount(count: Int): PickerDialog {
        this.tabCount = count
        return this
    }

    fun <T : PickerItem> setData(data: ArrayList<T>): PickerDialog {
        this.items = ListCaster.castToItems(data)
        return this
    }

    fun setPickerSelectListener(pickerSelectListener: OnPickedListener): PickerDialog {
        this.pickerSelectListener = pickerSelectListener
        return this
    }

    fun setSelectTextColor(color: Int): PickerDialog {
        this.selectTextColor = color
        return this
    }

    fun setTitle(title: String): PickerDialog {
        this.tvTitle.text = title
        return this
    }

    /**操作：下一级*/
    fun advanceTab(): PickerDialog {
        // Moves only while a later tab exists: with three tabs it advances from tab 0 or 1, not
        // from tab 2.
        if (tabView.selectPosition + 1 < tabCount) {  // initial position starts from zero
            moveToNextTab()
            tabView.selectTab(tabView.selectPosition)
        }
        return this
    }

    /**
     * Scrolls the first item of that section to the top of the list; nothing happens if no item
     * has that section.
     */
    override fun onSectionSelected(section: String) {
        val optionList=ListCaster.castToOptions(adapter.items)
        for (i in 0 .. optionList.size-1){
            if (optionList[i].section==section){
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                break
            }
        }
    }

    override fun onItemSelected(i: Int) {
        // Update selected position list
        clearSelectionsFromTab()
        currentSelectPositions.add(i)
        // Check next level
        val child = adapter.items[i].child()
        val selectPosition = tabView.selectPosition
        // The current tab takes the item's text, and every later tab title is cleared, since the
        // picks for those tabs were just dropped.
        tabView.setTabTitle(selectPosition, adapter.items[i].content())
        tabView.clearTitlesFrom(tabView.selectPosition + 1)
        // Update recycler view and tab view
        if (child != null && child.isNotEmpty() && tabView.selectPosition < tabCount - 1) {
            this.moveToNextTab()
            this.setItems(ListCaster.castToItems(child), -1)
        } else {
            // Invoke selection callback
            this.tabView.selectPosition = tabView.selectPosition
            // Copies the picks into an array for the vararg callback: picks [2, 0, 5] are passed
            // as onPicked(this, 2, 0, 5).
            val selectPositions = IntArray(this.currentSelectPositions.size)
            var index = 0
            while (index < this.currentSelectPositions.size) {
                selectPositions[index] = this.currentSelectPositions[index++]
            }
            pickerSelectListener?.onPicked(this, *selectPositions)
            if (dismissWhenDone) dismiss()
        }
    }

    override fun onTabSelect(i: Int) {
        // Rebuilds the list for tab i from the root using the stored picks and preselects the pick
        // stored for tab i, if any. Nothing changes when a picked item on the way has no children.
        val childNew = findChildList(items!!, 1, i)
        if (childNew != null) this.setItems(childNew, this.getSelectPosition2(i))
    }

    /**关闭*/
    override fun dismiss() {
        super.dismiss()
        // Also hides the loading dialog so it does not stay up after this dialog closes.
        dismissLoading()
    }

    /**初始化*/
    fun setup(): PickerDialog {
        items.let {
            if (it != null && it.isNotEmpty()) {
                // Preselects the last stored pick, or nothing when no picks are stored yet.
                this.setItems(it, if (currentSelectPositions.isEmpty()) -1 else currentSelectPositions.last()   )
            }
        }
        initTabs()
        // Listeners are attached only after the first list is loaded.
        tabView.setOnTabSelectListener(this)
        adapter.setOnItemClickListener(this)
        ivCancel.setOnClickListener {
            dismiss()
        }

        adapter.setTextColor2(this.normalTextColor)
        scrollSideBar.setOnSectionSelectListener(this)
        return this
    }

    private var dismissWhenDone: Boolean = false

    fun getData(): ArrayList<PickerItem>? {
        return this.items
    }

    init {
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.mView!!)
        val window = this.window
        if (window != null) {
            val attributesNew1 = window.attributes
            // Anchors the dialog to the bottom of the screen.
            attributesNew1.gravity = Gravity.BOTTOM
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // Full screen width and three quarters of the height, using integer math: a display
            // 2400 pixels tall gives 1800.
            window.attributes.width = metrics.widthPixels
            window.attributes.height = metrics.heightPixels * 3 / 4
        }
    }
}
