package com.taobao.top.ability304.response;

import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.top.secret.get. Untyped: the body holds the raw reply.
 */
public class TaobaoTopSecretGetResponse extends BaseTopApiResponse {
}
