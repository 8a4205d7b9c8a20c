package com.taobao.dc.sdk.core.service.render;

import java.io.Reader;
import java.io.Writer;

/**
 * Renders template text with a context.
 *
 * @param <E> the template engine behind it
 */
public interface TemplateManager<E> {

	void render(Reader template, RenderContext context, Writer writer) throws Exception;
}
