/*
 * Hosts two template tabs inside frame_layout. The SMS fragment is added when the screen starts.
 * The voice fragment is added on its first selection under the tag "VoiceModelManager" and is
 * hidden or shown after that. Each tab click restyles both tab labels and then runs a single
 * transaction that hides both fragments before showing or adding the chosen one.
 */
package com.brirafen.admin.view.activity.mine.notice.voice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.view.activity.mine.notice.voice.fragment.MessageModelTabFragment
import com.brirafen.admin.view.activity.mine.notice.voice.fragment.VoiceModelManagerFragment
import app.ids.ViewIds
import app.ui.widget.StatusBarUtils

class MessageVoiceModelActivity : AppCompatActivity() {
    private lateinit var messageModel: MessageModelTabFragment
    private lateinit var voicemodel: VoiceModelManagerFragment
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour and the soft-input mode are set on the window before
        // super.onCreate and setContentView.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#00ffffff"))
        // 设置 Activity 的输入法交互模式为 adjustPan,即平移窗口内容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messange_model_new)
        initViews()
    }

    private fun initViews() {
        // 设置返回按钮点击事件
        findViewById<ImageView>(ViewIds.iv_back_this)!!
            .setOnClickListener { onBackClick(it) }

        // 初始化fragment
        messageModel = MessageModelTabFragment()
        // Created here but attached only when the voice tab is first chosen.
        voicemodel = VoiceModelManagerFragment()
        
        // 默认显示短信模板
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout, messageModel, "MessageModelManager")
            .commit()

        // 设置标签页点击事件
        findViewById<TextView>(ViewIds.tv_message_model)!!
            .setOnClickListener { onMessageTabClick(it) }
        findViewById<TextView>(ViewIds.tv_voice_model)!!
            .setOnClickListener { onVoiceTabClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onMessageTabClick(view: View) {
        // Tab ids: 1 is SMS and 2 is voice.
        switchTab(1)
    }

    private fun onVoiceTabClick(view: View) {
        switchTab(2)
    }

    private fun switchTab(tabId: Int) {
        updateTabStyles(tabId)
        
        val transaction = supportFragmentManager.beginTransaction()
        // Finding the fragment by tag tells whether it has already been added. The result is null
        // until the first voice-tab transaction has run.
        val voiceFragment = supportFragmentManager.findFragmentByTag("VoiceModelManager")
        
        // 先隐藏当前显示的fragment
        transaction.hide(messageModel)
        // Hiding both and then showing one leaves exactly one fragment visible whichever tab was
        // active.
        voiceFragment?.let { transaction.hide(it) }

        // 显示选中的fragment
        when(tabId) {
            1 -> transaction.show(messageModel)
            2 -> {
                if (voiceFragment != null) {
                    transaction.show(voiceFragment)
                } else {
                    // The first voice selection adds the fragment, visible, with the tag that
                    // later lookups use.
                    transaction.add(R.id.frame_layout, voicemodel, "VoiceModelManager")
                }
            }
        }
        transaction.commit()
    }

    private fun updateTabStyles(selectedId: Int) {
        // The !! throws if either tab view is missing from the layout.
        val messageTab = findViewById<TextView>(ViewIds.tv_message_model)!!
        val voiceTab = findViewById<TextView>(ViewIds.tv_voice_model)!!

        // Any id other than 1 styles the voice tab as selected. Each tab swaps its filled and
        // stroked background and its white or blue text.
        if (selectedId == 1) {
            messageTab.setBackgroundResource(R.drawable.radius_left_4dp)
            messageTab.setTextColor(ContextCompat.getColor(this, R.color.white))
            voiceTab.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))
            voiceTab.setBackgroundResource(R.drawable.radius_right_storck_4dp)
        } else {
            messageTab.setBackgroundResource(R.drawable.radius_left_storck_4dp)
            voiceTab.setBackgroundResource(R.drawable.radius_right_4dp)
            messageTab.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))
            voiceTab.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }
}
