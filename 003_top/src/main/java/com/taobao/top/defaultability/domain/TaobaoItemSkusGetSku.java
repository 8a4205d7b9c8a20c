package com.taobao.top.defaultability.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoItemSkusGetSku implements Serializable {
}
