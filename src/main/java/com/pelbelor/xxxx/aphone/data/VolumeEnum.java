/*
 * Maps volume ids 1 and 2 to their display texts.
 */
package com.pelbelor.xxxx.aphone.data;

public enum VolumeEnum {

    VolumeFirst(1,"上册"),  //值,text
    VolumeSecond(2,"下册");

    private int volumeId;
    private String text;


    private VolumeEnum(int id ,String name){
        volumeId = id;
        text = name;
    }

    /**
     * Returns null for any id other than 1 or 2, so callers must check the result.
     */
    public static VolumeEnum findVolumeById(int id){
        for (VolumeEnum v : VolumeEnum.values()){
            if (v.volumeId == id)
                return v;
        }
        return null;
    }

    public String getText() {
        return text;
    }

    public int getVolumeId() {
        return volumeId;
    }
}
