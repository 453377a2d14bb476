package cn.garlabex.papersplaneh.glview;

import cn.garlabex.papersplaneh.R;

import javax.microedition.khronos.opengles.GL10;

public class GLNumbers {

	/**
	 * Draws the decimal digits of number left to right, each 18 units right of the one before,
	 * reusing one mesh by changing its position and texture.
	 */
	public static void paintNumbers(GL10 gl, int number, Mesh meshNumber, int xIn, int yIn, GLRenderer renderer)
	{
		String s = Integer.toString(number);
		
		for (int i=0; i<s.length(); i++)
		{
			// draw translates the current matrix, so each digit is pushed and popped to keep the
			// offsets from adding up.
			gl.glPushMatrix();
			meshNumber.x = xIn + i*18;
			meshNumber.y = yIn;
			// 48 to 57 are the character codes of '0' to '9'. A '-' matches none of them and
			// leaves textref as it was.
			if (s.charAt(i) == 48) meshNumber.textref = R.drawable.n0;
			if (s.charAt(i) == 49) meshNumber.textref = R.drawable.n1;
			if (s.charAt(i) == 50) meshNumber.textref = R.drawable.n2;
			if (s.charAt(i) == 51) meshNumber.textref = R.drawable.n3;
			if (s.charAt(i) == 52) meshNumber.textref = R.drawable.n4;
			if (s.charAt(i) == 53) meshNumber.textref = R.drawable.n5;
			if (s.charAt(i) == 54) meshNumber.textref = R.drawable.n6;
			if (s.charAt(i) == 55) meshNumber.textref = R.drawable.n7;
			if (s.charAt(i) == 56) meshNumber.textref = R.drawable.n8;
			if (s.charAt(i) == 57) meshNumber.textref = R.drawable.n9;
			meshNumber.draw(gl, renderer);
			gl.glPopMatrix();
		}
	}
	
}
