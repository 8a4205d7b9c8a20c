/*
 * Collects the user-facing message texts and numeric error codes the container reports, grouped
 * into the ranges 100 to 113, 200 to 207, 400 and 801 to 803.
 */
package com.taobao.top.container.util;

public final class ContainerError {

    /**
     * The private constructor means the class is only a holder of constants.
     */
    private ContainerError(){
        
    }
    
    public static final String  CONNOT_USE_APP_MSG = "您无法访问该应用。";

    public static final String  SERVER_ERROR_MSG = "系统繁忙，请稍后再试。";
    
    public static final String  PERMISSION_FORBID_MSG = "您需要订购才能使用该应用。";

    /**
     * Codes 100 to 113 run one apart with no gaps or repeats, so each value identifies exactly one
     * constant.
     */
    public static final int AUTHCODE_OUT_OF_DATE_CODE = 100;
    
    public static final int AUTHCODE_INVALID_CODE = 101;

    public static final int SERVER_ERROR_TAIR_OR_DES_CODE = 102;

    public static final int APPKEY_TID_NEED_ONE_CODE = 103;

    public static final int TADGET_NOT_EXISTS_CODE = 104;

    public static final int CONNOT_USE_TADGET_CODE = 105;

    public static final int NO_PERMISSION_CODE = 106;

    public static final int SERVER_ERROR_CODE = 107;

    public static final int APP_HAVE_BIND_NICK_CODE = 108;

    public static final int GENERATE_CLIENT_PARAM_ERROR_CODE = 109;

    public static final int WRITE_CLIENT_PARAM_ERROR_CODE = 110;

    public static final int GEERATE_WEB_URL_ERROR_CODE = 111;

    public static final int ILLEGAL_KEYS_IN_CALLBACKURL = 112;
    
    public static final int DO_NOT_AGREE_AUTHORIZE = 113;

    /**
     * These USER_ messages repeat the texts of CONNOT_USE_APP_MSG and SERVER_ERROR_MSG exactly, as
     * SANDBOX_ERROR_MSG and SANDBOX_SERVER_ERROR_MSG do below.
     */
    public static final String USER_CONNOT_USE_APP_MSG="您无法访问该应用。";
    
    public static final String USER_SERVER_ERROR_MSG="系统繁忙，请稍后再试。";
    
    public static final String USER_CONNOT_USE_SERVICE="您无法使用该服务。";
    
    public static final String ILLEGAL_APPCALLBACKURL="应用访问地址属于非法地址";

    /**
     * Codes 200 to 207, likewise consecutive.
     */
    public static final int USER_MUST_INPUT_APPKEY_CODE=200;
    
    public static final int USER_APPKEY_INVALID_CODE=201;
    
    public static final int USER_TIM_ERR_CODE=202;
    
    public static final int USER_SERVER_ERR_CODE=203;
    
    public static final int USER_ACTION_INVALID_CODE=204;
    
    public static final int COOKIE_EXPIRED=205;
    
    public static final int NOT_TOP_COOKIE=206;
    
    public static final int USER_URL_NULL=207;

    /**
     * Codes 801 to 803 stand apart from the other ranges.
     */
    public static final int TAOBAOID_APP_PARAM_ERROR=801;
    
    public static final int TAOBAOID_SIGN_ERROR=802;
    
    public static final int TAOBAOID_TIMESTAMP_ERROR=803;

    public static final String SANDBOX_ERROR_MSG="您无法访问该应用。";

    public static final String SANDBOX_SERVER_ERROR_MSG="系统繁忙，请稍后再试。";

    /**
     * The only code in the 400 range.
     */
    public static final int SANDBOX_ERROR_CODE=400;
}
