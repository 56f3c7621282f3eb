package com.brirafen.admin.adapter;

/**
 * One role page of the registration role picker: its picture, name, mode line, description and
 * whether it is the highlighted one.
 */
public class CharacterItem {
    private final int imageRes;
    private final String title;
    private final String modeName;
    private final String description;
    private boolean selected;

    public CharacterItem(int imageRes, String title, String modeName, String description, boolean selected) {
        this.imageRes = imageRes;
        this.title = title;
        this.modeName = modeName;
        this.description = description;
        this.selected = selected;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getModeName() {
        return modeName;
    }

    public boolean isSelected() {
        return selected;
    }
}
