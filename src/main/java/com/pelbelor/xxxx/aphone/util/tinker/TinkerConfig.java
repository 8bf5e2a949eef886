package com.pelbelor.xxxx.aphone.util.tinker;

/**
 * Tinker配置
 *
 */
public class TinkerConfig {

    //表示补丁包应在哪一个进程应用补丁
    public static String TARGET_PROCESS = "all";

    /**
     * 表示是否支持热更新
     */
    public static boolean enabled;

    /**
     * 补丁版本名
     */
    public static String tinkerVersion = "1.3.0.0";

    /**
     * 补丁版本号
     */
    public static int tinkerVersionCode = 1300;


}
