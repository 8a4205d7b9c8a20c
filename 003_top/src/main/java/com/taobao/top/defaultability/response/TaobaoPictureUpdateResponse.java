package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.update. Untyped: the body holds the raw reply.
 */
public class TaobaoPictureUpdateResponse extends BaseTopApiResponse {
}
