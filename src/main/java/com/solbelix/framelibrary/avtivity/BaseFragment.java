/*
 * Fragment base that routes onCreateView to the abstract createFragmentView, so subclasses build
 * their view through one method and may return null for a fragment with no UI.
 */
package com.solbelix.framelibrary.avtivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
{
    protected abstract View createFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        return createFragmentView(inflater, container, savedInstanceState);
    }
}
