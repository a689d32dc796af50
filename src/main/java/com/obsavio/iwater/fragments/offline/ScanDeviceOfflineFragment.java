/*
 * Discovers devices on the current Wi-Fi network over UDP. When the screen starts, a task binds a
 * socket to port 3375 on all local addresses and logs each datagram it receives until the socket
 * fails or is closed in onDestroyView. Pressing Scan sends the text RQIP to the subnet broadcast
 * address on port 3376. Progress and the final count are shown through updateResult and
 * onScanDone, the contract callbacks, and the list given to updateResult is kept so that
 * onScanDone can report its size.
 */
package com.obsavio.iwater.fragments.offline;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.contract.ScanDeviceOfflineContract;
import com.obsavio.iwater.models.DeviceModel;
import com.obsavio.iwater.presenter.offline.ScanDeviceOfflineImpl;
import com.obsavio.iwater.utils.DialogUtils;
import com.obsavio.iwater.utils.LoadingAsyncTask;
import com.obsavio.iwater.utils.NetworkUtil;
import com.obsavio.iwater.utils.log.TLog;
import com.obsavio.iwater.views.ArcView;
import com.obsavio.iwater.views.ButtonPlus;
import com.obsavio.iwater.views.TextViewPlus;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;

public class ScanDeviceOfflineFragment extends TBaseFragment<ScanDeviceOfflineImpl>
    implements ScanDeviceOfflineContract.view {

  @BindView(R.id.btnScan) ButtonPlus btnScan;
  @BindView(R.id.tvResultScan) TextViewPlus tvResultScan;

  @BindView(R.id.scanRadarIndicator) ArcView scanRadarIndicator;

  @BindView(R.id.tvWifi) TextViewPlus tvWifi;

  private Animation mAnimation;
  private String nameWifi;

  /**
   * Last list given to updateResult; it is null until then, and onScanDone counts that as zero.
   */
  private ArrayList<DeviceModel> deviceModels;
  /**
   * Shared between the receiving task and onDestroyView, and closing it is what ends the receive
   * loop.
   */
  DatagramSocket socket;

  @OnClick(R.id.btnScan) void onClickScan() {
    // Each press sends one request, and any replies arrive at the listening socket opened in init.
    sendBroadcast("RQIP");
  }

  public static ScanDeviceOfflineFragment newInstance() {
    Bundle bundle = new Bundle();

    ScanDeviceOfflineFragment fragment = new ScanDeviceOfflineFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override protected void init() {
    nameWifi = NetworkUtil.getWifiName(mContext);
    tvWifi.setText(nameWifi);
    mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.radar_rotate);

    // Listens for broadcast packets until the socket fails
    new LoadingAsyncTask<Void, Void, Void>(mContext) {
      @Override protected Void doJobInTask(Void... voids) {
        String message;
        try {
          socket = new DatagramSocket(3375, InetAddress.getByName("0.0.0.0"));
          socket.setBroadcast(true);

          while (true) {
            // A fresh 15000-byte buffer is used for each packet, and receive truncates any
            // datagram longer than that.
            byte[] lmessage = new byte[15000];
            DatagramPacket packet = new DatagramPacket(lmessage, 15000);
            socket.receive(packet);

            // The whole buffer is decoded, not just the received length, and trim drops the
            // trailing zero bytes because they fall below the space character.
            message = new String(packet.getData()).trim();
            TLog.i(TAG, "Packet received data: " + message);
          }
        } catch (IOException i) {
          TLog.i(TAG, "Oops" + i.getMessage());
        }
        return null;
      }
    }.execute();
  }

  @Override protected void inject() {
    getFragComponent().inject(this);
  }

  @Override public void onDestroyView() {
    // Closing makes the blocked receive throw, so the task leaves its loop and returns.
    if (socket != null) socket.close();
    super.onDestroyView();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_offline_scan;
  }

  @Override public void onScanDone() {
    int total = 0;
    // Stays zero when updateResult never delivered a list.
    if (deviceModels != null) total = deviceModels.size();

    DialogUtils.getInstance()
        .showDialogConfirm(mContext, getString(R.string.scan_devices_done, total),
            new DialogUtils.OnConfirm() {
              @Override public void onCancel() {

              }

              @Override public void onOk() {

              }
            });
    btnScan.setClickable(true);
    btnScan.setText(R.string.scan_btn);
    scanRadarIndicator.setVisibility(View.INVISIBLE);
    scanRadarIndicator.clearAnimation();
    // Forces the progress text to 100 % whatever percent was last reported.
    tvWifi.setText(getString(R.string.scan_devices_percent, nameWifi, "100 %"));
    tvResultScan.setText(getString(R.string.scan_devices_looked_finish, total));
  }

  @Override public void updateResult(int percent, ArrayList<DeviceModel> deviceModels) {
    this.deviceModels = deviceModels;
    // For a null or empty list the previous result text is left as it was, and only the percent
    // line below is refreshed.
    if (deviceModels != null && deviceModels.size() > 0) {
      String resultLooked = getString(R.string.scan_devices_looked, deviceModels.size());
      // Removes any literal HTML ellipsis entity from the formatted text so it is not shown as raw
      // characters.
      resultLooked = resultLooked.replace("&#8230;", "");
      tvResultScan.setText(resultLooked);
    }
    String percentLoad = getString(R.string.scan_devices_percent, nameWifi, percent + " %");
    tvWifi.setText(percentLoad);
  }

  public void sendBroadcast(String messageUDP) {
    // Allows network operations on the calling thread, which for a click is the main thread, and
    // the relaxed policy stays in force for that thread afterwards.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);

    // This local socket is separate from the listening field and is closed in finally whether or
    // not the send succeeded.
    DatagramSocket socket = null;
    try {
      socket = new DatagramSocket();
      socket.setBroadcast(true);

      // Uses the platform default charset, which turns the four-letter ASCII request into four
      // bytes.
      byte[] buffer = messageUDP.getBytes();

      DatagramPacket packet =
          new DatagramPacket(buffer, buffer.length, getBroadcastAddress(), 3376);
      socket.send(packet);
    } catch (IOException e) {
      TLog.e(TAG, "IOException: " + e.getMessage());
    } finally {
      if (socket != null) socket.close();
    }
  }

  InetAddress getBroadcastAddress() throws IOException {
    WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    DhcpInfo dhcp = wifi.getDhcpInfo();

    int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
    byte[] quads = new byte[4];
    for (int k = 0; k < 4; k++) {
      // k = 0 takes the lowest byte, which is the first octet (192 in the example), so the array
      // comes out in network order.
      quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
    }
    return InetAddress.getByAddress(quads);
  }
}
