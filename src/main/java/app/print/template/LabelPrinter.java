/*
 * Turns one shipping order (a JiJianOrderVO) into printer commands for several fixed label layouts
 * and sends them through a PrinterInstance. Most print methods follow the same order. They clear
 * the buffer, set the page size, clear again, then place text, lines, bitmaps, barcodes and QR
 * codes at absolute coordinates, and finish with one print command. Shared helpers supply the
 * current date and time text, a track number spaced into groups of three, asset bitmaps with a
 * built-in fallback, and a JSON string for QR content. The TSPL path has two steps:
 * downloadTsplImages stores named images on the printer, and printTsplDeliveryLabel places them by
 * those names. Each print method returns 0 when every call completes and 1 when any exception is
 * thrown, so a failure reaches the caller only as that code.
 */
package app.print.template;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has only static methods and no fields, so calls share no state here. Everything a
 * label needs travels through the PrinterInstance passed in, whose buffer each print method fills
 * and flushes within a single call.
 */
public class LabelPrinter {

    /**
     * Formats the current device time with a 24-hour pattern in the default time zone. A new
     * SimpleDateFormat is built on every call, so no formatter instance is shared between callers.
     * The standard-style layouts print it under getDateText as the print moment.
     */
    public static String getTimeText() {
        long current = System.currentTimeMillis();
        // The offset term multiplies out to zero, so rightNow is exactly the instant read from the
        // clock on the line above.
        Date rightNow = new Date(current + 0 * 1000);
        SimpleDateFormat time;
        // Starts empty so that if formatting throws, the empty string is returned rather than
        // null.
        String timeText = "";
        try {
            time = new SimpleDateFormat("HH:mm:ss");
            timeText = time.format(rightNow);
        } catch (Exception e) {
        }
        // Never returns null: it is either the formatted time or the empty string left over from a
        // swallowed exception.
        return timeText;
    }

    /**
     * Formats the current device date as year, month and day separated by slashes, with two-digit
     * month and day, in the default time zone. It works like getTimeText and also falls back to an
     * empty string if formatting throws.
     */
    public static String getDateText() {
        long current = System.currentTimeMillis();
        Date rightNow = new Date(current + 0 * 1000);
        SimpleDateFormat date;
        // The empty default is what callers receive if the format call throws, so the drawText
        // calls that use it always get a non-null string.
        String dateText = "";
        try {
            date = new SimpleDateFormat("yyyy/MM/dd");
            dateText = date.format(rightNow);
        } catch (Exception e) {
        }
        return dateText;
    }

    /**
     * Splits a track number into groups of three characters, each followed by a space, and appends
     * the tail that does not fill a group. For example, "12345678" becomes "123 456 78". The
     * result is used as the readable line printed under the CODE128 barcodes in the standard-style
     * layouts.
     */
    public static String formatTrackNo(String trackNo) {
        // A null or empty track number yields an empty string instead of throwing, so the text
        // line under the barcode is simply left blank.
        if (trackNo == null || "".equals(trackNo))
            return "";
        StringBuilder track = new StringBuilder("");
        int trackNoLength = trackNo.length();
        // Numbers of three characters or fewer are returned unchanged, so "123" stays "123" with
        // no added space.
        if (trackNoLength <= 3)
            return trackNo;
        // The loop index counts over the original length, while trackNo itself shrinks by three
        // characters each time the index reaches a multiple of three. The loop therefore emits one
        // group per full triple in the original string.
        for (int i = 1; i <= trackNoLength; i++) {
            if ((i % 3) == 0) {
                // Takes the first three characters still left. This is safe at this point because
                // the index check guarantees at least three remain whenever i is a multiple of
                // three.
                track.append(trackNo.subSequence(0, 3));
                track.append(" ");
                trackNo = trackNo.substring(3);
                // When the next multiple of three would pass the original length, the leftover
                // characters are appended as the final group. For "1234", at i = 3 the remainder
                // is "4" and 6 > 4, so the result is "123 4".
                if ((i + 3) > trackNoLength) {
                    track.append(trackNo);
                }
            }
        }
        return track.toString();
    }

