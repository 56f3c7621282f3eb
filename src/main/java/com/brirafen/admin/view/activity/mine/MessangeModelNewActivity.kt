/*
 * Hosts two fragments in one frame_layout container and switches between them with two tabs, with
 * the message one shown first. The message fragment is looked up by tag on creation, so a
 * recreated activity reuses the restored instance instead of adding a second one. The voice
 * fragment is added only on the first tab-2 click and is found by tag after that. Each switch
 * restyles the tabs, then hides both fragments and shows the chosen one in a single transaction.
 */
package com.brirafen.admin.view.activity.mine

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.brirafen.admin.R
import app.ids.ViewIds
import com.brirafen.admin.view.fragment.MessageModelManager
import com.brirafen.admin.view.fragment.VoiceModelManager
import app.ui.widget.StatusBarUtils

class MessangeModelNewActivity : AppCompatActivity() {

    private lateinit var messageModel: MessageModelManager
    private lateinit var voicemodel: VoiceModelManager

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window settings are applied before super.onCreate and setContentView; the status bar
        // color has alpha 00, so it is fully transparent.
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#00ffffff"))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messange_model_new)
        initViews()
    }

    private fun initViews() {

        val ivBackThis: ImageView = findViewById(ViewIds.iv_back_this)!!
        ivBackThis.setOnClickListener { finish() }


        // as? yields null when nothing with this tag exists, and only then is a new fragment added
        // under the tag.
        val restoredMessage = supportFragmentManager.findFragmentByTag("MessageModelManager") as? MessageModelManager
        messageModel = restoredMessage ?: MessageModelManager()
        // A fresh instance is made every time, but it is used only when no tagged voice fragment
        // exists yet.
        voicemodel = VoiceModelManager()
        if (restoredMessage == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, messageModel, "MessageModelManager")
                    .commit()
        }
        val tvMessage: TextView = findViewById(ViewIds.tv_message_model)!!
        tvMessage.setOnClickListener { switchFragment(1) }
        val tvVoice: TextView = findViewById(ViewIds.tv_voice_model)!!
        tvVoice.setOnClickListener { switchFragment(2) }
    }

    private fun switchFragment(position: Int) {
        updateTabStyle(position)
        val supportFragmentManager = supportFragmentManager
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Null until tab 2 is first clicked; after that add, the tagged instance is found here.
        val manageFragment = supportFragmentManager.findFragmentByTag("VoiceModelManager")
        // Hiding everything first means exactly the chosen fragment stays visible after the
        // commit.
        beginTransaction.hide(messageModel)
        if (manageFragment != null) {
            beginTransaction.hide(manageFragment)
        }
        when (position) {
            1 -> beginTransaction.show(messageModel)
            // E.g. on the first tab-2 click the message fragment is hidden and the voice one is
            // added; later clicks show the existing one.
            2 ->
                // 根据情况添加或显示manageFragmet
                if (manageFragment != null) {
                    beginTransaction.show(manageFragment)
                } else {
                    beginTransaction.add(R.id.frame_layout, voicemodel, "VoiceModelManager")
                }
            else -> {
            }
        }
        beginTransaction.commit()     //提交事务
    }

    /**
     * Position 1 gives the left tab the filled background and white text and the right tab the
     * outlined style; any other value gives the reverse.
     */
    private fun updateTabStyle(postiion: Int) {
        val tv1: TextView = findViewById(ViewIds.tv_message_model)!!
        val tv2: TextView = findViewById(ViewIds.tv_voice_model)!!
        if (postiion == 1) {
            tv1.setBackgroundResource(R.drawable.radius_left_4dp)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv2.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))
            tv2.setBackgroundResource(R.drawable.radius_right_storck_4dp)
        } else {
            tv1.setBackgroundResource(R.drawable.radius_left_storck_4dp)
            tv2.setBackgroundResource(R.drawable.radius_right_4dp)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))
            tv2.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }
}
