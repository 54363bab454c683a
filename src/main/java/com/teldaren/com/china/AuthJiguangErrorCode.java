/*
 * Turns a numeric result code from a phone-number authentication and one-click login flow into a
 * readable Chinese message, which callers can show or log. The single static method switches on
 * the code and overwrites the message for each code it knows. Any other code keeps the text the
 * caller passed in. A null or empty result comes back as an empty string, so callers never get
 * null. The class keeps no state, so calls can be made from any thread and in any order.
 */
package com.teldaren.com.china;

import android.text.TextUtils;

/**
 * Holds no fields and only one static method, so it is never meant to be instantiated. Adding a
 * code means adding one more case to the switch in that method.
 */
public class AuthJiguangErrorCode {
    /**
     * Takes the code plus a fallback text, usually the message the SDK callback gave with the
     * code. Returns the fixed text for a known code, else the fallback, else "". For example,
     * getErrorMsg(2001, "x") returns the token failure text, while getErrorMsg(12345, "server said
     * no") returns "server said no" unchanged. Reassigning the parameter does not change the
     * caller's variable, because Java passes references by value.
     */
    public static String getErrorMsg(int errorCode, String errorMsg) {
        // Java switch labels must be distinct compile-time constants, so no code can be mapped
        // twice. Their order in the source has no effect on which branch runs. Labels with no
        // statements between them share the next branch.
        switch (errorCode) {
            // Small negative codes describe the device's network link, such as no network or a
            // dropped connection. They are not carrier-side results, so they carry no carrier
            // label.
            case -997:
                errorMsg = "（一般是由于没有网络造成的）如果确保设备网络正常，则可能是因为JPush 服务器端拒绝注册。";
                break;
            case -996:
                errorMsg = "网络连接断开";
                break;
            // Zero and 1 are prefixed with a carrier label because the carrier layer reports them
            // directly. So despite the method name, success codes are mapped here as well.
            case 0:
                errorMsg = "电信-处理结果正常";
                break;
            case 1:
                errorMsg = "联通-联通老版报此错误码";
                break;
            // The 1000 to 1011 block covers server-side verification results: match or mismatch,
            // token expiry, daily quotas, and app key, package name or signature setup problems.
            case 1000:
                errorMsg = "手机号验证一致";
                break;
            case 1001:
                errorMsg = "手机号验证不一致";
                break;

            case 1002:
                errorMsg = "未知结果";
                break;
            case 1003:
                errorMsg = "token 失效";
                break;
            case 1004:
                errorMsg = "SDK 发起认证未开启";
                break;
            case 1005:
                errorMsg = "请检查客户端配置的包名与官网对应 Appkey 应用下配置的包名是否一致";
                break;
            case 1006:
                errorMsg = "同一号码自然日内认证消耗超过限制";
                break;
            case 1007:
                errorMsg = "appKey 自然日认证消耗超过限制";
                break;
            case 1008:
                errorMsg = "请到官网检查此应用信息中的 appkey，确认无误";
                break;
            case 1009:
                errorMsg = "请到官网检查此应用的应用详情；更新应用中集成的极光 SDK 至最新";
                break;
            case 1010:
                errorMsg = "同一号码连续两次提交认证间隔过短";
                break;
            case 1011:
                errorMsg = "应用签名错误，检查签名与 Portal 设置的是否一致";
                break;

            // 2000 and 2001 share one branch, so both map to the same token failure text. The 2000
            // block is for client-side token, setup and network failures.
            case 2000:
            case 2001:
                errorMsg = "获取 token 失败";
                break;
            case 2002:
                errorMsg = "SDK 初始化失败";
                break;
            case 2003:
                errorMsg = "网络连接不通";
                break;
            case 2004:
                errorMsg = "极光服务注册失败";
                break;
            case 2005:
                errorMsg = "请求超时";
                break;
            case 2006:
                errorMsg = "获取应用配置失败";
                break;
            case 2007:
                errorMsg = "验证遇到代码异常";
                break;
            case 2008:
                errorMsg = "正在获取 token 中，稍后再试";
                break;
            case 2009:
                errorMsg = "正在认证中，稍后再试";
                break;

            case 2010:
                errorMsg = "未开启读取手机状态权限";
                break;
            case 2011:
                errorMsg = "获取配置时代码异常";
                break;
            case 2012:
                errorMsg = "获取 token 时代码异常";
                break;
            case 2013:
                errorMsg = "网络发生异常";
                break;
            case 2014:
                errorMsg = "请求 token 时发生内部错误";
                break;

            // 2015 has no case between 2014 and 2016. A call with 2015 falls through the switch
            // and returns the caller's text, or "" if that text is null or empty.
            case 2016:
                errorMsg = "当前网络环境不支持认证";
                break;

            case 2017:
                errorMsg = "运营商配置错误";
                break;

            case 2018:
                errorMsg = "本地不支持的运营商";
                break;

            // 3000 reports success even though it sits among the error texts in the 3000 block.
            // Callers that treat any mapped code as a failure must handle it themselves.
            case 3000:
                errorMsg = "获取短信验证码成功";
                break;

            case 3001:
                errorMsg = "没有初始化";
                break;

            case 3002:
                errorMsg = "无效电话号码";
                break;

            case 3003:
                errorMsg = "前后两次请求少于设定时间";
                break;

            case 3004:
                errorMsg = "请求错误, 具体查看错误信息 msg";
                break;
            // 4018 comes before 4001 in the source, but only the label values matter to the
            // switch. Moving these cases around changes nothing.
            case 4018:
                errorMsg = "没有足够的余额";
                break;
            case 4001:
                errorMsg = "参数错误。请检查参数，比如是否手机号格式不对";
                break;
            case 4031:
                errorMsg = "不是认证 SDK 用户";
                break;
            case 4032:
                errorMsg = "获取不到用户配置";
                break;
            case 4033:
                errorMsg = "不是一键登录用户（请在认证设置 - 一键登录中配置 RSA 公钥）";
                break;
            case 5000:
                errorMsg = "服务器未知错误";
                break;

            // In each of the 6000, 7000 and 8000 blocks, the round number is the success code and
            // the following numbers are failures or busy states. 6005 is absent, so it falls back
            // to the caller's text.
            case 6000:
                errorMsg = "获取 loginToken 成功";
                break;
            case 6001:
                errorMsg = "获取 loginToken 失败";
                break;
            case 6002:
                errorMsg = "用户取消获取 loginToken";
                break;
            case 6003:
                errorMsg = "未正常添加 sdk 所需的资源文件";
                break;
            case 6004:
                errorMsg = "正在登录中，稍后再试";
                break;
            case 6006:
                errorMsg = "预取号结果超时，需要重新预取号";
                break;

            case 7000:
                errorMsg = "sdk 预取号成功";
                break;
            case 7001:
                errorMsg = "sdk 预取号失败";
                break;
            case 7002:
                errorMsg = "正在预取号中，稍后再试";
                break;

            // 8001 to 8003 have no case, so those codes return the caller's text unchanged. 8004
            // and 8005 are the mapped init failures.
            case 8000:
                errorMsg = "初始化成功";
                break;
            case 8004:
                errorMsg = "初始化失败，详见日志";
                break;
            case 8005:
                errorMsg = "初始化超时，稍后再试";
                break;

            // Five-digit codes starting at 10000 carry a carrier label prefix, which tells them
            // apart from the SDK's own codes above. Missing values such as 10001 or 10006 fall
            // back to the caller's text.
            case 10000:
                errorMsg = "联通-获取 token 失败，请先调用预取号接口";
                break;
            case 10002:
                errorMsg = "联通-服务响应解析异常";
                break;
            case 10003:
                errorMsg = "联通-无法切换至数据网络";
                break;
            case 10004:
                errorMsg = "联通-数据网络未开启";
                break;
            case 10005:
                errorMsg = "联通-网络判断异常";
                break;

            case 10007:
                errorMsg = "联通-预取号过期";
                break;

            case 10010:
                errorMsg = "联通-Http 状态码是 200，302 之外的值";
                break;
            case 10011:
                errorMsg = "联通-Https 通讯抛出异常";
                break;
            case 10012:
                errorMsg = "联通-200 但 body 为空";
                break;
            case 10013:
                errorMsg = "联通-跳转地址错误";
                break;
            case 10020:
                errorMsg = "联通-联通 sdk 版本过低，建议升级到极光最新 sdk 版本或将联通 5g 域名 enrichgw.10010.com 加到 http 白名单中试试。";
                break;
            case 10021:
                errorMsg = "联通-初始化失败";
                break;
            case 10022:
                errorMsg = "联通-网络请求响应为空";
                break;
            case 10024:
                errorMsg = "联通-Http 通讯抛出异常";
                break;
            case 10025:
                errorMsg = "联通-ios sdk 用到的部分异常";
                break;
            case 10026:
                errorMsg = "联通-ios sdk 用到的 socket 部分错误";
                break;
            // Six-digit codes come from another carrier layer and mix 102xxx, 103xxx, 105xxx and
            // 200xxx ranges. They are grouped here by carrier, not sorted by value.
            case 102223:
                errorMsg = "移动-数据解析异常，一般是卡欠费";
                break;
            case 102101:
            case 200022:
                errorMsg = "移动-无网络";
                break;
            case 102102:
            case 200028:
                errorMsg = "移动-网络异常";
                break;
            case 102103:
                errorMsg = "移动-未开启数据网络";
                break;
            case 102507:
                errorMsg = "移动-登录超时";
                break;
            case 103101:
                errorMsg = "移动-请求签名错误";
                break;
            case 103102:
                errorMsg = "移动-包签名错误";
                break;
            case 103111:
                errorMsg = "移动-网关 IP 错误";
                break;
            case 103119:
                errorMsg = "移动-appid 不存在";
                break;

            case 103133:
                errorMsg = "移动-客户端获取 token 和服务端校验 token 时，使⽤的 appkey 不⼀致";
                break;
            case 103211:
                errorMsg = "移动-其他错误，常见于报文格式不对";
                break;
            case 103412:
                errorMsg = "移动-无效的请求（1. 加密方式错误；2. 非 json 格式；3. 空请求等）";
                break;
            case 103414:
                errorMsg = "移动-参数校验异常";
                break;
            case 103511:
                errorMsg = "移动-服务器 ip 白名单校验失败";
                break;
            case 103811:
                errorMsg = "移动-token 为空";
                break;
            case 103902:
                errorMsg = "移动-scrip 失效（客户端高频调用请求 token 接口）";
                break;
            case 103911:
                errorMsg = "移动-token 请求过于频繁，10 分钟内获取 token 且未使用的数量不超过 30 个";
                break;
            case 104201:
                errorMsg = "移动-token 已失效或不存在（重复校验或失效）";
                break;
            case 105001:
                errorMsg = "移动-联通取号失败";
                break;
            case 105002:
                errorMsg = "移动-移动取号失败";
                break;
            case 105003:
                errorMsg = "移动-电信取号失败";
                break;

            case 105012:
                errorMsg = "移动-不支持电信取号";
                break;
            case 105013:
                errorMsg = "移动-不支持联通取号";
                break;
            case 105018:
                errorMsg = "移动-token 权限不足（使用了号码认证的 token 获取号码）";
                break;
            case 105019:
                errorMsg = "移动-应用未授权（未在移动平台勾选能力，请联系运营同事处理）";
                break;
            case 105021:
                errorMsg = "移动-当天已达取号限额";
                break;
            case 105302:
                errorMsg = "移动-appid 不在白名单";
                break;
            case 105312:
                errorMsg = "移动-余量不足（移动体验版到期或套餐用完）";
                break;
            case 105313:
                errorMsg = "移动-非法请求。解决方法：让客户尝试开关下 WiFi 或飞行、更换设备或手机卡、卸载重装 APP 等方式后重试。";
                break;
            case 200002:
                errorMsg = "移动-用户未安装 SIM 卡（Android）";
                break;
            case 200005:
                errorMsg = "移动-用户未授权（READ_PHONE_STATE）";
                break;
            case 200010:
                errorMsg = "移动-无法识别 SIM 卡或没有 SIM 卡";
                break;
            case 200020:
                errorMsg = "移动-授权页关闭";
                break;
            case 200021:
                errorMsg = "移动-数据解析异常（一般是卡欠费）";
                break;

            case 200023:
                errorMsg = "移动-请求超时";
                break;
            case 200024:
                errorMsg = "移动-数据网络切换失败";
                break;
            case 200025:
                errorMsg = "移动-其他错误 (socket、系统未授权数据蜂窝权限等，如需协助，请联系技术)";
                break;
            case 200026:
                errorMsg = "移动-输入参数错误";
                break;
            case 200027:
                errorMsg = "移动-未开启数据网络或网络不稳定";
                break;
            case 200038:
                errorMsg = "移动-异网取号网络请求失败";
                break;
            case 200039:
                errorMsg = "移动-异网取号网关取号失败";
                break;
            case 200040:
                errorMsg = "移动-UI 资源加载异常";
                break;
            case 200048:
                errorMsg = "移动-用户未安装 SIM 卡（iOS）";
                break;
            case 200050:
                errorMsg = "移动-EOF 异常";
                break;
            case 200061:
                errorMsg = "移动-授权页面异常（iOS）";
                break;
            case 200062:
                errorMsg = "移动-服务端返回数据异常（iOS）";
                break;
            case 200072:
                errorMsg = "移动-CA 根证书校验失败";
                break;
            case 200080:
                errorMsg = "移动-号码认证仅支持移动手机号";
                break;
            case 200082:
                errorMsg = "移动-服务器繁忙";
                break;
            // 200096 and 200087 both mean the authorization page opened. Like 103000 below, this
            // is a normal state rather than a failure.
            case 200096:
            case 200087:
                errorMsg = "移动-授权页成功调起";
                break;
            // 103000 is that carrier's success code. Without this case it would fall through to
            // the caller's text.
            case 103000:
                errorMsg = "移动-成功";
                break;
            // Large negative codes belong to the carrier whose prefix also marks code 0 above.
            // They run from -99999 up to -10000 in the source.
            case -99999:
                errorMsg = "电信-服务内部错误";
                break;
            case -51114:
                errorMsg = "电信-无法获取手机号数据";
                break;
            case -51002:
                errorMsg = "电信-参数为空";
                break;
            case -51208:
                errorMsg = "电信-无效的 accessCode，该 accessCode 无法在该业务中使用";
                break;
            case -51207:
                errorMsg = "电信-获取 accessCode 使用的 appid 与本次操作的 appid 不一致。";
                break;
            case -30003:
                errorMsg = "电信-topClass 失效，请查看 5.3 常见问题。";
                break;
            case -30001:
                errorMsg = "电信-时间戳非法";
                break;
            case -20102:
                errorMsg = "电信-加密参数解析失败";
                break;
            case -20100:
                errorMsg = "电信-内部解析错误";
                break;

            case -20007:
                errorMsg = "电信-公钥数据不存在";
                break;
            case -20006:
                errorMsg = "电信-应用不存在";
                break;
            case -20005:
                errorMsg = "电信-签名非法";
                break;
            case -10017:
                errorMsg = "电信-redirect 方式需要 https 的 callback 地址";
                break;
            case -10016:
                errorMsg = "电信-安全校验失败";
                break;
            case -10015:
                errorMsg = "电信-Ipv6 取号失败";
                break;
            case -10014:
                errorMsg = "电信-AES 解密失败";
                break;
            case -10013:
                errorMsg = "电信-业务类型不支持该运营商";
                break;
            case -10012:
                errorMsg = "电信-区域不匹配";
                break;
            case -10011:
                errorMsg = "电信-运营商不匹配";
                break;
            case -10010:
                errorMsg = "电信-号码识别异常";
                break;
            case -10009:
                errorMsg = "电信-时间超期";
                break;
            case -10008:
                errorMsg = "电信-超过预设取号阀值";
                break;
            case -10007:
                errorMsg = "电信-重定向到异网取号";
                break;
            case -10006:
                errorMsg = "电信-授权失败，且属于电信网络";
                break;
            case -10005:
                errorMsg = "电信-异网授权回调参数异常";
                break;
            case -10004:
                errorMsg = "电信-无效的 IP";
                break;
            case -10003:
                errorMsg = "电信-解密失败";
                break;
            case -10002:
                errorMsg = "电信-参数错误";
                break;
            case -10001:
                errorMsg = "电信-取号失败";
                break;
            case -10000:
                errorMsg = "电信-取号异常";
                break;
            // -994 sits at the end, away from -997 and -996, and maps to a connection timeout.
            // -995 has no case, so it returns the caller's fallback text.
            case -994:
                errorMsg = "网络连接超时";
                break;
        }
        // Every case assigns a non-empty literal, so this check only matters when the code was
        // unmatched. Then a null or empty fallback becomes "", and getErrorMsg(99, null) returns
        // "" rather than null.
        if (TextUtils.isEmpty(errorMsg)) {
            return "";
        }
        // Here errorMsg is either a mapped literal or the caller's non-empty fallback, returned as
        // is without trimming or extra formatting.
        return errorMsg;
    }
}
