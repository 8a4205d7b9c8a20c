package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subuser.fullinfo.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSubuserFullinfoGetResponse extends BaseTopApiResponse {
}
