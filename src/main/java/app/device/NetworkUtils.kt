package app.device

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.select.AppContext
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

class NetworkUtils {
    companion object {



        /**
         * 获取当前的网络类型
         * WIFI 、 2G 、3G 、 4G 、5G、NONE
         */
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        fun getNetworkType(): NetworkType {
            // Stays NETWORK_NO when there is no active network or it is unavailable.
            var netType = NetworkType.NETWORK_NO
            val info = currentNetworkInfo()
            if (info?.isAvailable == true) {
                when (info.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        netType = NetworkType.NETWORK_WIFI
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        when (info.subtype) {
                            TelephonyManager.NETWORK_TYPE_NR -> {
                                netType = NetworkType.NETWORK_5G
                            }
                            // IWLAN is counted as 4G here.
                            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> {
                                netType = NetworkType.NETWORK_4G
                            }
                            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                                netType = NetworkType.NETWORK_3G
                            }
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> {
                                netType = NetworkType.NETWORK_2G
                            }
                            else -> {
                                // Some devices report subtypes outside the known constants, so the
                                // subtype name is checked for common 3G names before falling back
                                // to UNKNOWN.
                                val subtypeName = info.subtypeName
                                netType = if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals("WCDMA", ignoreCase = true) || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                                    NetworkType.NETWORK_3G
                                } else {
                                    NetworkType.NETWORK_UNKNOWN
                                }
                            }
                        }
                    }
                    else -> {
                        netType = NetworkType.NETWORK_UNKNOWN
                    }
                }
            }
            return netType
        }

        /**
         * 获取当前连接网络的IP地址
         */
        fun getLocalIpAddress(): String {
            try {
                //获取网卡，获取所有ip地址
                val enNetI = NetworkInterface
                        .getNetworkInterfaces()
                // Returns the first non-loopback IPv4 address in interface order. The result is
                // empty if none is found or a SocketException is thrown.
                while (enNetI.hasMoreElements()) {
                    val netI = enNetI
                            .nextElement()
                    val enumIpAddr = netI.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress = enumIpAddr.nextElement()
                        //排除loopback类型地址
                        if (!inetAddress.isLoopbackAddress) {
                            if (inetAddress is Inet4Address) {
                                return inetAddress.getHostAddress()
                            }
                        }
                    }
                }
            } catch (e: SocketException) {

            }
            return ""
        }

        /**
         * 获取当前的网络信息，获取不到时返回Null
         */
        @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        private fun currentNetworkInfo(): NetworkInfo? {
            // A service of the wrong type gives null, which getNetworkType treats as no network.
            val appContext = AppContext.context
            val connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE)
            val mConnectivityManager = if (connectivityManager is ConnectivityManager) {
                connectivityManager
            } else {
                null
            }
            return mConnectivityManager?.activeNetworkInfo
        }
    }

    enum class NetworkType(private var label: String) {
        NETWORK_WIFI("wifi"),
        NETWORK_5G("5G"),
        NETWORK_4G("4G"),
        NETWORK_3G("3G"),
        NETWORK_2G("2G"),
        NETWORK_UNKNOWN("其他"),
        NETWORK_NO("no");

        fun getLabel(): String {
            return label
        }

    }



}
