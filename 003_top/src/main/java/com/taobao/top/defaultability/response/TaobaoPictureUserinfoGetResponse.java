package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.userinfo.get. Untyped: the body holds the raw reply.
 */
public class TaobaoPictureUserinfoGetResponse extends BaseTopApiResponse {
}
