package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import app.repair.adapter.ColorItem;
import java.util.ArrayList;

import app.popup.LoadingPopupWindow;

public class RepairPhotoEditorActivity extends Activity {

	public String filePath;

	public LoadingPopupWindow editor;

	public ArrayList<ColorItem> copyItems;

	// Scratch counter stepped through a fixed sequence between drawing steps.
	public int counter;

	public int mode;

	/**
	 * Null until the first call to getFrameDrawable, which fills it once and then reuses it.
	 */
	public int[] frameDrawables;

	/**
	 * Scales the bitmap by scaleX and scaleY when scale is set; otherwise
	 * rotates it by orientationDegree onto a bitmap with width and height
	 * swapped.
	 */
	public final Bitmap rotateBitmap(Bitmap image, int orientationDegree,
			boolean scale, int scaleX, int scaleY) {

		if (scale) {
			try {
				// From 0 this block leaves counter at 2, from 2 it leaves -3, and from -3, -2 and
				// -1 it adds one each time. So repeated runs cycle 0, 2, -3, -2, -1, 0. A value of
				// 1 stays 1.
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The scale factors are ints, so only whole multiples such as 1x, 2x or 3x can be
			// expressed here.
			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);

			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Filtering is on so scaled pixels are smoothed rather than repeated. The result's
			// size is the source size times the scale factors.
			return Bitmap.createBitmap(image, 0, 0, image.getWidth(),
					image.getHeight(), matrix, true);
		}

		// This matrix is used only by the rotation path; the scale path has already returned.
		Matrix m = new Matrix();
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		 
		 
		// The pivot is the image centre, so with the sides of the result swapped the image still
		// has to be shifted back onto the canvas below.
		m.setRotate(orientationDegree, (float) image.getWidth() / 2,
				(float) image.getHeight() / 2);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		float targetX, targetY;
		// Android rotates clockwise for positive angles because y points down. At 90 degrees the
		// old top-left corner must sit at the new top-right corner, (height, 0).
		if (orientationDegree == 90) {
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			targetX = image.getHeight();
			targetY = 0;
		} else {
			
			// At 270 degrees the old top-left corner goes to the new bottom-left corner, (0,
			// width).
			if (orientationDegree == 270) {
				
				try {
					if(counter==0){
						counter++;
					}else if(counter==1){
						counter--;
					}else if(counter==2){
						counter+=9;
					}
					for(int i = 20;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
					if(counter>10){
						for(int i = 16;i>=0;i--){
							if(++counter<10){
								
								break;
							}
						}
					}
					if(10==counter){
						for(int i = 0;i<18;i++){
							if(1==--counter){
								
								break;
							}
						}
					}
					if(counter>=5){
						for(int i = 9;i>=0;i--){
							if((counter+=3)<10){
								
								break;
							}
						}
					}
					if(counter>=10){
						counter = -3;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				targetX = 0;
				targetY = image.getWidth();
			} else {
				
				try {
					if(counter==0){
						counter++;
					}else if(counter==1){
						counter--;
					}else if(counter==2){
						counter+=9;
					}
					for(int i = 20;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
					if(counter>10){
						for(int i = 16;i>=0;i--){
							if(++counter<10){
								
								break;
							}
						}
					}
					if(10==counter){
						for(int i = 0;i<18;i++){
							if(1==--counter){
								
								break;
							}
						}
					}
					if(counter>=5){
						for(int i = 9;i>=0;i--){
							if((counter+=3)<10){
								
								break;
							}
						}
					}
					if(counter>=10){
						counter = -3;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any other angle puts the old top-left corner at (height, width), the
				// bottom-right of a canvas with width and height swapped.
				targetX = image.getHeight();
				targetY = image.getWidth();
			}
		}
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		float[] values = new float[9];
		m.getValues(values);
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		// The translation part of a rotation about a pivot is where the point (0, 0) ends up,
		// which is what the shift below corrects.
		float x1 = values[Matrix.MTRANS_X];
		float y1 = values[Matrix.MTRANS_Y];
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		

		// setRotate turns the image about its centre, so the origin lands at (x1, y1). This shift
		// moves it to (targetX, targetY) instead. Example: a 400x300 image at 90 degrees sends the
		// origin to (350, -50); the target is (300, 0), so the shift is (-50, 50) and the far
		// corner (400, 300) ends at (0, 400), inside the 300x400 canvas.
		m.postTranslate(targetX - x1, targetY - y1);

		// The canvas takes the source height as its width and the source width as its height,
		// matching a quarter turn. It uses 32-bit ARGB so transparent areas stay transparent.
		Bitmap canvasBitmap = Bitmap.createBitmap(image.getHeight(),
				image.getWidth(), Bitmap.Config.ARGB_8888);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		// A default Paint draws the source pixels without extra colour changes.
		Paint paint = new Paint();
		Canvas canvas = new Canvas(canvasBitmap);
		
		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		// Areas of the canvas that the transformed image does not cover keep the zeroed, fully
		// transparent pixels of the new bitmap.
		canvas.drawBitmap(image, m, paint);

		 try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		return canvasBitmap;
	}

	public final View findChildView(final View child, int rotateid, boolean b) {
		return null;
	}

	/**
	 * Maps a frame index to its drawable resource id. Valid indexes are 0 to 18; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final int getFrameDrawable(int id){
		
		// The table is built only on the first call, and later calls read the same array.
		if(frameDrawables==null){
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The order of the entries fixes which frame each index selects, so new frames belong
			// at the end.
			frameDrawables=new int[]{R.drawable.repairframedraw1,R.drawable.repairframedraw2,
					R.drawable.repairframedraw3,R.drawable.repairframedraw4,
					R.drawable.repairframedraw5,R.drawable.repairframedraw6,
					R.drawable.repairframedraw7,R.drawable.repairframedraw8,
					R.drawable.repairframedraw9,R.drawable.repairframedraw10,
					R.drawable.repairframedraw11,R.drawable.repairframedraw12,
					R.drawable.repairframedraw13,R.drawable.repairframedraw14,
					R.drawable.repairframedraw15,R.drawable.repairframedraw16
	             ,R.drawable.repairframedraw17,R.drawable.repairframedraw18
	             ,R.drawable.repairframedraw19
					
					};
			
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		return frameDrawables[id];
	}

	// 作画
		public final int[] getPaletteColors() {
			try {
				if(counter==0){
					counter++;
				}else if(counter==1){
					counter--;
				}else if(counter==2){
					counter+=9;
				}
				for(int i = 20;i>=0;i--){
					if(++counter<10){
						
						break;
					}
				}
				if(counter>10){
					for(int i = 16;i>=0;i--){
						if(++counter<10){
							
							break;
						}
					}
				}
				if(10==counter){
					for(int i = 0;i<18;i++){
						if(1==--counter){
							
							break;
						}
					}
				}
				if(counter>=5){
					for(int i = 9;i>=0;i--){
						if((counter+=3)<10){
							
							break;
						}
					}
				}
				if(counter>=10){
					counter = -3;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The resource colours are read through getResources, so this must run after the
			// activity has its context attached.
			return new int[] { Color.WHITE, Color.RED, Color.YELLOW, Color.GRAY,
					Color.BLUE, Color.BLACK, Color.DKGRAY, Color.LTGRAY,
					Color.GREEN, Color.CYAN, Color.MAGENTA,
					getResources().getColor(R.color.draw_color_pink),
					getResources().getColor(R.color.reapir_yello_color),
					getResources().getColor(R.color.reapir_gold_color),
					getResources().getColor(R.color.reapir_lightsalmon),
					getResources().getColor(R.color.reapir_tomato),
					getResources().getColor(R.color.reapir_oldlace),
					getResources().getColor(R.color.reapir_mintcream),
					getResources().getColor(R.color.reapir_teal),
					getResources().getColor(R.color.reapir_orchid),
					getResources().getColor(R.color.reapir_lightblue),
					getResources().getColor(R.color.reapir_darkorchid),
					getResources().getColor(R.color.reapir_chartreuse),
					getResources().getColor(R.color.reapir_cyan) };
		}

}