    /**
     * Decodes a bitmap from the app's assets folder by file name. If the asset cannot be opened,
     * it falls back to a bundled drawable, so a missing file still produces an image rather than
     * an IOException.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap logoBitmap;
        // The try-with-resources closes the asset stream once decoding finishes, whether decoding
        // succeeds or not.
        try (InputStream assetStream = assetManager.open(assetName)) {
            // BitmapFactory.decodeStream returns null when the data cannot be decoded. Callers
            // read getWidth on the result, so that case ends in a NullPointerException, which
            // their catch blocks turn into a return value of 1.
            logoBitmap = BitmapFactory.decodeStream(assetStream);
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException from opening or reading the asset reaches this fallback; the
            // drawable is decoded with the resources of the same context.
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cashpay);
        }
        return logoBitmap;
    }

    // 把 TSPL 面单要用的图片下载到打印机
    public static int downloadTsplImages(Context context, PrinterInstance mPrinter) {
        // Uploads eight raw resources to the printer, each under a short name.
        // printTsplDeliveryLabel later refers to six of these names (coll, yt95, logh, qrh, logl
        // and qrl), so this method has to succeed on the printer before that label can show its
        // images.
        try {
            Resources resources = context.getResources();
            Log.e("TGA", "print---------------->开始打印");
            // Each upload sits in its own try-with-resources, so each raw stream is closed before
            // the next one is opened.
            try (InputStream inputStream = resources.openRawResource(R.raw.new_img_coll)) {
                Log.e("TGA", "print---------------->coll");
                // The name passed here is the key that putBitmapTSPL uses later. Renaming it on
                // one side only leaves the label pointing at a name with no stored image.
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStream, "coll", context);
            }
            // Stored as yt95. The delivery label places it beside the lower logo at 215,900.
            try (InputStream inputStream95 = resources.openRawResource(R.raw.new_yt9555401)) {
                Log.e("TGA", "print---------------->yt95");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStream95, "yt95", context);
            }
            // The logh and qrh images go to the upper copy of the delivery label; logl and qrl,
            // uploaded below, go to the lower copy.
            try (InputStream inputStreamh = resources.openRawResource(R.raw.newh_ytlogo3)) {
                Log.e("TGA", "print---------------->logh");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreamh, "logh", context);
            }
            try (InputStream inputStreamqrh = resources.openRawResource(R.raw.newh_ytqrcode1)) {
                Log.e("TGA", "print---------------->qrh");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreamqrh, "qrh", context);
            }
            try (InputStream inputStreaml = resources.openRawResource(R.raw.newl_ytlogo3)) {
                Log.e("TGA", "print---------------->logl");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreaml, "logl", context);
            }
            try (InputStream inputStreamqrl = resources.openRawResource(R.raw.newl_ytqrcode1)) {
                Log.e("TGA", "print---------------->qrl");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreamqrl, "qrl", context);
            }
            // The yunda and st uploads follow the same pattern, adding two more named images to
            // the printer.
            try (InputStream inputStreamyunda = resources.openRawResource(R.raw.yunda)) {
                Log.e("TGA", "print---------------->qrl");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreamyunda, "yunda", context);
            }
            Log.e("TGA", "print---------------->yunda");
            try (InputStream inputStreamst = resources.openRawResource(R.raw.st)) {
                Log.e("TGA", "print---------------->st");
                mPrinter.downloadBitmap2PrinterTSPL(true, inputStreamst, "st", context);
            }
            // Reached only when all eight uploads return without throwing.
            return 0;
        } catch (Exception ex) {
            // Any exception, from opening a resource or from the printer call, stops the sequence.
            // Images after the failing one are not sent, and the method reports 1 without logging
            // the cause.
            return 1;
        }
    }

    /**
     * TSPL 指令打印面单，使用预先下载到打印机的图片
     */
    public static int printTsplDeliveryLabel(Context context, final PrinterInstance mPrinter,
                                             JiJianOrderVO vo) {
        // Lays out a two-part TSPL label on a page of 800 by 1420 units. The upper copy is framed
        // from 10 to 860 and the lower copy from 875 to 1410. Text, rules and barcodes are drawn
        // from the order fields, and images are placed by name from those downloadTsplImages
        // stored earlier. After printing, it erases the same area so the next label starts blank.
        try {
            String trackNoNew = "";
            // Builds the readable track number in groups of three separated by three spaces, for
            // use under the upper barcode. For "1234567", n is 2, which gives "123   456   ", and
            // the leftover "7" is added because 6 < 7. A null track number throws here, before
            // anything reaches the printer, and the method returns 1.
            int n = vo.getTrackNo().length() / 3;
            if (n > 0) {
                for (int i = 0; i < n; i++) {
                    trackNoNew += vo.getTrackNo().substring(i * 3, i * 3 + 3) + "   ";
                }
                if (n * 3 < vo.getTrackNo().length()) {
                    trackNoNew += vo.getTrackNo().substring(n * 3);
                }
            } else if (n == 0) {
                trackNoNew = vo.getTrackNo();
            }
            // The buffer is cleared both before and after the page setup, and every drawing
            // command follows the second clear.
            mPrinter.printText("CLS\r\n");
            // The 800 by 1420 size here matches the eraseAreaTSPL region issued after printing.
            mPrinter.pageSetupTSPL(2, 800, 1420);
            mPrinter.printText("CLS\r\n");
            // These names must already exist on the printer from downloadTsplImages. The coll
            // image is placed twice, at 25,415 in the upper recipient row and at 25,1005 in the
            // lower one.
            mPrinter.putBitmapTSPL("logh", 20, 20);
            mPrinter.putBitmapTSPL("qrh", 30, 140);
            mPrinter.putBitmapTSPL("coll", 25, 415);
            mPrinter.putBitmapTSPL("logl", 15, 900);
            mPrinter.putBitmapTSPL("yt95", 215, 900);
            mPrinter.putBitmapTSPL("qrl", 685, 1250);
            mPrinter.putBitmapTSPL("coll", 25, 1005);
            // The border from 10,10 to 790,860 frames the upper copy. The lines that follow divide
            // it into a header strip up to 130, a position row up to 280, a barcode row up to 400,
            // a recipient row up to 570, a sender row up to 700 and the signature area below.
            mPrinter.drawBorderTSPL(1, 10, 10, 790, 860);
            mPrinter.drawLineTSPL(10, 130, 780, 1);
            mPrinter.drawLineTSPL(10, 280, 780, 1);
            mPrinter.drawLineTSPL(190, 130, 1, 150);
            mPrinter.drawLineTSPL(10, 400, 780, 1);
            mPrinter.drawLineTSPL(10, 570, 710, 1);
            mPrinter.drawLineTSPL(10, 700, 710, 1);
            mPrinter.drawLineTSPL(400, 700, 1, 160);
            mPrinter.drawLineTSPL(720, 400, 1, 460);
            // The second border, from 10,875 to 790,1410, frames the lower copy. Its rules at
            // 1000, 1120, 1240 and 1360 separate the logo and barcode strip, the recipient and
            // sender rows, the product block and the collect-on-delivery line.
            mPrinter.drawBorderTSPL(1, 10, 875, 790, 1410);
            mPrinter.drawLineTSPL(10, 1000, 780, 1);
            mPrinter.drawLineTSPL(10, 1120, 710, 1);
            mPrinter.drawLineTSPL(10, 1240, 780, 1);
            mPrinter.drawLineTSPL(720, 1000, 1, 240);
            mPrinter.drawLineTSPL(10, 1360, 780, 1);
            mPrinter.drawLineTSPL(680, 1240, 1, 120);
            // A send province containing that substring adds large centered header text across the
            // top strip. A null province throws and aborts the label with result 1.
            if (vo.getSendProvince().contains("广东")) {
                mPrinter.drawTextTSPL(300, 10, 780, 130, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, true, 3, 3, PrinterConstants.PRotate.Rotate_0, "专线");
            }
            // An empty package text, or the literal text null, lets the position use the whole
            // 130–280 cell at scale 3. Otherwise the package text takes the top half (130–205) and
            // the position the bottom half (205–280), both at scale 2. An empty position leaves
            // its part blank. A real null in either field throws, since equals is called on it.
            if (vo.getPackageText().equals("") || "null".equals(vo.getPackageText())) {
                if (vo.getPosition().equals("") || "null".equals(vo.getPosition())) {
                } else {
                    mPrinter.drawTextTSPL(220, 130, 630, 280, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, true, 3, 3, PrinterConstants.PRotate.Rotate_0, vo.getPosition());
                }
            } else {
                mPrinter.drawTextTSPL(220, 130, 630, 205, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, true, 2, 2, PrinterConstants.PRotate.Rotate_0, vo.getPackageText());
                if (vo.getPosition().equals("") || "null".equals(vo.getPosition())) {
                } else {
                    mPrinter.drawTextTSPL(220, 205, 630, 280, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, true, 2, 2, PrinterConstants.PRotate.Rotate_0, vo.getPosition());
                }
            }
            // These two fixed stamps sit at the right edge of the position and barcode rows
            // whatever the order contents.
            mPrinter.drawTextTSPL(630, 180, 780, 280, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, true, 2, 2, PrinterConstants.PRotate.Rotate_0, "已验视");
            mPrinter.drawTextTSPL(630, 320, 780, 400, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, true, 2, 2, PrinterConstants.PRotate.Rotate_0, "已安检");
            // The upper barcode encodes the raw track number, while the text line under it at 370
            // shows the spaced trackNoNew built at the top of the method.
            mPrinter.drawBarCodeTSPL(200, 295, PrinterConstants.PBarcodeType.CODE128, 70, false, PrinterConstants.PRotate.Rotate_0, 1, 1, vo.getTrackNo());
            mPrinter.drawTextTSPL(240, 370, 780, 400, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, true, 1, 1, PrinterConstants.PRotate.Rotate_0, trackNoNew);

            // The lower barcode is shorter (60 against 70) and is followed by the unspaced track
            // number as plain text.
            mPrinter.drawBarCodeTSPL(400, 900, PrinterConstants.PBarcodeType.CODE128, 60, false, PrinterConstants.PRotate.Rotate_0, 0, 0, vo.getTrackNo());
            mPrinter.drawTextTSPL(440, 970, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getTrackNo());
            mPrinter.drawTextTSPL(90, 430, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollPerson() + "  " + vo.getCollPhone());
            // Splits a long recipient address over two lines. When the trimmed address exceeds 28
            // characters, its last 28 characters get their own line and any earlier characters
            // follow the region on the first line. For a 40-character address, characters 0–11
            // follow the area name and 12–39 go on the second line. Shorter addresses print whole
            // on the second line.
            if (vo.getCollAddr().trim().length() > 28) {
                mPrinter.drawTextTSPL(90, 470, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea() + " " + vo.getCollAddr().trim().substring(0, vo.getCollAddr().trim().length() - 28));
                mPrinter.drawTextTSPL(90, 510, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollAddr().trim().substring(vo.getCollAddr().trim().length() - 28, vo.getCollAddr().trim().length()));
            } else {
                mPrinter.drawTextTSPL(90, 470, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea());
                mPrinter.drawTextTSPL(90, 510, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollAddr().trim());
            }
            // The sender line starts at x 30 so the fixed sender prefix sits left of the 90 column
            // used by the address lines below it.
            mPrinter.drawTextTSPL(30, 590, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "寄： " + vo.getSendPerson() + "  " + vo.getSendPhone());
            // The sender address uses the same 28-character rule as the recipient, placed at 625
            // and 660 inside the 570–700 row.
            if (vo.getSendAddr().trim().length() > 28) {
                mPrinter.drawTextTSPL(90, 625, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea() + " " + vo.getSendAddr().trim().substring(0, vo.getSendAddr().trim().length() - 28));
                mPrinter.drawTextTSPL(90, 660, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendAddr().trim().substring(vo.getSendAddr().trim().length() - 28, vo.getSendAddr().trim().length()));
            } else {
                mPrinter.drawTextTSPL(90, 625, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea());
                mPrinter.drawTextTSPL(90, 660, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendAddr().trim());
            }
            // The signature area gets fixed labels. The three single characters at x 740, 40 units
            // apart, stack vertically in the narrow column set off by the divider at 720.
            mPrinter.drawTextTSPL(30, 710, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "收件人/代收人：");
            mPrinter.drawTextTSPL(420, 710, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "签收时间：");
            mPrinter.drawTextTSPL(520, 820, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "年    月    日");
            mPrinter.drawTextTSPL(740, 540, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "签");
            mPrinter.drawTextTSPL(740, 580, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "收");
            mPrinter.drawTextTSPL(740, 620, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "联");
            // The lower copy repeats the recipient and sender blocks with the same 28-character
            // split, on 35-unit line spacing starting at 1010 and 1130.
            mPrinter.drawTextTSPL(90, 1010, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollPerson() + "  " + vo.getCollPhone());
            if (vo.getCollAddr().trim().length() > 28) {
                mPrinter.drawTextTSPL(90, 1045, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea() + " " + vo.getCollAddr().trim().substring(0, vo.getCollAddr().trim().length() - 28));
                mPrinter.drawTextTSPL(90, 1080, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollAddr().trim().substring(vo.getCollAddr().trim().length() - 28, vo.getCollAddr().trim().length()));
            } else {
                mPrinter.drawTextTSPL(90, 1045, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea());
                mPrinter.drawTextTSPL(90, 1080, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getCollAddr().trim());
            }
            mPrinter.drawTextTSPL(30, 1130, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "寄： " + vo.getSendPerson() + "  " + vo.getSendPhone());
            if (vo.getSendAddr().trim().length() > 28) {
                mPrinter.drawTextTSPL(90, 1165, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea() + " " + vo.getSendAddr().trim().substring(0, vo.getSendAddr().trim().length() - 28));
                mPrinter.drawTextTSPL(90, 1200, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendAddr().trim().substring(vo.getSendAddr().trim().length() - 28, vo.getSendAddr().trim().length()));
            } else {
                mPrinter.drawTextTSPL(90, 1165, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea());
                mPrinter.drawTextTSPL(90, 1200, true, 1, 1, PrinterConstants.PRotate.Rotate_0, vo.getSendAddr().trim());
            }
            mPrinter.drawTextTSPL(30, 1250, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "品名：" + vo.getProductName());
            // The weight is appended as the order object returns it, with no unit conversion.
            mPrinter.drawTextTSPL(30, 1285, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "计费重量（kg）：" + vo.getWeight());

            // A trimmed remark longer than 25 characters is cut to its first 25. A shorter remark
            // prints untrimmed, so leading and trailing spaces stay in that case.
            if (vo.getUserRemark().trim().length() > 25) {
                mPrinter.drawTextTSPL(30, 1320, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "备注：" + vo.getUserRemark().trim().substring(0, 25));
            } else {
                mPrinter.drawTextTSPL(30, 1320, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "备注：" + vo.getUserRemark());
            }
            // Only payway "1" fills in the collect-on-delivery amount. Any other value prints the
            // label with nothing after it, and a null payway throws and returns 1.
            if (vo.getPayway().equals("1")) {
                mPrinter.drawTextTSPL(30, 1375, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "代收货款    金额（小写）：" + vo.getToPayFee());
            } else {
                mPrinter.drawTextTSPL(30, 1375, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "代收货款    金额（小写）：");
            }
            mPrinter.drawTextTSPL(740, 1060, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "收");
            mPrinter.drawTextTSPL(740, 1120, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "件");
            mPrinter.drawTextTSPL(740, 1180, true, 1, 1, PrinterConstants.PRotate.Rotate_0, "联");
            // The two arguments to printTSPL are passed to the SDK unchanged.
            mPrinter.printTSPL(1, 1);
            // Erases the whole 800 by 1420 page defined above after printing, so images and text
            // from this order do not carry into the next TSPL job.
            mPrinter.eraseAreaTSPL(0, 0, 800, 1420);
            return 0;
        } catch (Exception ex) {
            // Any failure, including a null field or an image name the printer does not have, ends
            // up here and is reported as 1.
            ex.printStackTrace();
            return 1;
        }
    }

