package zentano.decoder;

/** In-place operations on NV21 preview frames. */
public class YUVHelper {

	/** Mirrors an NV21 frame left to right: each luma row, and each row of interleaved V/U pairs. */
	public static void Mirror(byte[] yuv, int width, int height) {
		for (int row = 0; row < height; row++) {
			int start = row * width;
			for (int i = 0, j = width - 1; i < j; i++, j--) {
				byte t = yuv[start + i];
				yuv[start + i] = yuv[start + j];
				yuv[start + j] = t;
			}
		}
		int uv = width * height;
		for (int row = 0; row < height / 2; row++) {
			int start = uv + row * width;
			for (int i = 0, j = width - 2; i < j; i += 2, j -= 2) {
				for (int k = 0; k < 2; k++) {
					byte t = yuv[start + i + k];
					yuv[start + i + k] = yuv[start + j + k];
					yuv[start + j + k] = t;
				}
			}
		}
	}
}
