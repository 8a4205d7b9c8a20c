/*
 * Interprets a Result<DataEntry> such as GetOperation's, unwrapping the entry to its stored value
 * and mapping failure codes to exceptions.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.DataEntry;
import com.taobao.common.tair.Result;
import com.taobao.common.tair.ResultCode;
import com.taobao.top.common.cache.OperationTimeoutException;

import java.util.concurrent.ExecutionException;

public class TairResultOperationAnalizer implements
		OperationAnalizer<Result<DataEntry>> {

	/**
	 * Both the Result and its DataEntry may be null; either gives null, otherwise the entry's own
	 * value is returned.
	 */
	public Object getValue(Result<DataEntry> result) {
		if(result==null)
			return null;
		return result.getValue()==null?null:result.getValue().getValue();
	}

	public boolean isHit(Result<DataEntry> result) {
		return result==null?false:result.isSuccess()&&result.getValue()!=null;
	}

	public boolean isSuccess(Result<DataEntry> result) {
		return result==null?false:result.isSuccess();
	}

	/**
	 * CONNERROR becomes OperationTimeoutException with message prepended; other codes drop message
	 * and carry only the code's text.
	 */
	public void throwException(String message, Result<DataEntry> result)
			throws OperationTimeoutException, ExecutionException {
		if(result!=null)
		{
			if(ResultCode.CONNERROR.equals(result.getRc()))
				throw new OperationTimeoutException(message+":"+result.getRc().getMessage());
			else
				throw new ExecutionException(result.getRc().getMessage(),null);
		}
	}

}
