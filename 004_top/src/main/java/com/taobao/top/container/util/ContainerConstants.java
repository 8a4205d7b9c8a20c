/*
 * Holds the string keys the container shares for request parameters, session attributes, member
 * properties, view modes and ext-shop actions, so the code reading a request and the code storing
 * a member agree on each name. All are compile-time constants, so changing a value changes every
 * lookup and stored key that uses it.
 */
package com.taobao.top.container.util;

public class ContainerConstants {
    public static final String REQUEST_API_KEY="api_key";
    public static final String REQUEST_APP_KEY="app_key";
    public static final String REQUEST_APP_SECRET="secret";
    public static final String REQUEST_NICK="nick";
    /**
     * Session attribute keys; the stored strings differ from the constant names, so search by
     * constant rather than by string.
     */
    public static final String SESSION_ATTRIBUTE_VISITOR_ID="userIDNum";
    public static final String SESSION_ATTRIBUTE_LOGIN="login";
    public static final String SESSION_ATTRIBUTE_LAST_VISIT_COOKIE="lastVisitCookie";
    /**
     * The view_mode parameter is compared against the three VIEW_ values below.
     */
    public static final String REQUEST_VIEW_MODE="view_mode";
    public static final String VIEW_ADMIN="admin";
    public static final String VIEW_BOX = "box";
    public static final String VIEW_FULL = "full";
    public static final String REQUEST_VIEW_WIDTH="view_width";
    public static final String REQUEST_APP_AUTHCODE="authcode";
    public static final String REQUEST_LOGON_ACTION="action";
    
    /**
     * Request parameter names for an external shop; the MEMBER_EXTSHOP_ keys below use a different
     * string for some of the same suffixes, such as callback_url against tg.
     */
    public static final String REQUEST_IS_EXTSHOP = "isextshop";
    public static final String REQUEST_EXTSHOP_LOGOURL="ext_shop_logourl";
    public static final String REQUEST_EXTSHOP_DOMAIN="ext_shop_domain";
    public static final String REQUEST_EXTSHOP_FROM = "from";
    public static final String REQUEST_EXTSHOP_FORCELOGIN = "forceLogin";
    public static final String REQUEST_EXTSHOP_TITLE="ext_shop_title";
    public static final String REQUEST_EXTSHOP_ACTION="action";
    public static final String REQUEST_EXTSHOP_SRC="src";
    public static final String REQUEST_EXTSHOP_TGT="callback_url";
    public static final String REQUEST_EXTSHOP_LOGOFF_SIGN="sign";
    
    public static final String MEMBER_DOMAIN = "domain";
    public static final String MEMBER_EXTSHOP_LOGOURL="extShopLogo";
    public static final String MEMBER_EXTSHOP_DOMAIN="extShopDomain";
    public static final String MEMBER_EXTSHOP_FROM = "from";
    public static final String MEMBER_EXTSHOP_FORCELOGIN = "forceLogin";
    public static final String MEMBER_EXTSHOP_TITLE="extShopTitle";
    public static final String MEMBER_EXTSHOP_ACTION="action";
    public static final String MEMBER_EXTSHOP_SRC="src";
    public static final String MEMBER_EXTSHOP_TGT="tg";
    public static final String MEMBER_EXTSHOP_LOGOFF_SIGN="sign";
    
    /**
     * Values for the action parameter, whose name is shared: REQUEST_LOGON_ACTION and
     * REQUEST_EXTSHOP_ACTION are both the string action.
     */
    public static final String EXTSHOP_ACTION_LOGON="logon";
    public static final String EXTSHOP_ACTION_LOGOFF="logoff";
    public static final String EXTSHOP_ACTION_REDIRECT="redirect";
    
    public static final String SESSION_ATTRIBUTE_TOPLOGIN="topLogin";
}
