package zentano.decoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Overlay over the camera preview that outlines the codes found in the last frame. */
public class LabeledView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<LabeledBounds> bounds = new ArrayList<>();
	private int frameWidth;
	private int frameHeight;

	public LabeledView(Context context) {
		super(context);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4f);
	}

	/** Frame size as the decoder sees it; a preview turned by 90 or 270 degrees swaps the sides. */
	public void calculateScale(int width, int height, int degrees) {
		boolean turned = degrees == 90 || degrees == 270;
		frameWidth = turned ? height : width;
		frameHeight = turned ? width : height;
	}

	public void drawLine(LabeledBounds b) {
		drawLineList(Collections.singletonList(b));
	}

	public void drawLineList(List<LabeledBounds> list) {
		synchronized (bounds) {
			bounds.clear();
			bounds.addAll(list);
		}
		postInvalidate();
	}

	public void clearLine() {
		synchronized (bounds) {
			bounds.clear();
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frameWidth <= 0 || frameHeight <= 0) return;
		float sx = (float) getWidth() / frameWidth, sy = (float) getHeight() / frameHeight;
		synchronized (bounds) {
			for (LabeledBounds b : bounds) {
				float[] p = {b.x1, b.y1, b.x2, b.y2, b.x3, b.y3, b.x4, b.y4};
				for (int i = 0; i < 8; i += 2) {
					int j = (i + 2) % 8;
					canvas.drawLine(p[i] * sx, p[i + 1] * sy, p[j] * sx, p[j + 1] * sy, paint);
				}
			}
		}
	}
}
