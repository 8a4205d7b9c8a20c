/** Stand-in for the design centre's single validation finding. */
package com.taobao.designcenter.validation;

public class ValidationResult<T> {
	private final ValidationResultStatus status;
	private final T message;

	public ValidationResult(ValidationResultStatus status, T message) {
		this.status = status;
		this.message = message;
	}

	public ValidationResultStatus getStatus() {
		return status;
	}

	public T getMessage() {
		return message;
	}
}
