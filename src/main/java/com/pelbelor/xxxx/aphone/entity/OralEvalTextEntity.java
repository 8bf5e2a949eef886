/*
 * A serializable reference text with a list of markers, each a Type string plus a Position of
 * integer Start and Length. The nested classes are serializable too, so the whole tree serializes.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 口语评测的参考文本及其重读、连读标记
 */
public class OralEvalTextEntity implements Serializable {
    public String DisplayText;
    public List<Marker> Markers;

    public static class Marker implements Serializable {
        public String Type;             //SentenceStress / Linking
        public Position Position;
    }

    public static class Position implements Serializable {
        public int Start;
        public int Length;
    }
}
