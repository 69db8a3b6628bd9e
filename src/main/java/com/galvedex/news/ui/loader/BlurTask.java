/*
 * Loads the image at params[0] synchronously with Universal Image Loader, blurs it on the worker
 * thread and sets it on the ImageView. An empty URL, a failed load or a recycled bitmap leaves the
 * view unchanged.
 */
package com.galvedex.news.ui.loader;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.sharesdk.framework.utils.BitmapHelper;

import com.galvedex.news.tool.Options;
import com.galvedex.news.tool.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BlurTask extends AsyncTask<String, Integer, Bitmap> {
	private ImageView imageView;

	public BlurTask(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	protected void onPostExecute(final Bitmap result) {
		super.onPostExecute(result);
		// A null view drops the blurred bitmap.
		if(result != null && imageView != null){
			imageView.setImageBitmap(result);
		}
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		String url = params[0];
		if(!StringUtils.isEmpty(url)){
			Bitmap b = ImageLoader.getInstance().loadImageSync(url,
					Options.getTopLargeDisplayOptions());
			if(b != null && !b.isRecycled()){
				b = BitmapHelper.blur(b, 40, 5);
				return b;
			}
		}
		return null;
	}

}
