/*
 * Empty subclass of JCommonService; all behaviour comes from JPush.
 */
package com.daltato.push.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
