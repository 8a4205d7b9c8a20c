package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.replace. Untyped: the body holds the raw reply.
 */
public class TaobaoPictureReplaceResponse extends BaseTopApiResponse {
}
