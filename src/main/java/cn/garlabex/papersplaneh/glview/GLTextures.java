/*
 * Collects texture sources (resource image ids through add, and text drawn into bitmaps through
 * addString and addDynamicString), uploads them to OpenGL in one loadTextures call, then binds
 * them by resource id or text key while drawing. Resource images take the first texture slots in
 * add order, and text bitmaps take the slots after them. Sources are registered before
 * loadTextures, while binding and clearTextures rely on the slots it creates.
 */
package cn.garlabex.papersplaneh.glview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;
import android.text.TextPaint;

import cn.garlabex.papersplaneh.PaperPlaneX;

import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

public class GLTextures {

	private int [] textureFiles;
	/**
	 * Maps a resource id to its slot in textures; loadTextures fills it.
	 */
	private HashMap<Integer, Integer> textureMap;

	private int [] textures;
	
	
	/**
	 * Maps a text key to a Bitmap until loadTextures runs, then to an Integer slot index.
	 */
	private HashMap textTextureFiles = new HashMap();
	private HashMap dynamicTextTextureFiles = new HashMap();
	
	public transient TextPaint tpMenu = new TextPaint();

	private GL10 gl;
	
	public GLTextures(GL10 glIn){
		  tpMenu.setTextAlign(Paint.Align.CENTER);
		  // Transparent black, then alpha set to 255, gives opaque black text.
		  tpMenu.setColor(0x00000000);
		  tpMenu.setAlpha(255);
		  tpMenu.setTextSize(24);
		  tpMenu.setAntiAlias(true);
		
		  gl = glIn;
		  textureMap = new HashMap<Integer, Integer>();  
	}
	
	/**
	 * Appends by copying into an array one longer; a repeated id gets a second slot, and
	 * textureMap ends up pointing at the later one.
	 */
	public void add(int imageId)
	{
		if (textureFiles != null)
		{
			int [] tempTextureFiles = new int [textureFiles.length+1];
		
			for (int i = 0 ; i < textureFiles.length ; i++)
			{
				tempTextureFiles[i] = textureFiles[i];
			}
			tempTextureFiles[textureFiles.length] = imageId;
			textureFiles = tempTextureFiles;
		}
		else
		{	
			textureFiles = new int [1];
			textureFiles[0] = imageId;
		}
		
	}
	
	public void addDynamicString(String id, String value)
	{
		
		// On a 128x32 bitmap with the centred paint, the text's middle lands at x=64 and its
		// baseline at y=24; putting an existing id replaces its bitmap.
		Bitmap bmp = Bitmap.createBitmap(128, 32, Bitmap.Config.ARGB_4444);
		
		Canvas canvasTemp = new Canvas(bmp);
		  
		canvasTemp.drawARGB(0x00, 0x00, 0x00, 0x00);
		canvasTemp.drawText(value, 64, 24, tpMenu);
		textTextureFiles.put(id, bmp);
	
	}
	
	
	public void addString(String value)
	{
		
		Bitmap bmp = Bitmap.createBitmap(256, 128, Bitmap.Config.ARGB_4444);
		
		Canvas canvasTemp = new Canvas(bmp);
		  
		canvasTemp.drawARGB(0x00, 0x00, 0x00, 0x00);
		canvasTemp.drawText(value, 128, 64, tpMenu);
		textTextureFiles.put(value, bmp);
	}
	
	public void clearTextures()
	{
		gl.glDeleteTextures(textures.length, textures, 0);
	}
	
	public void loadTextures() {
		// Get the texture index and load it into memory
		textures = new int[textureFiles.length + textTextureFiles.size() + dynamicTextTextureFiles.size()];
		gl.glGenTextures(textureFiles.length + textTextureFiles.size() + dynamicTextTextureFiles.size(), textures, 0);
		
		// Load up all the resource images
		int texIndex = 0;
		
		//check heap size
		float heapSize = Runtime.getRuntime().maxMemory()/1024; 
		System.out.println("HEAP SIZE IS:" + heapSize);
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		
	    //Set inSampleSize to 2 if heapsize is <16MB
		if (heapSize < 16000.0f) opts.inSampleSize = 2;
	
		for(texIndex = 0; texIndex < textureFiles.length; texIndex++) {
			Bitmap bmp = BitmapFactory.decodeResource(PaperPlaneX.paperplane.getResources(), textureFiles[texIndex], opts);
			// The resource image at position i uses textures[i], so the third add call gets slot
			// 2.
			textureMap.put(textureFiles[texIndex], texIndex);
			int tex = textures[texIndex];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			bmp.recycle();
			gl.glGetError();
		}
		
		Iterator itr = textTextureFiles.keySet().iterator();
		
		// Text textures follow the resource images; each bitmap entry is replaced by its texture index
		while (itr.hasNext())
		{
			String key = (String)itr.next();
			Bitmap bmp = (Bitmap)textTextureFiles.get(key);
			int tex = textures[texIndex];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR); 
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR); 
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			textTextureFiles.put(key, texIndex);
			bmp.recycle();
			gl.glGetError();
			texIndex = texIndex + 1;
		}
		
	}
	
	
	public void setStringTexture(String name) {
		
		try{
			// Before loadTextures the value is still a Bitmap, so parseInt throws, and an unknown
			// key throws a NullPointerException; both are caught and printed, and the earlier
			// binding stays.
			int imageId = Integer.parseInt(textTextureFiles.get(name).toString());
			int tex = textures[imageId];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
			gl.glGetError();
		}catch (Exception e){ gl.glGetError(); System.out.println(e); }
		

	}
	
	
	public void setTexture(int imageId) {
		
		try{
			// An id never passed to add returns null here, and unboxing it throws, which the catch
			// prints.
			int intValue = textureMap.get(imageId);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[intValue]);
			gl.glGetError();
		}catch (Exception e){ gl.glGetError(); System.out.println(e); }
		

	}

}
