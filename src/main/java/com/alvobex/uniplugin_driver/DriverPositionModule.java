/*
 * Connects a script-side page to a location SDK for shipping notes. init stores four configuration
 * values in static fields and passes them to the SDK. start and stop parse a JSON array of
 * shipping notes, check each note's field lengths and forward the notes as an array. Every outcome
 * reaches the caller as a JSON object with code "success" or "failure" plus a msg, and failure is
 * the shared path for early rejections and SDK errors. start and stop do not read the static
 * settings themselves.
 */
package com.alvobex.uniplugin_driver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.List;

/**
 * 功能描述: 司机位置信息API集成
 */
public class DriverPositionModule extends WXModule {


    /**
     * Prepended to both messages that init reports; start and stop do not use it.
     */
    private String tag = "驾驶员位置信息API";

    /**
     * Fallback values that init restores whenever the matching parameter is missing or blank after
     * trimming.
     */
    private static final String DEFAULT_APPID = "YOUR_APP_ID";
    private static final String DEFAULT_APPSECURITY = "YOUR_APP_SECURITY";
    private static final String DEFAULT_ENTERPRISESENDERCODE = "YOUR_ENTERPRISE_SENDER_CODE";
    private static final String DEFAULT_ENVIRONMENT = "debug";

    /**
     * These are static, so the last init call sets the values for every instance of this class
     * until init runs again.
     */
    private static String appid = DEFAULT_APPID;//APPID
    private static String appSecurity = DEFAULT_APPSECURITY;
    private static String enterpriseSenderCode = DEFAULT_ENTERPRISESENDERCODE;
    private static String environment = DEFAULT_ENVIRONMENT;


