package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.upload. Untyped: the body holds the raw reply.
 */
public class TaobaoPictureUploadResponse extends BaseTopApiResponse {
}
