// Stand-in for the game engine's VertexBufferObjectManager: written from this game's calls; no drawing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
