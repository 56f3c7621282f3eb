/*
 * Shows a centered dialog for picking a lock box type from a radio group and hands the checked
 * button's label to the callback passed to the constructor. The companion show helper builds the
 * dialog and adds it to the activity's fragment manager under the tag boxDialog. Cancel only
 * dismisses; commit dismisses and then reports the selection.
 */
package com.brirafen.admin.view.activity.function.smartInfo.boxinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogLockBoxSelectTypeBinding
import com.brirafen.admin.widget.dialog.common.BaseCenterDialog

class SelectBoxTypeDialog(private val onSelectListener: ((String)->Unit)? =null): BaseCenterDialog() {
    companion object {
        fun show(activity: FragmentActivity, onSelectListener: ((String) -> Unit)?): SelectBoxTypeDialog {
            val dialog = SelectBoxTypeDialog(onSelectListener)
            dialog.show(activity.supportFragmentManager, "boxDialog")
            return dialog
        }
    }
    private var binding: DialogLockBoxSelectTypeBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogLockBoxSelectTypeBinding.inflate(inflater)
        LayoutInflater.from(context).inflate(R.layout.dialog_lock_box_select_type, null)

        binding?.apply {
            btnCancel.setOnClickListener {
                onCancelClick(it)
            }
            btnCommit.setOnClickListener {
                onCommitClick(this, it)
            }
        }

        // The binding was assigned at the top of this method, so the non-null assertion holds
        // here.
        return binding!!.root
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    /**
     * With no radio button checked, the checked id is -1, the lookup returns null and the
     * assertion throws.
     */
    private fun onCommitClick(binding: DialogLockBoxSelectTypeBinding, view: View) {
        dismiss()
        // Report the text of the checked lock type
        onSelectListener?.invoke(binding.rgLocktype.findViewById<RadioButton>(binding.rgLocktype.checkedRadioButtonId)!!.text.toString())
    }

    fun setOnSelectOpenBoxTypeListener(listener: OnSelectOpenBoxTypeListener) {
        // The listener is not used; the selection goes to the constructor callback
    }


    interface OnSelectOpenBoxTypeListener
    /**
     * Emptied in onDestroyView so entries do not outlive the destroyed view.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
