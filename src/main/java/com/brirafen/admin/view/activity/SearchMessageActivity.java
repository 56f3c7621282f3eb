/*
 * Activity that only inflates the search-message layout in onCreate; it has no bindings, presenter
 * or handlers.
 */
package com.brirafen.admin.view.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.brirafen.admin.R;

public class SearchMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
    }
}
