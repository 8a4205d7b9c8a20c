/*
 * Checked exception thrown by the schema writers when a node cannot be written, for example a rule
 * with no name.
 */
package com.taobao.top.schema.exception;

public class TopSchemaException extends Exception {
  private static final long serialVersionUID = 1L;

  public TopSchemaException(String message) {
    super(message);
  }
}
