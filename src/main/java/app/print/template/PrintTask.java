/*
 * Prints one label on a background thread and hands an integer result code to PrintCallback on the
 * main thread. doInBackground picks the LabelPrinter routine from the order's track company, and
 * the returned code is passed unchanged to onPostExecute. With no order, or an order whose track
 * company OrderValidator.isEmpty reports as empty, it calls LabelPrinter.downloadTsplImages
 * instead of an order label routine.
 */
package app.print.template;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.utils.OrderValidator;
import com.printer.sdk.PrinterInstance;

public class PrintTask extends AsyncTask<Void, Integer, Integer> {
    /**
     * Optional; onPostExecute skips the report when it is null.
     */
    private PrintCallback callback;
    /**
     * May be null, which selects the downloadTsplImages path rather than an order label.
     */
    private JiJianOrderVO order;
    private Context context;
    private PrinterInstance printer;

    public interface PrintCallback {
        void onResult(int resultCode);
    }

    public PrintTask(Context context, PrinterInstance printer, JiJianOrderVO order, PrintCallback callback) {

        this.context = context;
        this.printer = printer;
        this.order = order;
        this.callback = callback;
        Log.e("", "" + order);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int code;
        if (order != null) {
            Log.e("00000", "----" + order.getTrackCompany());
        }
        // The null check must come before any getter on order is called below; the same download
        // runs for an empty track company.
        if (order == null) {
            code = LabelPrinter.downloadTsplImages(context, printer);
            Log.e("", "");
        } else if (OrderValidator.isEmpty(order.getTrackCompany())) {
            code = LabelPrinter.downloadTsplImages(context, printer);
        } else {
            // The exact value 1001 is tested before the other company checks, so it always gets
            // the TSPL delivery label.
            if (order != null && order.getTrackCompany().equals("1001")) {
                code = LabelPrinter.printTsplDeliveryLabel(context, printer, order);
            } else {
                if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printStLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printYundaLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printYtoLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printZtoLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("天天")){
                    code = LabelPrinter.printTiantianLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printSfLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printChinaPostLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printEmsLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = LabelPrinter.printStandardExpressLabel(context, printer, order);
                }else if(order.getTrackCompany().contains("")){
                    code = 1;
                }
                else if (order.getTrackCompany().equals("00000")) {
                    code = LabelPrinter.printSenderQrLabel(context, printer, order);
                } else if (order.getTrackCompany().equals("00001")) {
                    code = LabelPrinter.printSenderTrackLabel(context, printer, order);
                } else if (order.getTrackCompany().equals("00002")) {
                    code = LabelPrinter.printTrackNoLabel(context, printer, order);
                } else if (order.getTrackCompany().equals("10001")) {
                    code = LabelPrinter.printSenderQrLabel(context, printer, order);
                } else {
                    code = 3;
                }
            }
        }
        Log.e("", "---快递公司名称----->" + (order != null ? order.getTrackCompany() : null));
        // This value becomes the argument of onPostExecute.
        return code;
    }

    @Override
    protected void onPostExecute(Integer code) {
        super.onPostExecute(code);
        // Called on the main thread, so the callback may update UI.
        if (callback != null) callback.onResult(code);
    }
}
