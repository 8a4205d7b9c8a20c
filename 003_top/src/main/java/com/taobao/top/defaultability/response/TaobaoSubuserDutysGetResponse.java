package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subuser.dutys.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSubuserDutysGetResponse extends BaseTopApiResponse {
}
