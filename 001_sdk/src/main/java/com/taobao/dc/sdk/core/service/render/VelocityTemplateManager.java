/*
 * Renders template text with one Velocity engine, feeding it the flattened RenderContext.
 */
package com.taobao.dc.sdk.core.service.render;

import java.io.Reader;
import java.io.Writer;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * Renders Velocity template text (bean "velocityTemplateManager").
 */
public class VelocityTemplateManager implements TemplateManager<VelocityEngine> {
	private final VelocityEngine engine = new VelocityEngine();

	public VelocityTemplateManager() {
		// Initialised once when the bean is built; each render reuses it.
		engine.init();
	}

	public void render(Reader template, RenderContext context, Writer writer) {
		// Child values override parent ones in toMap. "template" is the name Velocity uses in its
		// log messages.
		engine.evaluate(new VelocityContext(context.toMap()), writer, "template", template);
	}
}
