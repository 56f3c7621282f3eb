/*
 * Handles the tag-list reply for MessageSMSViewModel. It replaces that type's NameMapping entries,
 * marks the tags as loaded, and then chains into the template request.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.viewmodel

import app.data.repo.NameMapping
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.TagsBean

/**
 * 获取Tag数据回调
 */
internal class TagsCallback(private val mType: Int, val model: MessageSMSViewModel) :
    DataCallback<List<TagsBean>>
{
    override fun onSuccess(tagsList: List<TagsBean>) {
        // An empty or null list leaves the old mappings untouched but still counts as loaded.
        if(!tagsList.isNullOrEmpty()){
            NameMapping.clear(mType)
            for (i in tagsList.indices) {
                NameMapping.add(tagsList[i].tag
                    , tagsList[i].name, tagsList[i].defaultValue, mType)
            }
        }
        model.tagGetFinish=true;
        model.getAllData(mType)
    }

    override fun onError(errorType: Int, errorMsg: String) {
        // The template request is not attempted, so tagGetFinish stays false and the next call
        // retries the tags.
        model.sendDismissDialogMessage()
        model.sendShowToastMessage(errorMsg);
    }

}
