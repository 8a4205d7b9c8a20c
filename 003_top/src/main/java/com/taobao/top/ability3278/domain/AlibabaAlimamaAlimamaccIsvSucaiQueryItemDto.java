package com.taobao.top.ability3278.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class AlibabaAlimamaAlimamaccIsvSucaiQueryItemDto implements Serializable {
}