    /**
     * 标准快递模板
     */
    public static int printStandardExpressLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        // Draws a two-copy label on a 1000 by 1420 page. The upper copy (y < 860) has the logo,
        // routing text, package line, recipient, sender, track-number barcode, print time,
        // sign-off text and a track-number QR code. The lower copy (y ≥ 860) repeats logo,
        // barcode, recipient and sender, then adds weight, product and remark. printStLabel,
        // printYundaLabel and printZtoLabel reuse almost exactly these coordinates.
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");

            // The logo asset is decoded here and reduced to a 235 by 83 thumbnail for the top-left
            // corner.
            Bitmap mBitmap = loadAssetBitmap(context, "best.bmp");
            Bitmap bmp = ThumbnailUtils.extractThumbnail(mBitmap, 235, 83);
            mPrinter.drawGraphic(70, 50, mBitmap.getWidth(), mBitmap.getHeight(), bmp);
            mPrinter.drawLine(1, 815, 117, 5, 117, false);

            // The routing text joins the position and the sort code, treating null, empty and the
            // literal texts null and NULL as missing. For position "A1" and sort code "B2" the
            // result is "A1  B2". Position alone gives "A1" followed by two spaces, and sort code
            // alone gives "B2".
            String topText = (vo.getPosition() != null && !vo.getPosition().equals("") && !vo.getPosition().equals("null") && !vo.getPosition().equals("NULL")) ? vo.getPosition() + "  " : "";
            topText = (vo.getDestSortingCode() != null && !vo.getDestSortingCode().equals("") && !vo.getDestSortingCode().equals("null") && !vo.getDestSortingCode().equals("NULL")) ? topText + vo.getDestSortingCode() : topText;
            // When both fields are missing nothing is drawn, so the band between the rules at 117
            // and 234 stays empty.
            if (!topText.equals("")) {
                mPrinter.drawText(20, 117, 888, 234, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, topText, PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }

            // The short vertical rule at x 680 separates the two-line service name on the right of
            // the logo band.
            mPrinter.drawLine(1, 680, 0, 680, 117, true);
            mPrinter.drawText(690, 10, "标准", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(690, 60, "快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 815, 234, 5, 234, false);
            mPrinter.drawText(55, 254, "集", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            // Joins package text and package code with one space, using the same missing-value
            // test. Text "P" with code "9" gives "P 9", and a missing code leaves "P" followed by
            // a space.
            String packageText = (vo.getPackageText() != null && !vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) ? vo.getPackageText() + " " : "";
            packageText = (vo.getPackageCode() != null && !vo.getPackageCode().equals("") && !vo.getPackageCode().equals("null") && !vo.getPackageCode().equals("NULL")) ? packageText + vo.getPackageCode() : packageText;
            if (!packageText.equals("")) {
                mPrinter.drawText(115, 234, 815, 314, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, packageText, PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.drawLine(1, 815, 314, 5, 314, false);
            // The same asset is decoded again further down for the lower copy, so each copy has
            // its own bitmap.
            Bitmap bmpColl = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 374, bmpColl.getWidth(), bmpColl.getHeight(), bmpColl);
            // The recipient name and phone use a larger font (Size_32) than the sender block below
            // (Size_24), with the address in a box from 115,364 to 888,431.
            mPrinter.drawText(115, 324, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 364, 888, 431, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 431, 5, 431, false);
            mPrinter.drawText(55, 461, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 441, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 471, 888, 534, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 534, 5, 534, false);
            // The barcode goes in the box 220–815 by 534–634. The spaced text from formatTrackNo
            // goes under it at 634.
            mPrinter.drawBarCode(220, 534, 815, 634, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(230, 634, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 697, 5, 697, false);
            // Date, time and a fixed caption stack at 30-unit steps in the left cell, fenced off
            // by the vertical rule at x 210.
            mPrinter.drawText(40, 717, getDateText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 747, getTimeText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 777, "打印时间", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 210, 697, 210, 860, true);
            // The disclaimer and the signature caption share one box. The start/start and end/end
            // alignments put them in opposite corners of the same cell.
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等表面质量问题。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.END, PrinterConstants.PAlign.END, "签收栏", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 697, 680, 860, true);
            // The QR code is drawn only when the track number is present, using the same
            // missing-value test as the routing text. The barcode calls above run with the raw
            // value regardless.
            if (vo.getTrackNo() != null && !vo.getTrackNo().equals("") && !vo.getTrackNo().equals("null") && !vo.getTrackNo().equals("NULL")) {
                mPrinter.drawQrCode(690, 707, vo.getTrackNo(), PrinterConstants.PRotate.Rotate_0, 5, 1);
            }
            mPrinter.drawLine(1, 815, 860, 5, 860, false);

            // The logo is decoded again and thumbnailed for the lower copy instead of reusing the
            // upper bitmaps.
            Bitmap mBitmapBottom = loadAssetBitmap(context, "best.bmp");
            Bitmap bmpBottom = ThumbnailUtils.extractThumbnail(mBitmapBottom, 235, 83);
            mPrinter.drawGraphic(70, 900, mBitmapBottom.getWidth(), mBitmapBottom.getHeight(), bmpBottom);
            mPrinter.drawBarCode(420, 870, 910, 930, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 60, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(430, 940, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 977, 5, 977, false);
            // The lower recipient and sender boxes end at x 680 rather than 888, leaving the right
            // column for the fixed QR code placed at 690,1007.
            Bitmap bmpColl2 = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 1017, bmpColl2.getWidth(), bmpColl2.getHeight(), bmpColl2);
            mPrinter.drawText(115, 987, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1017, 680, 1094, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 1094, 5, 1094, false);
            mPrinter.drawText(55, 1124, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1104, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1134, 680, 1211, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            // This QR content is a fixed constant and does not depend on the order.
            mPrinter.drawQrCode(690, 1007, "http://www.parcel-hub.example", PrinterConstants.PRotate.Rotate_0, 5, 1);
            mPrinter.drawLine(1, 680, 977, 680, 1211, true);
            mPrinter.drawLine(1, 815, 1211, 5, 1211, false);
            // The weight and product name go on one line; the remark box below runs to 1410 near
            // the page bottom.
            mPrinter.drawText(50, 1221, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, 888, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            // These two bitmaps are recycled only after print returns, once no more drawing calls
            // refer to them.
            bmpColl2.recycle();
            bmpBottom.recycle();
            return 0;
        } catch (Exception ex) {
            // Unlike some siblings, this catch does not log the exception; the caller sees only
            // the 1.
            return 1;
        }
    }

    /**
     * 中邮模板
     */
    public static int printChinaPostLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        // Draws a two-part label on an 800 by 1440 page, with rules drawn at width 2. The upper
        // part has the logo, a large destination area, a region line, recipient and sender blocks,
        // a service and payment column, a full-width barcode and a sign-off strip. The lower part,
        // below the rule at 870, repeats the logo, barcode, recipient and sender, then the remark.
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 1440);
            mPrinter.printText("CLS\r\n");

            // The decoded logo bmp is kept for a second, larger thumbnail in the lower part. That
            // is why only the small 200 by 50 thumbnail is recycled right after drawing.
            Bitmap bmp = loadAssetBitmap(context, "chinapost.bmp");
            Bitmap bmpLogo = ThumbnailUtils.extractThumbnail(bmp, 200, 50);
            mPrinter.drawGraphic(50, 50, 200, 50, bmpLogo);
            bmpLogo.recycle();

            mPrinter.drawLine(2, 800, 100, 0, 100, true);
            // The recipient area name is drawn at Size_72 as the largest text on the label, with
            // province and city in smaller type below it.
            mPrinter.drawText(300, 110, vo.getCollArea(), PrinterConstants.LableFontSize.Size_72, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(2, 800, 190, 0, 190, true);
            mPrinter.drawText(50, 200, vo.getCollProvince() + vo.getCollCity(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 800, 274, 0, 274, true);
            // The section captions are drawn in narrow 30-unit-wide centered boxes left of the
            // divider at x 100, one each for the recipient and sender rows.
            mPrinter.drawText(50, 274, 80, 432, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, "收  件", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 666, 410, 0, 410, true);
            mPrinter.drawText(50, 432, 80, 520, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, "寄 件", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 800, 550, 0, 550, true);
            mPrinter.drawLine(2, 100, 274, 100, 550, true);
            // The name-and-phone and the address both use boxes ending at 432. The address starts
            // 42 units lower, so the two lines stack inside the recipient row.
            mPrinter.drawText(125, 298, 650, 432, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollPerson() + "  " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(125, 340, 650, 432, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea() + "  " + vo.getCollAddr() + "  ", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(125, 420, 650, 540, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendPerson() + "  " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(125, 450, 650, 540, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea() + "  " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            // The vertical rule at x 666 from 190 to 550 sets off the right column that holds the
            // service caption and the payment method.
            mPrinter.drawLine(2, 666, 190, 666, 550, true);
            mPrinter.drawText(720, 285, "服务", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 800, 321, 666, 321, true);
            mPrinter.drawText(686, 371, "付款方式:", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            // Maps payway codes to display text: "0", "1" and "2" each get a label, and any other
            // value prints an empty line. A null payway makes the string switch throw a
            // NullPointerException, which the catch turns into 1.
            String payWay = "";
            switch (vo.getPayway()) {
                case "0":
                    payWay = "现结";
                    break;
                case "1":
                    payWay = "到付";
                    break;
                case "2":
                    payWay = "大客户";
                    break;
            }
            mPrinter.drawText(686, 398, payWay, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            // The barcode is centered across the full 800 width in the 550–690 band, and the raw
            // track number is centered in a strip just under it.
            mPrinter.drawBarCode(0, 550, 800, 690, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, 0, 560, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 120, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(0, 695, 800, 720, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_24, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            mPrinter.drawLine(2, 800, 720, 0, 720, true);
            // The sign-off disclaimer uses the smallest font, Size_16, so it fits the 360-wide
            // cell left of the divider at 363.
            mPrinter.drawText(50, 745, 360, 865, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或寄件人允许的代收人签名，视为送达，您的签字代表您已经检收此包裹，并已确定商品信息无误，包装完好，没有划痕，破顺等质量问题", PrinterConstants.LableFontSize.Size_16, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 363, 720, 363, 870, true);
            mPrinter.drawText(388, 745, "签收人：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(388, 790, "时间：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(2, 642, 720, 642, 870, true);
            // The QR content is a fixed string, identical to the one in the lower part, and
            // carries no order data.
            mPrinter.drawQrCode(650, 720, "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect", PrinterConstants.PRotate.Rotate_0, 3, 2);

            mPrinter.drawLine(2, 800, 870, 0, 870, true);
            // Reuses the logo bmp decoded at the top, at a larger 280 by 70 size for the lower
            // part.
            Bitmap pBitmap = ThumbnailUtils.extractThumbnail(bmp, 280, 70);
            mPrinter.drawGraphic(50, 930, 280, 70, pBitmap);
            // The short-form drawBarCode places the barcode at 450,880, with the track number
            // printed as text at 970.
            mPrinter.drawBarCode(450, 880, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 1, 85, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(460, 970, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 800, 1000, 0, 1000, true);
            mPrinter.drawText(50, 1000, 80, 1090, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, "收件", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 642, 1090, 0, 1090, true);
            mPrinter.drawText(50, 1090, 80, 1180, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, "寄件", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 100, 1000, 100, 1180, true);
            mPrinter.drawLine(2, 642, 1000, 642, 1180, true);
            // The lower recipient and sender blocks mirror the upper ones in boxes ending at x
            // 642, left of the QR column.
            mPrinter.drawText(110, 1010, 642, 1090, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollPerson() + "  " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(110, 1036, 642, 1090, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + "  " + vo.getCollCity() + "  " + vo.getCollArea() + "  " + vo.getCollAddr() + "  ", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(110, 1100, 642, 1180, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendPerson() + "  " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(110, 1126, 642, 1180, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + "  " + vo.getSendCity() + "  " + vo.getSendArea() + "  " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawQrCode(655, 1020, "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect", PrinterConstants.PRotate.Rotate_0, 3, 2);
            mPrinter.drawLine(2, 880, 1180, 0, 1180, true);

            // The remark gets the whole 50–642 by 1190–1440 area. The fixed inspection stamp sits
            // at 642,1400 to its right.
            mPrinter.drawText(50, 1190, 642, 1440, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(642, 1400, "已安检，已检视", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
    }

    /**
     * 只打印运单号的小标签，字号随单号长度变化
     */
    public static int printTrackNoLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        // Prints only the track number on a short 800 by 240 label, choosing the font from
        // OrderValidator.byteLength. Results up to 7 use Size_96, 8–9 use 72, 10–11 use 64, 12–14
        // use 48, and anything longer uses 32. For a result of 10 the text goes in the box 220–610
        // by 85–155 at Size_64.
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 240);
            mPrinter.printText("CLS\r\n");
            // A null track number leads to whatever OrderValidator.byteLength does with it. Any
            // exception from it, or from the printer, returns 1.
            int len = OrderValidator.byteLength(vo.getTrackNo());
            // The boxes narrow and move down as the font shrinks, so the smaller text keeps
            // roughly the same centre line as the larger sizes.
            if (len <= 7) {
                mPrinter.drawText(220, 70, 610, 200, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_96, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 9) {
                mPrinter.drawText(230, 80, 600, 160, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_72, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 11) {
                mPrinter.drawText(220, 85, 610, 155, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 14) {
                mPrinter.drawText(230, 95, 600, 145, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else {
                mPrinter.drawText(230, 100, 600, 140, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            // The label is printed without rotation and with the count argument 1, like the other
            // non-TSPL templates.
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * 寄件人模板自定义二维码
     */
    public static int printSenderQrLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        // Prints a sender tag on an 800 by 240 label. The sender name sits on top, the track
        // number is in the middle with a font sized to its length, a QR code on the right holds
        // the sender address with settings chosen by address length, and the remark is at the
        // bottom in small type.
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 240);
            mPrinter.printText("CLS\r\n");
            // The sender name is centered in a 35-unit strip and underlined by the rule at 45.
            mPrinter.drawText(240, 10, 620, 45, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getSendPerson(), PrinterConstants.LableFontSize.Size_24, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 250, 45, 580, 45, true);
            // Lengths up to 6 use Size_64, 7–9 use 48, 10–13 use 32, and longer ones use 24, all
            // in the same 210–490 by 60–180 box. These thresholds differ from those in
            // printTrackNoLabel.
            int len = OrderValidator.byteLength(vo.getTrackNo());

            if (len <= 6) {
                mPrinter.drawText(210, 60, 490, 180, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_64, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 9) {
                mPrinter.drawText(210, 60, 490, 180, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_48, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 13) {
                mPrinter.drawText(210, 60, 490, 180, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else {
                mPrinter.drawText(210, 60, 490, 180, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_24, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            // The sender address length picks the QR settings. 90 or more uses y 50 and last
            // argument 1; 70–89 uses y 60 and 1; 50–69 uses y 60 and 2; 30–49 uses y 60 and 3;
            // below 30 uses y 70 and 3. A null address throws here and returns 1.
            int lengths = vo.getSendAddr().length();
            if (lengths >= 90) {
                mPrinter.drawQrCode(465, 50, vo.getSendAddr(), PrinterConstants.PRotate.Rotate_0, 3, 1);
            } else if (lengths < 90 && lengths >= 70) {
                mPrinter.drawQrCode(465, 60, vo.getSendAddr(), PrinterConstants.PRotate.Rotate_0, 3, 1);
            } else if (lengths < 70 && lengths >= 50) {
                mPrinter.drawQrCode(465, 60, vo.getSendAddr(), PrinterConstants.PRotate.Rotate_0, 3, 2);
            } else if (lengths < 50 && lengths >= 30) {
                mPrinter.drawQrCode(465, 60, vo.getSendAddr(), PrinterConstants.PRotate.Rotate_0, 3, 3);
            } else {
                mPrinter.drawQrCode(465, 70, vo.getSendAddr(), PrinterConstants.PRotate.Rotate_0, 3, 3);
            }

            // The rule at 180 closes the middle band, and the remark below it gets a 50-unit box
            // at Size_16.
            mPrinter.drawLine(1, 250, 180, 580, 180, true);
            mPrinter.drawText(240, 180, 620, 230, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getUserRemark(), PrinterConstants.LableFontSize.Size_16, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * 寄件人模板自定义运单号
     */
    public static int printSenderTrackLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        // Prints a sender tag without a QR code on an 800 by 240 label. The sender name sits above
        // a rule at 85, and the track number below is sized by OrderValidator.byteLength with the
        // same thresholds and fonts as printTrackNoLabel.
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 240);
            mPrinter.printText("CLS\r\n");
            // The name strip is taller here (10–80) than in printSenderQrLabel because no QR code
            // shares the lower space.
            mPrinter.drawText(240, 10, 630, 80, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getSendPerson(), PrinterConstants.LableFontSize.Size_24, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 250, 85, 580, 85, true);
            int len = OrderValidator.byteLength(vo.getTrackNo());

            // Each size's box starts 40 units lower than in printTrackNoLabel (110 against 70 for
            // the largest size), and all boxes extend to the page bottom at 240.
            if (len <= 7) {
                mPrinter.drawText(220, 110, 610, 240, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_96, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 9) {
                mPrinter.drawText(220, 120, 610, 240, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_72, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 11) {
                mPrinter.drawText(220, 125, 610, 240, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else if (len <= 14) {
                mPrinter.drawText(230, 135, 600, 240, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            } else {
                mPrinter.drawText(230, 140, 600, 240, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * 把整张位图作为面单打印
     */
    public static int printBitmapLabel(Context context, final PrinterInstance mPrinter, Bitmap mBitmap) {
        // Prints a prepared bitmap as the whole label on an 800 by 1000 page.
        // BitmapPrinter.printBitmap draws it at the origin at its own width and height, and a
        // single print call follows.
        try {
            // Unlike the other templates, this one sets the page first and sends CLS only once
            // afterwards.
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 1000);
            mPrinter.printText("CLS\r\n");
            // A null bitmap throws on getWidth before anything is drawn, and the method returns 1.
            // The bitmap is not recycled here, so the caller keeps it.
            BitmapPrinter.printBitmap(mPrinter, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
    }

    /**
     * Draws a two-part label on a 1000 by 1420 page. The upper part has logos, a large barcode,
     * the destination code, recipient, payment and fee cells, sender and signature cells. The
     * lower part, below the rule at 860, has small logos, a barcode, sender and recipient side by
     * side, and a product and remark table. The logo bitmaps from the top are reused for the lower
     * thumbnails.
     */
    public static int printSfLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            //顺丰logo
            Bitmap logoBitmap = loadAssetBitmap(context, "sflogo.bmp");
            // Both top logos are drawn at their decoded size, and the same bitmaps are shrunk to
            // 160 by 66 for the lower part later on.
            mPrinter.drawGraphic(50, 60, logoBitmap.getWidth(), logoBitmap.getHeight(), logoBitmap);
            Bitmap phoneBitmap = loadAssetBitmap(context, "sfphone.bmp");
            mPrinter.drawGraphic(600, 60, phoneBitmap.getWidth(), phoneBitmap.getHeight(), phoneBitmap);
            mPrinter.drawLine(1, 810, 145, 40, 145, true);
            //竖直分区线
            mPrinter.drawLine(1, 570, 145, 570, 330, true);
            //条码区域
            mPrinter.drawBarCode(80, 170, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 3, 120, PrinterConstants.PRotate.Rotate_0);
            // The track number text is centered under the barcode in the 40–550 column, left of
            // the divider at x 570.
            mPrinter.drawText(40, 290, 550, 330, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(575, 150, "顺丰标快", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(575, 210, "目的地", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            // The destination code is drawn at Size_72 only when it is present, using the null,
            // empty and literal null or NULL test. Otherwise only the caption above it appears.
            if (vo.getDestinatioCode() != null && !vo.getDestinatioCode().equals("") && !vo.getDestinatioCode().equals("null") && !vo.getDestinatioCode().equals("NULL")) {
                mPrinter.drawText(575, 250, vo.getDestinatioCode(), PrinterConstants.LableFontSize.Size_72, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            }
            //接收方
            mPrinter.drawLine(1, 810, 330, 40, 330, true);
            // The recipient caption has its own box, and the name, phone and full address are laid
            // in boxes starting at x 180 that end at the rule at 500.
            mPrinter.drawText(40, 360, 200, 500, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, "收方：", PrinterConstants.LableFontSize.Size_48, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(180, 335, 810, 500, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollPerson() + " " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(180, 370, 810, 500, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            //月结
            mPrinter.drawLine(1, 810, 500, 40, 500, true);
            // These payment captions are fixed text. Only the two fee lines below read values from
            // the order.
            mPrinter.drawText(45, 505, "月结账号：", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(45, 540, "寄付现结", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 450, 500, 450, 700, true);

            mPrinter.drawText(455, 520, "代收货款：0元", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(455, 555, "卡号：", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 810, 620, 450, 620, true);
            // String concatenation prints the fees as the order object returns them. A null fee
            // appears as the text null rather than causing an error.
            mPrinter.drawText(455, 625, "运费：" + vo.getJijianFee(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(455, 660, "费用合计：" + vo.getPayFee(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            //寄方
            mPrinter.drawLine(1, 810, 700, 40, 700, true);
            mPrinter.drawText(40, 730, 180, 850, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, "寄方：", PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            // The sender name and address are bold (the 1 argument) in the narrow 140–420 column,
            // left of the signature cells that start at 425.
            mPrinter.drawText(140, 705, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(140, 730, 420, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            //收件签字
            mPrinter.drawLine(1, 425, 700, 425, 860, true);

            mPrinter.drawText(430, 760, "收件员：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The ship date is built from the current epoch time in whole seconds, passed as a
            // decimal string to DateUtils.formatDate.
            mPrinter.drawText(430, 790, 620, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "寄件日期：" + DateUtils.formatDate(String.valueOf(System.currentTimeMillis() / 1000)), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 620, 700, 620, 860, true);
            mPrinter.drawText(625, 730, "收方签署：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(625, 800, "日期：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The joined recipient and sender addresses are built once here and used in the lower
            // sender and recipient columns.
            String addr2 = vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr();
            String sendAddr = vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr();

            //顶部分割线
            mPrinter.drawLine(1, 810, 860, 32, 860, true);
            //下联LOGO
            Bitmap pBitmap11 = ThumbnailUtils.extractThumbnail(logoBitmap, 160, 66);
            // Reuses the decoded logo bitmaps as 160 by 66 thumbnails, drawn side by side at x 50
            // and 220.
            Bitmap pBitmap12 = ThumbnailUtils.extractThumbnail(phoneBitmap, 160, 66);
            mPrinter.drawGraphic(50, 940, pBitmap11.getWidth(), pBitmap11.getHeight(), pBitmap11);
            mPrinter.drawGraphic(220, 940, pBitmap12.getWidth(), pBitmap12.getHeight(), pBitmap12);
            // Moves the barcode left by 25 units per character so longer numbers still end near
            // the right edge. A 12-character number starts at 780 − 300 = 480, and its text at 830
            // − 300 = 530. Very long numbers push these x values toward or below zero.
            mPrinter.drawBarCode(780 - vo.getTrackNo().length() * 25, 900, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 70, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(830 - vo.getTrackNo().length() * 25, 970, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            //寄收分割线
            mPrinter.drawLine(1, 810, 1000, 40, 1000, true);
            // The vertical rule at x 420 splits the lower area into the sender column on the left
            // and the recipient column on the right.
            mPrinter.drawLine(1, 420, 890, 420, 1260, true);
            mPrinter.drawLine(1, 810, 1260, 40, 1260, true);
            mPrinter.drawText(40, 1085, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 1120, "方", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The name and phone are aligned to the bottom of their 1005–1090 box, and the address
            // box starts just below at 1095.
            mPrinter.drawText(80, 1005, 425, 1090, PrinterConstants.PAlign.START, PrinterConstants.PAlign.END, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(80, 1095, 425, 1260, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, sendAddr, PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            mPrinter.drawText(425, 1085, "收", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(425, 1120, "方", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawText(470, 1005, 810, 1090, PrinterConstants.PAlign.START, PrinterConstants.PAlign.END, vo.getCollPerson() + " " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(470, 1095, 810, 1260, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, addr2, PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            //托寄物，数量
            mPrinter.drawText(45, 1265, "数量", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1265, 560, 1300, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, "托寄物", PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(660, 1265, "备注", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1300, 560, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getProductName(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            //备注按照35字符显示

            if (vo.getUserRemark().equals("") || vo.getUserRemark().equals("null") || vo.getUserRemark().equals("NULL")) {

            } else {
                // The remark prints in 10-character lines, 30 units apart, starting at 1300. Up to
                // 40 characters use one to four lines. Longer remarks show characters 0–34 as 10,
                // 10, 10 and 5, with an ellipsis on the fourth line. A 45-character remark prints
                // 0–9, 10–19, 20–29 and 30–34 plus the ellipsis. A null remark throws at the
                // equals check and returns 1.
                if (vo.getUserRemark().length() <= 10) {
                    mPrinter.drawText(565, 1300, vo.getUserRemark().substring(0, vo.getUserRemark().length()), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                } else if (vo.getUserRemark().length() <= 20) {
                    mPrinter.drawText(565, 1300, vo.getUserRemark().substring(0, 10), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1330, vo.getUserRemark().substring(10, vo.getUserRemark().length()), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                } else if (vo.getUserRemark().length() <= 30) {
                    mPrinter.drawText(565, 1300, vo.getUserRemark().substring(0, 10), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1330, vo.getUserRemark().substring(10, 20), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1360, vo.getUserRemark().substring(20, vo.getUserRemark().length()), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                } else if (vo.getUserRemark().length() <= 40) {
                    mPrinter.drawText(565, 1300, vo.getUserRemark().substring(0, 10), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1330, vo.getUserRemark().substring(10, 20), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1360, vo.getUserRemark().substring(20, 30), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1390, vo.getUserRemark().substring(30, vo.getUserRemark().length()), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                } else {
                    mPrinter.drawText(565, 1300, vo.getUserRemark().substring(0, 10), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1330, vo.getUserRemark().substring(10, 20), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1360, vo.getUserRemark().substring(20, 30), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                    mPrinter.drawText(565, 1390, vo.getUserRemark().substring(30, 35) + "……", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
                }
            }
            //单元格竖向分割线
            mPrinter.drawLine(1, 110, 1260, 110, 1410, true);
            mPrinter.drawLine(1, 560, 1260, 560, 1410, true);

            mPrinter.drawLine(1, 810, 1300, 40, 1300, true);
            mPrinter.drawLine(1, 810, 1410, 40, 1410, true);

            // The only print call for this layout, issued after every element of both parts has
            // been placed.
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Uses the same layout and coordinates as printStandardExpressLabel, with a few differences.
     * The logo is drawn at its decoded size instead of as a thumbnail. The routing band shows only
     * the position. The package band shows only the package text, in a box reaching 888. Only the
     * lower recipient bitmap is recycled after printing.
     */
    public static int printStLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            // The logo is drawn at whatever size the asset decodes to, so its width and height set
            // how much of the top band it covers.
            Bitmap mBitmap = loadAssetBitmap(context, "st.bmp");
            mPrinter.drawGraphic(70, 50, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
            mPrinter.drawLine(1, 815, 117, 5, 117, false);
            // The position alone fills the 117–234 band at Size_64, using the usual test for null,
            // empty and literal null or NULL.
            if (vo.getPosition() != null && !vo.getPosition().equals("") && !vo.getPosition().equals("null") && !vo.getPosition().equals("NULL")) {
                mPrinter.drawText(20, 117, 888, 234, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getPosition(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }

            mPrinter.drawLine(1, 680, 0, 680, 117, true);
            mPrinter.drawText(690, 10, "标准", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(690, 60, "快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 815, 234, 5, 234, false);
            mPrinter.drawText(55, 254, "集", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            if (vo.getPackageText() != null && !vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) {
                mPrinter.drawText(115, 234, 888, 314, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, vo.getPackageText(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.drawLine(1, 815, 314, 5, 314, false);
            Bitmap bmpColl = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 374, bmpColl.getWidth(), bmpColl.getHeight(), bmpColl);
            mPrinter.drawText(115, 324, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 364, 888, 431, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 431, 5, 431, false);
            mPrinter.drawText(55, 461, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 441, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 471, 888, 534, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 534, 5, 534, false);
            // The barcode and the grouped readable number use the same box and offsets as the
            // standard layout, so the two layouts line up on the same stock.
            mPrinter.drawBarCode(220, 534, 815, 634, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(230, 634, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 697, 5, 697, false);
            mPrinter.drawText(40, 717, getDateText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 747, getTimeText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 777, "打印时间", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 210, 697, 210, 860, true);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等表面质量问题。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.END, PrinterConstants.PAlign.END, "签收栏", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 697, 680, 860, true);
            // As in the standard layout, the QR code depends on the track number test while the
            // barcodes do not.
            if (vo.getTrackNo() != null && !vo.getTrackNo().equals("") && !vo.getTrackNo().equals("null") && !vo.getTrackNo().equals("NULL")) {
                mPrinter.drawQrCode(690, 707, vo.getTrackNo(), PrinterConstants.PRotate.Rotate_0, 5, 1);
            }
            mPrinter.drawLine(1, 815, 860, 5, 860, false);

            // The logo asset is decoded a second time for the lower copy and drawn at full size at
            // 70,900.
            Bitmap mBitmapBottom = loadAssetBitmap(context, "st.bmp");
            mPrinter.drawGraphic(70, 900, mBitmapBottom.getWidth(), mBitmapBottom.getHeight(), mBitmapBottom);
            mPrinter.drawBarCode(420, 870, 910, 930, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 60, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(430, 940, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 977, 5, 977, false);
            Bitmap bmpColl2 = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 1017, bmpColl2.getWidth(), bmpColl2.getHeight(), bmpColl2);
            mPrinter.drawText(115, 987, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1017, 680, 1094, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 1094, 5, 1094, false);
            mPrinter.drawText(55, 1124, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1104, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1134, 680, 1211, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawQrCode(690, 1007, "http://www.parcel-hub.example", PrinterConstants.PRotate.Rotate_0, 5, 1);
            mPrinter.drawLine(1, 680, 977, 680, 1211, true);
            mPrinter.drawLine(1, 815, 1211, 5, 1211, false);
            mPrinter.drawText(50, 1221, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, 888, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

            // Recycled after print, once the drawing calls that use it are done.
            bmpColl2.recycle();
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * Draws a two-part label on a 1000 by 1420 page. The upper part has a logo thumbnail, a
     * service name, routing text, package text and code, recipient and sender blocks, a payment
     * note, a barcode and a sign-off strip. The lower part repeats the same thumbnail, a
     * right-shifted barcode, recipient and sender blocks, a fixed QR code, weight, product and
     * remark.
     */
    public static int printTiantianLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            Bitmap mBitmap = loadAssetBitmap(context, "tt.bmp");
            // A single 235 by 83 thumbnail serves both the top logo and the lower one at 50,920.
            // It is recycled only after print, together with its source.
            Bitmap mBitmapLogo = ThumbnailUtils.extractThumbnail(mBitmap, 235, 83);
            mPrinter.drawGraphic(50, 40, mBitmapLogo.getWidth(), mBitmapLogo.getHeight(), mBitmapLogo);
            mPrinter.drawText(600, 30, "天天快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 810, 105, 40, 105, true);
            // The routing text joins position and positionNo. For position "A1" and positionNo "7"
            // it is "A1  7", and it is trimmed before drawing, so a position with no number loses
            // its trailing spaces. Position is dereferenced without a null check, so a null value
            // throws and returns 1. positionNo goes through OrderValidator.isNotEmpty first.
            String topText = (vo.getPosition().equals("") || vo.getPosition().equals("null") || vo.getPosition().equals("NULL")) ? "" : vo.getPosition() + "  ";
            topText = (OrderValidator.isNotEmpty(vo.getPositionNo()) && !vo.getPositionNo().equals("null") && !vo.getPositionNo().equals("NULL")) ? topText + vo.getPositionNo() : topText;
            if (!topText.equals("")) {
                mPrinter.drawText(80, 120, topText.trim(), PrinterConstants.LableFontSize.Size_72, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            }
            mPrinter.drawLine(1, 810, 200, 40, 200, true);
            // The package text and package code are drawn separately on the same row: the text at
            // x 80 and the code at x 660, past the divider at x 600.
            if (!vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) {
                mPrinter.drawText(80, 206, vo.getPackageText(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            }
            if (!vo.getPackageCode().equals("") && !vo.getPackageCode().equals("null") && !vo.getPackageCode().equals("NULL")) {
                mPrinter.drawText(660, 203, vo.getPackageCode(), PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            }
            mPrinter.drawLine(1, 600, 200, 600, 260, true);
            mPrinter.drawLine(1, 810, 260, 40, 260, true);
            // These lines draw the rules that frame the recipient and sender rows, the 550 rule
            // that closes them, and the divider at x 660 setting off the service column.
            mPrinter.drawLine(1, 70, 550, 75, 260, true);

            String addr2 = vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr();
            String sendAddr = vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr();

            //<editor-fold desc="收件人">
            mPrinter.drawText(40, 310, "收", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 340, "件", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 265, vo.getCollPerson() + "  " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 305, 660, 420, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, addr2, PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            //</editor-fold>

            //<editor-fold desc="寄件">
            mPrinter.drawLine(1, 660, 420, 30, 420, true);
            mPrinter.drawText(40, 450, "寄", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 480, "件", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 425, vo.getSendPerson() + "  " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 460, 660, 550, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, sendAddr, PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            //</editor-fold>

            mPrinter.drawLine(1, 810, 550, 40, 550, true);
            //服务范围
            mPrinter.drawLine(1, 810, 300, 660, 300, true);
            mPrinter.drawLine(1, 660, 550, 660, 260, true);
            mPrinter.drawText(710, 268, "服务", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // Only payway "2" prints the corporate-payment wording. Every other value, including
            // codes the template does not know, prints the personal-payment wording, and a null
            // payway throws and returns 1.
            if (vo.getPayway().equals("2")) {
                mPrinter.drawText(665, 305, "付款方式：大客户付款", PrinterConstants.LableFontSize.Size_16, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            } else {
                mPrinter.drawText(665, 305, "付款方式：个人付款", PrinterConstants.LableFontSize.Size_16, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            }

            // The upper barcode uses module width 3 and height 80, with the track number as text
            // below it at 645.
            mPrinter.drawBarCode(160, 560, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 3, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(260, 645, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(1, 810, 700, 32, 700, true);
            mPrinter.drawLine(1, 440, 860, 440, 700, true);
            mPrinter.drawLine(1, 640, 700, 640, 860, true);
            mPrinter.drawText(40, 720, 445, 855, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(450, 710, "签收人：", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(450, 810, "时间：", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // A fixed four-line note in the right-hand sign-off cell, split by hand into short
            // strings so each fits the 640–810 column.
            mPrinter.drawText(650, 720, "您的快件由太平", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(650, 750, "洋公司城保（最", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(650, 780, "终解释权归天天", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(650, 810, "快递所有）", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            //中间分割线
            mPrinter.drawLine(1, 810, 860, 32, 860, true);

            mPrinter.drawLine(1, 810, 995, 30, 995, true);

            mPrinter.drawLine(1, 660, 1115, 30, 1115, true);
            mPrinter.drawLine(1, 910, 1235, 30, 1235, true);
            mPrinter.drawLine(1, 70, 1235, 70, 995, true);
            mPrinter.drawLine(1, 660, 1235, 660, 995, true);

            // The same logo thumbnail drawn in the upper part is placed again here, which is why
            // its recycle waits until after print.
            mPrinter.drawGraphic(50, 920, mBitmapLogo.getWidth(), mBitmapLogo.getHeight(), mBitmapLogo);
            // Uses the same right-shift formula as printSfLabel. A 12-character number puts the
            // barcode at x 480 and its text at 530.
            mPrinter.drawBarCode(780 - vo.getTrackNo().length() * 25, 890, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 70, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(830 - vo.getTrackNo().length() * 25, 960, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            //收寄件人信息
            mPrinter.drawText(40, 1025, "收", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 1055, "件", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawText(40, 1145, "寄", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 1175, "件", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawText(75, 1000, vo.getCollPerson() + "  " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 1030, 660, 1110, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, addr2, PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(75, 1120, vo.getSendPerson() + "  " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(75, 1150, 660, 1200, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, sendAddr, PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            // The QR content is a fixed string that does not depend on the order.
            mPrinter.drawQrCode(680, 1050, "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect", PrinterConstants.PRotate.Rotate_0, 3, 1);

            mPrinter.drawText(50, 1240, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1280, 670, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(680, 1380, "已安检", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

            // Both bitmaps are recycled after print, once neither drawing call needs them.
            mBitmap.recycle();
            mBitmapLogo.recycle();
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 1;
        }
    }

    /**
     * Uses the same coordinates as printStLabel with a different logo asset: full-size logos,
     * position-only routing text, package text only, a track-number QR code in the sign-off strip,
     * and a fixed QR code in the lower copy.
     */
    public static int printYundaLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            Bitmap mBitmap = loadAssetBitmap(context, "yunda.bmp");
            mPrinter.drawGraphic(70, 50, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
            mPrinter.drawLine(1, 815, 117, 5, 117, false);
            // Position is the only routing value drawn here; any sort code or positionNo on the
            // order is not shown on this layout.
            if (vo.getPosition() != null && !vo.getPosition().equals("") && !vo.getPosition().equals("null") && !vo.getPosition().equals("NULL")) {
                mPrinter.drawText(20, 117, 888, 234, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getPosition(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }

            mPrinter.drawLine(1, 680, 0, 680, 117, true);
            mPrinter.drawText(690, 10, "标准", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(690, 60, "快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 815, 234, 5, 234, false);
            mPrinter.drawText(55, 254, "集", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            // The package band repeats the standard test and draws only the package text at
            // Size_32 bold.
            if (vo.getPackageText() != null && !vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) {
                mPrinter.drawText(115, 234, 888, 314, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, vo.getPackageText(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.drawLine(1, 815, 314, 5, 314, false);
            Bitmap bmpColl = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 374, bmpColl.getWidth(), bmpColl.getHeight(), bmpColl);
            mPrinter.drawText(115, 324, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 364, 888, 431, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 431, 5, 431, false);
            mPrinter.drawText(55, 461, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 441, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 471, 888, 534, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 534, 5, 534, false);
            mPrinter.drawBarCode(220, 534, 815, 634, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(230, 634, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 697, 5, 697, false);
            mPrinter.drawText(40, 717, getDateText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 747, getTimeText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 777, "打印时间", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 210, 697, 210, 860, true);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等表面质量问题。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.END, PrinterConstants.PAlign.END, "签收栏", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 697, 680, 860, true);
            // The upper QR code encodes the raw track number and appears only when that number
            // passes the missing-value test.
            if (vo.getTrackNo() != null && !vo.getTrackNo().equals("") && !vo.getTrackNo().equals("null") && !vo.getTrackNo().equals("NULL")) {
                mPrinter.drawQrCode(690, 707, vo.getTrackNo(), PrinterConstants.PRotate.Rotate_0, 5, 1);
            }
            mPrinter.drawLine(1, 815, 860, 5, 860, false);

            // The logo is decoded again for the lower copy and drawn at its natural size at
            // 70,900.
            Bitmap mBitmapBottom = loadAssetBitmap(context, "yunda.bmp");
            mPrinter.drawGraphic(70, 900, mBitmapBottom.getWidth(), mBitmapBottom.getHeight(), mBitmapBottom);
            mPrinter.drawBarCode(420, 870, 910, 930, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 60, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(430, 940, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 977, 5, 977, false);
            Bitmap bmpColl2 = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 1017, bmpColl2.getWidth(), bmpColl2.getHeight(), bmpColl2);
            mPrinter.drawText(115, 987, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1017, 680, 1094, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 1094, 5, 1094, false);
            mPrinter.drawText(55, 1124, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1104, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1134, 680, 1211, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawQrCode(690, 1007, "http://www.parcel-hub.example", PrinterConstants.PRotate.Rotate_0, 5, 1);
            mPrinter.drawLine(1, 680, 977, 680, 1211, true);
            mPrinter.drawLine(1, 815, 1211, 5, 1211, false);
            mPrinter.drawText(50, 1221, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, 888, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

            // Only the lower recipient bitmap is released after printing.
            bmpColl2.recycle();
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * Follows the standard two-copy layout with changes. The routing band shows positionNo instead
     * of position. The package band draws the package text at x 55 and the package code as a
     * barcode aligned right. The sign-off strip holds a QR code built by buildQrPayload in place
     * of the time-plus-disclaimer arrangement. The lower copy's recipient and sender boxes widen
     * to 888 because no fixed QR code takes the right column.
     */
    public static int printYtoLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            Bitmap mBitmap = loadAssetBitmap(context, "ytlogo.bmp");
            mPrinter.drawGraphic(70, 50, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
            mPrinter.drawLine(1, 815, 117, 5, 117, false);
            // positionNo, not position, fills the routing band. Position is still used, but only
            // inside the QR payload below.
            if (vo.getPositionNo() != null && !vo.getPositionNo().equals("") && !vo.getPositionNo().equals("null") && !vo.getPositionNo().equals("NULL")) {
                mPrinter.drawText(20, 117, 888, 234, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getPositionNo(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }

            mPrinter.drawLine(1, 680, 0, 680, 117, true);
            mPrinter.drawText(690, 10, "标准", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(690, 60, "快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 815, 234, 5, 234, false);

            // The package text starts at x 55 here rather than 115, since no caption character
            // precedes it in this layout.
            if (vo.getPackageText() != null && !vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) {
                mPrinter.drawText(55, 234, 888, 314, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, vo.getPackageText(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            // The package code is encoded as an end-aligned CODE128 barcode inside the 220–815
            // box, sharing the row with the package text.
            if (vo.getPackageCode() != null && !vo.getPackageCode().equals("") && !vo.getPackageCode().equals("null") && !vo.getPackageCode().equals("NULL")) {
                mPrinter.drawBarCode(220, 234, 815, 314, PrinterConstants.PAlign.END, PrinterConstants.PAlign.CENTER, 200, 20, vo.getPackageCode(), PrinterConstants.PBarcodeType.CODE128, 2, 50, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.drawLine(1, 815, 314, 5, 314, false);
            Bitmap bmpColl = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 374, bmpColl.getWidth(), bmpColl.getHeight(), bmpColl);
            mPrinter.drawText(115, 324, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 364, 888, 431, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 431, 5, 431, false);
            mPrinter.drawText(55, 461, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 441, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 471, 888, 534, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 534, 5, 534, false);
            mPrinter.drawBarCode(220, 534, 815, 634, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(230, 634, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 697, 5, 697, false);
            mPrinter.drawText(40, 717, getDateText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 747, getTimeText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 777, "打印时间", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 210, 697, 210, 860, true);
            // Packs the track number, position, package text and positionNo into the JSON payload,
            // leaving the two address keys and the receipt code empty. For track "T1" and position
            // "A1", the mn and dtb keys hold those values, and any null among the passed fields
            // becomes an empty string.
            String qrs = buildQrPayload(vo.getTrackNo(), vo.getPosition(), "", "", vo.getPackageText(), "", vo.getPositionNo());
            // The payload QR sits at 220,717 between the vertical rules at 210 and 360, the cell
            // where the standard layout puts its disclaimer.
            mPrinter.drawQrCode(220, 717, qrs, PrinterConstants.PRotate.Rotate_0, 3, 1);

            mPrinter.drawLine(1, 360, 697, 360, 860, true);
            // The disclaimer and signature caption move to the wider 360–888 box, because the QR
            // code now fills the cell to their left.
            mPrinter.drawText(360, 700, 888, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等表面质量问题。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(360, 717, 888, 860, PrinterConstants.PAlign.END, PrinterConstants.PAlign.END, "签收栏", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 860, 5, 860, false);

            Bitmap mBitmapBottom = loadAssetBitmap(context, "ytlogo.bmp");
            mPrinter.drawGraphic(70, 900, mBitmapBottom.getWidth(), mBitmapBottom.getHeight(), mBitmapBottom);
            mPrinter.drawBarCode(420, 870, 910, 930, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 60, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(430, 940, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 977, 5, 977, false);
            Bitmap bmpColl2 = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 1017, bmpColl2.getWidth(), bmpColl2.getHeight(), bmpColl2);
            mPrinter.drawText(115, 987, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The lower address boxes reach x 888 since this layout has no right-hand QR column,
            // unlike the standard copy, which stops at 680.
            mPrinter.drawText(115, 1017, 888, 1094, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 1094, 5, 1094, false);
            mPrinter.drawText(55, 1124, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1104, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1134, 888, 1211, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 1211, 5, 1211, false);
            mPrinter.drawText(50, 1221, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, 888, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

            // As in the sibling layouts, only the lower recipient bitmap is recycled after
            // printing.
            bmpColl2.recycle();
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * Draws a two-part label on an 800 by 1440 page, using a text-and-rule layout with width-2
     * rules and one logo image near the middle. The upper part has the service heading, barcode,
     * sender, recipient, payment, weight, insurance, signature, order number and product lines.
     * The lower part has a second barcode, the logo, sender and recipient columns, a fixed notice
     * and a fixed QR code.
     */
    public static int printEmsLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 800, 1440);
            mPrinter.printText("CLS\r\n");
            // The service name sits in the 50–300 box left of the divider at x 300, and the
            // barcode is centered in the wider box to its right.
            mPrinter.drawText(50, 30, 300, 193, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, "标准快递", PrinterConstants.LableFontSize.Size_48, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 300, 30, 300, 193, true);
            // The barcode is centered in 300–800 by 25–193, and the track number text is centered
            // in the strip from 160 to 193 at the bottom of that box.
            mPrinter.drawBarCode(300, 25, 800, 193, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, 320, 26, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 100, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(300, 160, 800, 193, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(2, 800, 193, 0, 193, true);
            // The sender is split over three lines: name with phone, then province, city and area,
            // then the street address on its own line, 35 units apart.
            mPrinter.drawText(50, 210, "寄方:" + vo.getSendPerson() + "  " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 245, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 280, vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 397, 193, 397, 331, true);

            mPrinter.drawLine(2, 800, 331, 0, 331, true);
            // The recipient name and phone are concatenated with no separator between them, unlike
            // the sender line above.
            mPrinter.drawText(50, 350, "收方: " + vo.getCollPerson() + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 411, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 800, 491, 0, 491, true);

            // Maps payway "0", "1" and "2" to their labels and leaves the text empty for any other
            // value. A null payway throws from the string switch and returns 1.
            String payWay = "";
            switch (vo.getPayway()) {
                case "0":
                    payWay = "现结";
                    break;
                case "1":
                    payWay = "到付";
                    break;
                case "2":
                    payWay = "大客户";
                    break;
            }
            mPrinter.drawText(50, 510, "付款方式：" + payWay, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 550, "计费重量(KG)：" + vo.getWeight(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The insurance amount is appended straight after the caption, so a null value prints
            // as the text null.
            mPrinter.drawText(50, 590, "保价金额(元)" + vo.getInsuranceFee(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 342, 491, 342, 621, true);
            mPrinter.drawText(367, 510, "收件人\\代收人：", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(367, 550, "签收时间:", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(492, 590, "    年  月  日", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(2, 800, 621, 0, 621, true);
            // The order number appears only on this layout; the other templates identify the
            // parcel by track number alone.
            mPrinter.drawText(50, 641, "订单编号：" + vo.getOrderNo(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 671, "件数：2", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 701, "重量：(KG)" + vo.getWeight(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 731, "配货信息：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 800, 813, 0, 813, true);
            // The lower barcode uses the short-form call at 50,900 with height 100, and the number
            // is centered in the 50–380 strip below it.
            mPrinter.drawBarCode(50, 900, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 100, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(50, 1000, 380, 1030, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getTrackNo(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            // The logo is decoded, drawn as a 280 by 70 thumbnail, and its source is recycled at
            // once, since this layout does not draw it again.
            Bitmap logoBitmap = loadAssetBitmap(context, "ems.bmp");
            mPrinter.drawGraphic(500, 950, 280, 70, ThumbnailUtils.extractThumbnail(logoBitmap, 280, 70));
            logoBitmap.recycle();
            mPrinter.drawLine(2, 800, 1030, 0, 1030, true);

            // The lower sender column uses separate lines for name, phone, region and street, with
            // the recipient column mirrored at x 490 past the divider at 440.
            mPrinter.drawText(50, 1040, "寄方：" + vo.getSendPerson(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1070, "电话: " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1100, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1130, vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 440, 1030, 440, 1192, true);

            mPrinter.drawText(490, 1040, "收方：" + vo.getCollPerson(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(490, 1070, "电话: " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(490, 1100, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(490, 1130, vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(2, 800, 1192, 0, 1192, true);

            // A fixed two-line notice fills the left of the bottom strip, above the rule at 1350
            // that separates the contact lines.
            mPrinter.drawText(50, 1220, "备注：收货前请确认包装是否完好，有无破损。", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, "如有问题，请拒绝签收", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.drawLine(2, 567, 1192, 567, 1440, true);

            mPrinter.drawLine(2, 567, 1350, 0, 1350, true);

            // The QR code in the bottom right cell, past the divider at 567, encodes a fixed
            // string rather than order data.
            mPrinter.drawQrCode(587, 1210, "http://www.ems.com.cn/", PrinterConstants.PRotate.Rotate_0, 4, 2);
            mPrinter.drawText(50, 1360, "网址：www.ems.com.cn ", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1390, " 客服电话：11183", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Uses the same layout and coordinates as printStLabel with a different logo asset: full-size
     * logos, position-only routing, package text only, a track-number QR code in the sign-off
     * strip and a fixed QR code in the lower copy.
     */
    public static int printZtoLabel(Context context, final PrinterInstance mPrinter, JiJianOrderVO vo) {
        try {
            mPrinter.printText("CLS\r\n");
            mPrinter.pageSetup(PrinterConstants.LablePaperType.Size_100mm, 1000, 1420);
            mPrinter.printText("CLS\r\n");
            Bitmap mBitmap = loadAssetBitmap(context, "zt_logo.bmp");
            mPrinter.drawGraphic(70, 50, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
            mPrinter.drawLine(1, 815, 117, 5, 117, false);
            // The routing band shows the position only when it passes the null, empty and literal
            // null or NULL test.
            if (vo.getPosition() != null && !vo.getPosition().equals("") && !vo.getPosition().equals("null") && !vo.getPosition().equals("NULL")) {
                mPrinter.drawText(20, 117, 888, 234, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, vo.getPosition(), PrinterConstants.LableFontSize.Size_64, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }

            mPrinter.drawLine(1, 680, 0, 680, 117, true);
            mPrinter.drawText(690, 10, "标准", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(690, 60, "快递", PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawLine(1, 815, 234, 5, 234, false);
            mPrinter.drawText(55, 254, "集", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            if (vo.getPackageText() != null && !vo.getPackageText().equals("") && !vo.getPackageText().equals("null") && !vo.getPackageText().equals("NULL")) {
                mPrinter.drawText(115, 234, 888, 314, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, vo.getPackageText(), PrinterConstants.LableFontSize.Size_32, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            mPrinter.drawLine(1, 815, 314, 5, 314, false);
            Bitmap bmpColl = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 374, bmpColl.getWidth(), bmpColl.getHeight(), bmpColl);
            mPrinter.drawText(115, 324, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 364, 888, 431, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_32, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 431, 5, 431, false);
            mPrinter.drawText(55, 461, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 441, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 471, 888, 534, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 815, 534, 5, 534, false);
            // The upper barcode and its grouped text share coordinates with the standard layout:
            // box 220–815 by 534–634, text at 230,634.
            mPrinter.drawBarCode(220, 534, 815, 634, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 80, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(230, 634, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 697, 5, 697, false);
            mPrinter.drawText(40, 717, getDateText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 747, getTimeText(), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(40, 777, "打印时间", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 210, 697, 210, 860, true);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "快件送达收件人地址，经收件人或收件人（寄件人）允许的代收人签字，视为送达。您的签字代表您已验收此包裹，并以确定商品信息信息无误，包装完好，没有划痕、破损等表面质量问题。", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(210, 717, 680, 860, PrinterConstants.PAlign.END, PrinterConstants.PAlign.END, "签收栏", PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 697, 680, 860, true);
            // The QR code in the sign-off strip is skipped when the track number is missing, while
            // the barcodes above are still issued with the raw value.
            if (vo.getTrackNo() != null && !vo.getTrackNo().equals("") && !vo.getTrackNo().equals("null") && !vo.getTrackNo().equals("NULL")) {
                mPrinter.drawQrCode(690, 707, vo.getTrackNo(), PrinterConstants.PRotate.Rotate_0, 5, 1);
            }
            mPrinter.drawLine(1, 815, 860, 5, 860, false);

            // The same logo asset is decoded again and drawn at its natural size for the lower
            // copy.
            Bitmap mBitmapBottom = loadAssetBitmap(context, "zt_logo.bmp");
            mPrinter.drawGraphic(70, 900, mBitmapBottom.getWidth(), mBitmapBottom.getHeight(), mBitmapBottom);
            mPrinter.drawBarCode(420, 870, 910, 930, PrinterConstants.PAlign.START, PrinterConstants.PAlign.CENTER, 200, 20, vo.getTrackNo(), PrinterConstants.PBarcodeType.CODE128, 2, 60, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(430, 940, formatTrackNo(vo.getTrackNo()), PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawLine(1, 815, 977, 5, 977, false);
            Bitmap bmpColl2 = loadAssetBitmap(context, "img_coll.bmp");
            mPrinter.drawGraphic(55, 1017, bmpColl2.getWidth(), bmpColl2.getHeight(), bmpColl2);
            mPrinter.drawText(115, 987, vo.getCollPerson() + "   " + vo.getCollPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1017, 680, 1094, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getCollProvince() + " " + vo.getCollCity() + " " + vo.getCollArea() + " " + vo.getCollAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawLine(1, 680, 1094, 5, 1094, false);
            mPrinter.drawText(55, 1124, "寄", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            mPrinter.drawText(115, 1104, vo.getSendPerson() + " " + vo.getSendPhone(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(115, 1134, 680, 1211, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, vo.getSendProvince() + " " + vo.getSendCity() + " " + vo.getSendArea() + " " + vo.getSendAddr(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawQrCode(690, 1007, "http://www.parcel-hub.example", PrinterConstants.PRotate.Rotate_0, 5, 1);
            mPrinter.drawLine(1, 680, 977, 680, 1211, true);
            mPrinter.drawLine(1, 815, 1211, 5, 1211, false);
            mPrinter.drawText(50, 1221, "重量：" + vo.getWeight() + "kg 物品类型：" + vo.getProductName(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.drawText(50, 1260, 888, 1410, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, "备注：" + vo.getUserRemark(), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            mPrinter.drawText(680, 1350, "已验视", PrinterConstants.LableFontSize.Size_32, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            mPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);

            // Only the lower recipient bitmap is recycled; it is released after print returns.
            bmpColl2.recycle();
            return 0;
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * 把面单信息拼成二维码用的 JSON 字符串，null 记为空串
     */
    public static String buildQrPayload(String mailNo, String destination, String sendAddress, String collAddress,
                                        String packageName, String receiptCode, String senderCode) {
        // Builds a flat JSON object with seven string keys, replacing each null argument with an
        // empty string so every key is always present. With mailNo "T1" and all other arguments
        // null, each of the seven keys is present, with mn set to "T1" and the rest empty.
        JSONObject object = new JSONObject();
        try {
            // The keys are written in a fixed order, one per argument. Any code that reads the QR
            // content depends on these exact key names.
            object.put("mn", mailNo == null ? "" : mailNo);
            object.put("dtb", destination == null ? "" : destination);
            object.put("ssc", sendAddress == null ? "" : sendAddress);
            object.put("tsc", collAddress == null ? "" : collAddress);
            object.put("pcn", packageName == null ? "" : packageName);
            object.put("rbc", receiptCode == null ? "" : receiptCode);
            object.put("sbc", senderCode == null ? "" : senderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serialises the object to its compact JSON text, which printYtoLabel passes straight to
        // drawQrCode.
        return object.toString();
    }
}
