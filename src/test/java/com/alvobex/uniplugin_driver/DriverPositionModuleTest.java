/*
 * Tests the module's init, start and stop JS methods by calling them directly, much as the host
 * would, with a callback that records every answer. Helpers wrap each call and reduce its newest
 * answer to "code:msg" so a test can compare one string. Each start or stop reaches the
 * LocationOpenApi stub, which keeps its initialised flag and its waybills under way in static
 * fields. Each test that needs the SDK calls init first, because init resets that flag on every
 * call.
 */
package com.alvobex.uniplugin_driver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverPositionModuleTest {

    /**
     * JUnit builds a new instance of this class for each test, so module and answers start fresh
     * each time.
     */
    private final DriverPositionModule module = new DriverPositionModule();
    private final List<JSONObject> answers = new ArrayList<>();
    /**
     * The cast means the module must answer with a JSONObject; any other payload would throw
     * ClassCastException here.
     */
    private final JSCallback record = data -> answers.add((JSONObject) data);

    /**
     * Runs before every test, so the module has an instance built on the Robolectric application,
     * as the host would supply.
     */
    @Before
    public void joinHost() {
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
    }

    private String init(String environment) {
        JSONObject params = new JSONObject();
        params.put("environment", environment);
        module.init(params, record);
        // If the call answered nothing, last() gives the previous answer, or throws
        // IndexOutOfBoundsException when nothing was recorded.
        return last();
    }

    private String start(JSONObject... waybills) {
        module.start(array(waybills), record);
        return last();
    }

    private String stop(JSONObject... waybills) {
        module.stop(array(waybills), record);
        return last();
    }

    /**
     * With no arguments this gives an empty array, which is how start() and stop() test the empty
     * case.
     */
    private static JSONArray array(JSONObject... waybills) {
        JSONArray array = new JSONArray();
        for (JSONObject waybill : waybills) {
            array.add(waybill);
        }
        return array;
    }

    private String last() {
        JSONObject answer = answers.get(answers.size() - 1);
        // A missing key reads as null, which gives e.g. "null:null".
        return answer.getString("code") + ":" + answer.getString("msg");
    }

    private static JSONObject waybill(String number, String serial, String startCode, String endCode) {
        JSONObject waybill = new JSONObject();
        waybill.put("shippingNoteNumber", number);
        waybill.put("serialNumber", serial);
        waybill.put("startCountrySubdivisionCode", startCode);
        waybill.put("endCountrySubdivisionCode", endCode);
        return waybill;
    }

    @Test
    public void initSucceeds() {
        assertEquals("success:驾驶员位置信息API初始化成功", init("debug"));
    }

    @Test
    public void startOfTwoWaybillsSucceeds() {
        init("debug");
        assertEquals("success:起点定位信息发送成功",
                start(waybill("S1", "0", "110105", "310115"), waybill("S2", "1", "440305", "330106")));
    }

    @Test
    public void stopOfStartedWaybillsSucceeds() {
        init("debug");
        JSONObject first = waybill("T1", "0", "110105", "310115");
        JSONObject second = waybill("T2", "1", "440305", "330106");
        // The stub's start stores the keys T1/0 and T2/1, and stop succeeds only when every key is
        // still stored.
        start(first, second);
        assertEquals("success:终点定位信息发送成功", stop(first, second));
    }

    @Test
    public void initTrimsAndFallsBackToDefaults() {
        // A null params object fails before any environment is looked at.
        module.init(null, record);
        assertEquals("failure:初始化参数不能为空", last());
        // " release " succeeds only if the module trims it, since the stub accepts just "debug" or
        // "release".
        assertEquals("success:驾驶员位置信息API初始化成功", init(" release "));
        // A blank value must be replaced by one of those two, or the stub would fail it.
        assertEquals("success:驾驶员位置信息API初始化成功", init("   "));
        // "prod" passes the module and is rejected by the stub.
        assertEquals("failure:驾驶员位置信息API初始化失败", init("prod"));
    }

    @Test
    public void eachFieldIsCheckedOnTrimmedLengthWithInclusiveBounds() {
        init("debug");
        assertEquals("failure:运单数据不能为空", start());
        assertEquals("failure:运单数据不能为空", stop());
        module.start(null, record);
        assertEquals("failure:运单数据不能为空", last());
        module.stop(null, record);
        assertEquals("failure:运单数据不能为空", last());
        // In each case the other fields are valid, so only the field under test can fail: 21
        // characters fail here.
        assertEquals("failure:运单号格式错误", start(waybill("123456789012345678901", "0", "1", "2")));
        // Five characters fail, and " 0001 " below passes at four after trimming.
        assertEquals("failure:运单分段分单号格式错误", start(waybill("F1", "00001", "1", "2")));
        assertEquals("failure:起点行政区划代码格式错误", start(waybill("F1", "0", null, "2")));
        assertEquals("failure:终点行政区划代码格式错误", stop(waybill("F1", "0", "1", "   ")));
        // Each field sits at its longest passing length after trimming: 20, 4, 12 and 12.
        assertEquals("success:起点定位信息发送成功",
                start(waybill(" 12345678901234567890 ", " 0001 ", "123456789012", "123456789012")));
    }

    @Test
    public void oneBadRecordSendsNoneAndStopReportsTheSdkFailure() {
        init("debug");
        JSONObject good = waybill("B1", "0", "110105", "310115");
        // The blank number in the second record fails the whole batch, so B1 is never passed to
        // the SDK.
        assertEquals("failure:运单号格式错误", start(good, waybill("", "0", "1", "2")));
        // That is why the stub reports B1/0 as not under way; the module appends its errorCode and
        // errorMsg.
        assertEquals("failure:终点定位信息发送失败,errorCode[not_started]errorMsg[waybill not under way: B1/0]",
                stop(good));
    }

    @Test
    public void startReportsTheSdkFailure() {
        init("prod");
        // "1" and "2" pass validation, so this call reaches the uninitialised stub.
        assertEquals("failure:起点定位信息发送失败,errorCode[not_initialised]errorMsg[init has not succeeded]",
                start(waybill("N1", "0", "1", "2")));
    }

    @Test
    public void failureWithoutCallbackIsDropped() {
        // With a null callback these failures are dropped without an exception, and record is
        // never called.
        module.init(null, null);
        module.start(new JSONArray(), null);
        assertEquals(0, answers.size());
    }
}
