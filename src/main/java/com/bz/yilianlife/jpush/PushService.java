/*
 * Adds nothing to JPush's JCommonService, so all behaviour is inherited.
 */
package com.bz.yilianlife.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {


}
