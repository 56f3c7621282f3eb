package zentano.decoder;

import com.fsa.decoder.DecoderResultBounds;

/**
 * The four corners of a decoded code (clockwise from top-left), turned from frame coordinates into
 * the preview's: rotated by the preview angle and mirrored when the preview is.
 */
public class LabeledBounds {
	public int x1, y1, x2, y2, x3, y3, x4, y4;

	public LabeledBounds() {
	}

	public LabeledBounds(DecoderResultBounds b, int imageWidth, int imageHeight, int angle, boolean mirror) {
		int[] xs = {b.x1, b.x2, b.x3, b.x4};
		int[] ys = {b.y1, b.y2, b.y3, b.y4};
		boolean turned = angle == 90 || angle == 270;
		int viewWidth = turned ? imageHeight : imageWidth;
		for (int i = 0; i < 4; i++) {
			int x = xs[i], y = ys[i];
			switch (angle) {
				case 90: xs[i] = imageHeight - y; ys[i] = x; break;
				case 180: xs[i] = imageWidth - x; ys[i] = imageHeight - y; break;
				case 270: xs[i] = y; ys[i] = imageWidth - x; break;
				default: break;
			}
			if (mirror) xs[i] = viewWidth - xs[i];
		}
		x1 = xs[0]; x2 = xs[1]; x3 = xs[2]; x4 = xs[3];
		y1 = ys[0]; y2 = ys[1]; y3 = ys[2]; y4 = ys[3];
	}
}
