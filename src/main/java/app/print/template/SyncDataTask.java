/*
 * Replaces the local station, smart-box code, big-customer and whitelist tables with the contents
 * of a GetSyncDataBean on a background thread. Only params[0] is read, so execute must be given at
 * least one bean. The station row is merged with the stored one, while the other three tables are
 * cleared first and then refilled, so a null or empty list leaves that table empty. Nothing is
 * reported back: doInBackground returns null and onPostExecute does nothing with it.
 */
package app.print.template;

import android.content.Context;
import android.os.AsyncTask;

import app.net.callback.Marker;

import com.brirafen.admin.db.bean.GetSyncDataBean;
import com.brirafen.admin.db.bean.StationBigCustomer;
import com.brirafen.admin.db.bean.StationSmartBoxCode1;
import com.brirafen.admin.db.bean.StationWhiteList;
import com.brirafen.admin.db.controller.BigCustomerController;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.controller.StationSmartBoxController;
import com.brirafen.admin.db.controller.YellowWhiteController;
import com.brirafen.admin.db.entity.BigCustomer;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.StationSmartBoxCode;
import com.brirafen.admin.db.entity.YellowWhiteName;

import java.util.ArrayList;
import java.util.List;

public class SyncDataTask extends AsyncTask<GetSyncDataBean, Integer, Integer> {
    /**
     * Both constructors ignore their argument; the task keeps no state.
     */
    public SyncDataTask(Context context) {
    }

    public SyncDataTask(Marker viewBusiness) {

    }

    @Override
    protected Integer doInBackground(GetSyncDataBean... params) {
        SiteInfo station = params[0].getStation();
        // A missing station leaves the stored station untouched.
        if (station != null) {
            SiteInfo siteInfo = StationController.findStation();
            // Copies the stored row's ids, account and status onto the incoming station, so the
            // insert keeps the local identity and status rather than the server's values.
            if (siteInfo != null) {
                station.setStationId(siteInfo.getStationId());
                station.setAccountId(siteInfo.getAccountId());
                station.setId(siteInfo.getId());
                station.setStationStatus(siteInfo.getStationStatus());
            }
            StationController.insertStation(station);
        }
        StationSmartBoxController.dropAllStationSmartBoxCode();
        List<StationSmartBoxCode1> stationSmartBoxCode = params[0].getStationSmartBoxCode();
        if (stationSmartBoxCode != null && stationSmartBoxCode.size() > 0) {
            for (int i = 0; i < stationSmartBoxCode.size(); i++) {
                StationSmartBoxCode1 stationSmartBoxCode1 = stationSmartBoxCode.get(i);
                // The id is converted through its string form, so a null id becomes "null" and
                // Long.parseLong throws NumberFormatException, ending the sync partway with
                // earlier tables already rewritten.
                StationSmartBoxCode s = new StationSmartBoxCode(Long.parseLong("" + stationSmartBoxCode1.getId())
                        , stationSmartBoxCode1.getType(), stationSmartBoxCode1.getStatus(),
                        stationSmartBoxCode1.getDeviceSN(), stationSmartBoxCode1.getCabinetNum());
                StationSmartBoxController.insetStationSmartBoxCode(s);
            }
        }
        BigCustomerController.dropAll();
        List<StationBigCustomer> stationBigCustomers = params[0].getStationBigCustomer();
        if (stationBigCustomers == null || stationBigCustomers.size() == 0) {
        } else {

            for (int i = 0; i < stationBigCustomers.size(); i++) {
                BigCustomer bigCustomer = new BigCustomer(Long.parseLong("" + stationBigCustomers.get(i).getId()), stationBigCustomers.get(i).getName(), stationBigCustomers.get(i).getPhone());
                BigCustomerController.insertBigCustomer(bigCustomer);
            }
        }
        List<StationWhiteList> YellowWhiteName = params[0].getStationWhiteList();
        YellowWhiteController.getYellowWhiteDao().deleteAll();
        if (YellowWhiteName == null || YellowWhiteName.size() == 0){
        }else {
            // Whitelist rows are collected and inserted in one batch call, unlike the per-row
            // inserts above.
            List<YellowWhiteName> mList = new ArrayList<>();
            for (int i = 0; i < YellowWhiteName.size(); i++) {

               StationWhiteList mPhoneResultVO =  YellowWhiteName.get(i);
                YellowWhiteName yellowWhiteName = new YellowWhiteName(null, mPhoneResultVO.getCategory(), mPhoneResultVO.getPhoneNumber(),0);
                mList.add(yellowWhiteName);
            }
            YellowWhiteController.insert(mList);
        }

        // The Integer result is always null.
        return null;
    }

    @Override
    protected void onPostExecute(Integer code) {
        super.onPostExecute(code);


    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }
}
