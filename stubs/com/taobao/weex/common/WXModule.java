// Stand-in for the host app runtime's module base class: the host sets mWXSDKInstance before it calls a JS method.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
