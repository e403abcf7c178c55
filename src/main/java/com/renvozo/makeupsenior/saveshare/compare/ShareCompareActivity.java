/*
 * Shows a before-and-after comparison poster and shares it as an image file. onCreate shows a
 * loading dialog, binds the PosterLayout to the thumbnail cache with a callback, and then starts
 * loading. When the poster is ready, the callback takes the elements from the bitmap cache, checks
 * them, and dismisses the dialog. Each share button sets the type field and starts a
 * ShareFileAsync. That task renders the layout to a file in the background and, if that succeeds,
 * picks a generic or app-specific share by type.
 */
package com.renvozo.makeupsenior.saveshare.compare;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.util.ViewSaveUtils;
import com.renvozo.makeupsenior.saveshare.compare.pic.CompareBitmapCache;
import com.renvozo.makeupsenior.saveshare.compare.pic.CompareThumbnailCache;
import com.renvozo.makeupsenior.saveshare.compare.pic.PosterChecker;
import com.renvozo.makeupsenior.saveshare.compare.pic.PosterElement;
import com.renvozo.makeupsenior.saveshare.compare.pic.PosterLayout;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.ArrayList;

import unnamed.sy6;
import unnamed.ty6;

public class ShareCompareActivity extends MTBaseActivity
{
	
	private PosterLayout posterLayout;
	public ArrayList<PosterElement> list = new ArrayList<PosterElement>();
	/**
	 * Share target read in onPostExecute: 0 is the generic share, 1 Facebook, 2 Instagram and 3
	 * Twitter; any other value makes a successful save share nothing.
	 */
	private int type = 0;
	/**
	 * Written on the background thread in doInBackground and read afterwards in onPostExecute.
	 */
	private String fileSavePath;
	
	public class ShareFileAsync extends AsyncTask<String, Integer, Boolean>
	{
		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			ShareCompareActivity.super.showLoadingDialog(false, true);
		}
		
		@Override
		public Boolean doInBackground(String... params)
		{
			boolean result = false;
			// If the thumbnail cache is not prepared, no file is written, and the false result
			// leads to the error toast.
			if (CompareThumbnailCache.getInstance().isPrepared())
			{
				fileSavePath = XFaceDir.getComparePathShare();
				com.renvozo.library.util.c.d.c(fileSavePath);
				try
				{
					// An exception here leaves result false, the same outcome as a save that
					// returns false.
					result = ViewSaveUtils.saveViewToFile(posterLayout, fileSavePath);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				result = false;
			}
			return result;
		}
		
		@Override
		public void onPostExecute(Boolean result)
		{
			ShareCompareActivity.super.dismissLoadingDialog();
			if (result)
			{
				// For example, tapping the Instagram button sets type to 2, so this calls
				// shareFileWithSocial with the Instagram package and its not-found message.
				switch (type)
				{
				case 0:
				{
					AppUtils.shareFile(ShareCompareActivity.this, fileSavePath, "image/*");
					break;
				}
				case 1:
				{
					AppUtils.shareFileWithSocial(ShareCompareActivity.this, fileSavePath, "com.facebook.katana", "Facebook app not found!", "image/*");
					break;
				}
				case 2:
				{
					AppUtils.shareFileWithSocial(ShareCompareActivity.this, fileSavePath, "com.instagram.android", "Instagram app not found!", "image/*");
					break;
				}
				case 3:
				{
					AppUtils.shareFileWithSocial(ShareCompareActivity.this, fileSavePath, "com.twitter.android", "Twitter app not found!", "image/*");
					break;
				}
				}
			}
			else
			{
				Toast.makeText(ShareCompareActivity.this, "Error, Try again!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Shown before the layout is inflated and dismissed in onPosterReady once the poster
		// elements have been handled.
		super.showLoadingDialog(false, true);
		setContentView(R.layout.compare_puzzle_activity);
		posterLayout = (PosterLayout)findViewById(R.id.poster_layout);
		CompareThumbnailCache.getInstance().bind(posterLayout, new CompareThumbnailCache.PosterCallback()
		{
			
			@Override
			public void onPosterReady()
			{
				list = CompareBitmapCache.getInstance().getElements();
				// A null or empty list skips both the post and the toast, but the dialog is still
				// dismissed below.
				if (null != list && list.size() > 0)
				{
					if (PosterChecker.isValid(list))
					{
						// Inside this anonymous class, this is the PosterCallback instance, not
						// the activity; post queues the runnable on the UI thread.
						posterLayout.post(new sy6(this));
					}
					else
					{
						Toast.makeText(ShareCompareActivity.this, R.string.picture_read_fail, Toast.LENGTH_SHORT).show();
					}
				}
				ShareCompareActivity.super.dismissLoadingDialog();
			}
			
			@Override
			public void onPosterCleared()
			{
				
			}
		});
		// Called only after bind has registered the callback.
		CompareThumbnailCache.getInstance().load();
		
		findViewById(R.id.btn_close).setOnClickListener(new ty6(this));
		
		findViewById(R.id.iv_share_more).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The task reads type later in onPostExecute, so it must be set before execute.
				type = 0;
				new ShareFileAsync().execute();
			}
		});
		
		findViewById(R.id.iv_share_fb).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				type = 1;
				new ShareFileAsync().execute();
			}
		});
		
		findViewById(R.id.iv_share_insta).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				type = 2;
				new ShareFileAsync().execute();
			}
		});
		
		findViewById(R.id.iv_share_twitter).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				type = 3;
				new ShareFileAsync().execute();
			}
		});
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pairs with the bind and load calls made in onCreate.
		CompareThumbnailCache.getInstance().release();
	}
}
