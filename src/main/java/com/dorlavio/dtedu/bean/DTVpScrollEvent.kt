package com.dorlavio.dtedu.bean

/**
 * Posted while a book page loads (false: the pager may not be swiped) and when it is done (true).
 */
class DTVpScrollEvent(var isScroll: Boolean)
