package com.ixvivio.hdvideo.convrt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.video.music.app.photo.video.maker.R;

public class ImageLoadingUtils {
	
private Context context;
	
	public Bitmap launcherIcon;
	
	
	public ImageLoadingUtils(Context context) {
		this.context=context;
		launcherIcon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
		
	}
	
	/**
	 * Returns a factor of at least 1 for inSampleSize. options must already hold outWidth and
	 * outHeight. For example, 4000x3000 to 800x600 gives 5: 12,000,000/25 = 480,000, which is
	 * within the 960,000 cap.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
	    // Raw height and width of image
		int inSampleSize = 1;
	    final int height = options.outHeight;
	    final int width = options.outWidth;

	    if (height > reqHeight || width > reqWidth) {
	    	
	    	  inSampleSize = Math.round((float)height / (float)reqHeight);
	          // Width ratio
	          final int widthRatio = Math.round((float)width / (float)reqWidth);
	          // Choose the smallest ratio as inSampleSize value, this will guarantee
	          // a final image with both dimensions larger than or equal to the
	          // requested height and width.
	          inSampleSize = inSampleSize < widthRatio ? inSampleSize : widthRatio;
	        
	    }
	    
	    final float totalPixels = width * height; 

	       // Anything more than 2x the requested pixels we'll sample down further
	    final float totalReqPixelsCap = reqWidth * reqHeight * 2;
	    
	    // Raises the factor until the sampled area is at most twice the requested area. An image
	    // that already fits keeps 1.
	    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
	          inSampleSize++;
	    }


	    return inSampleSize;
	}
	
	
}
