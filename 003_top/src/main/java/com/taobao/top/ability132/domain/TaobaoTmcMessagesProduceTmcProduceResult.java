package com.taobao.top.ability132.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoTmcMessagesProduceTmcProduceResult implements Serializable {
}
