package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subuser.info.update. Untyped: the body holds the raw reply.
 */
public class TaobaoSubuserInfoUpdateResponse extends BaseTopApiResponse {
}
