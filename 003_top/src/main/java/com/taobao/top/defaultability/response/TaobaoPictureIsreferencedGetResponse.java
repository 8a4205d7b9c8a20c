package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.isreferenced.get. Untyped: the body holds the raw reply.
 */
public class TaobaoPictureIsreferencedGetResponse extends BaseTopApiResponse {
}
