package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Stand-in for the platform's older client SDK: the reply of <code>taobao.jushita.jdp.task.update</code>. */
public class JushitaJdpTaskUpdateResponse extends TaobaoResponse {
}
