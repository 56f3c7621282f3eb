/*
 * Lets the user turn on Bluetooth, scan for input and A2DP devices, and pair with one, returning
 * the chosen device to the caller. The adapter, the two lists and a snapshot of bonded devices are
 * set up first, then initListeners installs the bond-state receiver and scanner listener and
 * requests location permission, whose first grant starts the scan. Scan results fill the
 * new-device list, and scanned devices found in the bonded snapshot also go to the paired list.
 * Tapping an entry in either list goes through pairDevice, and a completed bond, by broadcast or
 * because the device was already bonded, ends the activity with result 200 and the device under
 * "bltdevice".
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.MyBluetoothAdapter;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drarito.IdReader.bluetooth.A2dpDeviceCriteria;
import com.drarito.IdReader.bluetooth.BluetoothDeviceCriteria;
import com.drarito.IdReader.bluetooth.BluetoothScanner;
import com.drarito.IdReader.bluetooth.InputDeviceCriteria;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

/**
 * 蓝牙管理
 **/
public class BlueToothManageActivity extends BaseManyActivity implements View.OnClickListener {

  @BindView(R.id.open_bluetooth)
  TextView openBluetooth;
  @BindView(R.id.bluetooth_have)
  RecyclerView bluetoothHave;
  @BindView(R.id.tv_refresh_list)
  TextView tvRefreshList;
  @BindView(R.id.bluetooth_new)
  RecyclerView bluetoothNew;

  private BluetoothAdapter bluetoothAdapter;

  /**
   * Snapshot of bonded devices taken once in initViews; bonds formed later are not added to it.
   */
  private Set<BluetoothDevice> pairedDevices;

  //蓝牙搜索出的设备adapter
  private MyBluetoothAdapter newDevicesAdapter;
  private MyBluetoothAdapter pairedDevicesAdapter;

  //蓝牙搜索出的设备列表
  private ArrayList<BluetoothDevice> newDevices = new ArrayList<>();
  /**
   * Filled only from scan results, so a bonded device appears here only after the scanner reports
   * it.
   */
  private ArrayList<BluetoothDevice> pairedDeviceList = new ArrayList<>();

  //蓝牙搜索新设备监听
  private BluetoothScanner.Listener scanListener;
  //蓝牙设备配对状态监听
  private BroadcastReceiver bondStateReceiver;
  //动态权限
  private Disposable permissionDisposable;

  /**
   * Guards startScan against running once per granted permission, since requestEach emits a result
   * for each of the two location permissions.
   */
  boolean permissionGranted = false; //已获得权限并开始扫描

  @Override
  protected String getTitleText() {
    return "蓝牙管理";
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_blue_tooth_manage;
  }

  @Override
  protected void initData() {
    super.initData();
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // finish does not return early from this method; initViews and onResume check bluetoothAdapter
    // again before using it.
    if (bluetoothAdapter == null) {
      //没有蓝牙功能
      ToastUtils.showLong(mContext, "该设备不支持蓝牙");
      finish();
    }
  }

  /**
   * The two adapters wrap the list fields directly, so changing newDevices or pairedDeviceList and
   * calling notifyDataSetChanged is how the lists on screen update.
   */
  @Override
  protected void initViews() {
    pairedDevicesAdapter = new MyBluetoothAdapter(mContext, pairedDeviceList);
    newDevicesAdapter = new MyBluetoothAdapter(mContext, newDevices);

    bluetoothHave.setLayoutManager(new LinearLayoutManager(mContext));
    bluetoothNew.setLayoutManager(new LinearLayoutManager(mContext));

    bluetoothHave.setNestedScrollingEnabled(false);
    bluetoothNew.setNestedScrollingEnabled(false);

    bluetoothNew.setAdapter(newDevicesAdapter);
    bluetoothHave.setAdapter(pairedDevicesAdapter);

    //获取已配对设备列表
    if (bluetoothAdapter != null) {
      pairedDevices = bluetoothAdapter.getBondedDevices();
    }
  }

