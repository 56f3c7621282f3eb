/*
 * Singleton wrapper around a com.fsa.decoder Decoder that turns camera YUV frames into barcode
 * text plus LabeledBounds and pushes them to registered listeners. init has to come first: it
 * creates the decoder once, enables three symbologies and applies both timeouts. A process call
 * before init or after destroy decodes nothing and fires the UnInitListener callbacks instead.
 * Both process paths share decRes and the current width, height, angle and mirror flag, so setSize
 * and those setters take effect from the next frame.
 */
package zentano.decoder;

import android.util.Log;

import com.fsa.decoder.DecodeResult;
import com.fsa.decoder.Decoder;
import com.fsa.decoder.DecoderResultBounds;

import java.util.ArrayList;
import java.util.List;

public class DecoderHelper {

	private static final String TAG = "DecoderHelper";

	/**
	 * Both lists stay null until the first add or set call; each dispatch and remove method checks
	 * for null before touching them.
	 */
	private ArrayList<DecoderHelperListener> decoderHelperListenerList;
	private ArrayList<UnInitListener> unInitListenerList;

	private static class SingleHolder {
		private static final DecoderHelper INSTANCE = new DecoderHelper();

	}

	public static final DecoderHelper getInstance() {
		return SingleHolder.INSTANCE;
	}


	/**
	 * Both timeouts reach the decoder only inside init, so the setters below must run before init
	 * to have any effect.
	 */
	private int searchTimeout = 60;
	private int decodingTimeout = 100;

	/**
	 * Result buffer reused for every frame: created in init, overwritten by each decode call, and
	 * set to null by destroy.
	 */
	private DecodeResult decRes;
	private int imageWidth;
	private int imageHeight;
	private int prewAngle = 0;
	private boolean isMirror = false;

	/**
	 * 二维码可用状态
	 */
	private boolean qrCodeEnable = true;

	private Decoder mDecoder;

	/**
	 * Does work only while mDecoder is null, so a second call keeps the first size even when the
	 * arguments differ; it returns true in every case.
	 */
	public boolean init(int minWidth, int minHeight) {

		if (mDecoder == null) {
			decRes = new DecodeResult();
			mDecoder = new Decoder();
			mDecoder.FsaDecoderInit(minWidth, minHeight);

			this.imageWidth = minWidth;
			this.imageHeight = minHeight;

			// 启用需要的码制
			mDecoder.FsaDecoderEnableSymbology(3);
			mDecoder.FsaDecoderEnableSymbology(4);
			mDecoder.FsaDecoderEnableSymbology(17);

			mDecoder.FsaDecoderSetSearchMode(0);

			mDecoder.FsaDecoderSetSearchTimeout(searchTimeout);
			mDecoder.FsaDecoderSetDecodingTimeout(decodingTimeout);
		}
		return true;
	}

	public void addDecoderHelperListener(DecoderHelperListener listener) {
		if (decoderHelperListenerList == null) {
			decoderHelperListenerList = new ArrayList<>();
		}
		decoderHelperListenerList.add(listener);
	}

	public void addUnInitListener(UnInitListener listener) {
		if (unInitListenerList == null) {
			unInitListenerList = new ArrayList<>();
		}
		unInitListenerList.add(listener);
	}

	public void destroy() {
		if (mDecoder != null) {
			// Drops the result listeners but keeps unInitListenerList, so those callbacks still
			// fire when a frame arrives after destroy.
			decoderHelperListenerList = null;
			mDecoder.FsaDecoderDisableSymbology(3);
			mDecoder.FsaDecoderDisableSymbology(4);
			mDecoder.FsaDecoderDisableSymbology(17);
			mDecoder.FsaDecoderDestory();
			mDecoder = null;
			decRes = null;
		}

	}

	/**
	 * 多码回调
	 */
	public void dispatchOnMultiBarcodeListener(List<String> text, List<LabeledBounds> labeledBounds) {
		if (decoderHelperListenerList == null || decoderHelperListenerList.isEmpty()) {
			return;
		}
		// Callbacks run while the ArrayList is being iterated, so a listener that adds or removes
		// listeners inside a callback triggers ConcurrentModificationException.
		for (DecoderHelperListener listener : decoderHelperListenerList) {
			if (listener != null) {
				listener.ondMultiBarcodeListener(text, labeledBounds);
			}
		}
	}

