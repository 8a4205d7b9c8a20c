package com.taobao.top.ability248.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoPictureTokenUsResultDto implements Serializable {
}
