// Stand-in for the host app runtime's callback, through which a module answers the JavaScript that called it.
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);
}