	/**
	 * 单码回调
	 */
	public void dispatchOnOneDecoderHelpListener(String text, LabeledBounds labeledBounds) {
		// A miss reaches this path as empty text with a default LabeledBounds, whereas the
		// multi-barcode path signals a miss with two nulls.
		if (decoderHelperListenerList == null) {
			return;
		}
		for (DecoderHelperListener listener : decoderHelperListenerList) {
			if (listener != null) {
				listener.ondDecoderHelpListener(text, labeledBounds);
			}
		}
	}

	public void dispatchUnInitListenerInit() {
		if (unInitListenerList == null) {
			return;
		}
		for (UnInitListener listener : unInitListenerList) {
			if (listener != null) {
				listener.init();
			}
		}
	}

	public int getDecodingTimeout() {
		return decodingTimeout;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getPrewAngle() {
		return prewAngle;
	}

	public String getRevision() {
		// Dereferences mDecoder directly, so it needs init to have run and destroy not yet.
		return mDecoder.FsaDecoderGetRevision();
	}

	public int getSearchTimeout() {
		return searchTimeout;
	}

	public void FsaDecoderProcessImage(byte[] yuvArray, boolean isClick) {
		FsaDecoderProcessImage(yuvArray, isClick, false);
	}



	/**
	 * 可多码识别结果
	 * 
	 *
	 * @param yuvArray     图片数组
	 */
	public void FsaDecoderProcessImageMultiBarcode(byte[] yuvArray, boolean isClick, int maxDecodingCount) {
		FsaDecoderProcessImageMultiBarcode(yuvArray, isClick, false, maxDecodingCount);
	}

	public void FsaDecoderProcessImage(byte[] yuvArray, boolean isClick, boolean isMirror) {
		// Before init or after destroy, the frame is dropped and each UnInitListener.init is
		// called.
		if (mDecoder == null) {
			dispatchUnInitListenerInit();
			Log.e(TAG, "FsaDecoderProcessImage: 解码未初始化");
			return;
		}
		if(isMirror){

			YUVHelper.Mirror(yuvArray,imageWidth,imageHeight );
		}
		if(mDecoder != null){
			mDecoder.FsaDecoderProcessImage(yuvArray, decRes, imageWidth, imageHeight);

			//去掉二维码单个码
			boolean noQrCode = decRes != null && decRes.length > 0 && !qrCodeEnable && decRes.codeId == 115;
			if (decRes != null && decRes.length > 0 && !noQrCode) {
				//单码结果获取
				DecoderResultBounds decoderResultBounds = new DecoderResultBounds();
				mDecoder.FsaDecoderGetDecodingResultBounds(decoderResultBounds);

				// Decodes the first length bytes using the platform default charset.
				String resultStr = new String(decRes.byteBarcodeData, 0, decRes.length);

				// Uses the isMirror field, not the parameter, so the bounds follow setMirror even
				// when this frame was not flipped.
				LabeledBounds labeledBounds = new LabeledBounds(decoderResultBounds, imageWidth, imageHeight,prewAngle,this.isMirror);

				if (decoderHelperListenerList != null) {
					dispatchOnOneDecoderHelpListener(resultStr, labeledBounds);
				}
			} else {
				if (decoderHelperListenerList != null) {
					dispatchOnOneDecoderHelpListener("", new LabeledBounds());
				}
			}
		}

	}




	/**
	 * 可多码识别结果
	 * 
	 *
	 * @param yuvArray     图片数组
	 *
	 */
	public void FsaDecoderProcessImageMultiBarcode(byte[] yuvArray, boolean isClick, boolean isMirror, int maxDecodingCount) {
		if (mDecoder == null) {
			Log.e(TAG, "FsaDecoderProcessImage: 解码未初始化");
			dispatchUnInitListenerInit();
			return;
		}
		if(isMirror){

			YUVHelper.Mirror(yuvArray,imageWidth,imageHeight );
		}
		if(mDecoder != null){

			int decodCount = mDecoder.FsaDecoderProcessImageMultiBarcode(yuvArray, imageWidth, imageHeight,maxDecodingCount);
			if (decodCount == 0) {
				if (decoderHelperListenerList != null) {
					dispatchOnMultiBarcodeListener(null, null);
				}
				return;
			} else {

				// Each index i is loaded into the shared decRes, and its bounds are fetched by the
				// same index. Filtered entries are skipped, so the two lists stay aligned with
				// each other but not with decoder indices. Example: three hits where index 1 is a
				// filtered 115 give lists of size two, holding hits 0 and 2.
				ArrayList<String> strings = new ArrayList<>(decodCount);
				ArrayList<LabeledBounds> labeledBoundsList = new ArrayList<>(decodCount);
				for (int i = 0; i < decodCount; i++) {
					if (mDecoder == null) {
						return;
					}
					mDecoder.FsaDecoderGetMultiBarcodeResults(decRes, i);
					DecoderResultBounds decoderResultBounds = new DecoderResultBounds();
					mDecoder.FsaDecoderGetDecodingResultBoundsIndex(decoderResultBounds, i);
					//去掉二维码单个码
					boolean noQrCode = decRes != null && decRes.length > 0 && !qrCodeEnable && decRes.codeId == 115;
					if (decRes != null && decRes.length > 0 && !noQrCode) {
						String resultStr = new String(decRes.byteBarcodeData, 0, decRes.length);
						LabeledBounds labeledBounds = new LabeledBounds(decoderResultBounds, imageWidth, imageHeight,prewAngle,this.isMirror);
						strings.add(resultStr);
						labeledBoundsList.add(labeledBounds);
					}
				}
				//没有有效结果时回调空
				if (strings.size() == 0) {
					dispatchOnMultiBarcodeListener(null, null);
				} else {
					dispatchOnMultiBarcodeListener(strings, labeledBoundsList);
				}

			}
		}
	}


	/**
	 * 限定解码区域，四角坐标按解码图像的坐标给出
	 */
	public void FsaDecoderSetDecodingRoi(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		// Ignored when there is no decoder, and the corners are not stored, so the region must be
		// set again after every init.
		if (mDecoder != null) {
			mDecoder.FsaDecoderSetDecodingRoi(x1, y1, x2, y2, x3, y3, x4, y4);
		}
	}

	public void remove(UnInitListener listener) {
		if (unInitListenerList != null && listener != null) {
			unInitListenerList.remove(listener);
		}
	}

	public void removeDecoderHelperListener(DecoderHelperListener listener) {
		if (decoderHelperListenerList != null && !decoderHelperListenerList.isEmpty()) {
			decoderHelperListenerList.remove(listener);
		}
	}

	/**
	 * Replaces all result listeners with this one; a null argument leaves a single entry that
	 * dispatch skips.
	 */
	public void setDecoderHelperListener(DecoderHelperListener decoderHelperListener) {
		if (decoderHelperListenerList == null) {
			decoderHelperListenerList = new ArrayList<>();
		}
		if (!decoderHelperListenerList.isEmpty()) {
			decoderHelperListenerList.clear();
		}
		decoderHelperListenerList.add(decoderHelperListener);
	}

	public void setDecodingTimeout(int decodingTimeout) {
		this.decodingTimeout = decodingTimeout;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setMirror(boolean mirror) {
		isMirror = mirror;
	}

	public void setPrewAngle(int prewAngle) {
		this.prewAngle = prewAngle;
	}


	/**
	 * 设置二维码可用
	 */
	public void setQRCodeEnable(Boolean enable) {
		// Auto-unboxing means a null Boolean throws NullPointerException here.
		this.qrCodeEnable = enable;
	}

	public void setSearchTimeout(int searchTimeout) {
		this.searchTimeout = searchTimeout;
	}

	/**
	 * Changes only the dimensions used for mirroring, decoding and bounds. The decoder keeps the
	 * size it got in init, and init will not update it while mDecoder exists.
	 */
	public void setSize(int newWidth, int newHeight) {

		imageWidth = newWidth;
		imageHeight = newHeight;

	}

	public void setUnInitListener(UnInitListener listener) {
		if (unInitListenerList == null) {
			unInitListenerList = new ArrayList<>();
		}
		unInitListenerList.clear();
		unInitListenerList.add(listener);
	}

	public interface DecoderHelperListener {
		/**
		 * 单个码回调
		 */
		void ondDecoderHelpListener(String text, LabeledBounds labeledBounds);

		/**
		 * 多码回调
		 */
		void ondMultiBarcodeListener(List<String> text, List<LabeledBounds> labeledBounds);
	}

	public interface UnInitListener {
		void init();
	}

}
