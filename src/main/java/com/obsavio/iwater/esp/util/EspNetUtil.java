/*
 * Static helpers that turn network data into addresses: the phone's Wi-Fi IPv4 address from
 * WifiManager's packed int, an address from a run of bytes, and a colon-separated BSSID into raw
 * bytes. intToBytes splits the int, formatIpAddress turns the bytes into dotted text, and
 * getLocalInetAddress resolves that text. Both address methods return null when resolution fails.
 */
package com.obsavio.iwater.esp.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Network Util class for esp touch
 */

public class EspNetUtil {
    /**
     * get phone local ipv4 InetAddress
     * @param context the Activity or Service that want to known ip(ipv4) address
     * @return InetAddress represent local ip address
     */
    public static InetAddress getLocalInetAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // WifiManager reports the address as an int whose low byte is the first octet, so the
        // bytes are formatted in reverse order.
        String ip = formatIpAddress(wm.getConnectionInfo().getIpAddress());

        InetAddress address = null;
        try {
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }

    private static String formatIpAddress(int ipAdress) {
        byte[] ipByte = intToBytes(ipAdress);
        int length = ipByte.length;

        String ip = "";
        for (int i = length - 1; i >= 0; --i) {
            ip += (ipByte[i] & 0xFF);

            if (i > 0) {
                ip += ".";
            }
        }

        return ip;
    }

    /**
     * Big-endian split: b[0] takes bits 24-31 (offset 24) and b[3] takes bits 0-7 (offset 0).
     */
    private static byte[] intToBytes(int i) {
        byte[] b = new byte[4];

        for (int x = 0; x < 4; x++)  {
            int offset = (b.length - 1 - x) * 8;
            b[x] = (byte)((i >>> offset) & 0xFF);
        }

        return b;
    }


    public static InetAddress parseInetAddr(byte[] inetAddrData, int offset, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            sb.append(Integer.toString(inetAddrData[offset + i] & 0xff));
            if (i != count - 1) {
                sb.append('.');
            }
        }

        InetAddress address = null;
        try {
            address = InetAddress.getByName(sb.toString());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Each colon-separated part is parsed as hex, so "AA:BB:01" gives three bytes with 0xAA stored
     * as -86; a part that is not hex throws NumberFormatException.
     */
    public static byte[] parseBssid2bytes(String apbssid) {
        String bssidText = apbssid;
        String[] bssidSplit = bssidText.split(":");
        byte[] bssidBytes = new byte[bssidSplit.length];
        for (int i = 0; i < bssidSplit.length; i++) {
            bssidBytes[i] = (byte) Integer.parseInt(bssidSplit[i], 16);
        }

        return bssidBytes;
    }

}
