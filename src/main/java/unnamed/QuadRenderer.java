/*
 * Draws a source texture as one quad into the default framebuffer. Each call clears the color and
 * depth buffers and sets the viewport from the width and height in c. It then fills the vertex
 * buffer a with corners computed from f, g and e against that viewport. Last, it hands the texture
 * id and both buffers to the shader program.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;

public final class QuadRenderer extends TextureDrawer {

    public final ScreenRenderer sourceProvider;

    public QuadRenderer(ScreenRenderer screenRenderer) {
        this.sourceProvider = screenRenderer;
    }

    /**
     * Draws the texture into the default framebuffer at the configured offset and scale.
     */
    @Override
    public final void a(final TextureProgram shaderCallbacks,
                        final OffscreenRenderEngine.TextureHolder src) {
        // c is taken from the ScreenRenderer on every draw; when it is null the viewport and
        // vertex buffer keep their earlier state.
        this.c = this.sourceProvider.e;
        // bind default fbuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // glClearColor takes red, green, blue, alpha, so d[0] is used as alpha and d[1] to d[3] as
        // the color.
        GLES20.glClearColor(this.d[1], this.d[2], this.d[3], this.d[0]);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        final GlTexture tx = src.a;
        // texture width/height
        final int rw = tx.c();
        final int rh = tx.d();

        // Maps into clip space, where -1 to 1 spans the viewport: with vw 1000, f 250, a texture
        // width of 500 and e 1, sx = 0.25 * 2 - 1 = -0.5 and ex = -0.5 + 1.0 = 0.5.
        if (c != null) {
            final int vw = this.c.a;
            final int vh = this.c.b;
            GLES20.glViewport(0, 0, vw, vh);

            // start/end point
            float sx = this.f / (float) vw;
            float sy = g / (float) vh;
            sx = sx * 2 - 1;
            sy = sy * 2 - 1;
            float ex = sx + (rw * 1.f / vw * 2) * this.e;
            float ey = sy + (rh * 1.f / vh * 2) * this.e;
            // setup vertice buffer
            ((Buffer) a).position(0);
            a.put(TextureDrawer.h);
            a.put(0, sx);
            a.put(1, ey);
            a.put(2, sx);
            a.put(3, sy);
            a.put(4, ex);
            a.put(5, ey);
            a.put(6, ex);
            a.put(7, sy);
        }
        shaderCallbacks.a(((TextureHandle) tx.c).a[0], a, b);
    }
}
