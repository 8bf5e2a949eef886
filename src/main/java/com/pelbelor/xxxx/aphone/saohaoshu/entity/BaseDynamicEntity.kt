/*
 * Empty serializable base that gives the dynamic entity classes one common type.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

abstract class BaseDynamicEntity : Serializable{
}
