package com.taobao.api;

/**
 * Stand-in for the platform's older client SDK: a client of the API gateway.
 */
public interface TaobaoClient {

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException;

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
