package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.subuser.departments.get. Untyped: the body holds the raw reply.
 */
public class TaobaoSubuserDepartmentsGetResponse extends BaseTopApiResponse {
}
