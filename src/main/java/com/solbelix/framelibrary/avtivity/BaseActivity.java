/*
 * Base for the app's activities: onCreate turns off the title bar before the superclass creates
 * the window, then hands screen setup to initView, and hideSoftInput closes the keyboard for the
 * window that holds a given view.
 */
package com.solbelix.framelibrary.avtivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity
{
    public void hideSoftInput(View v)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // Not null for the Kotlin screens, which use looked-up views directly.
    @androidx.annotation.NonNull @Override public <T extends View> T findViewById(int id) { return super.findViewById(id); }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Window features must be requested before super.onCreate, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);
}
