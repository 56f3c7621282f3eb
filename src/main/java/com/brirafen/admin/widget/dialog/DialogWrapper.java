/*
 * Wraps a plain Dialog built from the given context and forwards a cancel listener to it. The
 * wrapper offers no other access to that dialog.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

public class DialogWrapper {
	
	private Dialog dialog;

	public DialogWrapper(Context context) {
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		dialog = new Dialog(context);
	}

	/**
	 * 设置取消监听
	 * 
	 * @param listener
	 */
	public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
		dialog.setOnCancelListener(listener);
	}
}
