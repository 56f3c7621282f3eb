/*
 * Sets the activity window's alpha and toggles its dim-behind flag, through one shared instance
 * that lives in a nested object and is returned by getHelper().
 */
package com.brirafen.admin.widget.popup2

import android.content.Context
import android.view.WindowManager
import com.brirafen.basic.core.activity.BaseActivity

class WindowAlphaHelper {
	fun applyWindowAlpha(context: Context, alpha: Float) {
		val attributes = (context as BaseActivity).window.attributes
		attributes.alpha = alpha
		// toInt() truncates, so only values from 1.0 up to just under 2.0 clear the flag, while
		// 0.5 becomes 0 and adds it.
		if (alpha.toInt() == 1) {
			context.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		} else {
			context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		}
		context.window.attributes = attributes
	}

	// 单例持有者
	object Holder {
		val helper = WindowAlphaHelper()
	}

	companion object {
		fun getHelper(): WindowAlphaHelper {
			return Holder.helper
		}
	}
}
