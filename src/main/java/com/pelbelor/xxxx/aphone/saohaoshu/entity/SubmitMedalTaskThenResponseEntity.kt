/*
 * Pairs an Int result, default 0, with a nullable ResponseMedalEntity medal.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class SubmitMedalTaskThenResponseEntity :Serializable {
    var result: Int = 0
    var medal: ResponseMedalEntity? = null
}
