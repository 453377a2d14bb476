package cn.garlabex.papersplaneh.glview.game.meshes;

import cn.garlabex.papersplaneh.glview.Mesh;

/**
 * Simple plane make up of 2 triangles and few vertices A basic extension of
 * class Mesh for basic purposes such as blocks, etc
 */
public class SimplePlane extends Mesh {

    public SimplePlane(float width, float height) {

	setupGeom(width, height);
    }

    public SimplePlane(float width, float height, int textref) {

	setupGeom(width, height);
	this.textref = textref;

    }

    /**
     * width and height are half-extents: the plane spans -width..width and -height..height at z 0,
     * so SimplePlane(50, 37.5f) covers 100 by 75 units.
     */
    public void setupGeom(float width, float height) {

	float vertices[] = { 
		-1f * width, 1f * height, 0,
		-1f * width, -1f * height, 0, 
		1f * width, -1f * height,  0, 
		1f * width,  1f * height, 0 
	};
	
	// The two triangles, 0-1-2 and 0-2-3, share the diagonal from vertex 0 to vertex 2.
	short indices[] = { 0, 1, 2, 0, 2, 3 };

	float colours[] = {

		1f, 1f, 1f, 1f,
		1f, 1f, 1f, 1f,
		1f, 1f, 1f, 1f,
		1f, 1f, 1f, 1f
	};


	float texts[] = {

		0.01f, 0.01f,
		0.01f, 0.99f,
		0.99f, 0.99f,
		0.99f, 0.01f
	};
	
	// Setup the vertices and indicies
	setIndices(indices);
	setVertices(vertices);
	setColors(colours);
	setTexture(texts);

    }

}
