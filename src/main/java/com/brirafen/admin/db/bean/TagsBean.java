/*
 * Keeps a tag's key, display name and default value as strings. Plain accessors store and return
 * them unchanged.
 */
package com.brirafen.admin.db.bean;

/**
 * 类描述：标签实体类
 */

public class TagsBean {

    /**
     * DefaultValue stays null, not empty, when it is never set, so callers must handle null.
     */
    private String DefaultValue;
    private String Name;
    private String Tag;

    public String getDefaultValue() {
        return DefaultValue;
    }

    public String getName() {
        return Name;
    }

    public String getTag() {
        return Tag;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
