package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Stand-in for the platform's older client SDK: the reply of <code>taobao.feedback.add</code>. */
public class FeedbackAddResponse extends TaobaoResponse {
}
