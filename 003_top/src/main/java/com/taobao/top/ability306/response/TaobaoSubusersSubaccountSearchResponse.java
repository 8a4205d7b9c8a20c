package com.taobao.top.ability306.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subusers.subaccount.search. Untyped: the body holds the raw reply.
 */
public class TaobaoSubusersSubaccountSearchResponse extends BaseTopApiResponse {
}
