/*
 * Takes a one-time snapshot of the current user, app, device, network and school details into
 * string fields, and enCode serializes that snapshot to JSON. The constructor does all the work.
 * It reads the application context and user info from the application classes, queries system
 * services, and calls the private helpers for network type, IP address and ABCTime level. Values
 * that are absent or cannot be found are usually stored as the literal text "null", so consumers
 * should not expect Java nulls in those fields. The snapshot is not refreshed after construction.
 */
package com.pelbelor.xxxx.aphone.english.entity.oss;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MemberManager;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.GradeUtil;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.JsonHp;
import app.common.utils.PreferenceStore;
import app.common.utils.DeviceUtils;
import app.common.utils.CommonUtils;

/**
 * Every field is a String, so numbers, flags and codes are all turned into text before they reach
 * the JSON.
 */
public class OssUserEntity implements Serializable
{
    public String access;
    public String uid;          //用户id
    public String session_id;   //session值
    public String real_name;    //用户名
    public String utdid;        //用户唯一标识
    public String app_id;       //应用唯一标识
    public String app_version;  //应用版本
    public String channel;      //应用渠道号
    public String imei;         //手机imei
    public String imsi;         // 手机imsi
    public String brand;        //手机品牌
    public String device_model; //手机型号
    public String resolution;   //分辨率
    public String os;           //操作系统
    public String os_version;   //操作系统版本号
    public String carrier;      //移动运营商
    public String network_type; //网络类型
    public String access_subtype;//网络子类型
    public String school_net;   //是否校园网
    public String client_ip;    //客户端ip地址
    public String longitute;    //手机经度
    public String latitude;     //手机纬度
    public String reach_time;   //手机gps获取时间戳
    public String local_time;   //手机时间
    public String local_timestamp;//手机时间戳
    public String country;      //学校所在国家
    public String province;     //学校所在省份
    public String city;         //学校所在城市
    public String district;     //学校所在县/区
    public String school_id;    //学校编码
    public String school_name;  //学校名称
    public String grade;        //学生年级
    public String age;          //学生年龄
    public String gender;       //学生性别
    public String Interest;     //学生兴趣
    public String level_id;          //访问的level_id
    public String level_name;          //访问的level_name
    public String theme_name;          //访问的theme_name
    public String is_member;     //是否是精品课程会员
    public String is_bookReading_member;//是否是读本会员
    public String is_abctime_member;    //是否是abctime会员
    public String abctime_level;        //会员的等级
    public String city_code;            //学校的城市code
    public String province_code;        //学校省份的code
    public String area_code;

    /**
     * The user returned by getUserInfo, its class_info and the English book from getBook are
     * dereferenced directly, so a null for any of them ends construction with a
     * NullPointerException.
     */
    public OssUserEntity(long sessionId, String levelId, String levelName, String themeName)
    {
        Context context = OauthApplicationLike.getOauthApplicationContext();
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        // The long session id becomes decimal text, and the level and theme arguments go through
        // String.valueOf, which turns a null into "null".
        session_id = String.valueOf(sessionId);   //session值
        level_id = String.valueOf(levelId);  //levelId
        level_name = String.valueOf(levelName);  //levelName
        theme_name = String.valueOf(themeName);  //themeName
        uid = String.valueOf(userEntity.user_id);          //用户id
        real_name = String.valueOf(userEntity.real_name);    //用户名
        utdid = PreferenceStore.getUtdid(context);        //用户唯一标识
        // The app id is the fixed value 107, and channel and os below are also fixed strings
        // rather than values read from the device.
        app_id = String.valueOf(107);       //应用唯一标识
        try
        {
            // Uses the installed package's versionCode; if the package lookup throws
            // NameNotFoundException, the text "null" is stored instead.
            app_version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);  //应用版本
        } catch (PackageManager.NameNotFoundException e)
        {
            app_version = "null";
            e.printStackTrace();
        }
        channel = "Android";      //应用渠道号

