/*
 * Draws an integer as a row of digit sprites by reusing one mesh, swapping its texture for each
 * character and moving it right each time; the caller owns the mesh and its other fields.
 */
package cn.garlabex.papersplaneh.glview;

import cn.garlabex.papersplaneh.R;

import javax.microedition.khronos.opengles.GL10;

public class GLNumbers {

	public static void paintNumbers(GL10 gl, int number, Mesh meshNumber, int xIn, int yIn, GLRenderer renderer)
	{
		String s = Integer.toString(number);
		
		for (int i=0; i<s.length(); i++)
		{
			gl.glPushMatrix();
			// Digits sit 18 units apart from xIn, so 305 puts 3 at xIn, 0 at xIn+18 and 5 at
			// xIn+36.
			meshNumber.x = xIn + i*18;
			meshNumber.y = yIn;
			// A '-' matches no digit and leaves textref as it was.
			if (s.charAt(i) == '0') meshNumber.textref = R.drawable.n0;
			if (s.charAt(i) == '1') meshNumber.textref = R.drawable.n1;
			if (s.charAt(i) == '2') meshNumber.textref = R.drawable.n2;
			if (s.charAt(i) == '3') meshNumber.textref = R.drawable.n3;
			if (s.charAt(i) == '4') meshNumber.textref = R.drawable.n4;
			if (s.charAt(i) == '5') meshNumber.textref = R.drawable.n5;
			if (s.charAt(i) == '6') meshNumber.textref = R.drawable.n6;
			if (s.charAt(i) == '7') meshNumber.textref = R.drawable.n7;
			if (s.charAt(i) == '8') meshNumber.textref = R.drawable.n8;
			if (s.charAt(i) == '9') meshNumber.textref = R.drawable.n9;
			meshNumber.draw(gl, renderer);
			gl.glPopMatrix();
		}
	}
	
}
