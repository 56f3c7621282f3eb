/*
 * A View that holds a CoordinateData. On each draw it lets the base View draw, then reads the
 * coordinate map, returning early when the data or its map is null.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.CoordinateData;

import java.util.Map;

public class CellWidowFishEyeCoordiater extends View {

	private CoordinateData coordinateData;

	public CellWidowFishEyeCoordiater(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
    	if (coordinateData == null) return;
        Map<Integer, Integer> positionMap = coordinateData.getCoordinates();
        if (positionMap == null) return;


    }

	public void clear() {
	}

	public void setCoordinateData(CoordinateData coordinateData) {
		// The stored data is read back only in onDraw. requestLayout asks the view hierarchy for a
		// new layout pass.
		this.coordinateData = coordinateData;
		requestLayout();
	}


}
