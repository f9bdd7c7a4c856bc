package com.alvobex.uniplugin_driver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does the host app's part: builds the module on the Robolectric application and calls its JS methods with
 * the entries of a calls file (-Dcalls=PATH, example/calls.json by default), printing each answer.
 * Run: mvn -B -q test -Dtest=DriverPositionExample -Dcalls=example/calls.json
 */
@RunWith(RobolectricTestRunner.class)
public class DriverPositionExample {

    @Test
    public void run() throws Exception {
        DriverPositionModule module = new DriverPositionModule();
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        String path = System.getProperty("calls", "example/calls.json");
        JSONArray calls = JSON.parseArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        for (int i = 0; i < calls.size(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String name = call.getString("method");
            for (Method method : DriverPositionModule.class.getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(JSMethod.class)) {
                    method.invoke(module, call.get("params"), (JSCallback)
                            data -> System.out.println(name + ": " + JSON.toJSONString(data)));
                }
            }
        }
    }
}
