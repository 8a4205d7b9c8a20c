package com.taobao.top.ability304.domain;

import java.io.Serializable;

/**
 * No fields are known for this structure.
 */
public class TaobaoFilesGetTopDownloadRecordDo implements Serializable {
}