  /**
   * Uses the adapters created in initViews, so it must run after initViews.
   */
  @Override
  protected void initListeners() {
    super.initListeners();
    //蓝牙设备配对状态监听
    bondStateReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        int preBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
        // A failure toast only appears when a bonding attempt falls back to none; for example
        // BONDING to NONE shows it, while BONDED to NONE is silent.
        if (bondState == BluetoothDevice.BOND_NONE && preBondState == BluetoothDevice.BOND_BONDING) {
          ToastUtils.showShort(mContext, "配对失败");
        } else if (bondState == BluetoothDevice.BOND_BONDED) {
          // The receiver does not compare the device with the one passed to pairDevice, so the
          // first bond reported while this screen is registered becomes the result.
          ToastUtils.showShort(mContext, "配对成功");
          Intent data = new Intent();
          data.putExtra("bltdevice", device);
          BlueToothManageActivity.this.setResult(200, data);
          finish();
        }
      }
    };

    //「开始扫描」的Listener
    scanListener = new BluetoothScanner.Listener() {
      // Removing a device that is not in the list does nothing, and the adapter is refreshed only
      // when the list changed.
      @Override
      public void onDeviceRemoved(BluetoothScanner.Device device) {
        super.onDeviceRemoved(device);
        if (newDevices.contains(device.btDevice)) {
          newDevices.remove(device.btDevice);
          newDevicesAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onDeviceAdded(BluetoothScanner.Device device) {
        if (!newDevices.contains(device.btDevice)) {
          newDevices.add(device.btDevice);
          newDevicesAdapter.notifyDataSetChanged();
        }

        //之前扫描到的设备 已经配对成功 再次扫描到的时候
        if (pairedDevices.contains(device.btDevice) && !pairedDeviceList.contains(device.btDevice)) {
          // A scanned device joins the paired list only when it is in the bonded snapshot and not
          // already listed, so repeated scan reports do not duplicate it.
          pairedDeviceList.add(device.btDevice);
          pairedDevicesAdapter.notifyDataSetChanged();
        }
      }
    };

    // Registered here and unregistered in onDestroy; the two calls must stay paired.
    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    registerReceiver(bondStateReceiver, filter);
    // Adapter callbacks pass a list position, which is resolved against the same list that adapter
    // displays.
    newDevicesAdapter.setListener(BlueToothManageActivity.this::onNewDeviceClick);
    pairedDevicesAdapter.setListener(BlueToothManageActivity.this::onPairedDeviceClick);
    //请求动态权限
    requestLocationPermission();
  }

  private void onNewDeviceClick(int position) {
    pairDevice(newDevices.get(position));
  }

  private void onPairedDeviceClick(int position) {
    pairDevice(pairedDeviceList.get(position));
  }

  private void requestLocationPermission() {
    String[] permissions = new String[]
        {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    permissionDisposable = new RxPermissions(this)
        .requestEach(permissions)
        .subscribe(BlueToothManageActivity.this::onPermissionResult);
  }
  /**
   * requestEach emits one Permission per requested permission; with both granted, the first
   * emission starts the scan and the flag makes the second a no-op. A denied permission arrives
   * with granted false and starts nothing.
   */
  private void onPermissionResult(Permission permission) throws Exception {
    if (permission.granted) {
      if(!permissionGranted){
        permissionGranted = true;
        //权限通过 开始扫描
        startScan();
      }
    }
  }

  /**
   * Runs again after the system enable-Bluetooth prompt returns, so the open button and refresh
   * link reflect the current adapter state.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (bluetoothAdapter == null) {
      return;
    }
    if (bluetoothAdapter.isEnabled()) {
      //蓝牙已打开
      openBluetooth.setText("蓝牙已开启");
      openBluetooth.setBackgroundResource(R.drawable.bg_gray_radius_c3);
      openBluetooth.setVisibility(View.GONE);
      tvRefreshList.setVisibility(View.VISIBLE);
    } else {
      openBluetooth.setVisibility(View.VISIBLE);
      tvRefreshList.setVisibility(View.GONE);
    }
  }

  /**
   * 开始扫描 进入界面 刷新
   */
  protected void startScan() {
    // Stopping first and clearing newDevices means each scan starts from an empty new-device list;
    // the paired list is kept as it is.
    stopScan();
    newDevices.clear();
    newDevicesAdapter.notifyDataSetChanged();

    ArrayList<BluetoothDeviceCriteria> Criterias = new ArrayList<BluetoothDeviceCriteria>();
    Criterias.add(new InputDeviceCriteria());
    Criterias.add(new A2dpDeviceCriteria());

    // Removing the listener right before adding it keeps it registered once when startScan runs
    // repeatedly.
    BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.startListening(getApplicationContext(), scanListener, Criterias);
  }

  /***
   * 配对蓝牙设备
   */
  private void pairDevice(BluetoothDevice device) {
    // Scanning is stopped before any bonding starts.
    stopScan();
    //如果设备未配对 直接发起配对
    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
      // createBond is public API from KITKAT; older releases reach the same method by reflection,
      // and a failure there is only logged. A device in BOND_BONDING matches neither outer branch,
      // so nothing happens.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        device.createBond();
      } else {
        try {
          Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
          createBondMethod.invoke(device);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
      //已配对设备 返回页面 继续使用
      ToastUtils.showShort(mContext, "配对成功");
      // An already bonded device is returned at once with the same result code 200 and "bltdevice"
      // extra that the bond receiver uses.
      Intent data = new Intent();
      data.putExtra("bltdevice", device);
      setResult(200, data);
      finish();
    }
  }

  private void stopScan() {
    BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.stopNow();
  }

  @Override
  @OnClick({R.id.open_bluetooth, R.id.tv_refresh_list})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.open_bluetooth:
        // The enable prompt is started with request code 1003; when it returns, onResume updates
        // the open button and refresh link.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1003);
        break;
      case R.id.tv_refresh_list:
        startScan();
        break;
      default:
        break;
    }
  }

  /**
   * Undoes initListeners: the receiver registration, the scanner listener and the permission
   * subscription.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    //取消配对成功监听的广播
    unregisterReceiver(bondStateReceiver);
    //停止扫描
    BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.stopNow();
    //取消动态权限订阅
    permissionDisposable.dispose();
  }
}
