/*
 * Abstract provider whose subclasses build a Renderer from a transformer, registry and buffer
 * pool.
 */
package unnamed;

public abstract class RendererFactory implements RendererProvider {
	public abstract Renderer createRenderer(
		DrawableTransformer transformer,
		ServiceRegistry2 registry,
		BufferPool bufferPool
	);
}
