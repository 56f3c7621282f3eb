/*
 * Keeps one shared GuideBean that is stored as JSON through SpUtils under the key "GuideBean".
 */
package com.brirafen.admin.db.bean;

import android.content.Context;

import com.brirafen.admin.utils.SpUtils;
import com.google.gson.Gson;

public class GuideBean {
    private static final String KEY = "GuideBean";
    private static GuideBean guideBean;
    /**
     * With a context, it rereads and parses the stored JSON on every call; an empty stored string
     * makes Gson return null, which then yields a new default bean.
     */
    public static GuideBean getInstanse(Context context){
        if(context!=null){
            String s = SpUtils.getString2(context, KEY, "");
            guideBean = new Gson().fromJson(s, GuideBean.class);
        }
        if(guideBean==null){
            guideBean=new GuideBean();
        }
        return guideBean;
    }

    public static final void putGuide(Context context,GuideBean bean){
        String json = new Gson().toJson(bean);
        SpUtils.putString(context,KEY,json);
    }
}
