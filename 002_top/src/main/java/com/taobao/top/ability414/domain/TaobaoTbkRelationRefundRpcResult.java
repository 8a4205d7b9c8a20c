package com.taobao.top.ability414.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoTbkRelationRefundRpcResult implements Serializable {
}