        // One TelephonyManager serves the carrier, the network-type label and the raw subtype, so
        // all three come from the same service instance.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        imei = String.valueOf(DeviceUtils.getImei(context));         //手机imei
        imsi = String.valueOf(DeviceUtils.getImsi(context));         //手机imsi
        brand = String.valueOf(Build.BRAND);        //手机品牌
        device_model = String.valueOf(Build.MODEL); //手机型号
        // Width comes first, then "*", then height; for example, 1080 and 1920 give "1080*1920".
        resolution = String.valueOf(CommonUtils.getScreenWidth(context)) + "*" + String.valueOf(CommonUtils.getScreenHeight(context));   //分辨率
        os = "Android";           //操作系统
        os_version = String.valueOf(Build.VERSION.SDK_INT);   //操作系统版本号
        carrier = telephonyManager.getSimOperatorName();      //移动运营商
        network_type = getNetworkType(context, telephonyManager); //网络类型
        access_subtype = "null";//网络子类型
        // Stores the raw integer network type as text (for example, LTE is 13 and gives "13"),
        // unlike network_type, which holds a label such as "4G".
        access_subtype = String.valueOf(telephonyManager.getNetworkType());
        school_net = "null";   //是否校园网
        client_ip = getIP();    //客户端ip地址
        longitute = "null";    //手机经度
        latitude = "null";     //手机纬度
        reach_time = "null";   //手机gps获取时间戳
        local_time = CommonUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");   //手机时间
        // Reads the clock a second time, so local_time and local_timestamp can differ by a few
        // milliseconds.
        local_timestamp = String.valueOf(System.currentTimeMillis());//手机时间戳
        country = "China";      //学校所在国家
        province = String.valueOf(userEntity.province_name);     //学校所在省份
        city = String.valueOf(userEntity.city_name);         //学校所在城市
        district = String.valueOf(userEntity.area_name);     //学校所在县/区
        school_id = String.valueOf(userEntity.class_info.school_id);    //学校编码
        school_name = String.valueOf(userEntity.class_info.school_name);  //学校名称
        // The grade comes from the English book's grade_id, not from the user entity.
        grade = String.valueOf(OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id);        //学生年级
        age = String.valueOf(userEntity.age);          //学生年龄
        gender = String.valueOf(userEntity.sex);         //学生性别
        Interest = "null";     //学生兴趣
        // The && binds before ?:, so "是" (yes) is stored only when the current period passes
        // canAccessStudyLevel and memberInfo is non-null; otherwise the value is "不是" (no).
        is_member = MemberManager.canAccessStudyLevel(GradeUtil.getPeriod()) && userEntity.memberInfo != null ? "是" : "不是";     //是否是精品课程会员
        is_bookReading_member = "null";//是否是读本会员
        // "是" when the ABCTime member list has at least one entry; a null or empty list gives
        // "不是".
        is_abctime_member = userEntity.abcMemberInfo == null || userEntity.abcMemberInfo.isEmpty() ? "不是" : "是";    //是否是abctime会员
        abctime_level = getABCTimeLevel(userEntity);        //会员的等级
        city_code = String.valueOf(userEntity.city_code);            //学校的城市code
        province_code = String.valueOf(userEntity.province_code);       //学校省份的code
        area_code = String.valueOf(userEntity.area_code);            //学校县区的code
    }


    /**
     * Joins the cat_name of each ABCTime member entry with commas, then cuts off the final
     * trailing comma. For example, entries "A" and "B" build "A,B," and return "A,B". A null or
     * empty list keeps the default "null", and a null cat_name shows up as "null" within the
     * joined text.
     */
    private String getABCTimeLevel(UserEntity userEntity)
    {
        String result = "null";

        if (userEntity.abcMemberInfo != null && !userEntity.abcMemberInfo.isEmpty())
        {
            String abctimeLevel = "";
            for (ABCTimeBookLevelEntity obj : userEntity.abcMemberInfo)
            {
                abctimeLevel += obj.cat_name + ",";
            }

            result = abctimeLevel.substring(0, abctimeLevel.length() - 1);
        }

        return result;
    }

    /**
     * Walks the network interfaces in enumeration order and returns the host address of the first
     * non-loopback IPv4 address it finds. If there is no such address, or a SocketException is
     * thrown, it returns the text "null".
     */
    private String getIP()
    {
        String result = "null";

        try
        {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); )
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); )
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                    {
                        return String.valueOf(inetAddress.getHostAddress());
                    }
                }
            }
        } catch (SocketException e)
        {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Checks in this order. With no ConnectivityManager, or no available active network, it
     * returns "无网络" (no network). Next, if the Wi-Fi NetworkInfo is connected or connecting, it
     * returns "Wi-Fi" whatever the active network's type. Only then does it map the telephony
     * network type to "2G", "3G" or "4G". For example, an available network with Wi-Fi
     * disconnected and an LTE radio gives "4G".
     */
    private String getNetworkType(Context context, TelephonyManager telephonyManager)
    {

        String netType = "无网络";

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null)
        {
            return netType;
        }

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable())
        {
            return netType;
        } else
        {
            // NetworkInfo should never be null, but check for safety
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null
                    && wifiNetworkInfo.getState() != null
                    && (wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTING))
            {
                return "Wi-Fi";
            }


        }

        // Reached only when an available active network exists and Wi-Fi is neither connected nor
        // connecting.
        switch (telephonyManager.getNetworkType())
        {

            case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps
                return "2G"; // ~ 50-100 kbps

            case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps
                return "2G"; // ~ 14-64 kbps

            case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps
                return "2G"; // ~ 50-100 kbps

            case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps
                return "3G";//~ 400-1000 kbps

            case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps
                return "3G"; // ~ 600-1400 kbps

            case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps
                return "2G"; // ~ 100 kbps

            case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps
                return "3G"; // ~ 2-14 Mbps

            case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps
                return "3G";// ~ 700-1700 kbps

            case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps
                return "3G";// ~ 1-23 Mbps

            case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps
                return "3G";// ~ 400-7000 kbps

            case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps
                return "3G"; // ~ 1-2 Mbps

            case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps
                return "3G"; // ~ 5 Mbps

            case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps
                return "3G";// ~ 10-20 Mbps

            case TelephonyManager.NETWORK_TYPE_IDEN: // ~25 kbps
                return "2G";// ~ 25 kbps

            case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps
                return "4G"; // ~ 10+ Mbps

            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            // Any type not listed above, including unknown, gives the text "null" rather than a
            // generation label.
            default:
                return "null";

        }
    }

    /**
     * Serializes the whole snapshot, including all "null" placeholders, with the shared JsonHp
     * instance and this class as the target type.
     */
    public String enCode()
    {
        String param = JsonHp.getInstance().toJson(this, OssUserEntity.class);

        return param;
    }
}
