// Stand-in for NewbieGuide's entry point (com.app.hubert.guide, not served by any registry).
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** A guide over the fragment's activity. */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
