/*
 * Shows a non-cancelable permissions notice at four fifths of the screen width. Its cancel and
 * confirm buttons only forward to a PermissionsListener, so dismissing the dialog is left to the
 * listener. After the layout is bound, setupProtocolLinks makes the two bracketed agreement titles
 * inside tv_content clickable. Each title opens WebViewActivity with a fixed document link and a
 * page_type of 4 or 5.
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.view.activity.function.WebViewActivity

class PermissionsDialog(context: Context) : Dialog(context, R.style.Dialog) {



    private var contentText: TextView? = null

    private var cancelText: TextView? = null

    private var enterText: TextView? = null

    private var listener: PermissionsListener? = null

    /**
     * Reads the default display's width in pixels; onCreate uses it for the dialog width.
     */
    private fun getScreenWidth(context: Context): Int {
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

     /**
      * Needs contentText bound, so it is called only at the end of onCreate. The spans replace the
      * plain text, and LinkMovementMethod makes them respond to taps.
      */
     fun setupProtocolLinks() {
        val fullText = contentText?.text.toString()

        // Define the links and their corresponding actions
        val userAgreement = "《用户协议》"
        val privacyPolicy = "《隐私政策》"

        // Find the start and end indices for the links
        val userAgreementStart = fullText.indexOf(userAgreement)
        val userAgreementEnd = userAgreementStart + userAgreement.length

        val privacyPolicyStart = fullText.indexOf(privacyPolicy)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length


        // The last occurrence gets its own span. When a title appears only once, first and last
        // give the same range, and that range carries two spans that open the same page.
        val lastUserAgreementStart = fullText.lastIndexOf(userAgreement)
        val lastUserAgreementEnd = lastUserAgreementStart + userAgreement.length

        val lastPrivacyPolicyStart = fullText.lastIndexOf(privacyPolicy)
        val lastPrivacyPolicyEnd = lastPrivacyPolicyStart + privacyPolicy.length

        // Create the SpannableString
        val spannableString = SpannableString(fullText)

        // Set click listener for user agreement link
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle user agreement link click

                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", "https://static-docs.example/app/UserProtocol.html")
                intent.putExtra("page_type", 4)
                context.startActivity(intent)
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the title out of the
        // link.
        spannableString.setSpan(userAgreementClickableSpan, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set click listener for privacy policy link
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", "https://static-docs.example/app/Privacy.html")
                intent.putExtra("page_type", 5)
                context.startActivity(intent)
            }
        }
        spannableString.setSpan(privacyPolicyClickableSpan, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // And again for the second occurrence of user agreement
        val userAgreementClickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", "https://static-docs.example/app/UserProtocol.html")
                intent.putExtra("page_type", 4)
                context.startActivity(intent)
            }
        }
        spannableString.setSpan(userAgreementClickableSpan2, lastUserAgreementStart, lastUserAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set click listener for the second occurrence of privacy policy
        val privacyPolicyClickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", "https://static-docs.example/app/Privacy.html")
                intent.putExtra("page_type", 5)
                context.startActivity(intent)
            }
        }
        spannableString.setSpan(privacyPolicyClickableSpan2, lastPrivacyPolicyStart, lastPrivacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the formatted text to the contentText TextView
        contentText?.movementMethod = LinkMovementMethod.getInstance()
        contentText?.text = spannableString
    }

    fun setListener(listener: PermissionsListener?) {
        this.listener = listener
    }

    interface PermissionsListener {
        fun onCancel()

        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_permissions)
        //设置dialog的大小
        val params = window!!.attributes
        // Integer math: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels.
        params.width = getScreenWidth(context) * 4 / 5

        window?.attributes = params
        cancelText = findViewById(R.id.dialog_msg_cancel)
        enterText = findViewById(R.id.dialog_msg_enter)
        contentText = findViewById(R.id.tv_content)
        // The back key and outside taps do not close the dialog either, so the user must answer
        // through a button.
        this.setCancelable(false)
        cancelText!!.setOnClickListener { if (listener != null) listener!!.onCancel() }
        enterText?.setOnClickListener { if (listener != null) listener!!.onConfirm() }

        setupProtocolLinks()
    }

}
