/*
 * Lists bonded and newly found Bluetooth devices and pairs with the one the user taps, returning
 * it to the caller. initView sets up both lists and reads the bonded set. registerListeners
 * creates the scan listener and bond-state receiver, wires list clicks and starts a scan through
 * BluetoothScanner with input-device and A2DP criteria. Tapping a device stops scanning and either
 * starts bonding or, if already bonded, finishes at once. A completed bond seen by the receiver
 * finishes the same way, with result code 200 and the device under the extra bltdevice.
 */
package com.brirafen.admin.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.MyBluetoothAdapter;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.drarito.IdReader.bluetooth.A2dpDeviceCriteria;
import com.drarito.IdReader.bluetooth.BluetoothDeviceCriteria;
import com.drarito.IdReader.bluetooth.BluetoothScanner;
import com.drarito.IdReader.bluetooth.InputDeviceCriteria;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

/**
 * 蓝牙管理
 */
public class BlueToothManageActivity extends BaseManyActivity {
  @BindView(R.id.open_bluetooth)
  TextView openBluetooth;
  @BindView(R.id.bluetooth_have)
  RecyclerView bluetoothHave;
  @BindView(R.id.bluetooth_new)
  RecyclerView bluetoothNew;
  private BluetoothAdapter bluetoothAdapter;
  private MyBluetoothAdapter pairedDevicesAdapter;
  private MyBluetoothAdapter newDevicesAdapter;
  /**
   * Backing lists shared with the two adapters. Every change must be followed by
   * notifyDataSetChanged on the matching adapter.
   */
  private ArrayList<BluetoothDevice> newDevices = new ArrayList<>();
  private ArrayList<BluetoothDevice> pairedDevices = new ArrayList<>();
  private BroadcastReceiver bondReceiver;
  private BluetoothScanner.Listener scanListener;
  /**
   * Read once in initView. The scan listener uses it to decide which found devices also go into
   * the paired list.
   */
  private Set<BluetoothDevice> bondedDevices;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_blue_tooth_manage;
  }

  @Override
  protected String getTitleText() {
    return "蓝牙管理";
  }

  @Override
  protected void initView() {

    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // If Bluetooth is already on, only the button's text and background change. Nothing here turns
    // the adapter on.
    if (bluetoothAdapter.isEnabled()) {
      openBluetooth.setText("蓝牙已开启");
      openBluetooth.setBackgroundResource(R.drawable.bg_gray_radius_c3);
    }
    pairedDevicesAdapter = new MyBluetoothAdapter(mContext, pairedDevices);
    newDevicesAdapter = new MyBluetoothAdapter(mContext, newDevices);
    bluetoothHave.setLayoutManager(new LinearLayoutManager(mContext));
    bluetoothNew.setLayoutManager(new LinearLayoutManager(mContext));
    bluetoothHave.setNestedScrollingEnabled(false);
    bluetoothNew.setNestedScrollingEnabled(false);
    bluetoothNew.setAdapter(newDevicesAdapter);
    bluetoothHave.setAdapter(pairedDevicesAdapter);
    bondedDevices = bluetoothAdapter.getBondedDevices();


  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  @Override
  protected void registerListeners() {
    // The scan listener and the adapter listeners must exist before startScan runs at the end of
    // this method.
    super.registerListeners();
    bondReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        int preViousbondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
        // Only a drop from bonding back to none counts as a failed pairing. Other transitions,
        // such as entering bonding, show nothing.
        if (bondState == BluetoothDevice.BOND_NONE && preViousbondState == BluetoothDevice.BOND_BONDING) {
          ToastUtils.show(mContext, "配对失败");
        } else if (bondState == BluetoothDevice.BOND_BONDED) {
          ToastUtils.show(mContext, "配对成功");
          Intent intent1=new Intent();
          intent1.putExtra("bltdevice",bluetoothDevice);
          BlueToothManageActivity.this.setResult(200,intent1);
          BlueToothManageActivity.this.finish();
        }
      }
    };


    scanListener = new BluetoothScanner.Listener() {
      @Override
      public void onDeviceRemoved(BluetoothScanner.Device device) {
        super.onDeviceRemoved(device);
        // Removal touches only the new-device list. Paired entries stay.
        if (newDevices.contains(device.btDevice)) {
          newDevices.remove(device.btDevice);
          newDevicesAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onDeviceAdded(BluetoothScanner.Device device) {
        // The contains checks keep duplicates out when the scanner reports the same device again.
        if (!newDevices.contains(device.btDevice)) {
          newDevices.add(device.btDevice);
          newDevicesAdapter.notifyDataSetChanged();
        }
        if (bondedDevices.contains(device.btDevice)&&!pairedDevices.contains(device.btDevice)){
          pairedDevices.add(device.btDevice);
          pairedDevicesAdapter.notifyDataSetChanged();
        }

      }
    };
    IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    registerReceiver(bondReceiver, intentFilter);
    newDevicesAdapter.setListener(new MyBluetoothAdapter.OnDeviceClickListener() {
      @Override
      public void onClick(int po) {
        // Each adapter reports a position that indexes its own backing list.
        pairDevice(newDevices.get(po));
      }
    });
    pairedDevicesAdapter.setListener(new MyBluetoothAdapter.OnDeviceClickListener() {
      @Override
      public void onClick(int po) {
        pairDevice(pairedDevices.get(po));
      }
    });
    startScan();
  }

  /**
   * 扫描新设备
   */
  protected void startScan() {
    // Stops any earlier scan and empties the new list before listening again. The paired list is
    // not cleared, so its entries persist across rescans.
    stopScan();
    newDevices.clear();
    newDevicesAdapter.notifyDataSetChanged();
    ArrayList<BluetoothDeviceCriteria> criterias = new ArrayList<BluetoothDeviceCriteria>();
    criterias.add(new InputDeviceCriteria());
    criterias.add(new A2dpDeviceCriteria());
     BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.startListening(getApplicationContext(), scanListener, criterias);

  }

  /**
   * 配对新的设备
   */
  private void pairDevice(BluetoothDevice device) {
    stopScan();
    // A device that is still bonding matches neither branch, so tapping it only stops the scan.
    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
      // createBond is public from API 19 (KITKAT). Older versions reach the same method through
      // reflection, and a failure there is only printed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        device.createBond();
      } else {
        try {
          Method createBond = BluetoothDevice.class.getMethod("createBond");
          createBond.invoke(device);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }else if (device.getBondState()==BluetoothDevice.BOND_BONDED){
      ToastUtils.show(mContext, "配对成功");
      Intent intent1=new Intent();
      intent1.putExtra("bltdevice",device);
      setResult(200,intent1);
      finish();
    }

  }



  /**
   * 结束扫描
   */
  private void stopScan() {
    BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.stopNow();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters the receiver and stops scanning, so no callback reaches the destroyed activity.
    unregisterReceiver(bondReceiver);
    BluetoothScanner.stopListening(scanListener);
    BluetoothScanner.stopNow();

  }


  /**
   * The button restarts a scan; it does not enable Bluetooth.
   */
  @OnClick(R.id.open_bluetooth)
  public void onClick() {

    startScan();

  }


}
