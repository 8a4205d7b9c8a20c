package com.taobao.top.defaultability.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.picture.pictures.count. Untyped: the body holds the raw reply.
 */
public class TaobaoPicturePicturesCountResponse extends BaseTopApiResponse {
}
