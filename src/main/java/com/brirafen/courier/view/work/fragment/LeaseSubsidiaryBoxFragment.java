package com.brirafen.courier.view.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.weight.BoxView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One subsidiary cabinet drawn by BoxView: cells at CellPosition 1 in the left column, the others in
 * the right one. A tap on a free cell marks it chosen (CellStatus 2), a second tap frees it; cells
 * in status 1 are taken and cannot be chosen.
 */
public class LeaseSubsidiaryBoxFragment extends Fragment {
    private final List<BoxInfoBean> boxes = new ArrayList<>();

    public static LeaseSubsidiaryBoxFragment newInstance(List<BoxInfoBean> boxes) {
        LeaseSubsidiaryBoxFragment fragment = new LeaseSubsidiaryBoxFragment();
        Bundle args = new Bundle();
        args.putString("boxes", new Gson().toJson(boxes));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (boxes.isEmpty()) {
            List<BoxInfoBean> list = new Gson().fromJson(getArguments().getString("boxes"), new TypeToken<List<BoxInfoBean>>() {
            }.getType());
            if (list != null) boxes.addAll(list);
        }
        List<BoxInfoBean> front = new ArrayList<>(), back = new ArrayList<>();
        for (BoxInfoBean box : boxes) {
            (box.getCellPosition() == 1 ? front : back).add(box);
        }
        BoxView boxView = new BoxView(inflater.getContext());
        if (!boxes.isEmpty()) boxView.setTitle("副柜" + boxes.get(0).getSubsidiaryCode());
        boxView.setData(front, back);
        return boxView;
    }

    /** The cells chosen on this cabinet, in list order. */
    public List<BoxInfoBean> getSelectedBoxes() {
        List<BoxInfoBean> selected = new ArrayList<>();
        for (BoxInfoBean box : boxes) {
            if (box.getCellStatus() == 2) selected.add(box);
        }
        return selected;
    }
}
