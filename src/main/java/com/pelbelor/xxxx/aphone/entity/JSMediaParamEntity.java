package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * js语画面调用,用于语画面修改图片和音频传参
 */
public class JSMediaParamEntity implements Serializable {

    /**
     * params : {"index": 11,"pic": {"identifier": "handsBack","headerPath": "answer"},"audio": {"identifier": "handsBook","fileExtension": "mp3"}}   父 bridge 协议里的 params
     dataType : (data类型)
        <!-- base64 -->
        binary：二进制 16进制<br/>
        string：普通字符串<br/>

     fileExtension : 文件后缀名 mp3 大写
     headerPath : 基础路径 answer（答案）
     identifier : 文件名（md5）
     data : （data） base64
     */

    public String dataType;      // (data类型)
    public String fileExtension; // 文件后缀名 mp3 大写
    public String headerPath;    // 基础路径 answer（答案）
    public String identifier;    // 文件名（md5）
    /**
     * Kept as a raw JSON string; nothing here parses it.
     */
    public String params;        // {"index": 11,"pic": {"identifier": "handsBack","headerPath": "answer"},"audio": {"identifier": "handsBook","fileExtension": "mp3"}}
    public String data;          // base64


    /**
     * data is left out, so logging this object never prints the base64 payload.
     */
    @Override
    public String toString() {
        return "JSMediaParamEntity{" +
                "dataType='" + dataType + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", headerPath='" + headerPath + '\'' +
                ", identifier='" + identifier + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
