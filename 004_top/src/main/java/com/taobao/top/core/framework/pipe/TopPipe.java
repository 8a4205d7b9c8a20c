/*
 * One chain step: the manager calls ignoreIt, then doPipe only if it returned false, on the same
 * objects.
 */
package com.taobao.top.core.framework.pipe;

import com.taobao.top.core.framework.TopPipeInput;
import com.taobao.top.core.framework.TopPipeResult;

/**
 * 管道：管理器对每个请求依次执行，ignoreIt为true时跳过
 */
public abstract class TopPipe<I extends TopPipeInput, R extends TopPipeResult> {

	public abstract void doPipe(I pipeInput, R pipeResult);

	public abstract boolean ignoreIt(I pipeInput, R pipeResult);
}
