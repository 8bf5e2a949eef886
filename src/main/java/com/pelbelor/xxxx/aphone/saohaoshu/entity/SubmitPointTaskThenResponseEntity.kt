/*
 * Pairs an Int result, default 0, with a nullable ResponsePointEntity point.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class SubmitPointTaskThenResponseEntity : Serializable {
    var result: Int = 0
    var point: ResponsePointEntity? = null
}
