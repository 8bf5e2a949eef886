/*
 * Two mutable string properties, app and pc, each starting empty.
 */
package com.dorlavio.dtedu.bean

class DTBookListItemsExtraApplyTerminalBean {
    var app : String = ""
    var pc : String = ""
}
