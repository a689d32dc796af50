// Stand-in for EsptouchTask of Espressif's EsptouchForAndroid smart-config library (copied into the app and
// missing). Instead of Espressif's length-coded datagrams it sends, once a second, one UDP datagram of UTF-8 text
// "<ssid>\n<bssid>\n<password>\n<phone IPv4>" to the Wi-Fi's broadcast address, port 7001, and waits on UDP 18266
// for each device's 11-byte answer: [ssid bytes + password bytes + 9][6-byte device BSSID][4-byte device IPv4].
package com.obsavio.iwater.esp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.obsavio.iwater.esp.util.EspNetUtil;
import com.obsavio.iwater.utils.log.TLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EsptouchTask implements IEsptouchTask {

    private static final int DEVICE_PORT = 7001;
    private static final int ANSWER_PORT = 18266;
    private static final int TIMEOUT_MS = 45000;

    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private final Context context;
    private volatile boolean interrupted;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
        this.context = context;
    }

    /** Blocks until that many devices answered, the time is up or interrupt(); no answer gives one failed result. */
    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        Set<String> devices = new HashSet<>();
        int expectedLength = apSsid.getBytes(StandardCharsets.UTF_8).length + apPassword.getBytes(StandardCharsets.UTF_8).length + 9;
        byte[] data = (apSsid + "\n" + apBssid + "\n" + apPassword + "\n" + EspNetUtil.getLocalInetAddress(context).getHostAddress())
                .getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket sender = new DatagramSocket(); DatagramSocket receiver = new DatagramSocket(ANSWER_PORT)) {
            sender.setBroadcast(true);
            receiver.setSoTimeout(1000);
            DatagramPacket request = new DatagramPacket(data, data.length, getBroadcastAddress(), DEVICE_PORT);
            byte[] answer = new byte[11];
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            while (!interrupted && devices.size() < expectTaskResultCount && System.currentTimeMillis() < end) {
                sender.send(request);
                try {
                    DatagramPacket packet = new DatagramPacket(answer, answer.length);
                    receiver.receive(packet);
                    if (packet.getLength() != 11 || (answer[0] & 0xff) != (expectedLength & 0xff)) continue;
                    String bssid = String.format("%02x:%02x:%02x:%02x:%02x:%02x", answer[1], answer[2], answer[3], answer[4], answer[5], answer[6]);
                    if (devices.add(bssid)) {
                        TLog.d("esptouch: device " + bssid + " at " + EspNetUtil.parseInetAddr(answer, 7, 4));
                        results.add(() -> true);
                    }
                } catch (SocketTimeoutException e) {
                    // no answer within a second: send again
                }
            }
        } catch (IOException e) {
            TLog.e("esptouch", "smart-config failed", e);
        }
        if (results.isEmpty()) results.add(() -> false);
        return results;
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    // the Wi-Fi's broadcast address, from the DHCP lease, as presenter/offline/DevicesOfflineImpl works it out
    private InetAddress getBroadcastAddress() throws IOException {
        DhcpInfo dhcpInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }
}
