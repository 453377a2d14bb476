package cn.garlabex.papersplaneh.glview;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One drawable. draw applies its transform straight to the current matrix, so callers push and pop
 * around it.
 */
public class Mesh {

	public String Stextref = "";
	public int textref;

	public String Dtextref = "";
	public boolean twoSided;

	public boolean noTransform;

	public float[] lightPos;
	public float x = 0f;
	public float y = 0f;
	public float z = 0f;
	public float rx = 0f;
	public float ry = 0f;
	public float rz = 0f;
	/**
	 * -1 means unscaled. Scaling happens only once yscale is set, and then all three scales are
	 * used.
	 */
	public float yscale = -1f;
	public float xscale = -1f;
	public float zscale = -1f;

	private FloatBuffer textureBuffer = null;
	private FloatBuffer verticesBuffer = null;
	private FloatBuffer normalsBuffer = null;
	private ShortBuffer indicesBuffer = null;
	private int numOfIndices = -1;

	public float[] rgba = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
	private FloatBuffer colorBuffer = null;

	public void draw(GL10 gl, GLRenderer glRenderer) {

		// Back faces are culled only for one-sided meshes, and culling is turned off again at the
		// end of draw.
		gl.glFrontFace(GL10.GL_CCW);
		if (!twoSided) {
			gl.glEnable(GL10.GL_CULL_FACE);
			gl.glCullFace(GL10.GL_BACK);
		}

		// Point to our buffers for vertices
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Vertices are packed as three floats each.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);

		if (normalsBuffer != null) {
			// Point to our buffers for normals
			gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalsBuffer);
		}

		gl.glColor4f(rgba[0], rgba[1], rgba[2], rgba[3]);

		// Point to our texture buffer

		if (textureBuffer != null) {
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			gl.glEnable(GL10.GL_TEXTURE_2D);

			if (glRenderer.textures != null) {
				// This compares references, so only the initial literal counts as unset and then
				// textref is used.
				if (Stextref != "")
					glRenderer.textures.setStringTexture(Stextref);
				else
					glRenderer.textures.setTexture(textref);
			} else {
				if (Stextref != "")
					glRenderer.meshManager.textures.setStringTexture(Stextref);
				else
					glRenderer.meshManager.textures.setTexture(textref);
			}

			// Texture coordinates are packed as two floats per vertex.
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		}

		// Translate, then rotate in the three axes

		if (!noTransform) {

			// Translate first, then rotate about y, x and z. This way the mesh turns about its own
			// origin before it is placed.
			gl.glTranslatef(x, y, z);
			gl.glRotatef(ry, 0.0f, 1.0f, 0.0f);
			gl.glRotatef(rx, 1.0f, 0.0f, 0.0f);
			gl.glRotatef(rz, 0.0f, 0.0f, 1.0f);

			// Scaling comes after the rotations, so it acts along the mesh's own axes.
			if (yscale != -1.0f)
				gl.glScalef(xscale, yscale, zscale);
		}

		// Draw the triangle using the GL_TRIANGLES primitive and the
		// amount (count) of indices specified
		gl.glDrawElements(GL10.GL_TRIANGLES, numOfIndices,
				GL10.GL_UNSIGNED_SHORT, indicesBuffer);

		if (normalsBuffer != null)
			gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);

		// Disable buffer for each vertex
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		if (textureBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}

		gl.glDisable(GL10.GL_CULL_FACE);

		gl.glGetError();

	}

	protected void setColor(float red, float green, float blue, float alpha) {
		rgba[0] = red;
		rgba[1] = green;
		rgba[2] = blue;
		rgba[3] = alpha;
	}

	protected void setColors(float[] colors) {
		// Setup color buffer

		// Float have 4 bytes
		ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length * 4);

		cbb.order(ByteOrder.nativeOrder());
		colorBuffer = cbb.asFloatBuffer();
		colorBuffer.put(colors);
		colorBuffer.position(0);
	}

	public void setDynamicTextTexture(String texture) {
		Stextref = texture;
	}

	/**
	 * draw passes these as GL_UNSIGNED_SHORT. numOfIndices stays -1 until this is called.
	 */
	protected void setIndices(short[] indices) {
		// The indices buffer
		ByteBuffer indicesBuff = ByteBuffer.allocateDirect(
		// short is 2 bytes
				indices.length * 2);
		indicesBuff.order(ByteOrder.nativeOrder());
		indicesBuffer = indicesBuff.asShortBuffer();
		indicesBuffer.put(indices);
		indicesBuffer.position(0);
		numOfIndices = indices.length;
	}

	protected void setNormals(float[] normals) {
		// Setup normals buffer

		// Float have 4 bytes
		ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length * 4);

		nbb.order(ByteOrder.nativeOrder());
		normalsBuffer = nbb.asFloatBuffer();
		normalsBuffer.put(normals);
		normalsBuffer.position(0);
	}

	public void setTextTexture(String texture) {
		Stextref = texture;
	}

	
	protected void setTexture(float[] texture) {
		// Setup texture-coords-buffer
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
	}

	/**
	 * Each vertex is three floats, which matches glVertexPointer in draw.
	 */
	protected void setVertices(float[] vertices) {
		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order

		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		verticesBuffer = vbb.asFloatBuffer();
		verticesBuffer.put(vertices);
		verticesBuffer.position(0);
	}
}