    /**
     * 初始化定位SDK
     *
     * @param params   初始化参数
     * @param callback 回调
     *                 code(string): 结果码,
     *                 msg(string): 结果描述,
     */
    @JSMethod(uiThread = true)
    public void init(JSONObject params, final JSCallback callback) {
        // A null params object is rejected before any static field changes, so the earlier
        // settings stay in place.
        if (params == null) {
            failure("初始化参数不能为空", callback);
            return;
        }

        String pappid = params.getString("appid");
        String pappsecurity = params.getString("appSecurity");
        String penterprisesendercode = params.getString("enterpriseSenderCode");
        String penvironment = params.getString("environment");

        // Each value is trimmed before it is stored, so appid "  abc " is stored as "abc". A blank
        // value such as "   " resets the field to its default instead of keeping the previous
        // value.
        if (pappid != null && pappid.trim().length() > 0) {
            appid = pappid.trim();
        } else {
            appid = DEFAULT_APPID;
        }

        if (pappsecurity != null && pappsecurity.trim().length() > 0) {
            appSecurity = pappsecurity.trim();
        } else {
            appSecurity = DEFAULT_APPSECURITY;
        }

        if (penterprisesendercode != null && penterprisesendercode.trim().length() > 0) {
            enterpriseSenderCode = penterprisesendercode.trim();
        } else {
            enterpriseSenderCode = DEFAULT_ENTERPRISESENDERCODE;
        }

        if (penvironment != null && penvironment.trim().length() > 0) {
            environment = penvironment.trim();
        } else {
            environment = DEFAULT_ENVIRONMENT;
        }

        // The page gets its reply only from this listener, never directly from init.
        LocationOpenApi.init(mWXSDKInstance.getContext(), appid, appSecurity, enterpriseSenderCode, environment, new OnResultListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("code", "success");
                    data.put("msg", tag + "初始化成功");
                    callback.invoke(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Reports a fixed message only; the SDK's errorCode and errorMsg are not passed on
                // here.
                failure(tag + "初始化失败", callback);

            }
        });
    }

    /**
     * 发送起点定位信息
     *
     * @param params   运单数据
     * @param callback 回调
     *                 code(string): 结果码,
     *                 msg(string): 结果描述,
     */
    @JSMethod(uiThread = true)
    public void start(JSONArray params, final JSCallback callback) {

        // A null array becomes a null string. Whether parsing then throws or yields a null list,
        // the result is a failure callback before the SDK is called.
        String jsonStr = params == null ? null : params.toJSONString();
        final List<ShippingNoteInfo> datas;

        try {
            datas = JSONObject.parseArray(jsonStr, ShippingNoteInfo.class);
            validateAndHandleFields(datas);
        } catch (IllegalArgumentException e) {
            failure(e.getMessage(), callback);
            return;
        } catch (Exception ex) {
            failure(ex.getMessage(), callback);
            return;
        }
        // The SDK takes an array, so the validated list is copied into an array of exactly its
        // size.
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[datas.size()];
        datas.toArray(shippingNoteInfos);

        LocationOpenApi.start(mWXSDKInstance.getContext(), shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("code", "success");
                    data.put("msg", "起点定位信息发送成功");
                    callback.invoke(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Unlike init, this message embeds the SDK's error code and message.
                failure("起点定位信息发送失败,errorCode[" + errorCode + "]errorMsg[" + errorMsg + "]", callback);
            }
        });
    }

    /**
     * 发送终点定位信息
     *
     * @param params   运单数据
     * @param callback 回调
     *                 code(string): 结果码,
     *                 msg(string): 结果描述,
     */
    @JSMethod(uiThread = true)
    public void stop(JSONArray params, final JSCallback callback) {

        // Uses the same parse, validate and copy steps as start; only the SDK call and the
        // messages differ.
        String jsonStr = params == null ? null : params.toJSONString();
        final List<ShippingNoteInfo> datas;

        try {
            datas = JSONObject.parseArray(jsonStr, ShippingNoteInfo.class);
            validateAndHandleFields(datas);
        } catch (IllegalArgumentException e) {
            failure(e.getMessage(), callback);
            return;
        } catch (Exception ex) {
            failure(ex.getMessage(), callback);
            return;
        }
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[datas.size()];
        datas.toArray(shippingNoteInfos);

        LocationOpenApi.stop(mWXSDKInstance.getContext(), shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    JSONObject data = new JSONObject();
                    data.put("code", "success");
                    data.put("msg", "终点定位信息发送成功");
                    callback.invoke(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                failure("终点定位信息发送失败,errorCode[" + errorCode + "]errorMsg[" + errorMsg + "]", callback);
            }
        });
    }

    /**
     * Shared failure reply. With a null callback the outcome is dropped, just as the success paths
     * skip their reply.
     */
    private void failure(String msg, JSCallback callback) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "failure");
            data.put("msg", msg);
            callback.invoke(data);
        }
    }

    /**
     * 校验运单数据各字段的长度,不合法时抛出 IllegalArgumentException
     *
     * @param shippingNoteInfoList 运单数据
     */
    private void validateAndHandleFields(List<ShippingNoteInfo> shippingNoteInfoList) {
        // A null or empty list throws, so the SDK is never called with no notes.
        if (shippingNoteInfoList == null || shippingNoteInfoList.size() == 0) {
            throw new IllegalArgumentException("运单数据不能为空");
        }

        // The loop stops at the first bad note, so the message names only the first failing field.
        // Lengths are measured after trimming: a 21-character note number fails, while " 1234 " as
        // a serial number passes with length 4.
        for (ShippingNoteInfo shippingNoteInfo : shippingNoteInfoList) {
            boolean validateNo = isLength(shippingNoteInfo.getShippingNoteNumber(), 1, 20);
            if (!validateNo) {
                throw new IllegalArgumentException("运单号格式错误");
            }

            boolean validateAllot = isLength(shippingNoteInfo.getSerialNumber(), 1, 4);
            if (!validateAllot) {
                throw new IllegalArgumentException("运单分段分单号格式错误");
            }

            boolean validateStartCountry = isLength(shippingNoteInfo.getStartCountrySubdivisionCode(), 1, 12);
            if (!validateStartCountry) {
                throw new IllegalArgumentException("起点行政区划代码格式错误");
            }

            boolean validateEndCountry = isLength(shippingNoteInfo.getEndCountrySubdivisionCode(), 1, 12);
            if (!validateEndCountry) {
                throw new IllegalArgumentException("终点行政区划代码格式错误");
            }
        }
    }

    /**
     * 判断去除首尾空白后的字符串长度是否在指定范围内(null 视为空串)
     *
     * @param str       待校验字符串
     * @param minLength 最小长度
     * @param maxLength 最大长度
     * @return boolean
     */
    private static boolean isLength(String str, int minLength, int maxLength) {
        // A null string counts as empty, so it fails any check whose minimum is at least 1.
        String tmpStr = "";
        if (str == null) {
            tmpStr = "";
        } else {
            tmpStr = str.trim();
        }
        // Negative bounds are clamped to 0. If maxLength is clamped this way, only an empty or
        // all-whitespace string can pass.
        if (minLength < 0) {
            minLength = 0;
        }
        if (maxLength < 0) {
            maxLength = 0;
        }

        // Both bounds are inclusive: with the range 1 to 12, lengths 1 and 12 pass, while 0 and 13
        // fail.
        return minLength <= tmpStr.length() && maxLength >= tmpStr.length();
    }

}
