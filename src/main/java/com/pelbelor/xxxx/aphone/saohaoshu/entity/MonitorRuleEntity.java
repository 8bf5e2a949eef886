/*
 * Holds a list of integer type codes for a monitoring rule.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;
import java.util.List;

public class MonitorRuleEntity implements Serializable {
    public List<Integer> type_list;//有数据则上报，无数据则不上报
}
