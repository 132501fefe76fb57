/*
 * Lists the hardware address of each local network interface that has one, written as upper-case
 * two-digit hex bytes joined by hyphens, in the order the platform enumerates the interfaces.
 */
package com.zenvalin.license.utils;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本机信息工具类
 */
public class ComputerInfoUtil {
    /**
     * def: 获取本机所有网卡的Mac地址，格式如 02-FC-00-00-00-01
     * @return Mac地址列表
     */
    public static List<String> getMacAddressList() throws IOException {
        List<String> result = new ArrayList<>();
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            byte[] mac = ni.getHardwareAddress();
            // Interfaces that report no hardware address give null or an empty array and are left
            // out, so the list can be empty.
            if (mac == null || mac.length == 0) continue;
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) sb.append('-');
                // %02X keeps a leading zero and prints a negative byte as unsigned, so 0x0A
                // becomes 0A and -1 becomes FF.
                sb.append(String.format("%02X", b));
            }
            result.add(sb.toString());
        }
        return result;
    }
}
