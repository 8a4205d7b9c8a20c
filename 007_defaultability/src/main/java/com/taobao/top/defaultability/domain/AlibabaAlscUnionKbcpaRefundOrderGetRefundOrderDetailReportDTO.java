package com.taobao.top.defaultability.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class AlibabaAlscUnionKbcpaRefundOrderGetRefundOrderDetailReportDTO implements Serializable {
}
