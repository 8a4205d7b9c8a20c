/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

/**
 * A client of the API gateway.
 */
public interface TaobaoClient {

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException;

	<T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
